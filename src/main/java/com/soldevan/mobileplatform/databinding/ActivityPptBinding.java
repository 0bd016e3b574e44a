/*
 * Base binding for the PPT show screen. A subclass passes the eleven views it finds in the layout
 * to the protected constructor, which stores them as public final fields, while clickListener and
 * imageUrl hold the variables. The abstract setters leave it to the subclass when each value takes
 * effect. In ActivityPptBindingImpl the listener is read when a click arrives, and the URL is
 * loaded into pptShowView on the next pass.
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
import com.soldevan.mobileplatform.widget.PreviewShowView;

/**
 * Binding of the PPT show screen: the slide view, the page strip, the tool buttons and the page
 * label; imageUrl is the slide shown.
 */
public abstract class ActivityPptBinding extends ViewDataBinding {
  @NonNull
  public final PreviewShowView pptShowView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPointer;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnLaser;

  @NonNull
  public final ImageView btnEraser;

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

  /**
   * Passed unchanged to BindingAdapters.loadBitmap by the implementation.
   */
  @Nullable
  protected String imageUrl;

  protected ActivityPptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewShowView pptShowView, RecyclerView recyclerView, ImageView btnBack, ImageView btnPointer, ImageView btnPen, ImageView btnLaser, ImageView btnEraser, ImageView imgGotoPre, ImageView imgGotoNext, TextView tvCurrentPage, TextView tvTotalPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pptShowView = pptShowView;
    this.recyclerView = recyclerView;
    this.btnBack = btnBack;
    this.btnPointer = btnPointer;
    this.btnPen = btnPen;
    this.btnLaser = btnLaser;
    this.btnEraser = btnEraser;
    this.imgGotoPre = imgGotoPre;
    this.imgGotoNext = imgGotoNext;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTotalPage = tvTotalPage;
  }

  public abstract void setClickListener(@Nullable ClickHandler clickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
