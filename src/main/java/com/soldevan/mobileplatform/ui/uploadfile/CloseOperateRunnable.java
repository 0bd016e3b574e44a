/*
 * Leaves image-operation mode, but only when the shared close text view currently reads the close
 * label. In that case it shows the laser icon, hides the rotate and pen icons, clears the
 * activity's draw flag, returns the mark layout to its grid, and relabels the text view as open
 * with the open icon. When the view shows any other label, such as open or back, the call does
 * nothing.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;

import kotlin.jvm.internal.Intrinsics;

final class CloseOperateRunnable implements Runnable {
    final UploadPicOperateActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mBinding.picCloseOperateTv");
        // The view's current text is the only mode check here, so anything that relabels
        // picCloseOperateTv also changes whether this runnable acts.
        if (Intrinsics.areEqual((Object) textView.getText().toString(), (Object) this.activity.getString(R.string.title_operate_close))) {
            ImageView imageView = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeLaserImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "mBinding.operateTypeLaserImg");
            imageView.setVisibility(0);
            ImageView imageView2 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeRotateImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView2, "mBinding.operateTypeRotateImg");
            imageView2.setVisibility(8);
            ImageView imageView3 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypePenImg;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView3, "mBinding.operateTypePenImg");
            imageView3.setVisibility(8);
            // Clears the flag that PicOperateTypeListener and ShowOperateTypeRunnable test, so a
            // later grid tap or page request can open an image again.
            UploadPicOperateActivity.setDrawEnabled(this.activity, false);
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.showGrid();
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setText((int) R.string.title_operate_open);
            Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.ic_operate_open_label);
            Intrinsics.checkExpressionValueIsNotNull((Object) drawable, "drawable");
            // Bounds must be set before setCompoundDrawables, which draws the icon at these
            // bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    CloseOperateRunnable(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
