package com.soldevan.mobileplatform.base;

import android.view.View;

/**
 * Receives the clicks of a bound layout, and of dialog views the screen is set on as listener.
 */
public interface ClickHandler extends View.OnClickListener {
    /**
     * Gets the clicked view itself, so one handler can serve several views and tell them apart.
     */
    void onClick(View view);
}
