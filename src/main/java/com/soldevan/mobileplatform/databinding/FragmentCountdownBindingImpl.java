/*
 * Binds the countdown layout and sends the clicks of its three tagged buttons to one handler. The
 * constructor maps seven slots, keeps slots 1 to 3 as the clickable views and requests a full
 * rebind. That first pass attaches a ClickDispatcher built with this binding and the slot number
 * to each view. Each click then comes back through onItemClick, which passes the view to whatever
 * listener is set at that moment, so setListener needs no new dispatchers.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;
import com.soldevan.mobileplatform.widget.TimerCountDownView;

/**
 * Binding of fragment_countdown. Slots 1 to 3 are the clickable views (tags binding_1..binding_3:
 * img_start, img_pause, img_stop); the other views are found by id.
 */
public class FragmentCountdownBindingImpl extends FragmentCountdownBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private static final int CLICKABLE_COUNT = 3;

  /**
   * Sized one larger than the count so that indices 1 to 3 match the binding slots; index 0 stays
   * empty.
   */
  @NonNull
  private final View[] mClickViews = new View[CLICKABLE_COUNT + 1];

  // bit 0: listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hour_down_view, 4);
    sViewsWithIds.put(R.id.minute_down_view, 5);
    sViewsWithIds.put(R.id.second_down_view, 6);
  }

  public FragmentCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, the tagged clickable views at 1 to 3 and the id-mapped wheels at
    // 4 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TimerCountDownView) bindings[4], (TimerCountDownView) bindings[5], (TimerCountDownView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i <= CLICKABLE_COUNT; i++) {
      mClickViews[i] = (View) bindings[i];
      // Removes the binding_N tag that mapBindings used to find this view.
      mClickViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setListener(@Nullable ClickHandler listener) {
    this.listener = listener;
    synchronized(this) {
      // Sets bit 0 only, which executeBindings does not test, so a listener change leads to an
      // empty pass.
      mDirtyFlags |= 0x1L;
    }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The dispatchers read the listener at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      for (int i = 1; i <= CLICKABLE_COUNT; i++) {
        mClickViews[i].setOnClickListener(new ClickDispatcher(this, i));
      }
    }
  }

  /**
   * sourceId is ignored, so all three buttons reach the same handler, which must tell them apart
   * by the view it receives. If no listener is set, the click is dropped.
   */
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    ClickHandler listener = this.listener;
    if (listener != null) {
      listener.onClick(callbackArg_0);
    }
  }
}
