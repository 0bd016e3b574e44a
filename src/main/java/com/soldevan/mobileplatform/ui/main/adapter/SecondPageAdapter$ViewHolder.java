/*
 * Declares an empty RecyclerView view holder that adds no fields, views or binding code.
 */
package com.soldevan.mobileplatform.ui.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondPageAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected SecondPageAdapter$ViewHolder() {
        super(null);
    }
}
