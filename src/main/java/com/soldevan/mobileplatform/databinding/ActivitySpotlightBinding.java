/*
 * Abstract binding for the spotlight layout that exposes its three buttons as final fields;
 * ActivitySpotlightBindingImpl supplies the views.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_spotlight: the spotlight shape and brightness buttons.
 */
public abstract class ActivitySpotlightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBright;

  @NonNull
  public final ImageView btnCircle;

  @NonNull
  public final ImageView btnSquare;

  /**
   * The views arrive by position from the subclass, so the three ImageView parameters must stay in
   * this order.
   */
  protected ActivitySpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBright, ImageView btnCircle, ImageView btnSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBright = btnBright;
    this.btnCircle = btnCircle;
    this.btnSquare = btnSquare;
  }
}
