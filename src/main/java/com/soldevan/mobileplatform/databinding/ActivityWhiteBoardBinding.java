/*
 * Holds the whiteboard screen's views as final public fields, each filled once by the constructor
 * from views a subclass has mapped, and declares the nullable imageUrl variable whose setter a
 * subclass supplies. Screen code reaches the views through these fields, and the board view is
 * where the image goes.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.widget.WhiteBoardShowView;

/**
 * Binding of the whiteboard screen: the board view, the page strip, the tool buttons and the page
 * label; imageUrl is the page on the board.
 */
public abstract class ActivityWhiteBoardBinding extends ViewDataBinding {
  @NonNull
  public final WhiteBoardShowView viewWhiteBoard;

  @NonNull
  public final View layoutWhiteBoard;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Null means no page is set; the shown subclass passes it unchanged to its image loader.
   */
  @Nullable
  protected String imageUrl;

  /**
   * Takes the views in declaration order, and a subclass must pass them in this same order:
   * swapping two ImageViews would still compile but bind the wrong button.
   */
  protected ActivityWhiteBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WhiteBoardShowView viewWhiteBoard, View layoutWhiteBoard, RecyclerView recyclerView, ImageView btnPointer, ImageView btnPen, ImageView btnLaser, ImageView btnEraser, ImageView imgGotoPre, ImageView imgGotoNext, TextView tvCurrentPage, TextView tvTotalPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewWhiteBoard = viewWhiteBoard;
    this.layoutWhiteBoard = layoutWhiteBoard;
    this.recyclerView = recyclerView;
    this.btnPointer = btnPointer;
    this.btnPen = btnPen;
    this.btnLaser = btnLaser;
    this.btnEraser = btnEraser;
    this.imgGotoPre = imgGotoPre;
    this.imgGotoNext = imgGotoNext;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTotalPage = tvTotalPage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
