/*
 * Shows ConnectTarget entries in a BaseAdapter list, one row per entry with its title and
 * subtitle. Rows are recycled: the first inflation stores an ItemViewHolder as the view's tag, and
 * later calls read it back, so the view lookups run once per row view.
 */
package com.soldevan.mobileplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.ConnectTarget;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the caller's later changes appear once the adapter is told
     * its data changed.
     */
    private List<ConnectTarget> items;
    private LayoutInflater inflater;

    public ListItemAdapter(Context context, List<ConnectTarget> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place and not the entry.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.mobile_list_item, parent, false);
            viewHolder.titleView = convertView.findViewById(R.id.title_view);
            viewHolder.subtitleView = convertView.findViewById(R.id.title_subtitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(items.get(position).getTitle());
        viewHolder.subtitleView.setText(items.get(position).getSubtitle());

        return convertView;
    }

    private static class ItemViewHolder {
        TextView titleView;
        TextView subtitleView;
    }
}
