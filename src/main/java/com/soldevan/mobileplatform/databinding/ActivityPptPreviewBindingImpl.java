/*
 * Builds the PPT preview binding from a 14-slot array mapped by resource id, with the root in slot
 * 0. A single lambda, mCallback, is attached to all seven buttons on the full-rebind pass and
 * hands each clicked view to clickListener as it stands at click time. After the constructor, only
 * invalidateAll ever sets a dirty bit, so after the first pass executeBindings does nothing until
 * invalidateAll runs again.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.PPTShowAreaView;

/**
 * Hand-written binding of activity_ppt_preview: the views by id (the root by its tag), the buttons'
 * clicks to the click listener.
 */
public class ActivityPptPreviewBindingImpl extends ActivityPptPreviewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: a variable changed, bit 1: full rebind
  private long mDirtyFlags = -1L;
  /**
   * Shared by all buttons; the local copy keeps a concurrent setClickListener(null) from failing
   * the call, and a null listener drops the click.
   */
  private final View.OnClickListener mCallback = view -> {
    ClickHandler listener = clickListener;
    if (listener != null) {
      listener.onClick(view);
    }
  };

  static {
    sViewsWithIds.put(R.id.ppt_show_view, 1);
    sViewsWithIds.put(R.id.ppt_page_recycler_view, 2);
    sViewsWithIds.put(R.id.layout_ppt, 3);
    sViewsWithIds.put(R.id.load_view, 4);
    sViewsWithIds.put(R.id.imgClose, 5);
    sViewsWithIds.put(R.id.btnPointer, 6);
    sViewsWithIds.put(R.id.btnPen, 7);
    sViewsWithIds.put(R.id.btnLaser, 8);
    sViewsWithIds.put(R.id.btnClearPage, 9);
    sViewsWithIds.put(R.id.imgGotoPre, 10);
    sViewsWithIds.put(R.id.imgGotoNext, 11);
    sViewsWithIds.put(R.id.tv_current_page, 12);
    sViewsWithIds.put(R.id.tv_total_page, 13);
  }

  public ActivityPptPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 covers slots 0 to 13; no included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityPptPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are cast only to View, matching the base-class field types.
    super(bindingComponent, root, 0, (PPTShowAreaView) bindings[1], (RecyclerView) bindings[2], (View) bindings[3], (View) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is taken by id; the listener goes through setClickListener.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setClickListener(@Nullable ClickHandler clickListener) {
    // No dirty bit and no rebind, since mCallback reads this field on every click.
    this.clickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means an invalidateAll during the pass schedules
      // another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Once, on the full rebind: the clicks go to the listener set at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imgClose.setOnClickListener(mCallback);
      this.btnPointer.setOnClickListener(mCallback);
      this.btnPen.setOnClickListener(mCallback);
      this.btnLaser.setOnClickListener(mCallback);
      this.btnClearPage.setOnClickListener(mCallback);
      this.imgGotoPre.setOnClickListener(mCallback);
      this.imgGotoNext.setOnClickListener(mCallback);
    }
  }
}
