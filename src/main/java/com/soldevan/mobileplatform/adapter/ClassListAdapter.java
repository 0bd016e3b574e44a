/*
 * Shows a vertical list of plain strings with the BaseQuickAdapter library. Each string goes into
 * the name view of the item_text layout, and the row at selectedPosition is flagged as selected so
 * its layout can style it.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.R;

import java.util.List;

public final class ClassListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
        View view = helper.itemView;
        boolean selected = false;
        if (this.selectedPosition == helper.getAdapterPosition()) {
            selected = true;
        }
        view.setSelected(selected);
    }

    /**
     * Hands the list straight to the base adapter together with the item_text row layout.
     */
    public ClassListAdapter(List<String> data) {
        super(R.layout.item_text, data);
    }
}
