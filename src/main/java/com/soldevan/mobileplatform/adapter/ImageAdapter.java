/*
 * Shows local image files and lets the user pick them, either one at a time or up to maxCount.
 * Picked files are kept in selectedItems, apart from items, and each bind redraws a row's check
 * icon and mask from that list, so a pick survives view recycling. Taps go to listener objects
 * that receive the adapter, holder and file. toggleSelection applies the limits, and addSelected
 * and removeSelected report each change with the new count. selectByPaths and clearSelected change
 * the selection without that callback.
 */
package com.soldevan.mobileplatform.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private ArrayList<SendFileInfo> items;
    private ArrayList<SendFileInfo> selectedItems = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Limit for multi-select mode. A value of 0 or less means no limit, since the limit is only
     * checked when it is positive.
     */
    private int maxCount;           // 最大数量
    private boolean singleSelect;   // 单张模式
    private OnSelectionChangeListener listener;
    OnItemClickListener itemClickListener;

    private Context context;
    boolean showCheckbox;

    public ImageAdapter(Context context, int maxCount, boolean singleSelect, boolean showCheckbox) {
        this.context = context;

        this.inflater = LayoutInflater.from(context);// 初始化 inflater
        this.maxCount = maxCount;
        this.singleSelect = singleSelect;
        this.showCheckbox = showCheckbox;
    }

    // 单张模式：清空其他选中
    private void clearExtraSelection() {
        // Does nothing unless exactly one file is selected. In that case it clears that file and
        // redraws its row if the file is still in items. The selection listener is not told of
        // this removal.
        if (items == null) return;
        if (selectedItems.size() == 1) {
            int index = items.indexOf(selectedItems.get(0));
            selectedItems.clear();
            if (index != -1) {
                notifyItemChanged(index);
            }
        }
    }

    private int getSize() {
        return items == null ? 0 : items.size();
    }

    public ArrayList<SendFileInfo> getItems() {
        return items;
    }

    public ArrayList<SendFileInfo> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return getSize();
    }
    private boolean isSelectionFull() {
        // Full means one file in single-select mode, or exactly maxCount files when a limit is
        // set. For example, with maxCount 9 the ninth pick makes the selection full.
        return (singleSelect && selectedItems.size() == 1) || (maxCount > 0 && selectedItems.size() == maxCount);
    }
    private void removeSelected(SendFileInfo item) {
        selectedItems.remove(item);
        if (listener != null) {
            listener.onSelectionChanged(item, false, selectedItems.size());
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        SendFileInfo item = getItem(position);

        // 加载图片
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)

                .load(new File(item.path));

        // Shows a placeholder icon while loading and writes nothing to Glide's disk cache. Calling
        // into on a recycled view cancels the load it was given earlier.
        requestBuilder.apply(new RequestOptions()
                .placeholder(R.drawable.file_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE));
        requestBuilder.into(holder.image);

        // 初始化选中状态
        updateCheckState(holder, selectedItems.contains(item));

        // 复选框点击
        holder.checkIcon.setOnClickListener(new ImageClickListener(this, holder, item));

        // 整个条目点击
        holder.itemView.setOnClickListener(new ImageItemClickListener(this, holder, item));
    }

    // 供外部调用，清空所有选中
    public void clearSelected() {
        if (items == null || selectedItems == null) return;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    // 根据路径同步选中状态
    public void selectByPaths(ArrayList<String> paths) {
        // Adds each file whose path equals one of the given paths, at most once, matching only the
        // first item with that path. Once the selection is full, the method returns at once.
        if (items == null || paths == null) return;

        for (String path : paths) {
            if (isSelectionFull()) return;

            for (SendFileInfo item : items) {
                if (path.equals(item.path)) {
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item);
                    }
                    break;
                }
            }
        }

        // 强制刷新所有可见项
        notifyDataSetChanged();
    }

    void toggleSelection(ImageViewHolder holder, SendFileInfo item) {
        // A selected file is always removed. An unselected file replaces the current pick in
        // single-select mode. In multi-select mode it is added only while below maxCount;
        // otherwise a toast is shown, and its text depends on UploadFileActivity.sendToStudent.
        if (selectedItems.contains(item)) {
            removeSelected(item);
            updateCheckState(holder, false);
        } else {
            if (singleSelect) {
                clearExtraSelection();
                addSelected(item);
                updateCheckState(holder, true);
            } else {
                // For example, with maxCount 3 and three files chosen, a fourth tap shows the
                // toast and changes nothing.
                if (maxCount > 0 && selectedItems.size() >= maxCount) {
                    if (selectedItems.size() >= maxCount) {
                        if (UploadFileActivity.sendToStudent) {
                            Toast.makeText(context,
                                    R.string.max_selected_limit_student_tip,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context,
                                    R.string.max_selected_limit_tip,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    addSelected(item);
                    updateCheckState(holder, true);
                }
            }
        }
    }

    private void addSelected(SendFileInfo item) {
        selectedItems.add(item);
        if (listener != null) {
            listener.onSelectionChanged(item, true, selectedItems.size());
        }
    }

    /**
     * Replaces the list but leaves selectedItems as is, so files picked from an earlier list stay
     * selected.
     */
    public void setItems(ArrayList<SendFileInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private SendFileInfo getItem(int position) {
        return items.get(position);
    }

    // 更新选中状态UI
    private void updateCheckState(ImageViewHolder holder, boolean checked) {
        // A checked row gets the selected icon and mask alpha 0.5; an unchecked row gets the plain
        // icon and alpha 0.2.
        if (checked) {
            holder.checkIcon.setImageResource(R.drawable.img_gou_select);
            holder.mask.setAlpha(0.5f);
        } else {
            holder.checkIcon.setImageResource(R.drawable.img_gou);
            holder.mask.setAlpha(0.2f);
        }
    }

    // 选中数量回调
    public interface OnSelectionChangeListener {
        /**
         * Called after each add or remove made through toggleSelection, with the size of the
         * selection afterwards.
         */
        void onSelectionChanged(SendFileInfo item, boolean isChecked, int selectedCount);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SendFileInfo item, int position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image, checkIcon, mask, deleteIcon;

        ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            checkIcon = view.findViewById(R.id.checkIcon);
            mask = view.findViewById(R.id.mask);
            deleteIcon = view.findViewById(R.id.deleteIcon);
        }
    }
}
