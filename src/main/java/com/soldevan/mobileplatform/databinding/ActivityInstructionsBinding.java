package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the instructions screen; the screen reads no view of it.
 */
public abstract class ActivityInstructionsBinding extends ViewDataBinding {

    /**
     * Holds no view fields; the implementation passes 0 observed fields.
     */
    protected ActivityInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
