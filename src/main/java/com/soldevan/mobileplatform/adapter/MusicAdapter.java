/*
 * Shows SendFileInfo rows with name, size and date, and a progress button on selected rows that
 * shows the share of bytes sent. selectItem marks a new row and clears the previous one unless its
 * state is 2. syncDownloadState and updateItem copy the selected flag, sentSize and state into the
 * row items, from the MobileTeaching application object or from an update. onBindViewHolder draws
 * the rows from those fields. No rows appear until setItems supplies a list.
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

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    List<SendFileInfo> items;
    MobileTeaching activity;
    private LayoutInflater inflater;
    MusicDownloadListener downloadListener;
    Context context;


    /**
     * Index last passed to selectItem, or -1 before any.
     */
    private int selectedPosition = -1;

    public MusicAdapter(Context context) {
        // The application object is cast to MobileTeaching, so the constructor throws
        // ClassCastException if the app's Application class is another type.
        this.activity = (MobileTeaching) context.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * An already selected row returns at once, so the toggle below always sets the flag to true.
     * Example: row 1 is selected with state 0, and selectItem(3) then selects row 3, clears row 1
     * and stores 3. If row 1 had state 2, both rows stay selected.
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
        // The full refresh rebinds every row, so the newly selected row shows its progress button.
        notifyDataSetChanged();
        selectedPosition = selectPos;

    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.mobile_musicfile_item, parent, false);
        return new MusicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        SendFileInfo item = getItem(position);

        holder.nameView.setText(item.name);
        holder.sizeView.setText(FileUtils.formatFileSize(item.size));
        holder.timeView.setText(FileUtils.formatDate(item.date));

        // Pausing is turned off on this button for these rows.
        holder.progressButton.setEnablePause(false);

        if (item.isSelected()) {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Progress is a percentage: 512 bytes sent of 2048 gives 512 / 2048 * 100 = 25.
            holder.progressButton.setProgress(item.sentSize * 1.0f / item.size * 100);
        } else {
            holder.progressButton.setVisibility(View.GONE);
        }

        // New listener objects are made on each bind, so they hold this holder and the item now at
        // this position.
        holder.itemView.setOnClickListener(new MusicItemClickListener(this, holder));
        holder.progressButton.setOnDownLoadClickListener(new MusicProgressListener(this, holder, item));


    }

    /**
     * Every row is cleared first. Rows whose id findSendingFile returns are then selected and take
     * its sentSize and state. A null or empty list returns without a refresh.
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

    public SendFileInfo getItemData(int position) {
        return items.get(position);
    }

    /**
     * Inserts into the list given to setItems, so that list must accept additions; the position
     * must be from 0 to the current size.
     */
    public void addItemAt(SendFileInfo item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Each row whose id matches is marked selected, given the new sentSize and state, and redrawn
     * at the index indexOf finds for it. Rows without a match are left as they are.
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

    public void setDownloadListener(MusicDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    static class MusicViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView sizeView;
        TextView timeView;
        DownloadProgressButton progressButton;

        MusicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.music_name_view);
            sizeView = itemView.findViewById(R.id.music_size_view);
            timeView = itemView.findViewById(R.id.music_time_view);
            progressButton = itemView.findViewById(R.id.download_progress_button);
        }
    }

    public interface MusicDownloadListener {
        void onDownloadRequested(SendFileInfo item);
        void onDownloadCancelled(SendFileInfo item);
    }

}
