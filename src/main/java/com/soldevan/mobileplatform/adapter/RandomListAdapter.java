/*
 * Shows RandomItem names in a two-column grid and marks one row through the view's selected state.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.databinding.RandomItemBinding;
import com.soldevan.mobileplatform.media.RandomItem;

import java.util.List;

public final class RandomListAdapter extends BaseAdapter<RandomItem, RandomItemBinding> {
    /**
     * Keeps its default of 0, so the row at position 0 is drawn selected.
     */
    private int selectedPosition;

    public RandomListAdapter(@NonNull List<? extends RandomItem> list) {
        super(R.layout.random_item, list);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach installs a GridLayoutManager with 2 spans, orientation 1 (vertical) and no
        // reverse layout, replacing any manager the view had.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, 1, false));
    }

    @Override
    protected void convert(@NonNull MovieViewHolder<RandomItemBinding> helper, @NonNull RandomItem item) {
        TextView textView = helper.getBinding().tvRandomName;
        textView.setText(item.getName());
        View view = helper.itemView;
        // Each bind sets or clears the flag, so a recycled row does not keep an old highlight.
        view.setSelected(this.selectedPosition == helper.getAdapterPosition());
    }
}
