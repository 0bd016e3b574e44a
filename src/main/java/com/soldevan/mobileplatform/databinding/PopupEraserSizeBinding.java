package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of popup_eraser_size; no screen reads a view of it.
 */
public abstract class PopupEraserSizeBinding extends ViewDataBinding {

    /**
     * No views are exposed. The subclass passes only the root and zero observed fields.
     */
    protected PopupEraserSizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
