package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The bar included at the top of the poll screen; it binds no view.
 */
public abstract class TopbarBinding extends ViewDataBinding {

    /**
     * No views are exposed. The subclass passes only the root and zero observed fields.
     */
    protected TopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
