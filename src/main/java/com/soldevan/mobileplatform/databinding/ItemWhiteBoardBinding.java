/*
 * Abstract binding that holds a dashboard tile's image and text views, handed in by the Impl from
 * mapped slots 1 and 2. It declares no variables, so callers fill the views themselves.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for one dashboard tile: its icon over its label.
 */
public abstract class ItemWhiteBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boardImage;

  @NonNull
  public final TextView boardText;

  protected ItemWhiteBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boardImage, TextView boardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardImage = boardImage;
    this.boardText = boardText;
  }
}
