/*
 * Binds one slide row from two setters. setPage and setSelected each store their value, set bit 0
 * and queue a rebind, while invalidateAll sets bit 1. executeBindings snapshots and clears the
 * mask under the lock. When either bit is set and a page exists, it loads the thumbnail through
 * BindingAdapters.loadPreview, writes the page number as text and copies selected onto the root
 * view. The constructor maps the root and both views by id into a three-slot array.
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

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BindingAdapters;
import com.soldevan.mobileplatform.bean.PptPage;

/**
 * Hand-written binding of item_ppt_preview: the views by id (the root by its tag); page and
 * selected fill the row.
 */
public class ItemPptPreviewBindingImpl extends ItemPptPreviewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: a variable changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ppt_page_img, 1);
    sViewsWithIds.put(R.id.ppt_page_num_tv, 2);
  }

  public ItemPptPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemPptPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    // The root parameter is the view mapped into slot 0, so this clears its layout tag directly.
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
  public void setPage(@Nullable PptPage page) {
    this.page = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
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
    // Mask 0x3 covers both a setter and a full rebind. Example: setSelected(true) before any
    // setPage sets bit 0, but with page still null nothing is written, and the root shows the
    // selection only once setPage runs.
    if ((dirtyFlags & 0x3L) != 0 && this.page != null) {
      BindingAdapters.loadPreview(this.pptPageImg, this.page.getImageUrl());
      this.pptPageNumTv.setText(String.valueOf(this.page.getPageNumber()));
      getRoot().setSelected(this.selected);
    }
  }
}
