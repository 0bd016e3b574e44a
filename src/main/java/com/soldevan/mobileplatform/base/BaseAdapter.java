package com.soldevan.mobileplatform.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A list adapter whose rows are bound layouts: each row's holder carries the row's binding.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, MovieViewHolder<B>> {
    /**
     * The list's context; set once the adapter is attached to its RecyclerView.
     */
    protected Context context;

    @SuppressWarnings("unchecked")
    public BaseAdapter(int layoutResId, List<? extends T> data) {
        super(layoutResId, (List<T>) data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }
}
