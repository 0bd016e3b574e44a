/*
 * Base type for the score poll screen's binding: it holds the five views found in the layout as
 * public final fields, plus the PollScoreActivity that receives clicks. The protected constructor
 * only stores what a subclass passes in, and setActivity is left to the subclass, which stores
 * mActivity and schedules a rebind.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.ui.poll.PollScoreActivity;

/**
 * Score poll screen: the range and finish panels, the 5/10 point choices and the submitted
 * counter; clicks go to the bound activity.
 */
public abstract class ActivityPollScoreBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout llFinish;

    @NonNull
    public final RelativeLayout llRange;

    @NonNull
    public final TextView number5;

    @NonNull
    public final TextView number10;

    @NonNull
    public final TextView tvSubmitted;

    @Bindable
    protected PollScoreActivity mActivity;

    protected ActivityPollScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llFinish, RelativeLayout llRange, TextView number5, TextView number10
        , TextView tvSubmitted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFinish = llFinish;
        this.llRange = llRange;
        this.number5 = number5;
        this.number10 = number10;
        this.tvSubmitted = tvSubmitted;
    }

    public abstract void setActivity(@Nullable PollScoreActivity activity);
}
