/*
 * Shows SendFileInfo rows with name, size and date, and a progress button on selected rows. Items
 * carry the selected flag, sentSize and state. selectItem, syncDownloadState and updateItem change
 * those fields, and onBindViewHolder draws from them. syncDownloadState reads from the
 * MobileTeaching application object, and no rows appear until setItems is called.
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

public class ZipAdapter extends RecyclerView.Adapter<ZipAdapter.ZipViewHolder> {
    List<SendFileInfo> items;
    MobileTeaching activity;

    private LayoutInflater inflater;
    ZipDownloadListener downloadListener;
    Context context;

    /**
     * Last index passed to selectItem, or -1 before any.
     */
    private int selectedPosition = -1;

    public ZipAdapter(Context context) {
        // The cast throws ClassCastException if the application is not a MobileTeaching.
        this.activity = (MobileTeaching) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * An already selected row returns at once, so the toggle always sets true. Example: row 0 is
     * selected with state 1, and selectItem(4) then selects row 4, clears row 0 and stores 4. With
     * row 0 at state 2, both rows stay selected.
     */
    final void selectItem(int selectPos) {
        SendFileInfo item = items.get(selectPos);
        if (item.isSelected())
            return;
        item.setSelected(!item.isSelected());
        // the previous selection stays visible once its upload is done (state 2)
        if (selectPos != selectedPosition && item.isSelected() && selectedPosition != -1) {
            if (items.get(selectedPosition).state != 2) {
                items.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
        }
        // Every row is rebound, so the new selection shows without a separate change notice.
        notifyDataSetChanged();
        selectedPosition = selectPos;

    }

    @NonNull
    @Override
    public ZipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.mobile_zipfile_item, parent, false);
        return new ZipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ZipViewHolder holder, int position) {
        SendFileInfo item = getItem(position);
        holder.nameView.setText(item.name);
        holder.sizeView.setText(FileUtils.formatFileSize(item.size));
        holder.timeView.setText(FileUtils.formatDate(item.date));

        if (item.isSelected()) {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Percentage of bytes sent: 750 of 3000 gives 750 / 3000 * 100 = 25.
            holder.progressButton.setProgress(item.sentSize * 1.0f / item.size * 100);
        } else {
            holder.progressButton.setVisibility(View.GONE);
        }


        // Fresh listeners on each bind capture this holder and the item now at this position.
        holder.itemView.setOnClickListener(new ZipItemClickListener(this, holder));
        holder.progressButton.setOnDownLoadClickListener(new ZipProgressListener(this, holder, item));

    }

    /**
     * Resets all rows to unselected, then selects rows whose id findSendingFile still returns and
     * copies their sentSize and state. Nothing happens when the list is null or empty.
     */
    public void syncDownloadState() {
        if (items == null || items.isEmpty())
            return;
        for (int i = 0; i < items.size(); i++) {
            SendFileInfo item = items.get(i);
            item.setSelected(false);
            SendFileInfo info = activity.findSendingFile(item.id);
            if (info != null) {
                item.setSelected(true);
                item.sentSize = info.sentSize;
                item.state = info.state;
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List<SendFileInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private SendFileInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * Each row whose id equals the update's id is selected, given its sentSize and state, and
     * redrawn at the first index indexOf returns for it.
     */
    public void updateItem(SendFileInfo item) {
        for (SendFileInfo i: items) {
            if (i.id == item.id) {
                int pos = items.indexOf(i);
                i.setSelected(true);
                i.sentSize = item.sentSize;
                i.state = item.state;
                notifyItemChanged(pos);
            }
        }

    }

    public void setDownloadListener(ZipDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface ZipDownloadListener {
        void onDownloadRequested(SendFileInfo item);
        void onDownloadCancelled(SendFileInfo item);
    }

    static class ZipViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView sizeView;
        TextView timeView;
        DownloadProgressButton progressButton;

        ZipViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.zip_name_view);
            sizeView = itemView.findViewById(R.id.zip_size_view);
            timeView = itemView.findViewById(R.id.zip_time_view);
            progressButton = itemView.findViewById(R.id.zip_download_progress_button);
        }
    }
}
