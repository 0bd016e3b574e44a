/*
 * Wires the choice poll layout to a ClickHandler. The constructor maps the layout's views into a
 * 14-slot array and hands most of them to the base binding. It wraps the five click targets in
 * ClickDispatchers numbered 1 to 5 that call back into this object, then marks a full rebind.
 * executeBindings attaches those dispatchers, and onItemClick forwards each click to whichever
 * handler setClickHandler stored last. mDirtyFlags, locked on this, carries pending work from the
 * setters to executeBindings.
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

/**
 * Binds the choice poll screen: the increase, modify, decrease, poll and reset controls (slots 1
 * to 5) send their clicks to the ClickHandler.
 */
public class ActivityPollChoiceBindingImpl extends ActivityPollChoiceBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 are found by resource id; the click targets in slots 1 to 5 and the root
        // in slot 0 have no entry here, so mapBindings fills them from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_finish, 6);
        sViewsWithIds.put(R.id.check_icon, 7);
        sViewsWithIds.put(R.id.layout_option, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.tv_submitted, 12);
        sViewsWithIds.put(R.id.tv_number, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView btnReset;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ActivityPollChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, so the array covers indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPollChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.btnPoll.setTag(null);
        // btnReset and the root have no base-class field, so this class casts and keeps them
        // itself.
        this.btnReset = (android.widget.TextView) bindings[5];
        this.btnReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full rebind; 0x1 marks only the handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll leaves 0x2
        // set.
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
        // Variable id 3 is the click handler, as in the other screens' bindings.
        if (3 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            // Any other id is left untouched and reported as not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 schedules a pass but attaches nothing, since onItemClick reads mClickHandler
            // at click time. Example: a handler set before the first pass gives 0x3, so the
            // listeners attach; one set later gives 0x1, and the pass only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable accepts, so observers of that property hear of the change.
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
        // Copying and clearing under the lock means a setter that runs during the pass marks a new
        // rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached on a full rebind; the handler is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstIcon.setOnClickListener(mCallback1);
            this.secondIcon.setOnClickListener(mCallback2);
            this.thirdIcon.setOnClickListener(mCallback3);
            this.btnPoll.setOnClickListener(mCallback4);
            this.btnReset.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so a concurrent setClickHandler(null) cannot null it between the
        // check and the call; with no handler the click is dropped.
        ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
