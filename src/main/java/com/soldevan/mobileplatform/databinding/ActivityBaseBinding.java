/*
 * Holds typed references to a layout with a status bar spacer, a title row with images and a title
 * text, two plain views and a frame for page content. It has no binding variables. The constructor
 * stores each view once, in the order given, and a subclass supplies the views from its own
 * mapping.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.widget.StatusBarHeightView;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * The subclass passes the layout root (slot 0) here, so this spans the whole layout, not just
     * a title row.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final StatusBarHeightView statusBarSpacer;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view_bg slot by ActivityBaseBindingImpl, not from a line view.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Argument order must match what subclasses pass. Two View parameters sit side by side, so
     * swapping them would compile without error.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, ImageView menuButton, FrameLayout contentContainer
        , ConstraintLayout toolbarLayout, LinearLayout statusLayout, StatusBarHeightView statusBarSpacer
        , TextView titleText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentContainer = contentContainer;
        this.toolbarLayout = toolbarLayout;
        this.statusLayout = statusLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
