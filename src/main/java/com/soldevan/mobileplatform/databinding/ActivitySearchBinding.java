/*
 * Declares the search screen's view references and three bindable variables: a click handler, a
 * loading flag and an empty-result flag. Their setters are abstract, so a subclass decides how
 * each value reaches the views. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then fills fourteen final fields from the supplied
 * views. The references never change after construction.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.CircleBreathButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CircleBreathButton scanButton;

  @NonNull
  public final CircleBreathButton voiceButton;

  @NonNull
  public final TextView titleText;

  /**
   * The device list the screen fills; the same view as resultList.
   */
  @NonNull
  public final ListView searchDeviceListView;

  /**
   * The frame around the list, whose background tells a found list from an empty one.
   */
  @NonNull
  public final View searchResultLayout;

  @Bindable
  protected ClickHandler listener;

  /**
   * Boxed, so it holds null, not false, until setLoading stores a value.
   */
  @Bindable
  protected Boolean loading;

  /**
   * True after a search that found nothing: the empty text shows.
   */
  @Bindable
  protected Boolean isEmpty;

  /**
   * The parameter order starts with voiceButton and differs from the field order. Each argument
   * lands in the field of the same name, so swapping the two CircleBreathButton arguments, or any
   * of the ImageView, TextView or ListView arguments, still compiles but binds the wrong view.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBreathButton voiceButton, ImageView backIcon, ImageView clearIcon,
      CircleBreathButton scanButton, Group historyGroup, ImageView searchIcon,
      ConstraintLayout searchLayout, ListView resultList, SmartRefreshLayout refreshLayout,
      TextView emptyText, TextView hintText, TextView titleText, ListView searchDeviceListView,
      View searchResultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.emptyText = emptyText;
    this.historyGroup = historyGroup;
    this.hintText = hintText;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.scanButton = scanButton;
    this.voiceButton = voiceButton;
    this.titleText = titleText;
    this.searchDeviceListView = searchDeviceListView;
    this.searchResultLayout = searchResultLayout;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  public abstract void setLoading(@Nullable Boolean loading);

  /**
   * Also accepts null. Null, true and false are three distinct states for the empty-result flag.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
