/*
 * Maps the whiteboard layout to its views and loads the page image into the board view when it
 * rebinds. setImageUrl and invalidateAll record pending work in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears the flags in one locked step and
 * acts on them outside the lock. Only the image variable changes any view.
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
import com.soldevan.mobileplatform.base.BindingAdapters;
import com.soldevan.mobileplatform.widget.WhiteBoardShowView;

/**
 * Hand-written binding of activity_white_board: the views by id (the root by its tag); imageUrl is
 * loaded into the board view.
 */
public class ActivityWhiteBoardBindingImpl extends ActivityWhiteBoardBinding {
  /**
   * Maps each layout id to a binding slot; slots 1 to 11 follow the order in which the constructor
   * hands the views to the superclass, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: a variable changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.view_white_board, 1);
    sViewsWithIds.put(R.id.layout_white_board, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.btnPointer, 4);
    sViewsWithIds.put(R.id.btnPen, 5);
    sViewsWithIds.put(R.id.btnLaser, 6);
    sViewsWithIds.put(R.id.imgEraser, 7);
    sViewsWithIds.put(R.id.imgGotoPre, 8);
    sViewsWithIds.put(R.id.imgGotoNext, 9);
    sViewsWithIds.put(R.id.tv_current_page, 10);
    sViewsWithIds.put(R.id.tv_total_page, 11);
  }

  public ActivityWhiteBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 and the eleven id-mapped views at 1 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivityWhiteBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (WhiteBoardShowView) bindings[1], (View) bindings[2], (RecyclerView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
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

  /**
   * Refuses every id, so the image can be set only through setImageUrl.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces the flags rather than ORing into them, so after construction they
      // hold only bit 1 instead of the initial all-ones value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only when bit 0 is set, which happens after setImageUrl. A pass caused by invalidateAll
    // alone has only bit 1 set and leaves the board image unchanged.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.loadPreview(this.viewWhiteBoard, this.imageUrl);
    }
  }
}
