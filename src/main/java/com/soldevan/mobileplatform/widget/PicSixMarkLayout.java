/*
 * Lays out up to six image items in three two-column rows and switches them into a full-size pager
 * for drawing. setFiles inflates one item per file into the rows. showViewPager moves those same
 * item views out of the rows into viewList and hands them to a pager, and showGrid moves them back
 * and empties viewList. While viewList holds views, currentIndex picks the page that the drawing,
 * undo, rotate and color methods act on. Some of these methods also report the action through the
 * application's netClient when the call is local rather than from a client.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片六宫格自定义控件
 */

public class PicSixMarkLayout extends LinearLayout {
    /**
     * The application context cast to MobileTeaching; only its netClient is used here, to send
     * batch, page and undo messages.
     */
    MobileTeaching activity;
    private Context context;
    //文件列表
    private List<SendFileInfo> fileList;
    private LinearLayout rowTop;
    private LinearLayout rowMiddle;
    private LinearLayout rowBottom;
    //大图查看时对应的viewpager
    private NoScrollViewPager viewPager;
    OnItemSelectedListener itemListener;
    /**
     * Total area passed to setFiles, not a per-item size; item sizes are derived from it by file
     * count, and pager pages use it whole.
     */
    private int itemWidth;
    private int itemHeight;
    //大图查看时对应的viewlist列表
    private List<View> viewList = new ArrayList<>();
    /**
     * Pager page that the drawing methods address; it stays -1 until showViewPager sets it, so
     * those methods do nothing before then.
     */
    int currentIndex = -1;
    /**
     * Whether notification has started; setNotified sends the batch message only while this is
     * still false.
     */
    boolean isNotified = false;

    public PicSixMarkLayout(Context context) {
        this(context, null);
    }

    public PicSixMarkLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicSixMarkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        activity = (MobileTeaching) this.context.getApplicationContext();
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        rowTop = new LinearLayout(context);
        rowMiddle = new LinearLayout(context);
        rowBottom = new LinearLayout(context);
        viewPager = new NoScrollViewPager(context);

        rowTop.setOrientation(HORIZONTAL);
        rowMiddle.setOrientation(HORIZONTAL);
        rowBottom.setOrientation(HORIZONTAL);

        rowTop.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rowMiddle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rowBottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(rowTop);
        addView(rowMiddle);
        addView(rowBottom);
        // The pager sits below the rows in this vertical layout; showGrid and showViewPager switch
        // visibility between the rows and the pager.
        addView(viewPager);

