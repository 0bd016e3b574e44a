/*
 * Handles clicks on the square button by selecting it and deselecting the circle button, mirroring
 * CircleClickListener, so the two shape buttons act as a pair in which the last one clicked is the
 * chosen one.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class SquareClickListener implements View.OnClickListener {
    final SpotlightActivity activity;

    SquareClickListener(SpotlightActivity spotlightActivity) {
        this.activity = spotlightActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = SpotlightActivity.binding(this.activity).btnCircle;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnCircle");
        // States are set directly, not toggled, so repeated clicks on square keep the same result.
        imageView.setSelected(false);
        ImageView imageView2 = SpotlightActivity.binding(this.activity).btnSquare;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnSquare");
        imageView2.setSelected(true);
    }
}
