/*
 * Gives typed access to the touch menu popup's list view, which the generated subclass passes to
 * the constructor. It also offers an inflate helper for creating the popup.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;

/**
 * Binding of popup_touch_menu: the list of the touch pad's menu entries.
 */
public abstract class PopupTouchMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected PopupTouchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the popup's root
     * is placed.
     */
    @NonNull
    public static PopupTouchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_touch_menu, null, false);
    }
}
