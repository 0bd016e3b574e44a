/*
 * Builds the PPT show binding from a 12-slot array mapped by resource id, with the root in slot 0.
 * One shared lambda, mCallback, serves all seven buttons and reads clickListener at click time.
 * mDirtyFlags, locked on this, links the setters to executeBindings: bit 0x2 attaches mCallback,
 * and bit 0x1 loads imageUrl into pptShowView.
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
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.PreviewShowView;

/**
 * Hand-written binding of activity_ppt: the views by id (the root by its tag), the buttons' clicks
 * to the click listener, imageUrl into the slide view.
 */
public class ActivityPptBindingImpl extends ActivityPptBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: a variable changed, bit 1: full rebind
  private long mDirtyFlags = -1L;
  /**
   * A single listener for all buttons, so the ClickHandler tells them apart by the view passed in;
   * the local copy keeps a concurrent setClickListener(null) from failing the call.
   */
  private final View.OnClickListener mCallback = view -> {
    ClickHandler listener = clickListener;
    if (listener != null) {
      listener.onClick(view);
    }
  };

  static {
    sViewsWithIds.put(R.id.ppt_show_view, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.btn_pointer, 4);
    sViewsWithIds.put(R.id.btn_pen, 5);
    sViewsWithIds.put(R.id.btn_laser, 6);
    sViewsWithIds.put(R.id.btn_eraser, 7);
    sViewsWithIds.put(R.id.img_goto_pre, 8);
    sViewsWithIds.put(R.id.img_goto_next, 9);
    sViewsWithIds.put(R.id.tv_current_page, 10);
    sViewsWithIds.put(R.id.tv_total_page, 11);
  }

  public ActivityPptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 covers slots 0 to 11; no included layouts are passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivityPptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PreviewShowView) bindings[1], (RecyclerView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    // The root has no field of its own; only its mapping tag is cleared.
    root.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 with 0x2, so the first pass attaches the listeners but loads no
    // image unless setImageUrl has run.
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
    // No variable is taken by id, so both must be set through their typed setters.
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
    // No dirty bit and no rebind, because mCallback reads this field on every click.
    this.clickListener = clickListener;
  }

  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized (this) {
      // Example: setImageUrl before the first pass gives 0x3, so the listeners attach and the
      // image loads; a later call gives 0x1 and only reloads the image. invalidateAll sets 0x2
      // alone, so it does not reload the image.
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
    // Once, on the full rebind: the clicks go to the listener set at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnBack.setOnClickListener(mCallback);
      this.btnPointer.setOnClickListener(mCallback);
      this.btnPen.setOnClickListener(mCallback);
      this.btnLaser.setOnClickListener(mCallback);
      this.btnEraser.setOnClickListener(mCallback);
      this.imgGotoPre.setOnClickListener(mCallback);
      this.imgGotoNext.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.loadBitmap(this.pptShowView, this.imageUrl);
    }
  }
}
