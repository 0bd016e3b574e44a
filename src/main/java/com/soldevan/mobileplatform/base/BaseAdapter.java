package com.soldevan.mobileplatform.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows are bound layouts: convert gets each row's binding through its
 * MovieViewHolder.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, MovieViewHolder<B>> {
    /** The RecyclerView's context; set once the adapter is attached. */
    protected Context context;

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }
}
