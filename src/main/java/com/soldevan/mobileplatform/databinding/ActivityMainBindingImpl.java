/*
 * Maps the dashboard layout into 13 slots through an id table, passes six of them to the base
 * class and wires seven views to the handler. The first executeBindings pass after construction
 * attaches one ClickDispatcher to each click view. Clicks then go to onItemClick, which reads the
 * handler at that moment, so setHandler only needs to store it. When the handler is null, clicks
 * are dropped.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;
import com.soldevan.mobileplatform.widget.EnhanceTabLayout;

/**
 * Binding of activity_main: the back, settings, page and panel buttons report their clicks to the
 * handler.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickDispatcher.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ViewPage, 1);
    sViewsWithIds.put(R.id.ll_container, 2);
    sViewsWithIds.put(R.id.ll_ppt, 3);
    sViewsWithIds.put(R.id.ll_whiteboard, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.tv_page, 6);
    // Slots 7 to 12 are not base fields; they exist here only as click views.
    sViewsWithIds.put(R.id.btn_back, 7);
    sViewsWithIds.put(R.id.img_setting_menu, 8);
    sViewsWithIds.put(R.id.Btn_Previous, 9);
    sViewsWithIds.put(R.id.Btn_Next, 10);
    sViewsWithIds.put(R.id.btn_ppt, 11);
    sViewsWithIds.put(R.id.Btn_WhiteBoard, 12);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The views whose clicks go to the handler, slots 6 to 12.
   */
  @NonNull
  private final View[] clickViews;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root and the twelve id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[4], (EnhanceTabLayout) bindings[5],
        (TextView) bindings[6]);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Index i of this array is slot i + 6, so index 0 is tv_page, the same view as tvPage, and
    // index 1 is btn_back at slot 7.
    clickViews = new View[] {(View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9],
        (View) bindings[10], (View) bindings[11], (View) bindings[12]};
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
    // Every id is refused, so the handler is set only through setHandler.
    return false;
  }

  @Override
  public void setHandler(@Nullable ClickHandler Handler) {
    // The handler is read at click time, so no rebind is needed.
    this.handler = Handler;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0 is set at first and by invalidateAll, so listeners are attached again only on a full
    // rebind.
    if ((dirtyFlags & 0x1L) != 0) {
      for (int i = 0; i < clickViews.length; i++) {
        // Each dispatcher is built with its clickViews index, 0 to 6, not with its binding slot.
        clickViews[i].setOnClickListener(new ClickDispatcher(this, i));
      }
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    ClickHandler clickHandler = handler;
    if (clickHandler != null) {
      clickHandler.onClick(view);
    }
  }
}
