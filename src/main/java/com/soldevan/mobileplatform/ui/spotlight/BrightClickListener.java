/*
 * Flips the spotlight screen's bright button between selected and unselected on each click,
 * reading the button from the owning activity's binding through SpotlightActivity.binding.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class BrightClickListener implements View.OnClickListener {
    final SpotlightActivity activity;

    BrightClickListener(SpotlightActivity spotlightActivity) {
        this.activity = spotlightActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = SpotlightActivity.binding(this.activity).btnBright;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnBright");
        ImageView imageView2 = SpotlightActivity.binding(this.activity).btnBright;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnBright");
        // XOR with true inverts the current state, so two clicks in a row return the button to
        // where it started.
        imageView.setSelected(true ^ imageView2.isSelected());
    }
}
