/*
 * Gives the picture tab code the picture grid and two text views, previewPicBtn and uploadPicBtn,
 * as final fields set once by the subclass constructor.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Picture tab: the picture grid, preview and next.
 */
public abstract class FragmentUploadImgLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView previewPicBtn;

    @NonNull
    public final android.widget.TextView uploadPicBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView uploadPicRecyclerView;

    /**
     * Takes the two text views before the grid, and a subclass must pass them in that order.
     */
    protected FragmentUploadImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView previewPicBtn
        , android.widget.TextView uploadPicBtn
        , androidx.recyclerview.widget.RecyclerView uploadPicRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewPicBtn = previewPicBtn;
        this.uploadPicBtn = uploadPicBtn;
        this.uploadPicRecyclerView = uploadPicRecyclerView;
    }
}
