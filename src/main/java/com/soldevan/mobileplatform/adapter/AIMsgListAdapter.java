/*
 * Renders a chat between an AI assistant and a student, one message per row, in a data-bound
 * layout that holds both an AI bubble and a student bubble. The base adapter calls convert for
 * each row with a binding-backed holder. convert shows the bubble that matches the message type,
 * fills its text and round avatar, and marks the row selected when its position equals
 * selectedPosition.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseAdapter;
import com.soldevan.mobileplatform.base.BindingAdapters;
import com.soldevan.mobileplatform.base.MovieViewHolder;
import com.soldevan.mobileplatform.databinding.AiassistantItemBinding;
import com.soldevan.mobileplatform.media.ChatMessage;

public final class AIMsgListAdapter extends BaseAdapter<ChatMessage, AiassistantItemBinding> {
    private int selectedPosition;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sets a vertical, non-reversed LinearLayoutManager each time the adapter is attached,
        // which replaces any layout manager the host set before.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void convert(MovieViewHolder<AiassistantItemBinding> helper, ChatMessage item) {
        // Type 0 shows the AI side and type 1 the student side. Each branch also hides the other
        // layout, because the holder may be reused from a row of the other type. For any other
        // type, both layouts are left as they were.
        if (item.getType() == 0) {
            helper.getBinding().aiLayout.setVisibility(View.VISIBLE);
            helper.getBinding().studentLayout.setVisibility(View.GONE);
            TextView receivedMsg = helper.getBinding().receivedMsg;
            receivedMsg.setText(item.getContent());
            ImageView imageView = helper.getBinding().ivAi;
            BindingAdapters.loadCircle(imageView, R.drawable.ic_ai_head);
        } else if (item.getType() == 1) {
            helper.getBinding().aiLayout.setVisibility(View.GONE);
            helper.getBinding().studentLayout.setVisibility(View.VISIBLE);
            TextView textView = helper.getBinding().sendMsg;
            textView.setText(item.getContent());
            ImageView imageView2 = helper.getBinding().ivStudent;
            BindingAdapters.loadCircle(imageView2, R.drawable.ic_student_head);
        }
        View view = helper.itemView;
        boolean selected = true;
        if (this.selectedPosition != helper.getAdapterPosition()) {
            selected = false;
        }
        view.setSelected(selected);
    }

    protected AIMsgListAdapter() {
        super(0, null);
    }
}