        viewPager.setVisibility(View.GONE);
    }

    /**
     * 设置文件列表 将文件列表文件添加到对应的ImageDrawView
     *
     * @param fileList
     */
    public void setFiles(List<SendFileInfo> fileList, int viewWidth, int viewHeight) {
        this.fileList = fileList;
        this.itemWidth = viewWidth;
        this.itemHeight = viewHeight;
        // Rows are cleared first, so calling setFiles again replaces the items instead of
        // appending to them.
        rowTop.removeAllViews();
        rowMiddle.removeAllViews();
        rowBottom.removeAllViews();
        for (int i = 0; i < fileList.size(); i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.activity_view_imgs_item, null);
            LayoutParams params = null;
            // The size depends on the total file count, so every item in one call gets the same
            // size. For 5 files in a 600x900 area each item is 300x300, giving three rows of two.
            // A count above six falls back to the full area.
            if (this.fileList.size() == 1) {
                params = new LayoutParams(viewWidth, viewHeight);
            } else if (this.fileList.size() == 2) {
                params = new LayoutParams(viewWidth / 2, viewHeight);
            } else if (this.fileList.size() >= 3 && this.fileList.size() <= 4) {
                params = new LayoutParams(viewWidth / 2, viewHeight / 2);
            } else if (this.fileList.size() >= 5 && this.fileList.size() <= 6) {
                params = new LayoutParams(viewWidth / 2, viewHeight / 3);
            } else {
                params = new LayoutParams(viewWidth, viewHeight);
            }
            // The 6px margins are added outside the computed size, so two 300px items take 624px
            // across.
            params.setMargins(6, 6, 6, 6);
            v.setLayoutParams(params);
            // Items go two per row by file index: 0-1 top, 2-3 middle, 4-5 bottom; an item with
            // index 6 or more is inflated and given a listener but is added to no row.
            if (i < 2) {
                rowTop.addView(v);
            } else if (i < 4) {
                rowMiddle.addView(v);
            } else if (i < 6) {
                rowBottom.addView(v);
            }
            ImageDrawView imageDrawView = v.findViewById(R.id.imgdraw_view);
            imageDrawView.setImagePath(fileList.get(i).filePath);
            v.setOnClickListener(new PicSixMarkClickListener(PicSixMarkLayout.this,i));
        }
    }

    /**
     * 是否正在通知课件给客户端
     */
    public void setNotified(boolean isNotified, boolean isFromClient) {
        // The batch message is sent only for a local call when no notification has started yet. It
        // reads the first file's batch id and the list size, so setFiles must already have
        // supplied a non-empty list. The new flag is stored in every case.
        if (!isFromClient && !this.isNotified) {
            //开始通知了
            activity.netClient.sendFileBatch(fileList.get(0).batchId, fileList.size());
        }
        this.isNotified = isNotified;
    }

    /**
     * 设置选择了某一个item的回调
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    public void updateProgress(SendFileInfo sendfileInfo) {
        int c = 0;
        // Files are matched by id, and the sent size and state are copied in first because they
        // decide the bar. The item view is looked up in viewList while the pager holds the views,
        // and otherwise in the row where setFiles placed it.
        for (SendFileInfo sf : fileList) {
            if (sf.id == sendfileInfo.id) {
                c = fileList.indexOf(sf);
                sf.sentSize = sendfileInfo.sentSize;
                sf.state = sendfileInfo.state;
                CircleProgressBar progressBar = null;
                View item = null;
                // Pager mode shows up as viewList being long enough for this index; in grid mode
                // viewList is empty after showGrid.
                if (c < viewList.size()) {
                    item = viewList.get(c);
                } else if (c < 2) {
                    item = rowTop.getChildAt(c);
                } else if (c < 4) {
                    item = rowMiddle.getChildAt(c - 2);
                } else {
                    item = rowBottom.getChildAt(c - 4);
                }
                if (item == null) {
                    // With no view at that position, for example an index past the sixth item, the
                    // file data is still updated but there is no bar to change.
                    continue;
                }
                progressBar = item.findViewById(R.id.imgdraw_view_imgbar);
                // State 2 with all bytes sent hides the bar. Otherwise the percentage is computed
                // in float through the 1.0f factor, so sentSize 512 of totalSize 2048 shows 25.
                if (sf.sentSize == sf.totalSize && sf.state == 2) {
                    progressBar.setVisibility(View.GONE);
                } else {//显示进度
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress((int) (sf.sentSize * 1.0f / sf.totalSize * 100));
                }
            }
        }
    }

    /**
     * 恢复到之前的显示状态
     */
    public void showGrid() {
        // The listener is removed before the pager is emptied so that page callbacks stop in grid
        // mode; showViewPager adds the same instance back.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        // Emptying the pager leaves the item views without a parent, so they can be added back to
        // the rows below.
        viewPager.removeAllViews();
        viewPager.setVisibility(View.GONE);
        rowTop.setVisibility(View.VISIBLE);
        rowMiddle.setVisibility(View.VISIBLE);
        rowBottom.setVisibility(View.VISIBLE);
        // The same size rule as setFiles is applied. It is computed once and shared by all
        // restored views, which also return to NORMAL drawing mode.
        LayoutParams params = null;
        if (fileList.size() == 1) {
            params = new LayoutParams(itemWidth, itemHeight);
        } else if (fileList.size() == 2) {
            params = new LayoutParams(itemWidth / 2, itemHeight);
        } else if (fileList.size() >= 3 && fileList.size() <= 4) {
            params = new LayoutParams(itemWidth / 2, itemHeight / 2);
        } else if (fileList.size() >= 5 && fileList.size() <= 6) {
            params = new LayoutParams(itemWidth / 2, itemHeight / 3);
        } else {
            params = new LayoutParams(itemWidth, itemHeight);
        }
        params.setMargins(6, 6, 6, 6);
        // This reads the views collected by showViewPager, so it must only follow a call to
        // showViewPager. Otherwise viewList is empty and no views are restored.
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).setCurrentType(ImageDrawView.DrawMode.NORMAL);
            if (i < 2) {
                rowTop.addView(view);
            } else if (i < 4) {
                rowMiddle.addView(view);
            } else if (i < 6) {
                rowBottom.addView(view);
            }
        }
        // Clearing viewList marks grid mode for updateProgress and makes the current-page methods
        // do nothing until the pager is shown again.
        viewList.clear();
    }

    /**
     * A single instance is kept in a field so that showGrid removes exactly the listener
     * showViewPager added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PicSixMarkPageChangeListener(this);

    /**
     * 显示ViewPager
     */
    public void showViewPager(int index, boolean isFromClient) {
        // Children are moved from the rows into viewList in row order, so the pager index matches
        // the file index. They are detached from the rows before the adapter adds them to the
        // pager. While the pager already shows them the rows are empty and viewList is kept.
        rowTop.setVisibility(View.GONE);
        rowMiddle.setVisibility(View.GONE);
        rowBottom.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        if (rowTop.getChildCount() > 0) {
            viewList.clear();
        }
        // Every page uses the whole area from setFiles through one shared LayoutParams, and each
        // item's drawing view switches to HAND mode.
        LayoutParams params = new LayoutParams(itemWidth, itemHeight);
        for (int i = 0; i < rowTop.getChildCount(); i++) {
            View view = rowTop.getChildAt(i);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).setCurrentType(ImageDrawView.DrawMode.HAND);
            viewList.add(view);
        }

        for (int i = 0; i < rowMiddle.getChildCount(); i++) {
            View view = rowMiddle.getChildAt(i);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).setCurrentType(ImageDrawView.DrawMode.HAND);
            viewList.add(view);
        }

        for (int i = 0; i < rowBottom.getChildCount(); i++) {
            View view = rowBottom.getChildAt(i);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).setCurrentType(ImageDrawView.DrawMode.HAND);
            viewList.add(view);
        }

        // Rows are emptied after collecting, so each view has no parent before the adapter adds it
        // to the pager.
        rowTop.removeAllViews();
        rowMiddle.removeAllViews();
        rowBottom.removeAllViews();
        // index is a 0-based position in viewList and becomes both the pager item and
        // currentIndex.
        this.currentIndex = index;
        ViewListPagerAdapter adapter = new ViewListPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        viewPager.setScroll(true);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The page number sent out is 1-based, so index 0 is sent as page 1.
        if (!isFromClient) {
            activity.netClient.sendShowPage(index + 1);
        }
    }

    /**
     * 翻页
     */
    public void turnPage(int offset) {
        // Only offsets -1 and 1 move the page, and the index stays between 0 and
        // viewList.size()-1, so -1 on page 0 keeps 0. Any other offset leaves the index unchanged
        // but still re-applies it to the pager.
        if (offset == -1) {
            if (currentIndex > 0) {
                currentIndex += offset;
            }
        } else if (offset == 1) {
            if (currentIndex < (viewList.size() - 1)) {
                currentIndex += offset;
            }
        }
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * 适配器
     */
    private class ViewListPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows viewList, which is filled before the adapter is set and
            // emptied only by showGrid.
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view to remove is looked up in viewList by position rather than taken from
            // object.
            container.removeView(viewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            ViewGroup viewParent = (ViewGroup) view.getParent();
            // A view that still has a parent is detached by clearing all of that parent's
            // children, since addView needs a view without a parent.
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * 选择了某一列的点击回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * 恢复滑动并重置画笔
     */
    public void resumeDrawing() {
        // Acts only when a pager page is current: it turns swiping back on and sets a transparent
        // pen with the second flag false.
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                viewPager.setScroll(true);
                ((ImageDrawView) view.findViewById(R.id.imgdraw_view)).setPenColor(Color.TRANSPARENT, false);
            }
        }
    }

    /**
     * 撤销当前大图的图案
     */
    public void saveItem(boolean isFromClient) {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).undoStroke();
                // Only a local undo is reported, and it is sent with the 0-based currentIndex,
                // unlike the 1-based page number in showViewPager.
                if (!isFromClient) {
                    activity.netClient.sendUndo(currentIndex);
                }
            }
        }
    }

    /**
     * 设置当前绘制位置
     */
    public void setDrawTo(int to_index, int to_offset) {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                // Drawing input turns pager swiping off; resumeDrawing turns it back on.
                viewPager.setScroll(false);
                ((ImageDrawView) view.findViewById(R.id.imgdraw_view)).setViewSize(to_index, to_offset);
            }
        }
    }

    /**
     * 中转的绘制方法
     *
     * @param eventType
     * @param eventX
     * @param eventY
     */
    public void setDrawPoint(int eventType, int eventX, int eventY) {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                viewPager.setScroll(false);
                ((ImageDrawView) view.findViewById(R.id.imgdraw_view)).handleTouch(eventType, eventX, eventY);
            }
        }
    }

    /**
     * 旋转当前图片
     */
    public void rotateCurrent(boolean isFromClient) {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                ImageDrawView imgs = view.findViewById(R.id.imgdraw_view);
                // Each call adds 90 degrees to the current rotation, so 90 becomes 180; the page
                // index and source flag are passed on to the view.
                imgs.rotateTo(imgs.getGraffitiRotateDegree() + 90, currentIndex, isFromClient);
            }
        }
    }

    /**
     * 重置涂鸦
     */
    public void resetGraffiti() {
        // Only views still in the rows are reached, so while the pager holds the views the rows
        // are empty and nothing is recycled.
        for (int i = 0; i < rowTop.getChildCount(); i++) {
            View view = rowTop.getChildAt(i);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).recycleBitmaps();
        }
        for (int i = 0; i < rowMiddle.getChildCount(); i++) {
            View view = rowMiddle.getChildAt(i);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).recycleBitmaps();
        }
        for (int i = 0; i < rowBottom.getChildCount(); i++) {
            View view = rowBottom.getChildAt(i);
            ((ImageDrawView)view.findViewById(R.id.imgdraw_view)).recycleBitmaps();
        }
    }

    /**
     * 设置当前绘图的颜色，禁止滚动
     */
    public void setPageDrawing(int color, boolean isSetScrollBarEnabled) {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                viewPager.setScroll(false);
                ((ImageDrawView) view.findViewById(R.id.imgdraw_view)).setPenColor(color, isSetScrollBarEnabled);
            }
        }
    }

    /**
     * 返回当前颜色
     *
     * @return
     */
    public int getCurrentColor() {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                View view = viewList.get(currentIndex);
                return ((ImageDrawView) view.findViewById(R.id.imgdraw_view)).getCurrentPenColor();
            }
        }
        // Returns 0 when no pager page is current.
        return 0;
    }

    /**
     * 返回当前类型
     *
     * @return
     */
    public ImageDrawView.DrawMode getCurrentType() {
        if (viewList != null) {
            if (currentIndex >= 0 && viewList.size() > currentIndex) {
                return ((ImageDrawView) viewList.get(currentIndex).findViewById(R.id.imgdraw_view)).getCurrentType();
            }
        }
        // Returns NORMAL when no pager page is current, the same mode showGrid sets.
        return ImageDrawView.DrawMode.NORMAL;
    }
}
