/*
 * Wires a logo image and a link text to a single ClickHandler. The constructor maps the inflated
 * views into an array, hands them to the parent, creates two click dispatchers with source ids 1
 * and 2, and marks the binding dirty with 0x2. executeBindings attaches the dispatchers only when
 * the 0x2 bit is set, while setClickHandler stores the handler and sets 0x1. Any click that
 * reaches onItemClick uses whatever handler is stored at that moment, so a handler swapped later
 * still gets clicks without listeners being reattached.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 to 2 are not listed here
        // and are filled from the root and the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_app_tool_bar, 3);
        sViewsWithIds.put(R.id.ll_packget, 4);
        sViewsWithIds.put(R.id.app_name_tv, 5);
        sViewsWithIds.put(R.id.app_version_name_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 for the root, logo and link, and 3 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor, not slot order. For example, slot 4
        // (ll_packget) becomes contentLayout and slot 3 becomes toolbar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the views that were found by tag, now that mapping has read
        // them.
        this.mboundView0.setTag(null);
        this.logoImage.setTag(null);
        this.linkText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback1 = new ClickDispatcher(this, 1);
        // Sets the flags to 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit; 0x2 alone is what
                // triggers listener setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the same id announced by notifyPropertyChanged below, is accepted. A
        // value of another type fails the cast with ClassCastException, and any other id returns
        // false.
        if (3 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Marks the handler as changed, but executeBindings tests only 0x2. With flags 0x1,
            // 0x1 & 0x2 is 0, so no listener calls follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings for later rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter on another thread cannot lose its
        // bit between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.logoImage.setOnClickListener(mCallback1);
            this.linkText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // only the two registered click sources are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        boolean javaLangObjectNull = false;
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        javaLangObjectNull = (clickHandler) != (null);
        // A click before any handler is set, or after it is set to null, is dropped.
        if (javaLangObjectNull) {



            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
