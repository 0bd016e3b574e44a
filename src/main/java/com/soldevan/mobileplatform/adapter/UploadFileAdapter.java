/*
 * Lists sendable files, one row per SendFileInfo with a type icon, name, formatted size and date,
 * and a send button. The list comes from setItems and is held by reference; until it is set the
 * adapter reports zero rows. Each bind attaches a fresh UploadItemClickListener for that row's
 * item. The FileSelectListener passed to setFileListener is kept in a package-private field.
 */
package com.soldevan.mobileplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.utils.FileUtils;

import java.util.List;

public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.UploadViewHolder> {
    private List<SendFileInfo> items;
    private LayoutInflater inflater;
    /**
     * Holds what setFileListener was last given, or null before that.
     */
    FileSelectListener fileListener;

    public UploadFileAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so items is non-null here.
        SendFileInfo item = getItem(position);
        int fileType = item.fileType;
        // Only file types 5 to 9 (picture, video, audio, document, archive) set an icon. Any
        // other type keeps whatever icon the recycled view last had.
        if (fileType == 5) {
            holder.iconView.setImageResource(R.drawable.file_image);
        } else if (fileType == 6) {
            holder.iconView.setImageResource(R.drawable.file_video);
        } else if (fileType == 7) {
            holder.iconView.setImageResource(R.drawable.file_music);
        } else if (fileType == 8) {
            holder.iconView.setImageResource(R.drawable.filetype_word);
        } else if (fileType == 9) {
            holder.iconView.setImageResource(R.drawable.file_rar);
        }
        holder.nameView.setText(item.name);
        holder.sizeView.setText(FileUtils.formatFileSize(item.size));
        holder.timeView.setText(FileUtils.formatDate(item.date));

        // A new listener is made per bind so it refers to the item shown now, not one from an
        // earlier use of the recycled row.
        holder.actionButton.setOnClickListener(new UploadItemClickListener(this, item));

    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.mobile_upload_file_item, parent, false);
        return new UploadViewHolder(itemView);
    }
    /**
     * Replaces the whole list and redraws every row; passing null leaves the adapter with zero
     * rows.
     */
    public void setItems(List<SendFileInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private SendFileInfo getItem(int position) {
        return items.get(position);
    }

    public void setFileListener(FileSelectListener fileListener) {
        this.fileListener = fileListener;
    }

    static class UploadViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView sizeView;
        TextView timeView;
        Button actionButton;
        UploadViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.upload_file_icon);
            nameView = itemView.findViewById(R.id.upload_file_name);
            sizeView = itemView.findViewById(R.id.upload_file_size);
            timeView = itemView.findViewById(R.id.upload_file_date);
            actionButton = itemView.findViewById(R.id.upload_file_send);
        }
    }

    public interface FileSelectListener {
        void onFileSelected(String path);
    }

}
