/*
 * Abstract holder for the archive tab's two views, with no variables; the Impl casts them and
 * hands them in.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Archive tab: the list and the text shown when there is nothing to list.
 */
public abstract class FragmentUploadZipLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView uploadNoZipTip;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView uploadZipRecyclerView;

    /**
     * Parameter order must match the Impl's slots: the tip text comes from slot 1 and the list
     * from slot 2.
     */
    protected FragmentUploadZipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView uploadNoZipTip
        , androidx.recyclerview.widget.RecyclerView uploadZipRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadNoZipTip = uploadNoZipTip;
        this.uploadZipRecyclerView = uploadZipRecyclerView;
    }
}
