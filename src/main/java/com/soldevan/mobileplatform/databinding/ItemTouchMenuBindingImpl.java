/*
 * Binds one menu row from a single variable. setItem, called directly or through setVariable with
 * id 2, stores the item, sets dirty bit 0, reports property 2 as changed and queues a rebind,
 * while invalidateAll sets bit 1. executeBindings takes and clears the mask under the lock. If
 * either bit is set and an item is present, it sets the icon's image resource and the title text
 * from that item. The views are found by their layout tags, not by ids.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.bean.MenuItem;

/**
 * Shows the bound MenuItem: icon (slot 1) and title (slot 2), both tagged in the layout.
 */
public class ItemTouchMenuBindingImpl extends ItemTouchMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemTouchMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTouchMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find the icon and the title, just as it did for
        // the root above.
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the item is the layout's only variable
        if (variableId == 2) {
            setItem((MenuItem) variable);
            return true;
        }
        // Any other id is not handled, and returning false tells the caller the variable was not
        // taken.
        return false;
    }

    @Override
    public void setItem(@Nullable MenuItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItem item = mItem;
        // Example: setItem(null) still sets bit 0 and queues a pass, but the null check keeps the
        // last icon and title on screen.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.icon.setImageResource(item.getIcon());
            this.title.setText(item.getTitle());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
