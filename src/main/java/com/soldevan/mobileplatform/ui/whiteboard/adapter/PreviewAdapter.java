/*
 * Shows PptPage items as a horizontal strip of preview rows built from item_preview_view, each
 * with its page image and page number. The row whose adapter position equals selectedPosition gets
 * a blue background, and every other row gets a white one. setSelectedPosition stores the new
 * index and rebinds the whole list, so the old highlight is cleared and the new one drawn in the
 * same pass. The layout manager is set when the adapter attaches to its RecyclerView, replacing
 * any manager set there before.
 */
package com.soldevan.mobileplatform.ui.whiteboard.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BindingAdapters;
import com.soldevan.mobileplatform.bean.PptPage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdapter extends BaseQuickAdapter<PptPage, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * until setSelectedPosition is called, and a value outside the list highlights no row.
     */
    private int selectedPosition;

    public PreviewAdapter(List<? extends PptPage> data) {
        super(R.layout.item_preview_view, (List<PptPage>)data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal
        // left-to-right order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final PptPage pptPage) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(pptPage, "item");
        final ImageView imgPage = baseViewHolder.getView(R.id.img_page);
        Intrinsics.checkExpressionValueIsNotNull(imgPage, "helper.getView(R.id.img_page)");
        // The image path comes straight from the item, and the page number is shown as plain
        // decimal text.
        BindingAdapters.loadPreview(imgPage, pptPage.getImageUrl());
        baseViewHolder.setText(R.id.tv_page_num, String.valueOf(pptPage.getPageNumber()));
        // Both branches set a background because views are recycled; without the white branch a
        // reused view could keep the blue of a row selected earlier.
        if (this.selectedPosition == baseViewHolder.getAdapterPosition()) {
            final View itemView = baseViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
            final View itemView2 = baseViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "helper.itemView");
            itemView.setBackground(itemView2.getContext().getDrawable(R.color.background_blue));
            return;
        }
        final View itemView3 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "helper.itemView");
        final View itemView4 = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "helper.itemView");
        itemView3.setBackground(itemView4.getContext().getDrawable(R.color.white));
    }

    public final void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is rebound because the previously selected position is not kept, so its
        // row could not be refreshed on its own.
        this.notifyDataSetChanged();
    }
}
