/*
 * Holds the background image and recycler view of a list screen, plus a bindable click handler.
 * The handler's setter is left to the subclass, so it can flag the change and request a rebind.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.base.ClickHandler;

public abstract class ActivityClassListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass reads this when a click arrives. It stays null until set.
     */
    @Bindable
    protected ClickHandler mClickHandler;

    /**
     * The views are stored once and never replaced.
     */
    protected ActivityClassListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
