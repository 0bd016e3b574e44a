/*
 * Gives the document tab code its list and its empty-list text as final fields set once by the
 * subclass constructor. Code that chooses which of the two to show works on these fields.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Document tab: the list and the text shown when there is nothing to list.
 */
public abstract class FragmentUploadDocumentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView uploadDocumentRecyclerView;

    @NonNull
    public final android.widget.TextView uploadNoDocumentTip;

    /**
     * The list comes first, then the text, matching slots 1 and 2 of the subclass.
     */
    protected FragmentUploadDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView uploadDocumentRecyclerView
        , android.widget.TextView uploadNoDocumentTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadDocumentRecyclerView = uploadDocumentRecyclerView;
        this.uploadNoDocumentTip = uploadNoDocumentTip;
    }
}
