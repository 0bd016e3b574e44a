/*
 * Connects the score poll layout to a PollScoreActivity. The constructor maps the views into an
 * 8-slot array and keeps the two buttons and the root for itself. It builds four ClickDispatchers
 * and requests a full rebind. executeBindings attaches the dispatchers when the full-rebind bit is
 * set, and onItemClick forwards each clicked view to the activity stored by setActivity, or drops
 * it when none is set.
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
import com.soldevan.mobileplatform.ui.poll.PollScoreActivity;

/**
 * Binds the score poll screen: the 5 and 10 point choices, submit and end (slots 1 to 4) call the
 * activity's onClick.
 */
public class ActivityPollScoreBindingImpl extends ActivityPollScoreBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two panels and the counter are found by id; the click targets in slots 1 to 4
        // and the root in slot 0 come from binding tags.
        sViewsWithIds.put(R.id.ll_finish, 5);
        sViewsWithIds.put(R.id.ll_range, 6);
        sViewsWithIds.put(R.id.tv_submitted, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button submitScore;
    @NonNull
    private final android.widget.Button endScore;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityPollScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPollScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.number5.setTag(null);
        this.number10.setTag(null);
        // The buttons in slots 3 and 4 have no base-class field, so this class casts and keeps
        // them.
        this.submitScore = (android.widget.Button) bindings[3];
        this.submitScore.setTag(null);
        this.endScore = (android.widget.Button) bindings[4];
        this.endScore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        // Replaces the initial all-ones value with 0x2 alone, so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full rebind; 0x1 marks only the activity.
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
        // No BR id names the activity variable; it is set through setActivity only.
        return false;
    }

    @Override
    public void setActivity(@Nullable PollScoreActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 schedules a pass but attaches nothing new. Example: setActivity before the
            // first pass makes the flags 0x3, so the listeners attach; a later call makes 0x1, and
            // the pass only clears them.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing the pass marks another
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached on a full rebind; the activity is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.number5.setOnClickListener(mCallback1);
            this.number10.setOnClickListener(mCallback2);
            this.submitScore.setOnClickListener(mCallback3);
            this.endScore.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy, so a concurrent setActivity(null) cannot null it between the check and the
        // call; the activity tells the four views apart by the view passed in.
        PollScoreActivity activity = mActivity;
        if (activity != null) {
            activity.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
