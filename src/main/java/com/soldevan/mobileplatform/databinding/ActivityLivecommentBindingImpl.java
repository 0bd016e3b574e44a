/*
 * Maps the live comment layout into three slots, the root plus two views found through the id
 * table, and passes those two views to the base class. With no variables, its only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

/**
 * Binding of activity_livecomment: its views are found by id; it binds no variables.
 */
public class ActivityLivecommentBindingImpl extends ActivityLivecommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // bit 0: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the indexes read in the private constructor: slot 1 becomes
    // btnStop and slot 2 becomes lvLivecomment.
    sViewsWithIds.put(R.id.btn_stop, 1);
    sViewsWithIds.put(R.id.lv_livecomment, 2);
  }

  public ActivityLivecommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root and the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLivecommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If a slot holds a view whose type differs from the cast, this line throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ListView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first executeBindings pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
