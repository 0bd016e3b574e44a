/*
 * Shows WhiteBoardItem entries in a three-column grid, each cell showing the item's icon resource
 * and name through the generated binding.
 */
package com.soldevan.mobileplatform.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.bean.WhiteBoardItem;
import com.soldevan.mobileplatform.databinding.ItemWhiteBoardBinding;

import java.util.List;

public class WhiteBoardItemAdapter
        extends BaseAdapter<WhiteBoardItem, ItemWhiteBoardBinding> {

    public WhiteBoardItemAdapter(@Nullable List<WhiteBoardItem> data) {
        // The list may be null and is passed unchanged to the base adapter along with the cell
        // layout.
        super(R.layout.item_white_board, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach sets a three-column GridLayoutManager, replacing the one already on the
        // view.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected void convert(@NonNull MovieViewHolder<ItemWhiteBoardBinding> helper, WhiteBoardItem item) {
        helper.getBinding().boardImage.setImageResource(item.getIconRes());
        helper.getBinding().boardText.setText(item.getName());
    }
}
