/*
 * Holds the two views and the two inputs: the Impl's setters write page and selected, and its
 * rebind pass reads them back.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.bean.PptPage;

/**
 * Binding of one slide in the PPT preview strip: its thumbnail and number; selected marks the page
 * shown.
 */
public abstract class ItemPptPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pptPageImg;

  @NonNull
  public final TextView pptPageNumTv;

  /**
   * Null until setPage is called; while it is null the Impl skips its whole pass, selection
   * included.
   */
  @Nullable
  protected PptPage page;

  /**
   * False until setSelected is called; it reaches the screen as the root view's selected state.
   */
  protected boolean selected;

  protected ItemPptPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pptPageImg, TextView pptPageNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pptPageImg = pptPageImg;
    this.pptPageNumTv = pptPageNumTv;
  }

  public abstract void setPage(@Nullable PptPage page);

  public abstract void setSelected(boolean selected);
}
