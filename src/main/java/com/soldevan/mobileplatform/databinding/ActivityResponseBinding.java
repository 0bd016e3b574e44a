/*
 * Declares the typed view references and the bindable click handler for the response screen's
 * layout. A concrete subclass locates the views, supplies them here, and defines how setListener
 * takes effect. The constructor first gives the base ViewDataBinding the binding component, root
 * and observed-field count, then stores each view once in a final field.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;

public abstract class ActivityResponseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStop;

  @NonNull
  public final ConstraintLayout llRace;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView tvRespondername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ClickHandler listener;

  /**
   * Several parameters are renamed on storage: actionText goes to btnStop, rightButton to
   * btnStart, contentLayout to llRace, footerLayout to llResult, statusText to tvRespondername and
   * timeText to tvStatus. The argument order also differs from the field order, and many
   * parameters share a type, so a positional swap still compiles but stores the wrong view.
   */
  protected ActivityResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView leftButton, TextView actionText, ImageView imageView,
      ConstraintLayout contentLayout, LinearLayout footerLayout, ImageView rightButton,
      Toolbar toolbar, TextView messageText, TextView codeText, TextView statusText,
      TextView timeText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = actionText;
    this.closeButton = closeButton;
    this.llRace = contentLayout;
    this.codeText = codeText;
    this.llResult = footerLayout;
    this.imageView = imageView;
    this.leftButton = leftButton;
    this.messageText = messageText;
    this.btnStart = rightButton;
    this.resultText = resultText;
    this.tvRespondername = statusText;
    this.toolbar = toolbar;
    this.tvStatus = timeText;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
