/*
 * Binds each MenuItem to the item_touch_menu layout through data binding. convert only hands the
 * item to the binding, and the layout's binding expressions fill the row from it.
 */
package com.soldevan.mobileplatform.adapter;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.bean.MenuItem;
import com.soldevan.mobileplatform.databinding.ItemTouchMenuBinding;

import java.util.List;

public final class MenuAdapter extends BaseAdapter<MenuItem, ItemTouchMenuBinding> {
    @Override
    protected void convert(MovieViewHolder<ItemTouchMenuBinding> helper, MenuItem item) {
        helper.getBinding().setItem(item);
    }

    public MenuAdapter(List<MenuItem> data) {
        super(R.layout.item_touch_menu, data);
    }
}
