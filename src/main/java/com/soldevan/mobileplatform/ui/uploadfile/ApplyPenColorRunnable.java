/*
 * Puts the picture-operation screen into pen-drawing mode and then applies a pen choice carried in
 * a payload. If the operation-type group is showing, run hides it, shows the draw panel and
 * relabels the close text view as a back control with the close icon on its left. The payload's
 * second field then picks one of three radio buttons and the matching ARGB colour for the mark
 * layout. Its third and fourth fields always go to setDrawTo. run touches views, so it must
 * execute on the UI thread.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.model.QuadHolder;
import com.soldevan.mobileplatform.widget.PicSixMarkLayout;

import kotlin.jvm.internal.Intrinsics;

final class ApplyPenColorRunnable implements Runnable {
    final UploadPicOperateActivity activity;
    /**
     * Held as Object and cast to QuadHolder at each use, so any other type makes run throw
     * ClassCastException.
     */
    final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayout linearLayout = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeGroupLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.operateTypeGroupLayout");
        // 0 is View.VISIBLE. The panels are switched only while the group is shown, so a repeated
        // call skips this block and only changes the colour and draw target.
        if (linearLayout.getVisibility() == 0) {
            LinearLayout linearLayout2 = UploadPicOperateActivity.getActivityBinding(this.activity).operateTypeGroupLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "mBinding.operateTypeGroupLayout");
            linearLayout2.setVisibility(8);
            LinearLayout linearLayout3 = UploadPicOperateActivity.getActivityBinding(this.activity).picDrawMainLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "mBinding.picDrawMainLayout");
            linearLayout3.setVisibility(0);
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setText((int) R.string.title_back);
            Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_operate_close_label);
            Intrinsics.checkExpressionValueIsNotNull((Object) drawable, "drawable");
            // setCompoundDrawables draws the icon at its bounds as set, and a drawable with empty
            // bounds draws nothing, so the bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            UploadPicOperateActivity.getActivityBinding(this.activity).picCloseOperateTv.setCompoundDrawables(drawable, null, null, null);
        }
        // pen colour index: 0 red, 1 yellow, 2 green
        if (((QuadHolder) this.payload).second == 0) {
            RadioButton radioButton = UploadPicOperateActivity.getActivityBinding(this.activity).picPenRedRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton, "mBinding.picPenRedRadio");
            // Both the selected and the checked state are set, so views that read either state
            // show the chosen pen.
            radioButton.setSelected(true);
            RadioButton radioButton2 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenRedRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton2, "mBinding.picPenRedRadio");
            radioButton2.setChecked(true);
            // -65536 is 0xFFFF0000, opaque red.
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.setPageDrawing(-65536, true);
        } else if (((QuadHolder) this.payload).second == 1) {
            RadioButton radioButton3 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenYellowRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton3, "mBinding.picPenYellowRadio");
            radioButton3.setSelected(true);
            RadioButton radioButton4 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenYellowRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton4, "mBinding.picPenYellowRadio");
            radioButton4.setChecked(true);
            // -256 is 0xFFFFFF00, opaque yellow.
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.setPageDrawing(-256, true);
        } else if (((QuadHolder) this.payload).second == 2) {
            RadioButton radioButton5 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenGreenRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton5, "mBinding.picPenGreenRadio");
            radioButton5.setSelected(true);
            RadioButton radioButton6 = UploadPicOperateActivity.getActivityBinding(this.activity).picPenGreenRadio;
            Intrinsics.checkExpressionValueIsNotNull((Object) radioButton6, "mBinding.picPenGreenRadio");
            radioButton6.setChecked(true);
            // -16711936 is 0xFF00FF00, opaque green. A second field outside 0 to 2 matches no
            // branch, so the colour and radio buttons stay as they were.
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.setPageDrawing(-16711936, true);
        }
        PicSixMarkLayout picSixMarkLayout = UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout;
        // Runs after the colour branches for every payload, including one whose index matched
        // none, so the draw target is updated even when the colour is not.
        picSixMarkLayout.setDrawTo(((QuadHolder) this.payload).third, ((QuadHolder) this.payload).fourth);
    }

    ApplyPenColorRunnable(UploadPicOperateActivity uploadPicOperateActivity, Object obj) {
        this.activity = uploadPicOperateActivity;
        this.payload = obj;
    }
}
