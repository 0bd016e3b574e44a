/*
 * Builds the search screen's binding from a 15-slot array mapped by resource id, with the root in
 * slot 0, and passes null for the base-class views this layout lacks. Eight clickable views are
 * gathered into clickViews; the full-rebind pass gives each a ClickDispatcher, and onItemClick
 * forwards the clicked view to the listener read at that moment. isEmpty is the only value that
 * schedules a rebind, and executeBindings turns it into emptyText's visibility.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.ui.ClickDispatcher;

/**
 * Binding of activity_search: the buttons report their clicks to the listener, and isEmpty shows
 * the empty text. The layout has no back, clear, voice, history or breathing scan views, so those
 * fields stay null (a CircleBreathButton animates without end, which Robolectric's main looper
 * never finishes idling).
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements ClickDispatcher.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.setting, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.search_result_layout, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.search_device_list_view, 6);
    sViewsWithIds.put(R.id.empty_text, 7);
    sViewsWithIds.put(R.id.hint_text, 8);
    sViewsWithIds.put(R.id.btn_scan_device, 9);
    sViewsWithIds.put(R.id.btn_help, 10);
    sViewsWithIds.put(R.id.btn_exit, 11);
    sViewsWithIds.put(R.id.btn_copy, 12);
    sViewsWithIds.put(R.id.btn_open_wlan, 13);
    sViewsWithIds.put(R.id.btn_add_device, 14);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The views whose clicks go to the listener, slots 2, 3 and 9 to 14.
   */
  @NonNull
  private final View[] clickViews;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6, the device list, is passed for both ListView parameters of the base constructor.
    super(bindingComponent, root, 0, null, null, null, null, null,
        (ImageView) bindings[3], null, (ListView) bindings[6], (SmartRefreshLayout) bindings[5],
        (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1], (ListView) bindings[6],
        (View) bindings[4]);
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The array order sets the dispatcher numbers: index 0 is slot 2, index 1 is slot 3, and
    // indexes 2 to 7 are slots 9 to 14. For example, btn_help in slot 10 gets dispatcher 3.
    clickViews = new View[] {(View) bindings[2], (View) bindings[3], (View) bindings[9], (View) bindings[10],
        (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14]};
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
    boolean variableSet = true;
    // Id 4 is isEmpty; any other id returns false.
    if (4 == variableId) {
        // A non-Boolean value for id 4 throws ClassCastException; null is allowed and hides the
        // empty text.
        setIsEmpty((Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ClickHandler Listener) {
    // The listener is read at click time, so no rebind is needed.
    this.listener = Listener;
  }

  @Override
  public void setLoading(@Nullable Boolean Loading) {
    // Stored only; no dirty bit is set, so no rebind follows.
    this.loading = Loading;
  }

  @Override
  public void setIsEmpty(@Nullable Boolean IsEmpty) {
    this.isEmpty = IsEmpty;
    synchronized(this) {
        // Example: setIsEmpty(true) after the first pass gives 0x1, so the next pass reruns only
        // the visibility step.
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with 0x2, which the 0x3 mask also matches, so the first pass
        // both attaches listeners and applies isEmpty.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The click listeners are attached on the first pass only.
    if ((dirtyFlags & 0x2L) != 0) {
      for (int i = 0; i < clickViews.length; i++) {
        // Each full rebind makes new dispatchers, one per view, numbered by array index.
        clickViews[i].setOnClickListener(new ClickDispatcher(this, i));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only Boolean.TRUE shows the text; false and null both give GONE.
      this.emptyText.setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The position is not read, so the handler tells the views apart by the view passed in; a null
    // listener drops the click.
    ClickHandler clickHandler = listener;
    if (clickHandler != null) {
      clickHandler.onClick(view);
    }
  }
}
