/*
 * Declares view references for the scan screen's camera preview surface, toolbar and
 * ViewfinderView, plus a bindable click handler whose setter a subclass supplies. The constructor
 * stores the three views, already located by that subclass, in final fields.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.scan.ViewfinderView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewfinderView viewfinder;

  @Bindable
  protected ClickHandler listener;

  /**
   * The three views follow the base arguments in the order previewView, toolbar, viewfinder.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView previewView, Toolbar toolbar, ViewfinderView viewfinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.viewfinder = viewfinder;
  }

  public abstract void setListener(@Nullable ClickHandler listener);
}
