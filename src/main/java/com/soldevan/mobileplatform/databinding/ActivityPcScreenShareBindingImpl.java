/*
 * Wires the PC screen-share layout to one click handler. The root is scanned once into a 13-slot
 * array, and the typed views go to the superclass. Six views each get a ClickDispatcher with a
 * fixed source id that calls back into onItemClick here. onItemClick reads mClickHandler at click
 * time and hands it the tapped view, so swapping the handler needs no new listeners. Pending work
 * is kept as bits in mDirtyFlags under this object's lock: invalidateAll sets the listener bit,
 * and executeBindings clears all bits and attaches the listeners only when that bit was set.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class ActivityPcScreenShareBindingImpl extends ActivityPcScreenShareBinding implements com.soldevan.mobileplatform.ui.ClickDispatcher.ClickCallback {

    /**
     * Null because this layout includes no other layouts, so mapBindings looks up no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 hold views found by id that need only a reference. Slot 0 is the root, and
        // slots 1 to 6 are the views whose tags the constructor clears and which get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface, 7);
        sViewsWithIds.put(R.id.dispatchTouchView, 8);
        sViewsWithIds.put(R.id.switchCameraBtn, 9);
        sViewsWithIds.put(R.id.resolution, 10);
        sViewsWithIds.put(R.id.vncsendtexttopc, 11);
        sViewsWithIds.put(R.id.resolutionRadioGroup, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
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

    /**
     * Scans root into an array of 13, one more than the highest slot 12, because the private
     * constructor needs every view up front.
     */
    public ActivityPcScreenShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPcScreenShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of watched observables, which is why onFieldChange has no cases.
        // The casts must agree with the slot table: bindings[8] is cast to DispatchTouchView
        // because R.id.dispatchTouchView was put at 8, and bindings[7] to SurfaceView for
        // R.id.surface. A slot moved in the table must move here too.
        super(bindingComponent, root, 0
            , (com.soldevan.mobileplatform.widget.DispatchTouchView) bindings[8]
            , (android.view.SurfaceView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the markers the scan used to locate these views, so they do not stay on the views
        // after binding.
        this.firstIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback6 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 6);
        // The second argument is the source id handed back to onItemClick. Ids 1 to 6 are each
        // used once, and executeBindings decides which view gets which.
        clickCallback4 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 4);
        clickCallback5 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 5);
        clickCallback2 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 2);
        clickCallback3 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 3);
        clickCallback1 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 1);
        // Comes last because the rebind it asks for attaches the listeners just built. It also
        // replaces the all-ones initial flag value with only bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only 0x2 is left set. Dropping a pending 0x1 loses
                // nothing, since executeBindings never acts on that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setClickHandler, even though that bit alone
            // makes executeBindings do nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; for any other id nothing changes and
        // false is returned. A non-null object that is not a ClickHandler makes the cast throw
        // ClassCastException.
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
        // Null is allowed; while it is stored, every click is dropped by the null check in
        // onItemClick.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 only records the change. The listeners already read this field on each
            // click, so executeBindings has nothing to redo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because this binding watches no observable objects, so a field change
        // never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags inside the lock, so a change made while binding sets
            // new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // Listeners are set only when 0x2 is set, which after construction means after
        // invalidateAll. Source ids per view: firstIcon 1, secondIcon 6, thirdIcon 2, firstRadio
        // 5, secondRadio 3, thirdRadio 4.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstIcon.setOnClickListener(clickCallback1);
            this.secondIcon.setOnClickListener(clickCallback6);
            this.thirdIcon.setOnClickListener(clickCallback2);
            this.firstRadio.setOnClickListener(clickCallback5);
            this.secondRadio.setOnClickListener(clickCallback3);
            this.thirdRadio.setOnClickListener(clickCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // All six cases act the same, so the source id only picks a branch and the handler tells
        // controls apart by the view argument. A tap on secondIcon, for example, arrives as
        // sourceId 6 and calls onClick with secondIcon. Any id outside 1 to 6 matches no case and
        // is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                // The check and the call both use the local copy, so a null stored by
                // setClickHandler between them cannot reach the call.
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
            case 6: {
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
