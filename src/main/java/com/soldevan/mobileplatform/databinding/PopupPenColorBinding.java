/*
 * Declares typed access to the pen colour popup's four swatch image views. The generated subclass
 * finds these views in the inflated layout and passes them to the constructor, which stores each
 * one once in a final field for callers to read.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the pen colour popup: its four colour swatches.
 */
public abstract class PopupPenColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstColorSwatch;

  @NonNull
  public final ImageView secondColorSwatch;

  @NonNull
  public final ImageView thirdColorSwatch;

  @NonNull
  public final ImageView fourthColorSwatch;

  protected PopupPenColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstColorSwatch, ImageView secondColorSwatch, ImageView thirdColorSwatch, ImageView fourthColorSwatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstColorSwatch = firstColorSwatch;
    this.secondColorSwatch = secondColorSwatch;
    this.thirdColorSwatch = thirdColorSwatch;
    this.fourthColorSwatch = fourthColorSwatch;
  }
}
