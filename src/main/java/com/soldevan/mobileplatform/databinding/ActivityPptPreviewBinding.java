/*
 * Base binding for the PPT preview screen. A subclass passes the thirteen views it found to the
 * protected constructor, which stores them as public final fields, and clickListener holds the one
 * variable. setClickListener is abstract; ActivityPptPreviewBindingImpl stores the listener
 * without a rebind and reads it when a button is clicked.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.PPTShowAreaView;

/**
 * Binding of the PPT preview screen: the large slide view, the page strip, the tool buttons and the
 * page label.
 */
public abstract class ActivityPptPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PPTShowAreaView pptShowView;

  @NonNull
  public final RecyclerView pptPageRecyclerView;

  /**
   * layoutPpt and loadView are typed as plain View, so callers need a cast for anything beyond
   * View methods.
   */
  @NonNull
  public final View layoutPpt;

  @NonNull
  public final View loadView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView btnPointer;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnLaser;

  @NonNull
  public final ImageView btnClearPage;

  @NonNull
  public final ImageView imgGotoPre;

  @NonNull
  public final ImageView imgGotoNext;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvTotalPage;

  /**
   * May stay null; the implementation then drops clicks.
   */
  @Nullable
  protected ClickHandler clickListener;

  protected ActivityPptPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PPTShowAreaView pptShowView, RecyclerView pptPageRecyclerView, View layoutPpt, View loadView, ImageView imgClose, ImageView btnPointer, ImageView btnPen, ImageView btnLaser, ImageView btnClearPage, ImageView imgGotoPre, ImageView imgGotoNext, TextView tvCurrentPage, TextView tvTotalPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pptShowView = pptShowView;
    this.pptPageRecyclerView = pptPageRecyclerView;
    this.layoutPpt = layoutPpt;
    this.loadView = loadView;
    this.imgClose = imgClose;
    this.btnPointer = btnPointer;
    this.btnPen = btnPen;
    this.btnLaser = btnLaser;
    this.btnClearPage = btnClearPage;
    this.imgGotoPre = imgGotoPre;
    this.imgGotoNext = imgGotoNext;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTotalPage = tvTotalPage;
  }

  public abstract void setClickListener(@Nullable ClickHandler clickListener);
}
