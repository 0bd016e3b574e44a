/*
 * Routes clicks on the background image to a ClickHandler. The constructor maps three slots (the
 * root, the tag-found background image and the id-found recycler view), creates one dispatcher
 * with source id 1 and marks the binding dirty with 0x2. executeBindings attaches that dispatcher
 * to the image on the 0x2 bit. onItemClick passes each click, whatever its source id, to the
 * handler stored at click time.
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

public class ActivityClassListBindingImpl extends ActivityClassListBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; slot 1, the background image, is found by its
        // binding tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the image and 2 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding tags on the image and the root after mapping.
        this.backgroundImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any pending 0x1, so the next pass reattaches the listener.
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
        // Only id 3, the same id passed to notifyPropertyChanged, is handled. Other ids return
        // false, and a wrong type throws ClassCastException.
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
            // executeBindings never tests this bit, so a later handler change attaches nothing
            // new.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // Runs only on a full invalidation, e.g. flags 0x2. A handler set later still works
        // because clicks read mClickHandler directly.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backgroundImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is not checked, as there is only one dispatcher.
        boolean javaLangObjectNull = false;
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        javaLangObjectNull = (clickHandler) != (null);
        // A click with no handler set is dropped.
        if (javaLangObjectNull) {



            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
