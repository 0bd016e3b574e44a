/*
 * Holds typed references to a screen's toolbar, title and version texts, content layout, logo
 * image and link text, plus a bindable click handler. The constructor stores each view once.
 * setClickHandler is abstract, so the subclass can record the change and schedule a rebind.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView linkText;

    /**
     * Subclasses read this when a click arrives. It stays null until setClickHandler runs.
     */
    @Bindable
    protected ClickHandler mClickHandler;

    /**
     * _localFieldCount goes straight to the parent; the view arguments must arrive in this exact
     * order.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TextView titleText, TextView versionText, LinearLayout contentLayout
        , ImageView logoImage, TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.versionText = versionText;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.linkText = linkText;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
