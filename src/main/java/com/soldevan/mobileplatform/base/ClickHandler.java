package com.soldevan.mobileplatform.base;

import android.view.View;

/**
 * Receives the clicks of a bound layout.
 */
public interface ClickHandler extends View.OnClickListener {
    void onClick(View view);
}
