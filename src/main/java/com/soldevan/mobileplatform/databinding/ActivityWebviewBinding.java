package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the web page screen; the screen reads no view of it.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields; the subclass passes zero.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
