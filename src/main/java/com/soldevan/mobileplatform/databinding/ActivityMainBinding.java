package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.EnhanceTabLayout;

/**
 * Abstract binding for the dashboard: the two tabs, the pager of tiles with its dots, and the
 * whiteboard and PPT panels with the page label.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager ViewPage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPpt;

  @NonNull
  public final LinearLayout llWhiteboard;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  /**
   * tvPage also reports its clicks to the handler, as slot 6 of the click views.
   */
  @NonNull
  public final TextView tvPage;

  /**
   * Receives the clicks of the bar and panel buttons; it may be null.
   */
  @Bindable
  protected ClickHandler handler;

  /**
   * Views are stored in parameter order; the implementation passes slots 1 to 6.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager ViewPage, LinearLayout llContainer, LinearLayout llPpt, LinearLayout llWhiteboard,
      EnhanceTabLayout tabLayout, TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewPage = ViewPage;
    this.llContainer = llContainer;
    this.llPpt = llPpt;
    this.llWhiteboard = llWhiteboard;
    this.tabLayout = tabLayout;
    this.tvPage = tvPage;
  }

  /**
   * Null is allowed; while it is null, clicks on the bar and panel buttons do nothing.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);
}
