/*
 * Shows and moves a floating overlay window holding either the screen-record bar or the recording
 * bar. floatView points at whichever is attached, and layoutParams is shared by both. A null
 * layoutParams means no window is up, so showScreenRecordLayout acts only then, and the close
 * listeners reset it. The bar's change click calls showRecordingView, which swaps in a new
 * recording bar with the same params. Layout listeners fill viewWidth and viewHeight, and the
 * shared touch listener drags the window and calls keepInsideScreen.
 */
package com.soldevan.mobileplatform.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.widget.FloatRecordingLayout;
import com.soldevan.mobileplatform.widget.FloatScreenRecordLayout;

public class FloatWindowManager {
    WindowManager.LayoutParams layoutParams;
    private FloatScreenRecordLayout.OnChangeClickListener changeListener =  view -> showRecordingView();
    private FloatScreenRecordLayout.OnCloseClickListener closeListener = new FloatScreenCloseListener(this);
    private FloatRecordingLayout.OnCloseClickListener recordingCloseListener = new FloatRecordingCloseListener(this);
    private Context context;

    View floatView;
    private static FloatWindowManager instance;
    boolean isDragging = false;
    private int layoutMode;
    int viewWidth;
    int viewHeight;
    int posX;
    int posY;

    MobileTeaching application;
    FloatRecordingLayout recordingLayout;
    FloatScreenRecordLayout screenRecordLayout;
    private int screenHeight;
    private int screenWidth;
    int touchSlop;
    private View.OnTouchListener touchListener = new FloatViewTouchListener(this);
    WindowManager windowManager;

    private FloatWindowManager(Context context2) {
        this.windowManager = (WindowManager) context2.getSystemService("window");
        initScreenMetrics(context2);
        // The application context must be a MobileTeaching, or this cast throws
        // ClassCastException.
        this.application = (MobileTeaching) context2.getApplicationContext();
        // The screen-record bar is built once here and reused each time it is shown.
        this.screenRecordLayout = new FloatScreenRecordLayout(context2);
        this.screenRecordLayout.setOnChangeClickListener(this.changeListener);
        this.screenRecordLayout.setOnCloseClickListener(this.closeListener);
        this.screenRecordLayout.setOnTouchListener(this.touchListener);
        addScreenLayoutListener();
        this.context = context2;
        this.touchSlop = ViewConfiguration.get(context2).getScaledTouchSlop() / 2;
    }

    private void addRecordingLayoutListener() {
        this.recordingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FloatRecordingLayoutListener(this));
    }

    private void addScreenLayoutListener() {
        this.screenRecordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FloatScreenLayoutListener(this));
    }

    /**
     * Clamps posX and posY first to the range 0 to the screen size, then so the view's right and
     * bottom edges fit. For example, screen width 1080, view width 200 and posX 1000 gives 880.
     */
    final void keepInsideScreen() {
        if (this.posX < 0) {
            this.posX = 0;
        }
        if (this.posY < 0) {
            this.posY = 0;
        }
        if (this.posX > this.screenWidth) {
            this.posX = this.screenWidth;
        }
        if (this.posY > this.screenHeight) {
            this.posY = this.screenHeight;
        }
        if (this.posX > this.screenWidth - this.viewWidth) {
            this.posX = this.screenWidth - this.viewWidth;
        }
        if (this.posY > this.screenHeight - this.viewHeight) {
            this.posY = this.screenHeight - this.viewHeight;
        }
    }

    public void hideRecordingView() {
        FloatRecordingLayout recordingLayout2 = this.recordingLayout;
        if (recordingLayout2 != null) {
            recordingLayout2.triggerPauseClick();
        }
    }

    /**
     * Lazy and unsynchronized; the context from the first call is the one used for the window,
     * metrics and layouts.
     */
    public static FloatWindowManager getInstance(Context context2) {
        if (instance == null) {
            instance = new FloatWindowManager(context2);
        }
        return instance;
    }

    public void removeFloatView() {
        if (this.floatView != null) {
            this.windowManager.removeView(this.floatView);
        }
    }

    public void dismissFloatView() {
        // Acts on whichever bar is showing: the screen-record bar gets its change click, the
        // recording bar its pause click, and nothing happens otherwise.
        if (this.screenRecordLayout == null || this.screenRecordLayout != this.floatView) {
            if (this.recordingLayout != null && this.recordingLayout == this.floatView) {
                this.recordingLayout.triggerPauseClick();
            }
        } else {
            this.screenRecordLayout.triggerChangeClick();
        }
    }

    public void showScreenRecordLayout(int i) {
        if (this.layoutParams == null) {
            this.application.recordManager.onFloatWindowShown();
            this.layoutMode = i;
            this.layoutParams = new WindowManager.LayoutParams();
            // Starts at the right edge and 80% down the screen. viewWidth is 0 until the first
            // layout pass, and a 1920-pixel-tall screen gives y 1536.
            this.layoutParams.x = this.screenWidth - this.viewWidth;
            this.layoutParams.y = (int) (((double) this.screenHeight) * 0.8d);
            // From API 26, overlays use TYPE_APPLICATION_OVERLAY (2038) because TYPE_PHONE (2002)
            // is no longer allowed for them.
            if (Build.VERSION.SDK_INT >= 26) {
                this.layoutParams.type = 2038;
            } else {
                this.layoutParams.type = 2002;
            }
            // 40 is FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL, so key input and touches outside
            // the bar go to the app beneath.
            this.layoutParams.flags = 40;
            this.layoutParams.format = 1;
            if (this.floatView != null && this.floatView.isAttachedToWindow()) {
                this.windowManager.removeView(this.floatView);
            }
            // Wrap content and top-left gravity, so x and y are pixel offsets from the top-left
            // corner.
            this.layoutParams.width = -2;
            this.layoutParams.height = -2;
            this.layoutParams.gravity = 51;
            this.floatView = this.screenRecordLayout;
            this.windowManager.addView(this.floatView, this.layoutParams);
        }
    }

    public void showRecordingView() {
        // Needs the layoutParams set by showScreenRecordLayout; they are reused, not rebuilt, so a
        // null here throws. Each call builds a new recording bar with its own listeners.
        removeFloatView();
        this.recordingLayout = new FloatRecordingLayout(this.context);
        this.recordingLayout.setOnCloseClickListener(this.recordingCloseListener);
        this.recordingLayout.setOnTouchListener(this.touchListener);
        addRecordingLayoutListener();
        this.floatView = this.recordingLayout;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.gravity = 51;
        // viewWidth still holds the last measured view's width, because the new bar's layout
        // listener has not run yet.
        this.layoutParams.x = this.screenWidth - this.viewWidth;
        this.layoutParams.y = (int) (((double) this.screenHeight) * 0.8d);
        this.windowManager.addView(this.floatView, this.layoutParams);
    }

    public void refreshRecording() {
        if (this.recordingLayout != null) {
            this.recordingLayout.triggerCloseClick();
        }
    }

    public void initScreenMetrics(Context mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        this.screenHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;
        // Pixel size of the current display; it bounds keepInsideScreen and the start position.
        Log.d("hd", "Screen Resolution" + this.screenWidth + ":" + this.screenHeight);
    }
}
