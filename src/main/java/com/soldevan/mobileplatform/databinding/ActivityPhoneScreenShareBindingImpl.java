/*
 * Binds the phone screen-share layout to a single ClickHandler. The root is scanned once into a
 * 12-slot array, eleven typed views go to the superclass, and five views each get a
 * ClickDispatcher with its own source id. A click reaches onItemClick, which fetches mClickHandler
 * at that moment and passes it the pressed view, so replacing the handler needs no listener
 * changes. Bits in mDirtyFlags, changed only under this object's lock, track what executeBindings
 * still has to do. Only bit 0x2, set by invalidateAll, makes it attach the listeners.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class ActivityPhoneScreenShareBindingImpl extends ActivityPhoneScreenShareBinding implements com.soldevan.mobileplatform.ui.ClickDispatcher.ClickCallback {

    /**
     * Null because nothing is included into this layout, so mapBindings resolves no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id alone sit in slots 6 to 11. Slot 0 is the root, and slots 1 to 5
        // are the views whose tags the constructor clears and which receive listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.controlContainer, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.touchLayout, 10);
        sViewsWithIds.put(R.id.muteIcon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;

    public ActivityPhoneScreenShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, 11, which holds the view for R.id.muteIcon; a smaller
        // size would leave it no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneScreenShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observables here. Casts follow the id table: bindings[6] becomes the
        // Toolbar put there for R.id.topbar, and bindings[9], put there for R.id.icon, is cast to
        // TextView. Changing a slot in the table means changing the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Removes the markers that located these views during the scan.
        this.primaryIcon.setTag(null);
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCurrent.setTag(null);
        this.secondaryIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback4 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 4);
        clickCallback5 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 5);
        clickCallback2 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 2);
        clickCallback3 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 3);
        clickCallback1 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 1);
        // Placed after the listener fields are assigned, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value and any pending 0x1 with just 0x2, the one
                // bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any set bit, including 0x1, which on its own triggers no work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; other ids return false and change nothing. The cast fails with
        // ClassCastException for a non-null object of another type.
        if (3 == variableId) {
            setClickHandler((com.soldevan.mobileplatform.base.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.soldevan.mobileplatform.base.ClickHandler ClickHandler) {
        // A null handler is stored as given, and onItemClick then ignores every click until a real
        // one is set.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 alone causes no work in executeBindings, because each listener looks the handler
            // up per click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observables are watched, so no field change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while binding runs survive to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // Source ids per view: secondaryIcon 1, rlCurrent 2, primaryLayout 3, secondaryLayout 4,
        // primaryIcon 5.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryIcon.setOnClickListener(clickCallback5);
            this.primaryLayout.setOnClickListener(clickCallback3);
            this.secondaryLayout.setOnClickListener(clickCallback4);
            this.rlCurrent.setOnClickListener(clickCallback2);
            this.secondaryIcon.setOnClickListener(clickCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Cases 1 to 5 share one body. Tapping rlCurrent, for example, arrives as sourceId 2 and
        // calls onClick with rlCurrent. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                // Check and call use the same local copy, so they always see the same handler.
                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
