/*
 * Lists documents with their name, formatted size and date, and shows a progress button on rows
 * whose file is marked selected. Selection and transfer progress are stored on the SendFileInfo
 * objects themselves. selectItem selects a new row, updateFile copies progress from one transfer
 * update, and refreshDownloadStates rebuilds every row from the transfers the hosting
 * MobileTeaching reports. Each bind attaches new click and download listener objects that receive
 * this adapter and the holder.
 */
package com.soldevan.mobileplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.utils.FileUtils;
import com.soldevan.mobileplatform.widget.DownloadProgressButton;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    Context context;
    List<SendFileInfo> files;
    OnFileActionListener listener;
    MobileTeaching activity;
    /**
     * Position of the last row passed to selectItem, or -1 before any.
     */
    private int selectedIndex = -1;
    private LayoutInflater inflater;

    public interface OnFileActionListener {
        void onFileClick(SendFileInfo file);
        void onFileDownload(SendFileInfo file);
    }

    public DocumentAdapter(Context context) {
        // The application context must be a MobileTeaching, otherwise this cast throws
        // ClassCastException. It is kept so refreshDownloadStates can look up transfers.
        this.activity = (MobileTeaching) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);// 初始化 inflater
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }
    // 选中/取消选中
    final void selectItem(int position) {
        // An already selected file returns early, so the toggle below can only switch a file on.
        SendFileInfo file = files.get(position);
        // 下载中不能取消选中
        if (file.isSelected()) {
            return;
        }
        // 切换当前状态
        file.setSelected(!file.isSelected());
        // 取消上一个选中项（仅在选中新项、且上一项状态不为2时执行）
        if (position != selectedIndex && file.isSelected()) {
            // The previous row is switched off only when one exists and its state is not 2. A file
            // in state 2 keeps its progress button.
            if (selectedIndex != -1 && files.get(selectedIndex).state != 2) {
                files.get(selectedIndex).setSelected(false);
                notifyItemChanged(selectedIndex); // 刷新上一个
            }
        }
        // 刷新全部
        notifyDataSetChanged();
        // 记录新位置
        selectedIndex = position;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        SendFileInfo file = getFile(position);

        holder.nameText.setText(file.name);
        holder.sizeText.setText(FileUtils.formatFileSize(file.size));
        holder.timeText.setText(FileUtils.formatDate(file.time));

        if (file.isSelected()) {
            holder.downloadButton.setVisibility(View.VISIBLE);

            // 设置进度
            float progress = file.sentSize * 1.0f / file.size * 100;
            // Progress is a percentage of sentSize over size: for example, 512 of 2048 bytes gives
            // 25.0. Because the division is in floats, a size of 0 gives Infinity or NaN instead
            // of throwing.
            holder.downloadButton.setProgress(progress);
        } else {
            holder.downloadButton.setVisibility(View.GONE);
        }

        // New listeners are made on every bind, so they hold the current holder and, for
        // downloads, this row's file.
        holder.itemView.setOnClickListener(new DocumentClickListener(this, holder));
        holder.downloadButton.setOnDownLoadClickListener(
                new DocumentDownloadListener(this, holder, file));
    }

    // 刷新所有下载状态
    public void refreshDownloadStates() {
        if (files == null || files.isEmpty()) return;

        // Every file is first reset to unselected. It is then marked again only if the activity
        // still reports a transfer for its id, and that transfer's sentSize and state are copied
        // over.
        for (int i = 0; i < files.size(); i++) {
            SendFileInfo file = files.get(i);
            file.setSelected(false); // 重置状态
            SendFileInfo downloadFile = activity.findSendingFile(file.id);
            if (downloadFile != null) {
                file.setSelected(true);
                file.sentSize = downloadFile.sentSize;
                file.state = downloadFile.state;
            }
        }
        notifyDataSetChanged();
    }

    public void setFiles(List<SendFileInfo> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    private SendFileInfo getFile(int position) {
        return files.get(position);
    }
    public void updateFile(SendFileInfo file) {
        for (SendFileInfo f : files) {
            // Files match by id. Each match is marked selected, takes the update's sentSize and
            // state, and only its own row is redrawn.
            if (f.id == file.id) {
                int index = files.indexOf(f);
                f.setSelected(true);
                f.sentSize = file.sentSize;
                f.state = file.state;
                notifyItemChanged(index);
            }
        }
    }

    public void setOnFileActionListener(OnFileActionListener listener) {
        this.listener = listener;
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, sizeText, timeText;
        DownloadProgressButton downloadButton;

        DocumentViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.docName);
            sizeText = view.findViewById(R.id.docSize);
            timeText = view.findViewById(R.id.docTime);
            downloadButton = view.findViewById(R.id.downloadButton);
        }
    }
}
