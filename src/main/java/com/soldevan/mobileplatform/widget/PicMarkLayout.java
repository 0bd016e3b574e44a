/*
 * Builds a vertical container that fills its parent, stacking two horizontal rows over a paging
 * view that starts hidden. Page views are kept in list, with currentPage as the selected index and
 * -1 meaning none. The color and mode getters read from the ImageDrawView with id ivDraw inside
 * the current page, and return defaults when no page is selected. setFinishUpload reports
 * completion through the application object's netClient.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.util.ArrayList;
import java.util.List;

public class PicMarkLayout extends LinearLayout {
    private LinearLayout topRow, bottomRow;
    private NoScrollViewPager viewPager;
    private Context context;
    private List<SendFileInfo> files;
    private boolean finishUpload = false;
    /**
     * Page views indexed by currentPage; each is expected to hold an ImageDrawView with id ivDraw.
     */
    private List<View> list = new ArrayList<>();

    int currentPage = -1;
    MobileTeaching activity;

    private ViewPager.OnPageChangeListener pageChangeListener = new PicMarkPageChangeListener(this);

    public interface ItemClickListener {
    }

    private ItemClickListener itemClickListener;

    public int getCurrentColor() {
        // Returns 0 when no page is selected or currentPage is past the end of list.
        if (list != null && currentPage >= 0 && list.size() > currentPage) {
            ImageDrawView item = (ImageDrawView)list.get(currentPage).findViewById(R.id.ivDraw);
            return item.getCurrentPenColor();
        }
        return 0;
    }

    public ImageDrawView.DrawMode getCurrentType() {
        if (list != null && currentPage >= 0 && list.size() > currentPage) {
            ImageDrawView item = (ImageDrawView)list.get(currentPage).findViewById(R.id.ivDraw);
            return item.getCurrentType();
        }
        return ImageDrawView.DrawMode.NORMAL;
    }

    public void setFinishUpload(boolean finished) {
        //尚未标记完成时，发送上传完成通知
        if (!finishUpload && files != null && !files.isEmpty()) {
            activity.netClient.sendFinishUpload(files.get(0).type, files.size());
        }
        finishUpload = finished;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public PicMarkLayout(Context context) {
        this(context, null);
    }

    public PicMarkLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicMarkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The application object must be a MobileTeaching, or this cast throws ClassCastException
        // while the view is built.
        activity = (MobileTeaching)this.context.getApplicationContext();
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topRow = new LinearLayout(context);
        bottomRow = new LinearLayout(context);
        viewPager = new NoScrollViewPager(context);

        topRow.setOrientation(LinearLayout.HORIZONTAL);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);

        topRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Children are stacked in the order they are added: top row, bottom row, then the pager.
        addView(topRow);
        addView(bottomRow);
        addView(viewPager);

        // GONE means the pager takes no space until it is shown.
        viewPager.setVisibility(View.GONE);
    }
}
