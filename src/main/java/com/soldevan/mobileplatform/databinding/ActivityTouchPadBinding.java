/*
 * Abstract binding for the touch pad layout: it exposes the finish and menu buttons and holds the
 * ClickHandler that ActivityTouchPadBindingImpl calls when either button is clicked.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

/**
 * Binding of activity_touch_pad: the menu and finish buttons; the pad and its buttons send on
 * their own.
 */
public abstract class ActivityTouchPadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnFinish;

    @NonNull
    public final ImageView btnMenu;

    /**
     * Null until setClickHandler runs; the subclass drops any click that comes before that.
     */
    @Bindable
    protected ClickHandler mClickHandler;

    protected ActivityTouchPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnFinish, ImageView btnMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.btnMenu = btnMenu;
    }

    /**
     * The subclass also reaches this through setVariable with id 3.
     */
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
