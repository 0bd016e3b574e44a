/*
 * Lists chat messages between an AI assistant and a student in the shared aiassistant_item layout,
 * using a plain RecyclerView adapter. onCreateViewHolder inflates a row, and its ViewHolder looks
 * up both bubble layouts, both texts and both avatars once. onBindViewHolder then picks the AI or
 * student side from the message type and fills only that side. The message list is held by
 * reference, so later changes to it show only after the caller notifies the adapter.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BindingAdapters;
import com.soldevan.mobileplatform.media.ChatMessage;

import java.util.List;

public class AiMsgAdapter
        extends RecyclerView.Adapter
        <AiMsgAdapter.ViewHolder> {
    private List<ChatMessage> messages;

    /**
     * Keeps the caller's list itself, not a copy. The list must not be null, because getItemCount
     * reads its size.
     */
    public AiMsgAdapter(List<ChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(AiMsgAdapter.ViewHolder holder, int position) {
        //判断每句话是AI还是Student的说话

        ChatMessage message = messages.get(position);
        //0代表AI回复
        if (message.getType() == 0) {
            holder.aiLayout.setVisibility(View.VISIBLE);
            holder.studentLayout.setVisibility(View.GONE);
            holder.aiText.setText(message.getContent());
            BindingAdapters.loadCircle(holder.aiAvatar, R.drawable.ic_ai_head);
        }
        //1表示用户发送的消息
        else if (message.getType() == 1) {
            // Both branches set both visibilities, since a recycled row may last have shown the
            // other speaker.
            holder.studentLayout.setVisibility(View.VISIBLE);
            holder.aiLayout.setVisibility(View.GONE);
            holder.studentText.setText(message.getContent());
            BindingAdapters.loadCircle(holder.studentAvatar, R.drawable.ic_student_head);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public AiMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the row's layout params are applied.
        View  view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.aiassistant_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Holds the six views of a row, so binding never calls findViewById again.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout aiLayout;
        RelativeLayout studentLayout;
        TextView aiText;
        TextView studentText;
        ImageView aiAvatar;
        ImageView studentAvatar;

        public ViewHolder(View view){
            super(view);
            aiLayout = view.findViewById(R.id.ai_layout);
            studentLayout = view.findViewById(R.id.student_layout);
            aiText = view.findViewById(R.id.receivedMsg);
            studentText = view.findViewById(R.id.sendMsg);
            aiAvatar = view.findViewById(R.id.iv_ai);
            studentAvatar = view.findViewById(R.id.iv_student);
        }
    }
}
