/*
 * Declares the phone screen share views and a bindable click handler for a subclass that maps the
 * layout. Each view is stored once in a final field, and the handler is null until setClickHandler
 * is called.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

/**
 * Binding of activity_phone_screen_share: share button, quality row and choices, status text.
 * Field order follows the Impl's constructor call.
 */
public abstract class ActivityPhoneScreenShareBinding extends ViewDataBinding {
    /**
     * Four ImageViews and three LinearLayouts among the parameters share types, so only their
     * position in the constructor call decides which field each lands in.
     */
    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final ImageView qualityIcon;

    @NonNull
    public final LinearLayout primaryLayout;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public final TextView TvDefinition;

    @NonNull
    public final TextView TvStatus;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final LinearLayout llChoice;

    @NonNull
    public final RelativeLayout rlCurrent;

    @NonNull
    public final ImageView secondaryIcon;

    /**
     * This is the appcompat Toolbar, not the framework one; setSupportActionBar needs this type.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * It is protected so the subclass can read it when wiring clicks.
     */
    @Bindable
    protected ClickHandler mClickHandler;

    protected ActivityPhoneScreenShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView primaryIcon, ImageView qualityIcon, LinearLayout primaryLayout,
        LinearLayout secondaryLayout, TextView TvDefinition, TextView TvStatus, ImageView phoneIcon,
        LinearLayout llChoice, RelativeLayout rlCurrent, ImageView secondaryIcon, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.qualityIcon = qualityIcon;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.TvDefinition = TvDefinition;
        this.TvStatus = TvStatus;
        this.phoneIcon = phoneIcon;
        this.llChoice = llChoice;
        this.rlCurrent = rlCurrent;
        this.secondaryIcon = secondaryIcon;
        this.toolbar = toolbar;
    }

    /**
     * Null is permitted, and the subclass's handling of it decides whether clicks are dropped.
     */
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
