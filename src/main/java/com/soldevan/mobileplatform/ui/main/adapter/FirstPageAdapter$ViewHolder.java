/*
 * Declares an empty RecyclerView view holder with no fields, views or binding code of its own.
 */
package com.soldevan.mobileplatform.ui.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstPageAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected FirstPageAdapter$ViewHolder() {
        super(null);
    }
}
