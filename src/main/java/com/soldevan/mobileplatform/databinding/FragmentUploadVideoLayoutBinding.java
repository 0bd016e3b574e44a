/*
 * Abstract holder for the video tab's two views, with no variables; the Impl hands them in after
 * mapBindings finds them.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Video tab: the list and the text shown when there is nothing to list.
 */
public abstract class FragmentUploadVideoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView uploadNoVideoTip;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView uploadVideoRecyclerView;

    /**
     * The order of the two views here is the order in which the Impl passes slots 1 and 2.
     */
    protected FragmentUploadVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView uploadNoVideoTip
        , androidx.recyclerview.widget.RecyclerView uploadVideoRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadNoVideoTip = uploadNoVideoTip;
        this.uploadVideoRecyclerView = uploadVideoRecyclerView;
    }
}
