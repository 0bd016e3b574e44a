/*
 * Abstract binding for the sent-files list layout: it exposes the empty text, the close button and
 * the recycler view, which ActivityUploadListBindingImpl finds and passes in.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Sent files screen: the list, its empty text and the close button.
 */
public abstract class ActivityUploadListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.TextView finishButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The parameter order must match the subclass's slots 1 to 3: empty view, then finish button,
     * then recycler view.
     */
    protected ActivityUploadListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyView
        , android.widget.TextView finishButton
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.finishButton = finishButton;
        this.recyclerView = recyclerView;
    }
}
