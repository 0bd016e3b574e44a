/*
 * Declares typed references to the poll screen's views, the included top bar's binding and the
 * click handler variable, leaving the binding logic to a subclass. The constructor stores each
 * argument in its field by position, so a subclass must pass views in exactly this order. It
 * registers the top bar binding with setContainedBinding. setClickHandler is abstract.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityPollBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView topIcon;
    public final android.widget.ImageView bottomIcon;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout middleLayout;
    public final android.widget.ImageView startIcon;
    public final android.widget.LinearLayout startLayout;
    public final android.widget.LinearLayout endLayout;
    public final android.widget.ImageView endIcon;
    public final android.widget.ImageView closeIcon;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View divider;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.RelativeLayout overlayLayout;
    public final android.widget.RelativeLayout panelLayout;
    public final android.widget.LinearLayout bottomLayout;
    /**
     * A binding object for the included top bar layout, not a View; that layout's views are
     * reached through it.
     */
    @NonNull
    public final TopbarBinding topbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    @Bindable
    protected com.soldevan.mobileplatform.base.ClickHandler mClickHandler;

    /**
     * _localFieldCount is the number of observable objects the subclass watches;
     * ActivityPollBindingImpl passes 1.
     */
    protected ActivityPollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView topIcon
        , android.widget.ImageView bottomIcon
        , android.widget.LinearLayout topLayout
        , android.widget.LinearLayout middleLayout
        , android.widget.ImageView startIcon
        , android.widget.LinearLayout startLayout
        , android.widget.LinearLayout endLayout
        , android.widget.ImageView endIcon
        , android.widget.ImageView closeIcon
        , android.widget.LinearLayout actionLayout
        , android.widget.LinearLayout contentLayout
        , android.view.View divider
        , android.widget.LinearLayout footerLayout
        , android.widget.RelativeLayout overlayLayout
        , android.widget.RelativeLayout panelLayout
        , android.widget.LinearLayout bottomLayout
        , TopbarBinding topbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.startIcon = startIcon;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.endIcon = endIcon;
        this.closeIcon = closeIcon;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.panelLayout = panelLayout;
        this.bottomLayout = bottomLayout;
        this.topbar = topbar;
        // Registers the top bar binding just stored with this one as its container, so the field
        // must be assigned first.
        setContainedBinding(this.topbar);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setClickHandler(@Nullable com.soldevan.mobileplatform.base.ClickHandler clickHandler);
}
