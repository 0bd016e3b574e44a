package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Dismiss class screen; the screen reads no view of it (the button calls onClick from the layout).
 */
public abstract class ActivityDismissClassBinding extends ViewDataBinding {

    /**
     * The implementation passes 0 for _localFieldCount: the layout observes no fields.
     */
    protected ActivityDismissClassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
