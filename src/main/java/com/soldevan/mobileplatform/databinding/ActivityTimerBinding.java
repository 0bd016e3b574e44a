/*
 * Abstract binding for the timer layout that exposes its tab strip and view pager;
 * ActivityTimerBindingImpl finds both views and passes them in.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_timer: the stopwatch/countdown tabs over their pager.
 */
public abstract class ActivityTimerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The subclass passes the tab layout first and then the pager; both fields are final, so they
   * are set only here.
   */
  protected ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }
}
