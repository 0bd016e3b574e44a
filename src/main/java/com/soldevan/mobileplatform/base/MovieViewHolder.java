package com.soldevan.mobileplatform.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list row of a BaseAdapter with the data binding of its layout.
 */
public class MovieViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    public MovieViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public B getBinding() {
        return binding;
    }
}
