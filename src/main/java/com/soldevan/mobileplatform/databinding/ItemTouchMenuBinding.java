/*
 * Abstract side of a menu row binding: the Impl fills icon and title, and on each pass it writes
 * them from mItem.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.bean.MenuItem;

/**
 * Binding of item_touch_menu: one menu entry, its icon and title shown from the bound item.
 */
public abstract class ItemTouchMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @Bindable
    protected MenuItem mItem;

    protected ItemTouchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(@Nullable MenuItem item);
}
