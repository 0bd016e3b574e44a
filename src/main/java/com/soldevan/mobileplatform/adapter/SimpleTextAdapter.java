/*
 * Shows a list of Comment objects in a BaseAdapter, each row giving the title and then the detail
 * prefixed with ": ". Rows are recycled: getView inflates list_item_simple only when no
 * convertView is offered. It caches the two text views in a ViewHolder stored as the view's tag,
 * and reuses them on later binds. The list passed in is kept by reference, so the row count
 * follows that list.
 */
package com.soldevan.mobileplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.Comment;

import java.util.List;

public class SimpleTextAdapter extends BaseAdapter {
    private Context context;
    private List<Comment> items;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    public SimpleTextAdapter(Context context, List<Comment> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder; // 声明为final

        // The tag set in this branch is what the else branch casts back, so every recycled view
        // must come from this adapter's own inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_simple, parent, false);

            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.comment_title);
            holder.detailView = convertView.findViewById(R.id.comment_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 赋值
        }

        holder.titleView.setText(items.get(position).getTitle());
        // The prefix is added on every bind. A null detail shows as ": null" through string
        // concatenation.
        holder.detailView.setText(": " + items.get(position).getDetail());
        return convertView;
    }

    /**
     * Holds one row's two views as the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView titleView;
        TextView detailView;
    }
}
