package com.soldevan.mobileplatform.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List adapter whose rows are data-bound layouts: each row's holder carries the binding of the
 * layout, and subclasses fill it in convert.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, MovieViewHolder<B>> {

    /** The RecyclerView's context; set once the adapter is attached. */
    protected Context context;

    @SuppressWarnings("unchecked")
    public BaseAdapter(int layoutResId, List<? extends T> data) {
        // The cast is unchecked. The list is used as List<T>, so anything added through the
        // adapter must be a T.
        super(layoutResId, (List<T>) data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Null before attachment, so code that runs earlier must not read it.
        this.context = recyclerView.getContext();
    }
}
