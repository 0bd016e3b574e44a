/*
 * Exposes the stopwatch screen's start button and time display as final fields. It also holds the
 * bindable click handler that a subclass sends button clicks to.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.TimeView;

/**
 * Binding of fragment_timer: the stopwatch time and its buttons.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TimeView timeView;

  @Bindable
  protected ClickHandler listener;

  /**
   * The button comes before the time view, and a subclass supplies both from its own slots in this
   * order.
   */
  protected FragmentTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnStart, TimeView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.timeView = timeView;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
