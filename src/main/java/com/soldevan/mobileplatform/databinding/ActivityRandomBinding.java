/*
 * Declares the typed view references and the bindable click handler for the random screen's
 * layout, and leaves to a concrete subclass how the handler reaches the views. The constructor
 * receives each view already located by that subclass. It passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores every view in a final field, so the
 * references stay fixed for the binding's lifetime.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.base.ClickHandler;

public abstract class ActivityRandomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomButton;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RecyclerView lvRandomName;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvNumber;

  @Bindable
  protected ClickHandler listener;

  /**
   * Parameter names differ from the fields they fill: contentLayout becomes llResult, recyclerView
   * becomes lvRandomName, overlayLayout becomes rlStart and titleText becomes tvNumber. The
   * argument order also differs from the field order, so positional callers must follow this list.
   */
  protected ActivityRandomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomButton, ImageView leftButton, ImageView rightButton, ImageView topButton,
      LinearLayout contentLayout, RecyclerView recyclerView, RelativeLayout overlayLayout,
      Toolbar toolbar, ImageView closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.topButton = topButton;
    this.bottomButton = bottomButton;
    this.llResult = contentLayout;
    this.lvRandomName = recyclerView;
    this.rlStart = overlayLayout;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.tvNumber = titleText;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
