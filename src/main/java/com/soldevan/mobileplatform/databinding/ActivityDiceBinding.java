/*
 * Declares the typed views of the dice screen and its bindable click listener for a subclass that
 * maps the layout; the constructor stores each view once in a final field.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

/**
 * Binding of activity_dice: the six dice, the total, the count button and the count picker.
 */
public abstract class ActivityDiceBinding extends ViewDataBinding {
  /**
   * The subclass also wires this same view as one of its clickable slots.
   */
  @NonNull
  public final TextView BtnNum;

  @NonNull
  public final TextView Total;

  @NonNull
  public final ImageView dice1;

  @NonNull
  public final ImageView dice2;

  @NonNull
  public final ImageView dice3;

  @NonNull
  public final ImageView dice4;

  @NonNull
  public final ImageView dice5;

  @NonNull
  public final ImageView dice6;

  @NonNull
  public final LinearLayout llChoicenum;

  /**
   * Receives the clicks of the count buttons, the count button and the roll button.
   */
  @Bindable
  protected ClickHandler clickListener;

  /**
   * The six dice views arrive as ImageView parameters of the same type, so their order alone
   * decides which field gets which die.
   */
  protected ActivityDiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BtnNum, TextView Total, ImageView dice1, ImageView dice2, ImageView dice3,
      ImageView dice4, ImageView dice5, ImageView dice6, LinearLayout llChoicenum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnNum = BtnNum;
    this.Total = Total;
    this.dice1 = dice1;
    this.dice2 = dice2;
    this.dice3 = dice3;
    this.dice4 = dice4;
    this.dice5 = dice5;
    this.dice6 = dice6;
    this.llChoicenum = llChoicenum;
  }

  /**
   * Null is accepted, and the implementation shown then drops clicks instead of failing.
   */
  public abstract void setClickListener(@Nullable ClickHandler clickListener);
}
