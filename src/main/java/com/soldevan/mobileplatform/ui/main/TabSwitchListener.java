/*
 * Tab-selection listener that switches MainActivity between two content panes. Index 0 shows the
 * whiteboard layout and hides the PPT layout, and every other index does the reverse. Both panes
 * are looked up through MainActivity.getBinding on each call.
 */
package com.soldevan.mobileplatform.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import com.soldevan.mobileplatform.widget.EnhanceTabLayout;

import kotlin.jvm.internal.Intrinsics;

final class TabSwitchListener implements EnhanceTabLayout.OnItemSelectedListener {

    TabSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int it) {
        // Only 0 selects the whiteboard; 1, 2 or even -1 all show the PPT pane.
        if (it == 0) {
            LinearLayout whiteboardLayout = MainActivity.getBinding(this.activity).llWhiteboard;
            Intrinsics.checkExpressionValueIsNotNull(whiteboardLayout, "mBinding.llWhiteboard");
            whiteboardLayout.setVisibility(View.VISIBLE);
            LinearLayout pptLayout = MainActivity.getBinding(this.activity).llPpt;
            Intrinsics.checkExpressionValueIsNotNull(pptLayout, "mBinding.llPpt");
            // GONE, unlike INVISIBLE, takes the hidden pane out of layout so it occupies no space.
            pptLayout.setVisibility(View.GONE);
        } else {
            LinearLayout pptLayout = MainActivity.getBinding(this.activity).llPpt;
            Intrinsics.checkExpressionValueIsNotNull(pptLayout, "mBinding.llPpt");
            pptLayout.setVisibility(View.VISIBLE);
            LinearLayout whiteboardLayout = MainActivity.getBinding(this.activity).llWhiteboard;
            Intrinsics.checkExpressionValueIsNotNull(whiteboardLayout, "mBinding.llWhiteboard");
            whiteboardLayout.setVisibility(View.GONE);
        }

    }

    final MainActivity activity;

}
