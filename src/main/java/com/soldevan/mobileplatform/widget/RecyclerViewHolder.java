/*
 * Holds one RecyclerView item and caches its child views by id, so findViewById runs once per id
 * and later calls reuse the stored view; the typed getters cast that cached view.
 */
package com.soldevan.mobileplatform.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    //这里的itemView代表的是单个item的布局，即recyclerview的item
    public View itemView;


    private SparseArray<View> views;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 获得视图结构中的子视图
     * 首先在缓存中寻找，若没有则查找后加入缓存中。
     *
     * @param viewId 目标视图的id
     * @param <T>    目标类型
     * @return 视图
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findCachedView(int viewId) {
        // 根据id侦查到的子组件
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, which the next call treats as a miss and looks
        // up again.
        if (view == null) {
            // 在当前容器中根据指定id寻找子组件
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 获取文本框
     */
    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    /**
     * 获取文本视图
     */
    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    /**
     * 获取视图
     */
    public View getView(int viewId) {
        return findCachedView(viewId);
    }

}
