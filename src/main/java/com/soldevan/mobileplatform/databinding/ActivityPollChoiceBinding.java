package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for a poll choice layout. It exposes the views as fields and holds a bindable
 * ClickHandler for the implementation to route clicks to.
 */
public abstract class ActivityPollChoiceBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.ImageView fourthIcon;
    /**
     * This is a ConstraintLayout Group, which applies visibility to its referenced views together.
     */
    public final androidx.constraintlayout.widget.Group choiceGroup;
    public final android.widget.ImageView checkIcon;
    public final android.widget.RelativeLayout choiceContainer;
    public final android.view.View separator;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    @Bindable
    protected com.soldevan.mobileplatform.base.ClickHandler mClickHandler;

    protected ActivityPollChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.ImageView fourthIcon
        , androidx.constraintlayout.widget.Group choiceGroup
        , android.widget.ImageView checkIcon
        , android.widget.RelativeLayout choiceContainer
        , android.view.View separator
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
    ) {
        // _localFieldCount sizes the table of observed fields that the implementation's
        // onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.choiceGroup = choiceGroup;
        this.checkIcon = checkIcon;
        this.choiceContainer = choiceContainer;
        this.separator = separator;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
    /**
     * Implementations store the handler and request a rebind. Null is allowed.
     */
    public abstract void setClickHandler(@Nullable com.soldevan.mobileplatform.base.ClickHandler clickHandler);
}
