package com.soldevan.mobileplatform.base;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A list adapter whose rows are bound layouts: convert gets the row's binding through the holder.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, MovieViewHolder<B>> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
