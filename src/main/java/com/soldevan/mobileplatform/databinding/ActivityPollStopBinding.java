/*
 * Base binding for the poll stop screen: it holds the stop button and the submitted counter as
 * public final fields, which the protected constructor sets once from what the subclass passes in;
 * it declares no variables.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Poll stop screen: the stop/close button and the submitted counter.
 */
public abstract class ActivityPollStopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnPoll;

    @NonNull
    public final TextView tvSubmitted;

    protected ActivityPollStopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnPoll, TextView tvSubmitted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoll = btnPoll;
        this.tvSubmitted = tvSubmitted;
    }
}
