/*
 * Exposes the countdown screen's three time wheels and its start button as final fields. It also
 * holds a bindable click handler that a subclass routes its button clicks to.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.TimerCountDownView;

/**
 * Binding of fragment_countdown: the hour, minute and second wheels and the start button.
 */
public abstract class FragmentCountdownBinding extends ViewDataBinding {
  /**
   * The start/pause button, id img_start.
   */
  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TimerCountDownView hourDownView;

  @NonNull
  public final TimerCountDownView minuteDownView;

  @NonNull
  public final TimerCountDownView secondDownView;

  /**
   * Set only through setListener; while it is null, the buttons have nothing to call.
   */
  @Bindable
  protected ClickHandler listener;

  /**
   * The button comes first, then the wheels in hour, minute, second order, and a subclass passes
   * its slots in this order.
   */
  protected FragmentCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnStart, TimerCountDownView hourDownView, TimerCountDownView minuteDownView,
      TimerCountDownView secondDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.hourDownView = hourDownView;
    this.minuteDownView = minuteDownView;
    this.secondDownView = secondDownView;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
