/*
 * Binds the response screen's layout by mapping fourteen view slots, storing them through the base
 * constructor, and sending clicks on four views to one shared ClickHandler. Each of the four
 * ClickDispatcher objects carries a source number. The constructor's invalidateAll schedules the
 * pass in which executeBindings attaches them. A click comes back through onItemClick, which
 * forwards the View to whatever listener is set at that moment. mDirtyFlags, locked on this,
 * connects setListener, invalidateAll and executeBindings.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

public class ActivityResponseBindingImpl extends ActivityResponseBinding implements ClickDispatcher.ClickCallback {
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

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 5 to 13 are located by view id. Slots 0 to 4 are not listed, so mapBindings takes them
    // from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.touch_pad_tool_bar, 5);
    sViewsWithIds.put(R.id.ll_race, 6);
    sViewsWithIds.put(R.id.tv_status, 7);
    sViewsWithIds.put(R.id.tv_number, 8);
    sViewsWithIds.put(R.id.tv_loading, 9);
    sViewsWithIds.put(R.id.tv_tips, 10);
    sViewsWithIds.put(R.id.ll_result, 11);
    sViewsWithIds.put(R.id.img_title, 12);
    sViewsWithIds.put(R.id.tv_respondername, 13);
  }

  public ActivityResponseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityResponseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 1 btnStart, 2 leftButton, 3 btnStop, 4 closeButton, 5 toolbar, 6 llRace, 7
    // tvStatus, 8 codeText, 9 messageText, 10 resultText, 11 llResult, 12 imageView, 13
    // tvRespondername.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[12], (ConstraintLayout) bindings[6], (LinearLayout) bindings[11], (ImageView) bindings[1], (Toolbar) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[10]);
    this.btnStop.setTag(null);
    this.leftButton.setTag(null);
    this.btnStart.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Dispatcher numbers become the sourceId values handled in onItemClick.
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback3 = new ClickDispatcher(this, 3);
    mCallback4 = new ClickDispatcher(this, 4);
    mCallback2 = new ClickDispatcher(this, 2);
    // Runs after all four dispatchers exist, because the pass it schedules hands them to
    // setOnClickListener.
    invalidateAll();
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
        // The rebind requested below leaves the click wiring as it is. A replaced handler is seen
        // because each click reads the listener field anew.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits that another call sets after this point survive
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;

    // Wiring: btnStop gets 3, leftButton 2, btnStart 1 and closeButton 4. Dirty flags of 0x1 alone
    // skip this block.
    if ((dirtyFlags & 0x2L) != 0) {

      this.btnStop.setOnClickListener(mCallback3);
      this.leftButton.setOnClickListener(mCallback2);
      this.btnStart.setOnClickListener(mCallback1);
      this.closeButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
      boolean listenerNotNull0 = false;
      // All four cases forward the clicked View to the same listener, so the handler must tell
      // btnStart, leftButton, btnStop and closeButton apart by that View. A null listener makes
      // the click a no-op.
      switch(sourceId) {
        case 1: {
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
        case 4: {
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
      }
  }
}
