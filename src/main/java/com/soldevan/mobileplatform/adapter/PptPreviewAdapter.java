/*
 * Binds PptPage items into data-bound preview rows and flags the row whose adapter position equals
 * selectedPosition.
 */
package com.soldevan.mobileplatform.adapter;

import androidx.annotation.NonNull;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.databinding.ItemPptPreviewBinding;

public final class PptPreviewAdapter
        extends BaseAdapter<PptPage,ItemPptPreviewBinding> {
    private int selectedPosition = -1;

    public PptPreviewAdapter() {
        // The base adapter gets the row layout and a null data list.
        super(R.layout.item_ppt_preview, null);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull MovieViewHolder<ItemPptPreviewBinding> helper, @NonNull PptPage item) {
        helper.getBinding().setPage(item);
        helper.getBinding().setSelected(selectedPosition == helper.getAdapterPosition());
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // page at once.
        helper.getBinding().executePendingBindings();
    }
}
