/*
 * Switches straight to pen mode with red selected, without the visibility check that
 * ApplyPenColorRunnable makes. It hides the operation-type group, shows the draw panel and marks
 * the red radio button as both selected and checked. It relabels the close text view as back with
 * the close icon and sets the mark layout to draw in red. It reads no payload and sets no draw
 * target, so any earlier setDrawTo value is left as it was.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.soldevan.mobileplatform.R;

import kotlin.jvm.internal.Intrinsics;

final class ShowRedPenRunnable implements Runnable {
    final UploadPicOperateActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayout linearLayout = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeGroupLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.operateTypeGroupLayout");
        // Hidden every time, unlike ApplyPenColorRunnable, which switches panels only when this
        // group is visible.
        linearLayout.setVisibility(8);
        LinearLayout linearLayout2 = UploadPicOperateActivity.getActivityBinding(this.activity).picDrawMainLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "mBinding.picDrawMainLayout");
        linearLayout2.setVisibility(0);
        RadioButton radioButton = UploadPicOperateActivity.getActivityBinding(this.activity).picPenRedRadio;
        Intrinsics.checkExpressionValueIsNotNull((Object) radioButton, "mBinding.picPenRedRadio");
        radioButton.setSelected(true);
        RadioButton radioButton2 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenRedRadio;
        Intrinsics.checkExpressionValueIsNotNull((Object) radioButton2, "mBinding.picPenRedRadio");
        radioButton2.setChecked(true);
        UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setText((int) R.string.title_back);
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_operate_close_label);
        Intrinsics.checkExpressionValueIsNotNull((Object) drawable, "drawable");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setCompoundDrawables(drawable, null, null, null);
        // -65536 is 0xFFFF0000, opaque red, the same value ApplyPenColorRunnable uses for pen
        // index 0.
        UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.setPageDrawing(-65536, true);
    }

    ShowRedPenRunnable(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
