/*
 * Declares the two views of the live comment screen for a subclass that maps the layout. The
 * constructor stores them once in final fields, and no variable is bindable.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_livecomment: the comment list and the show/stop button.
 */
public abstract class ActivityLivecommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final ListView lvLivecomment;

  protected ActivityLivecommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnStop, ListView lvLivecomment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.lvLivecomment = lvLivecomment;
  }
}
