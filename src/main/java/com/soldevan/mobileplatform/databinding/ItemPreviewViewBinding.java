package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_preview_view; no screen reads a view of it.
 */
public abstract class ItemPreviewViewBinding extends ViewDataBinding {

    protected ItemPreviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
