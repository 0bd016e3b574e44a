// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container for one content child. Pulling the content down (while it is
 * scrolled to its top) by more than 64 dp and letting go starts a refresh, as does
 * autoRefresh; a refresh calls the listener once and lasts until finishRefresh. No header is
 * drawn: the content follows the finger at half speed and springs back on release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh unless one is running. */
    public void autoRefresh() {
        // The listener is called at once, inside this call; SmartRefreshLayout first animates its
        // header open and calls the listener only after that.
        startRefresh();
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, Math.max(0, delayed));
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (!refreshing && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = Math.max(0f, (ev.getY() - downY) / 2f);
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && pulled * 2f > touchSlop) {
                    dragging = true;
                }
                if (dragging && content != null) {
                    content.setTranslationY(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0f).start();
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    startRefresh();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
