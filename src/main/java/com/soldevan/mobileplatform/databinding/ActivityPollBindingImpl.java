/*
 * Binds the poll screen. The root is scanned into a 20-slot array that also holds the included top
 * bar's binding. Eleven views each get a ClickDispatcher whose source id equals that view's slot
 * number. Clicks return through onItemClick, which passes the pressed view to whichever
 * mClickHandler is set at that moment. mDirtyFlags, guarded by this object's lock, has three bits:
 * 0x1 for a top bar change, 0x2 for a new handler and 0x4 for attaching listeners. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the top bar binding.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;

public class ActivityPollBindingImpl extends ActivityPollBinding implements com.soldevan.mobileplatform.ui.ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match the slot count. The single entry says the layout at index 0, the root,
        // includes R.layout.topbar under the name topbar, with its binding stored in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
                new String[] {"topbar"},
                new int[] {12},
                new int[] {R.layout.topbar});
        // Slots 13 to 19 hold views found by id. For example, R.id.container lands in slot 13 and
        // is passed as the bottomLayout argument, and R.id.divider lands in slot 18 as divider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.coachScroll, 15);
        sViewsWithIds.put(R.id.boardView, 16);
        sViewsWithIds.put(R.id.coachList, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.horizontalScroll, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    /**
     * Eleven listeners, one per clickable view, made once in the constructor and reused on every
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback11;
    @Nullable
    private final android.view.View.OnClickListener clickCallback9;
    @Nullable
    private final android.view.View.OnClickListener clickCallback5;
    @Nullable
    private final android.view.View.OnClickListener clickCallback6;
    @Nullable
    private final android.view.View.OnClickListener clickCallback4;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback10;
    @Nullable
    private final android.view.View.OnClickListener clickCallback8;
    @Nullable
    private final android.view.View.OnClickListener clickCallback7;

    public ActivityPollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 to 19; the includes table and id table both index into this one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the watched-observable count, matching onFieldChange, which treats local
        // field 0 as the top bar binding. Each cast fills the ActivityPollBinding parameter at
        // that position, so bindings[12] becomes topbar and bindings[8] becomes topIcon.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.soldevan.mobileplatform.databinding.TopbarBinding) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the markers on slots 1 to 11 and on the root. These are exactly the views that
        // get listeners in executeBindings.
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.startIcon.setTag(null);
        this.startLayout.setTag(null);
        this.endLayout.setTag(null);
        this.endIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback3 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 3);
        clickCallback1 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 1);
        clickCallback11 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 11);
        clickCallback9 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 9);
        clickCallback5 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 5);
        clickCallback6 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 6);
        clickCallback4 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 4);
        clickCallback2 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 2);
        clickCallback10 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 10);
        clickCallback8 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 8);
        clickCallback7 = new com.soldevan.mobileplatform.ui.ClickDispatcher(this, 7);
        // Must follow the listener assignments, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x4 set, replacing the all-ones start value and any pending 0x1 or
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Also marks the top bar binding fully dirty, so a full refresh reaches the included
        // layout as well.
        topbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar makes this binding report pending even when its own flags
        // are zero.
        if (topbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and changes nothing.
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
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Uses 0x2 here because 0x1 belongs to the top bar. executeBindings takes no action
            // for this bit, because the listeners read the handler on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the top bar binding; any other local field id matches no case and
            // returns false.
            case 0 :
                return onTopbarChanged((com.soldevan.mobileplatform.databinding.TopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopbarChanged(com.soldevan.mobileplatform.databinding.TopbarBinding Topbar, int fieldId) {
        // Only field id 0 sets 0x1 and returns true; any other field id from the top bar is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included top bar observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so changes made during binding set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.mobileplatform.base.ClickHandler clickHandler = mClickHandler;
        // Listeners are attached only for 0x4; bits 0x1 and 0x2 alone do nothing in this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.topIcon.setOnClickListener(clickCallback8);
            this.bottomIcon.setOnClickListener(clickCallback9);
            this.topLayout.setOnClickListener(clickCallback2);
            this.middleLayout.setOnClickListener(clickCallback5);
            this.startIcon.setOnClickListener(clickCallback7);
            this.startLayout.setOnClickListener(clickCallback3);
            this.endLayout.setOnClickListener(clickCallback6);
            this.endIcon.setOnClickListener(clickCallback10);
            this.closeIcon.setOnClickListener(clickCallback11);
            this.actionLayout.setOnClickListener(clickCallback4);
            this.contentLayout.setOnClickListener(clickCallback1);
        }
        // Sits outside the 0x4 check, so the top bar's own pending bindings run on every pass of
        // this binding.
        executeBindingsOn(topbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // All eleven cases share one body, so the handler tells controls apart by the view.
        // Tapping closeIcon in slot 11, for example, arrives as sourceId 11 and calls onClick with
        // closeIcon. Ids outside 1 to 11 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                // Check and call use one local copy, so a handler change between them cannot split
                // the two.
                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                // With no handler stored, the click is dropped silently.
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
            case 7: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.soldevan.mobileplatform.base.ClickHandler androidDatabindingViewDataBindingSafeUnboxClickHandler = mClickHandler;
                boolean androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = false;

                androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull = (androidDatabindingViewDataBindingSafeUnboxClickHandler) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxClickHandlerJavaLangObjectNull) {

                    androidDatabindingViewDataBindingSafeUnboxClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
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
        flag 0 (0x1L): topbar
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
