/*
 * Builds the pen colour popup's binding from an inflated root. The static id table tells
 * mapBindings which slot each swatch goes into, and the private constructor hands slots 1 to 4 to
 * the base class. The layout has no variables or observed fields, so the dirty flags only record
 * whether a rebind is pending, and executeBindings clears them.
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

/**
 * Hand-written binding of popup_pen_color: the views by id (the root by its tag).
 */
public class PopupPenColorBindingImpl extends PopupPenColorBinding {
  /**
   * These slot numbers must match the indexes the private constructor casts. Changing only one
   * side would put a different view into a swatch field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: a variable changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.first_color_swatch, 1);
    sViewsWithIds.put(R.id.second_color_swatch, 2);
    sViewsWithIds.put(R.id.third_color_swatch, 3);
    sViewsWithIds.put(R.id.fourth_color_swatch, 4);
  }

  public PopupPenColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are enough to reach index 4, the highest swatch slot in the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PopupPenColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]);
    // The root's own tag is cleared first; setRootTag then attaches this binding to the root.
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
      // Replaces any earlier bits with bit 1 alone. hasPendingBindings reports true from here
      // until executeBindings runs.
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
    // The flags are read and zeroed under the same lock that invalidateAll writes under. An
    // invalidation therefore lands either before the reset or after it, as a new pending bit.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
