/*
 * Opens a page for editing from a payload that carries a page number. It makes the same view
 * changes as a grid tap in PicOperateTypeListener, and only while drawing is off. It hides the
 * focus and laser icons, shows the rotate and pen icons, shows the pager at the page, sets the
 * draw flag and relabels the close text view as close. Example: a second field of 3 opens pager
 * index 2, and a value of 0 is passed on as -1 without a check.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.model.RangeHolder;

import kotlin.jvm.internal.Intrinsics;

final class ShowOperateTypeRunnable implements Runnable {
    final UploadPicOperateActivity activity;
    /**
     * Cast to RangeHolder when read, so any other type makes run throw ClassCastException.
     */
    final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        // With drawing already on the call does nothing, so a page number that arrives while an
        // image is open is dropped.
        if (!UploadPicOperateActivity.getDrawEnabled(this.activity)) {
            ImageView imageView = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeFocusImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "mBinding.operateTypeFocusImg");
            imageView.setVisibility(8);
            ImageView imageView2 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeLaserImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "mBinding.operateTypeLaserImg");
            imageView2.setVisibility(8);
            ImageView imageView3 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeRotateImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "mBinding.operateTypeRotateImg");
            imageView3.setVisibility(0);
            ImageView imageView4 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypePenImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView4, "mBinding.operateTypePenImg");
            imageView4.setVisibility(0);
            // the payload carries a 1-based page number
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.showViewPager(((RangeHolder) this.payload).second - 1, true);
            // Setting the flag makes this runnable and grid taps do nothing until
            // CloseOperateRunnable clears it.
            UploadPicOperateActivity.setDrawEnabled(this.activity, true);
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setText((int) R.string.title_operate_close);
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_operate_close_label);
            Intrinsics.checkExpressionValueIsNotNull((Object) drawable, "drawable");
            // The icon's bounds must be set before setCompoundDrawables, which draws it at those
            // bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    ShowOperateTypeRunnable(UploadPicOperateActivity uploadPicOperateActivity, Object obj) {
        this.activity = uploadPicOperateActivity;
        this.payload = obj;
    }
}
