/*
 * Handles clicks on the circle button by selecting it and deselecting the square button.
 * SquareClickListener does the reverse, so between the two listeners the circle and square buttons
 * behave as a pair of exclusive choices.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class CircleClickListener implements View.OnClickListener {
    final SpotlightActivity activity;

    CircleClickListener(SpotlightActivity spotlightActivity) {
        this.activity = spotlightActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = SpotlightActivity.binding(this.activity).btnCircle;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnCircle");
        // Both states are set outright rather than toggled, so clicking circle again leaves circle
        // selected and square cleared.
        imageView.setSelected(true);
        ImageView imageView2 = SpotlightActivity.binding(this.activity).btnSquare;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnSquare");
        imageView2.setSelected(false);
    }
}
