/*
 * Finishes the activity it was built with on any click, whichever view fired, so one instance can
 * serve several views.
 */
package com.soldevan.mobileplatform.base;

import android.app.Activity;
import android.view.View;

/**
 * The common back arrow: closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
