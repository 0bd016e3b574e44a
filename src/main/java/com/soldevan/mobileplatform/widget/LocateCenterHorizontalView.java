package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal strip that keeps one item in its middle: the selected one. Items are as wide as the
 * adapter's item view; the first and last get room beside them so each can reach the middle. A
 * drag settles on the item nearest the middle; setSelectPos moves there directly. Each new
 * selection is reported as an operate type, the strip's items being types 1, 2, 3... in order.
 */
public class LocateCenterHorizontalView extends RecyclerView {
    /**
     * Adapters shown in the strip: they give the last item view they made (its width is the
     * strip's step) and hear which item is in the middle.
     */
    public interface CenterAdapter {
        View getCurrentView();

        void onCenterChanged(boolean isCenter, int adapterPosition, RecyclerView.ViewHolder viewHolder, int dataPosition);

        /**
         * No view gives 0. An unmeasured view falls back to its layout-params width, which is
         * negative for MATCH_PARENT or WRAP_CONTENT.
         */
        default int getItemWidth() {
            View view = getCurrentView();
            if (view == null) {
                return 0;
            }
            return view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams().width;
        }
    }

    public interface OperateTypeListener {
        void onOperateTypeChanged(int type);
    }

    interface SelectListener {
        void onSelected(int position);
    }

    /** The strip's own adapter over the one set (itemAdapter). */
    ItemAdapter adapter;
    CenterAdapter itemAdapter;
    LinearLayoutManager layoutManager;
    int selectedPosition;
    /** The next layout scrolls selectedPosition to the middle (CenterScrollListener). */
    boolean pendingScroll;
    /** That scroll also reports the selection. */
    boolean notifySelection;
    SelectListener selectListener;
    private int initPos;

    public LocateCenterHorizontalView(Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addItemDecoration(new EdgeRoom());
    }

    /**
     * The item selected first; set it before the adapter.
     */
    public void setInitPos(int position) {
        this.initPos = position;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // Only a LinearLayoutManager or a subclass may be set; any other layout manager throws
        // ClassCastException.
        this.layoutManager = (LinearLayoutManager) layout;
    }

    /**
     * The adapter must be a CenterAdapter.
     */
    @Override
    public void setAdapter(@Nullable Adapter items) {
        // The adapter must not be null: registering the observer dereferences it. An adapter that
        // is not a CenterAdapter throws here.
        this.itemAdapter = (CenterAdapter) items;
        this.adapter = new ItemAdapter(items);
        // The adapter that was set is observed, not the wrapping ItemAdapter.
        items.registerAdapterDataObserver(new LocateViewDataObserver(this));
        super.setAdapter(this.adapter);
        // initPos is read only here, so a setInitPos after setAdapter has no effect until the next
        // setAdapter.
        selectedPosition = initPos;
        pendingScroll = true;
        notifySelection = true;
        getViewTreeObserver().addOnGlobalLayoutListener(new CenterScrollListener(this));
    }

    public void setOnSelectedPositionChangedListener(OperateTypeListener listener) {
        // Positions are 0-based and operate types 1-based: position 2 is reported as type 3.
        this.selectListener = position -> listener.onOperateTypeChanged(position + 1);
    }

    public int getSelectPos() {
        return selectedPosition;
    }

    /**
     * Moves this item to the middle and reports it; positions outside the strip are ignored.
     */
    public void setSelectPos(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        // Selecting the current item again still recentres it but reports nothing.
        notifySelection = position != selectedPosition;
        selectedPosition = position;
        pendingScroll = true;
        requestLayout();
    }

    void onDataChanged() {
        pendingScroll = true;
        requestLayout();
    }

    void onItemInserted(int position) {
        // An insert at or before the selection shifts it right, so the same item stays selected:
        // an insert at 0 with selection 2 gives 3.
        if (position <= selectedPosition) {
            selectedPosition++;
        }
        pendingScroll = true;
        requestLayout();
    }

    void onItemRemoved(int position) {
        // A removal before the selection shifts it left; removing the selected item itself keeps
        // the index, which then points at its successor.
        if (position < selectedPosition && selectedPosition > 0) {
            selectedPosition--;
        }
        pendingScroll = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After every layout and every scroll, each bound child is told whether it is nearest the
        // middle, so the highlight follows a drag.
        markCenter();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        markCenter();
    }

    /**
     * A finished drag or fling selects the item nearest the middle.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only once the strip is at rest; the layout that setSelectPos requests then snaps
        // the item to the middle.
        if (state == SCROLL_STATE_IDLE) {
            View center = nearestCenter();
            if (center != null) {
                // A child with NO_POSITION (-1) fails the range check in setSelectPos and is
                // ignored.
                setSelectPos(getChildAdapterPosition(center));
            }
        }
    }

    private View nearestCenter() {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        int middle = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measures from the child's centre to the strip's centre. Only a strictly smaller
            // distance wins, so on a tie the earlier child is kept.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - middle);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void markCenter() {
        if (itemAdapter == null) {
            return;
        }
        View center = nearestCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            // Children that are being removed or are not yet bound have NO_POSITION and are
            // skipped.
            if (position != NO_POSITION) {
                // The same value is passed as adapter and data position, since ItemAdapter adds no
                // items.
                itemAdapter.onCenterChanged(child == center, position, getChildViewHolder(child), position);
            }
        }
    }

    /**
     * Room before the first and after the last item, so that either can stand in the middle.
     */
    private class EdgeRoom extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            // Half the free width: a 1080 px strip with 360 px items gives 360 px at each end.
            // Items at least as wide as the strip get 0. The layout-params width is used, so items
            // need a fixed width.
            int room = Math.max(0, (parent.getWidth() - view.getLayoutParams().width) / 2);
            outRect.left = position == 0 ? room : 0;
            // Counts from the layout state, so the end room follows the item count of the current
            // layout pass.
            outRect.right = position == state.getItemCount() - 1 ? room : 0;
        }
    }

    /**
     * Passes everything to the adapter that was set.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        // Forwards only the four methods below; stable ids and recycling callbacks keep the
        // RecyclerView.Adapter defaults.
        private final Adapter items;

        ItemAdapter(Adapter items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return items.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            items.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return items.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return items.getItemCount();
        }
    }
}
