/*
 * Binds the random screen's layout by mapping the inflated view tree into numbered slots, storing
 * the views, and routing clicks on five image buttons to one shared ClickHandler. Construction
 * builds one ClickDispatcher per button, each carrying a source number. It then calls
 * invalidateAll, so the first executeBindings pass attaches those dispatchers as click listeners.
 * A click returns through onItemClick with that number; onItemClick reads the current listener
 * field and forwards the clicked View. mDirtyFlags, guarded by synchronizing on this, records what
 * changed between setListener, invalidateAll and executeBindings.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

public class ActivityRandomBindingImpl extends ActivityRandomBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 6 to 10 are found by view id. Slots 0 to 5 are not listed, so mapBindings fills them
    // from the views' binding tags. The total of 11 slots is the count passed to mapBindings
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_app_tool_bar, 6);
    sViewsWithIds.put(R.id.rl_start, 7);
    sViewsWithIds.put(R.id.tv_number, 8);
    sViewsWithIds.put(R.id.ll_result, 9);
    sViewsWithIds.put(R.id.lv_RandomName, 10);
  }

  public ActivityRandomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityRandomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 1 closeButton, 2 leftButton, 3 bottomButton, 4 topButton, 5 rightButton, 6
    // toolbar, 7 rlStart, 8 tvNumber, 9 llResult, 10 lvRandomName. Slot 0 is the root
    // LinearLayout, which this class keeps privately.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[9], (RecyclerView) bindings[10], (RelativeLayout) bindings[7], (Toolbar) bindings[6], (ImageView) bindings[1], (TextView) bindings[8]);
    // Clears the binding tags mapBindings used to find these views; setRootTag then ties the root
    // view to this binding.
    this.bottomButton.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.topButton.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // The number given to each dispatcher is the sourceId later passed to onItemClick.
    mCallback4 = new ClickDispatcher(this, 4);
    mCallback5 = new ClickDispatcher(this, 5);
    mCallback2 = new ClickDispatcher(this, 2);
    mCallback3 = new ClickDispatcher(this, 3);
    mCallback1 = new ClickDispatcher(this, 1);
    // Must come after the dispatchers are created: it sets bit 1 and requests a rebind, and the
    // pass that follows attaches mCallback1 to mCallback5.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bit 0 alone, even though executeBindings
        // changes nothing on the views for it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted, the same id setListener reports through
    // notifyPropertyChanged. Any other id returns false, and a value that is not a ClickHandler
    // makes the cast throw ClassCastException.
    if (3 == variableId) {
        setListener((ClickHandler) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ClickHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Bit 0 is set, but executeBindings only acts on bit 1, so a new listener takes effect through
    // onItemClick reading the field at click time.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so an earlier bit 0 is overwritten; nothing is lost, because
        // the bit 1 pass covers the listener case too.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the base was given a local field count of 0), so this
    // never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a change that arrives during the pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;

    // Listeners are attached only on a full rebind: flags of 0x1 after setListener skip this
    // block, and 0x2 from invalidateAll enters it. The dispatchers are final, so attaching them
    // once is enough.
    if ((dirtyFlags & 0x2L) != 0) {

      this.bottomButton.setOnClickListener(mCallback3);
      this.leftButton.setOnClickListener(mCallback2);
      this.rightButton.setOnClickListener(mCallback5);
      this.topButton.setOnClickListener(mCallback4);
      this.closeButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
      boolean listenerNotNull0 = false;
      // Mapping: 4 is topButton, 5 rightButton, 2 leftButton, 3 bottomButton and 1 closeButton.
      // Every case does the same thing, so the handler has to tell the buttons apart by the View
      // passed in. With no listener set, the click is dropped.
      switch(sourceId) {
        case 4: {
          com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;
          listenerNotNull0 = (listener) != (null);
          if (listenerNotNull0) {
            listener.onClick(callbackArg_0);
          }
          break;
        }
        case 5: {
          com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;
          listenerNotNull0 = (listener) != (null);
          if (listenerNotNull0) {
            listener.onClick(callbackArg_0);
          }
          break;
        }
        case 2: {
          com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;
          listenerNotNull0 = (listener) != (null);
          if (listenerNotNull0) {
            listener.onClick(callbackArg_0);
          }
          break;
        }
        case 3: {
          com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;
          listenerNotNull0 = (listener) != (null);
          if (listenerNotNull0) {
            listener.onClick(callbackArg_0);
          }
          break;
        }
        case 1: {
          com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;
          listenerNotNull0 = (listener) != (null);
          if (listenerNotNull0) {
            listener.onClick(callbackArg_0);
          }
          break;
        }
      }
  }
}
