/*
 * Declares view references for the screen-share layout: two RelativeLayout areas, a title text, a
 * close image and a toolbar, plus a bindable click handler that a subclass applies. The
 * constructor stores each supplied view in a final field after initializing the base binding.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

public abstract class ActivityScreenShareNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ClickHandler listener;

  /**
   * The argument order (endLayout, startLayout, titleText, closeButton, toolbar) differs from the
   * field order, and the two RelativeLayout parameters can be swapped without a compile error.
   */
  protected ActivityScreenShareNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout endLayout, RelativeLayout startLayout,
      TextView titleText, ImageView closeButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLayout = endLayout;
    this.closeButton = closeButton;
    this.startLayout = startLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
