/*
 * Shows SettingItem titles in a vertical list and marks the row at selectedPosition through the
 * view's selected state.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.bean.SettingItem;
import com.soldevan.mobileplatform.databinding.SettingItemLayoutBinding;

import java.util.List;

public final class SettingListAdapter extends BaseAdapter<SettingItem, SettingItemLayoutBinding> {
    /**
     * Keeps its default of 0, so the first setting row is drawn selected.
     */
    private int selectedPosition;

    public SettingListAdapter(@NonNull List<? extends SettingItem> list) {
        super(R.layout.setting_item_layout, list);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach installs a non-reversed LinearLayoutManager with orientation 1 (vertical),
        // replacing any manager the caller set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
    }

    @Override
    protected void convert(@NonNull MovieViewHolder<SettingItemLayoutBinding> helper, @NonNull SettingItem item) {
        TextView textView = helper.getBinding().settingItemMainTitle;
        textView.setText(item.getTitle());
        View view = helper.itemView;
        // Setting the flag on every bind, true or false, keeps recycled rows from carrying a stale
        // highlight.
        view.setSelected(this.selectedPosition == helper.getAdapterPosition());
    }
}
