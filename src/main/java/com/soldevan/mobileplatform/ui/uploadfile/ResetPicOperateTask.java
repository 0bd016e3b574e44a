/*
 * Returns the picture-operate screen to its operation-type choice. It hides the drawing panel and
 * shows the type group. It then sets the label text and its left icon, clears the radio selection
 * and resumes drawing on the mark layout. All these changes touch views through the activity's
 * binding.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.soldevan.mobileplatform.R;

final class ResetPicOperateTask implements Runnable {

    private final UploadPicOperateActivity activity;

    @Override
    public final void run() {
        LinearLayout linearLayout = UploadPicOperateActivity.getActivityBinding(activity).picDrawMainLayout;
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mBinding.picDrawMainLayout");
        linearLayout.setVisibility(View.GONE);

        LinearLayout layout = UploadPicOperateActivity.getActivityBinding(activity).operateTypeGroupLayout;
        Intrinsics.checkExpressionValueIsNotNull(layout, "mBinding.operateTypeGroupLayout");
        layout.setVisibility(View.VISIBLE);

        UploadPicOperateActivity.getActivityBinding(activity).operateTypeText.setText(R.string.string_complete_operate);
        // The icon is loaded fresh on each run and is not cached.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.pic_top_grid_img);

        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        // setCompoundDrawables draws nothing unless the drawable has bounds. These bounds use the
        // drawable's minimum width and height, so the icon appears at that size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the left slot gets the icon; passing null clears the top, right and bottom slots.
        UploadPicOperateActivity.getActivityBinding(activity).operateTypeText.setCompoundDrawables(drawable, null, null, null);
        // With no type left checked, tapping the previously chosen type again counts as a new
        // selection.
        UploadPicOperateActivity.getActivityBinding(activity).operateTypeRadioGroup.clearCheck();
        UploadPicOperateActivity.getActivityBinding(activity).picSixMarkLayout.resumeDrawing();
    }

    ResetPicOperateTask(UploadPicOperateActivity activity) {
        this.activity = activity;
    }
}
