/*
 * Wires the touch menu popup's binding to an inflated view tree. mapBindings fills a two-slot
 * array from the id table, slot 1 becoming the list, and the constructor then requests one rebind.
 * The layout declares no variables and watches no fields, so setVariable and onFieldChange always
 * decline and a rebind only clears the dirty flags.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;

/**
 * No variables: only looks up the list (slot 1, by id).
 */
public class PopupTouchMenuBindingImpl extends PopupTouchMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must stay equal to the index the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public PopupTouchMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PopupTouchMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with a single pending one, so hasPendingBindings stays true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised after the super call but before the constructor body, where invalidateAll
     * replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
