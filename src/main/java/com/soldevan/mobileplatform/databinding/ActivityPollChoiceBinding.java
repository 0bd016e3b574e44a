/*
 * Holds typed references to the poll choice layout's views and to its click handler variable,
 * leaving the binding logic to a subclass. The constructor only stores each view in its field by
 * parameter position, so a subclass must pass the views in exactly this order. Unlike the poll
 * screen binding, it registers no included binding. setClickHandler is abstract.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityPollChoiceBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.ImageView btnPoll;
    public final androidx.constraintlayout.widget.Group groupFinish;
    public final android.widget.ImageView checkIcon;
    public final android.widget.RelativeLayout layoutOption;
    public final android.view.View separator;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView tvSubmitted;
    public final android.widget.TextView tvNumber;
    @Bindable
    protected com.soldevan.mobileplatform.base.ClickHandler mClickHandler;

    protected ActivityPollChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.ImageView btnPoll
        , androidx.constraintlayout.widget.Group groupFinish
        , android.widget.ImageView checkIcon
        , android.widget.RelativeLayout layoutOption
        , android.view.View separator
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView titleText
        , android.widget.TextView tvSubmitted
        , android.widget.TextView tvNumber
    ) {
        // _localFieldCount tells the base class how many observable objects the subclass watches.
        // The view fields are only assigned here and never changed afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.btnPoll = btnPoll;
        this.groupFinish = groupFinish;
        this.checkIcon = checkIcon;
        this.layoutOption = layoutOption;
        this.separator = separator;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.tvSubmitted = tvSubmitted;
        this.tvNumber = tvNumber;
    }
    public abstract void setClickHandler(@Nullable com.soldevan.mobileplatform.base.ClickHandler clickHandler);
}
