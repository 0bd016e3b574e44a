/*
 * Turns a tap on a document row into a selection on the shared DocumentAdapter, using the holder's
 * current position.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DocumentClickListener implements View.OnClickListener {
    final DocumentAdapter adapter;
    final DocumentAdapter.DocumentViewHolder holder;

    DocumentClickListener(DocumentAdapter adapter, DocumentAdapter.DocumentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // NO_POSITION comes back while the holder is unbound, and the size check rejects a
        // position past the end of the list.
        if (pos != RecyclerView.NO_POSITION && pos < adapter.files.size()) {
            adapter.selectItem(pos);
        }
    }
}
