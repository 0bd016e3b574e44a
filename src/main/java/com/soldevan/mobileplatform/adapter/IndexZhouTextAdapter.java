/*
 * Lists WeekDay names repeated repeatCount times for LocateCenterHorizontalView and implements its
 * CenterAdapter interface. Binding maps each adapter position back to a data item by modulo.
 * onCenterChanged gives the centred row's text a colour different from the other rows. Clicks go
 * to a listener object that receives this adapter and the position.
 */
package com.soldevan.mobileplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.WeekDay;
import com.soldevan.mobileplatform.widget.LocateCenterHorizontalView;

import java.util.List;

public class IndexZhouTextAdapter extends RecyclerView.Adapter<IndexZhouTextAdapter.ZhouTextViewHolder> implements LocateCenterHorizontalView.CenterAdapter {

    private Context context;
    private View itemView;
    OnZhouItemClickListener listener;
    private int repeatCount;

    private List<WeekDay> items;

    public IndexZhouTextAdapter(Context context, List<WeekDay> items, int repeatCount) {
        this.context = context;
        this.items = items;
        this.repeatCount = repeatCount;
    }

    @Override
    public int getItemCount() {
        // The row count is the data size times repeatCount: for example, 7 days with repeatCount
        // 100 give 700 rows. A null list gives 0 rows.
        return items == null ? 0 : items.size() * repeatCount;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhouTextViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        int size = items.size();
        // position % size picks the data item, so with 7 days, position 15 shows the day at index
        // 1. An empty list gives 0 rows, so this modulo is never by zero.
        viewHolder.textView.setText(items.get(position % size).getName());
        // The listener receives the repeated adapter position, not the data index.
        viewHolder.textView.setOnClickListener(new IndexZhouTextClickListener(this, position));
    }

    @NonNull
    @Override
    public ZhouTextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Remembers the most recently inflated row view, which getCurrentView returns.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_book_name, viewGroup, false);
        return new ZhouTextViewHolder(itemView);
    }

    /**
     * 获取最近创建的条目View
     */
    @Override
    public View getCurrentView(){
        return itemView;
    }

    /**
     * 回调 RecyclerView当前Item是否位于中间
     * @param isCenter RecyclerView当前Item是否正中间
     * @param adapterPosition ViewHolder position
     * @param viewHolder ViewHolder
     * @param dataPosition 该Item对应的数据position
     */
    @Override
    public void onCenterChanged(boolean isCenter, int adapterPosition, RecyclerView.ViewHolder viewHolder, int dataPosition) {
        if (isCenter) {
            //自定义效果
            ZhouTextViewHolder holder = (ZhouTextViewHolder) viewHolder;
            // Both states use text size 19, so only the colour marks the centred item.
            holder.textView.setTextSize(19);
            holder.textView.setTextColor(Color.parseColor("#215B96"));
        } else {
            //自定义效果
            ZhouTextViewHolder holder = (ZhouTextViewHolder) viewHolder;
            holder.textView.setTextSize(19);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    static class ZhouTextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ZhouTextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
        }
    }

    /**
     * 设置条目点击事件
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnZhouItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnZhouItemClickListener {
        void onItemClick(int position);
    }
}
