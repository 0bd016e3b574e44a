// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder handed to BaseQuickAdapter.convert. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The row's child with this id, typed as the caller's variable. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    /** Sets the text of the child TextView with this id. */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
