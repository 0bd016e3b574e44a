/*
 * Returns the focus overlay to its idle state. The touch view is hidden, the focus and laser icons
 * get their default images, and the touch view's current type is set to NONE.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.FocusAreaView;

import kotlin.jvm.internal.Intrinsics;

final class ResetFocusViewRunnable implements Runnable {
    final UploadPicOperateActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        FocusAreaView focusAreaView = UploadPicOperateActivity.getActivityBinding(this.activity).picFocusTouchView;
        Intrinsics.checkExpressionValueIsNotNull((Object) focusAreaView, "mBinding.picFocusTouchView");
        // 8 is View.GONE, so the hidden touch view takes no space and gets no touches while its
        // type is cleared.
        focusAreaView.setVisibility(8);
        UploadPicOperateActivity.getActivityBinding(this.activity).picFocusIcon.setImageResource(R.mipmap.ic_image_operate_focus);
        // The laser icon is given the pen image resource as its idle image.
        UploadPicOperateActivity.getActivityBinding(this.activity).picLaserIcon.setImageResource(R.mipmap.ic_image_operate_pen);
        FocusAreaView focusAreaView2 = UploadPicOperateActivity.getActivityBinding(this.activity).picFocusTouchView;
        Intrinsics.checkExpressionValueIsNotNull((Object) focusAreaView2, "mBinding.picFocusTouchView");
        focusAreaView2.setCurrentType(FocusAreaView.FocusType.NONE);
    }

    ResetFocusViewRunnable(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
