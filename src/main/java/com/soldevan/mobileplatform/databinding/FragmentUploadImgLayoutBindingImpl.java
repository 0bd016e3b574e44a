/*
 * Binds fragment_upload_img_layout's three views by id and runs no binding expressions. The public
 * constructor lets mapBindings fill a four-slot array from the root and the id table. The private
 * one casts slots 1 to 3 into the base-class fields, clears the root's layout tag, stores the
 * binding on the root and queues a first pass. Every pass only clears the dirty mask.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class FragmentUploadImgLayoutBindingImpl extends FragmentUploadImgLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the slot its view lands in, and the private constructor reads slots
        // 1 to 3 in this same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewPicBtn, 1);
        sViewsWithIds.put(R.id.uploadPicBtn, 2);
        sViewsWithIds.put(R.id.uploadPicRecyclerView, 3);
    }

    public FragmentUploadImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // slot 0 is the root (tag layout/fragment_upload_img_layout_0), the others the views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUploadImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is registered, so onFieldChange has nothing
        // to report. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
