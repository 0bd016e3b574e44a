/*
 * Holds the random pick row's single text view, which the generated subclass finds by id and
 * passes in. The field is declared non-null and set once.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of random_item: one picked name.
 */
public abstract class RandomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRandomName;

  protected RandomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRandomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRandomName = tvRandomName;
  }
}
