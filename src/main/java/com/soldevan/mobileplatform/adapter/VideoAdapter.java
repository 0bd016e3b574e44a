/*
 * Shows SendFileInfo rows with a thumbnail, name, size and date, and a progress button on selected
 * rows. Glide loads each thumbnail from the file at the item's path, with a placeholder and no
 * disk cache. selectItem, syncDownloadState and updateItem set each item's selected flag, sentSize
 * and state. onBindViewHolder turns those fields into the button's visibility and percentage. The
 * adapter needs the application object to be MobileTeaching, whose findSendingFile is read during
 * syncing.
 */
package com.soldevan.mobileplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.utils.FileUtils;
import com.soldevan.mobileplatform.widget.DownloadProgressButton;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    List<SendFileInfo> items;
    MobileTeaching activity;
    Context context;
    private LayoutInflater inflater;
    VideoDownloadListener downloadListener;

    /**
     * -1 means no row has been picked yet; after that it holds the last index given to selectItem.
     */
    private int selectedPosition = -1;

    public VideoAdapter(Context context) {
        // The cast throws ClassCastException when the application is not a MobileTeaching.
        this.activity = (MobileTeaching) context.getApplicationContext();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The early return means the toggle only ever sets the flag to true. Example: row 2 is
     * selected with state 1, and selectItem(0) then selects row 0, clears row 2 and sets
     * selectedPosition to 0. With row 2 at state 2, row 2 stays selected too.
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

        // This rebinds all rows, which also covers the row changed just above.
        notifyDataSetChanged();
        selectedPosition = selectPos;
    }


    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.mobile_videofile_item, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // DiskCacheStrategy.NONE stores nothing on disk, so each bind reads the video file again;
        // the placeholder shows until loading ends.
        SendFileInfo item = getItem(position);

        // set thumbnail image
        Glide.with(context).load(new File(item.path)).apply(new RequestOptions().placeholder(R.mipmap.video_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.thumbView);
        holder.nameView.setText(item.name);
        holder.sizeView.setText(FileUtils.formatFileSize(item.size));
        holder.timeView.setText(FileUtils.formatDate(item.date));

        if (item.isSelected()) {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Example: sentSize 300 of size 1200 gives 300 / 1200 * 100 = 25. The float math keeps
            // a fraction that integer division would drop.
            holder.progressButton.setProgress(item.sentSize * 1.0f / item.size * 100);
        } else {
            holder.progressButton.setVisibility(View.GONE);
        }




        holder.itemView.setOnClickListener(new VideoItemClickListener(this, holder));
        holder.progressButton.setOnDownLoadClickListener(new VideoProgressListener(this, holder, item));

    }



    /**
     * Clears every row's selection, then reselects rows that findSendingFile still returns and
     * copies their sentSize and state. A null or empty list returns without a redraw.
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
     * Rows are matched by id. Each match becomes selected, takes the reported sentSize and state,
     * and is redrawn at the index indexOf finds. The debug log records sent and total size for
     * each match.
     */
    public void updateItem(SendFileInfo downloadInfo) {
        for (SendFileInfo item: items) {
            if (item.id == downloadInfo.id) {
                int pos = items.indexOf(item);
                item.setSelected(true);
                item.sentSize = downloadInfo.sentSize;
                item.state = downloadInfo.state;
                Log.d("accept11", "the finished size = " + item.sentSize + " , total size = " + item.size);
                notifyItemChanged(pos);
            }
        }
    }

    public void setDownloadListener(VideoDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView nameView;
        TextView sizeView;
        TextView timeView;
        DownloadProgressButton progressButton;

        VideoViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.video_thumb_view);
            nameView = itemView.findViewById(R.id.video_name_view);
            sizeView = itemView.findViewById(R.id.video_size_view);
            timeView = itemView.findViewById(R.id.video_time_view);
            progressButton = itemView.findViewById(R.id.download_progress_view);
        }
    }

    public interface VideoDownloadListener {
        void onDownloadRequested(SendFileInfo item);
        void onDownloadCancelled(SendFileInfo item);
    }

}
