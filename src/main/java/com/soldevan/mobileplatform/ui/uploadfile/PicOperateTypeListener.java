/*
 * Handles a cell chosen on the mark layout's grid by opening that image for editing, but only
 * while drawing is off. It hides the focus and laser icons and shows the rotate and pen icons. It
 * then shows the pager at the chosen index, sets the activity's draw flag and relabels the close
 * text view as close with its icon. CloseOperateRunnable reverses these steps, and
 * ShowOperateTypeRunnable makes the same changes for a page number taken from a payload.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.PicSixMarkLayout;

import kotlin.jvm.internal.Intrinsics;

final class PicOperateTypeListener implements PicSixMarkLayout.OnItemSelectedListener {
    final UploadPicOperateActivity activity;

    @Override // com.soldevan.mobileplatform.widget.PicSixMarkLayout.OnItemSelectedListener
    public final void onItemSelected(int i) {
        // With the draw flag set, taps are ignored, so a second tap while an image is open does
        // not reopen the pager.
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
            // i is passed on as given, as a 0-based index, while ShowOperateTypeRunnable subtracts
            // 1 from its page number. The second argument is false here and true in that runnable.
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.showViewPager(i, false);
            // From here on, grid taps and ShowOperateTypeRunnable do nothing until
            // CloseOperateRunnable clears the flag.
            UploadPicOperateActivity.setDrawEnabled(this.activity, true);
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setText((int) R.string.title_operate_close);
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_operate_close_label);
            Intrinsics.checkExpressionValueIsNotNull((Object) drawable, "drawable");
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    PicOperateTypeListener(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
