/*
 * Binds one tile: mapBindings fills a three-slot array from the root and the id table, with slot 0
 * the root and slots 1 and 2 the image and the text. The constructor casts the root to
 * LinearLayout, clears its layout tag, stores the binding on it and queues a pass through
 * invalidateAll. That pass changes no view and only clears the dirty mask.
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

/**
 * Binding with no expressions; the adapter sets the icon and the label.
 */
public class ItemWhiteBoardBindingImpl extends ItemWhiteBoardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces that with bit 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.board_image, 1);
    sViewsWithIds.put(R.id.board_text, 2);
  }

  public ItemWhiteBoardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemWhiteBoardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    // This throws ClassCastException if the layout's root is not a LinearLayout.
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // There are no variables to set, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
