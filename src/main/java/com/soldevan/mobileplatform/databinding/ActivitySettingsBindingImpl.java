/*
 * Concrete settings binding: the constructor maps the layout's views into slots, creates one click
 * dispatcher for the back view and requests a first rebind. executeBindings attaches that
 * dispatcher on a full rebind only, and onItemClick forwards each later click to the screen that
 * setViewModel last stored. Dirty bits are read and cleared under the object lock, so a setter
 * running alongside a rebind does not lose its bit.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ClickDispatcher;
import com.soldevan.mobileplatform.ui.more.SettingActivity;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (the back view, tag binding_1) gets the click listener.
        sViewsWithIds.put(R.id.setting_lv, 2);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the tagged back view and 2 setting_lv; the count must be
        // higher than the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The source id 1 comes back to onItemClick, which ignores it because only one view is
        // clickable here.
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; assigning it drops the all-ones start value, which the
            // field initializer set right after the super call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so the screen can be set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new screen, yet executeBindings acts only on 0x2: 0x1 & 0x2 = 0, so
            // nothing is reattached and the dispatcher reads the new screen on the next click.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads the screen at click time, so it is attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The screen is read once into a local so that the null check and the call see the same
        // object.
        SettingActivity viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
