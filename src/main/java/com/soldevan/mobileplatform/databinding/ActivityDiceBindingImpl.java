/*
 * Maps the dice layout into a 17-slot array, keeps the eight clickable views and routes their
 * clicks to the current listener. Slot 0 is the root, slots 1 to 8 are the tagged clickable views,
 * and slots 9 to 16 come from the id table. A full rebind, requested from the constructor,
 * attaches one dispatcher to each clickable view. After that, a listener change only sets a dirty
 * bit, because each click reads the listener when it happens.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

/**
 * Binding of activity_dice. Slots 1 to 8 are the clickable views (tags binding_1..binding_8:
 * Btn_1..Btn_6, Btn_Num, Btn_start); the other views are found by id.
 */
public class ActivityDiceBindingImpl extends ActivityDiceBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private static final int CLICKABLE_COUNT = 8;

  /**
   * The array is one larger than needed so its indexes match binding slots 1 to 8; index 0 stays
   * null.
   */
  @NonNull
  private final View[] mClickViews = new View[CLICKABLE_COUNT + 1];

  // bit 0: listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dice_1, 9);
    sViewsWithIds.put(R.id.dice_2, 10);
    sViewsWithIds.put(R.id.dice_3, 11);
    sViewsWithIds.put(R.id.dice_4, 12);
    sViewsWithIds.put(R.id.dice_5, 13);
    sViewsWithIds.put(R.id.dice_6, 14);
    sViewsWithIds.put(R.id.Total, 15);
    sViewsWithIds.put(R.id.ll_choicenum, 16);
  }

  public ActivityDiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the slot count: the root, eight tagged views and eight id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityDiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 7 serves twice, as the BtnNum field and as a clickable view.
    super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[15],
        (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
        (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14],
        (LinearLayout) bindings[16]);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i <= CLICKABLE_COUNT; i++) {
      mClickViews[i] = (View) bindings[i];
      mClickViews[i].setTag(null);
    }
    setRootTag(root);
    // This sets the full-rebind bit, so the first executeBindings pass attaches the dispatchers.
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
    // Every id is refused, so the listener can only be set through setClickListener.
    return false;
  }

  @Override
  public void setClickListener(@Nullable ClickHandler clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0 alone makes executeBindings do nothing but clear the flags, yet it keeps
      // hasPendingBindings true until that pass runs.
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
      // The flags are read and zeroed under the lock, so bits set while binding runs survive for
      // the next pass.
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

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    ClickHandler listener = this.clickListener;
    if (listener != null) {
      listener.onClick(callbackArg_0);
    }
  }
}
