/*
 * Concrete touch pad binding: mapBindings finds the two buttons by their tags, and the constructor
 * clears those tags, creates one dispatcher per button and requests a first rebind. The first
 * executeBindings sets both dispatchers as listeners, and each click then calls onItemClick, which
 * passes the clicked view to the current handler. A handler set later only marks bit 0x1 and
 * notifies observers, because the dispatchers read the handler at click time.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

/**
 * Routes the clicks of btn_finish (slot 1) and btn_menu (slot 2) to the one ClickHandler.
 */
public class ActivityTouchPadBindingImpl extends ActivityTouchPadBinding implements ClickDispatcher.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; both buttons are located through their binding tags, in
     * slots 1 and 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback2;

    public ActivityTouchPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 btn_finish and 2 btn_menu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTouchPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.btnFinish.setTag(null);
        this.btnMenu.setTag(null);
        setRootTag(root);
        clickCallback1 = new ClickDispatcher(this, 1);
        clickCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, the only one that attaches the listeners; 0x1 is left
            // for the handler.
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
        // 3 is the binding id of clickHandler, the same number that is sent to
        // notifyPropertyChanged below; any other id is refused.
        if (3 == variableId) {
            setClickHandler((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        // the dispatchers read the handler when clicked, so they are attached once
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFinish.setOnClickListener(clickCallback1);
            this.btnMenu.setOnClickListener(clickCallback2);
        }
    }

    /**
     * sourceId is 1 for finish and 2 for menu, but it is not used: the handler tells the two
     * buttons apart by the view it receives.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
