package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_class_list; no screen reads a view of it.
 */
public abstract class ItemClassListBinding extends ViewDataBinding {

    /**
     * Has no view fields; the root is reached through getRoot().
     */
    protected ItemClassListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
