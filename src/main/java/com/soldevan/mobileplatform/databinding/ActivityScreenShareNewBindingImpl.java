/*
 * Binds the screen-share layout and routes clicks on the start area, the end area and the close
 * button to one ClickHandler. Three ClickDispatcher objects carry source numbers. The
 * constructor's invalidateAll schedules the executeBindings pass that attaches them. Each click
 * comes back through onItemClick, which passes the View to the listener held at that moment.
 * mDirtyFlags, locked on this, records listener changes and full-rebind requests between those
 * calls.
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

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

public class ActivityScreenShareNewBindingImpl extends ActivityScreenShareNewBinding implements ClickDispatcher.ClickCallback {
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

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Only the toolbar (slot 4) and the title text (slot 5) are found by view id. Slots 0 to 3
    // come from binding tags, for 6 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.touch_pad_tool_bar, 4);
    sViewsWithIds.put(R.id.screen_host_name_tv, 5);
  }

  public ActivityScreenShareNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityScreenShareNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 1 closeButton, 2 endLayout, 3 startLayout, 4 toolbar, 5 titleText. Slot 0 is
    // the root LinearLayout.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[5], (ImageView) bindings[1], (Toolbar) bindings[4]);
    this.endLayout.setTag(null);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.startLayout.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    mCallback3 = new ClickDispatcher(this, 3);
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback2 = new ClickDispatcher(this, 2);
    // Called last, so the three dispatchers exist before the pass that attaches them.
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
    // Accepts only id 3, the id setListener also reports. Other ids return false, and a value that
    // is not a ClickHandler fails the cast.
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
        // Sets bit 0 only. The pass requested below will not rewire any view; the new handler
        // still takes effect because onItemClick reads the field at click time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all bits with 0x2, so the next pass reattaches every dispatcher.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soldevan.mobileplatform.base.ClickHandler listener = this.listener;

    // Wiring: startLayout gets 3, endLayout 2 and closeButton 1. This runs only when bit 1 is set,
    // as it is after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.endLayout.setOnClickListener(mCallback2);
      this.startLayout.setOnClickListener(mCallback3);
      this.closeButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
      boolean listenerNotNull0 = false;
      // The cases are identical: whichever area was tapped, the same listener receives the View. A
      // click with no listener set is ignored.
      switch(sourceId) {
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
