/*
 * A vertical wheel picker of strings: the item at currentIndex is drawn at the center and the
 * others above and below it, shrinking and fading with distance. Dragging adds to offset and, each
 * time offset passes half a slot, rotates the items list one step so a new string reaches the
 * center while currentIndex stays put. On release a TickTask on timer posts a message to
 * tickHandler every 10 ms; when locked, touches go to View and the side items are drawn fully
 * transparent.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimerCountDownView extends View {

    OnTimeChangeListener listener;
    private Timer timer;
    TickTask scrollTask;
    private Paint paint;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private int height;
    private int width;
    private float lastY;
    /**
     * Vertical shift in pixels of every item from its resting place; handleMove keeps it within
     * about half a slot of zero.
     */
    float offset =0;
    private boolean locked= false;

    public interface OnTimeChangeListener {
        void onTimeChanged(String time);
    }

    List<String> items = new ArrayList<String>();
    int currentIndex;
    String curCountTime = "0";

    public String getCurCountTime() {
        return curCountTime;
    }

    public TimerCountDownView(Context context) {
        this(context, null);
    }

    public TimerCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        timer = new Timer();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // items is still empty here, so this sets 0; setData must supply a non-empty list before
        // the first draw, since drawItems reads items.get(currentIndex).
        currentIndex = items.size() / 2;

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-creates the timer after a detach cancelled it; on the first attach the one from init
        // is still there.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops tick messages already queued so none arrive after detach.
        tickHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        drawItems(canvas);

    }

    private void rotateForward() {
        String temp = items.get(0);
        items.remove(0);
        items.add(temp);
    }

    private void rotateBackward() {
        String temp = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, temp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        // A 320-pixel-high view gets text size 80 at the center and 40 at the edges.
        this.maxTextSize = height / 4.0f;
        this.minTextSize = this.maxTextSize / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // touches in the top-left corner get the default handling
        int dx = (int) event.getX();
        int dy = (int) event.getY();
        if(dx<35 && dx> 0 && dy <35 && dy >0 ){
            return super.onTouchEvent(event);
        }

        if (!locked) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    animateToCenter();
                    break;
                case MotionEvent.ACTION_DOWN:
                    handlePress(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleMove(event);
                    break;
            }
            return true;
        } else
            return super.onTouchEvent(event);
    }

    private void animateToCenter() {
        if (Math.abs(offset)< 0.0001) {
            offset = 0.0f;
            return;
        }
        if(scrollTask != null) {
            scrollTask.cancel();
            scrollTask =null;
        }
        scrollTask = new TickTask(tickHandler);
        timer.schedule(scrollTask, 0, 10);
    }
    private void handleMove(MotionEvent event) {
        offset += event.getY() - lastY;
        // One slot is minTextSize * 2.8 pixels; with minTextSize 40 that is 112, so passing +56
        // moves the last item to the front and pulls offset back by 112, keeping the text visually
        // in place.
        if (offset > minTextSize * 2.8f / 2f) {
            this.rotateBackward();
            offset -= minTextSize * 2.8f;
        } else if (offset < -1 * minTextSize * 2.8f / 2f) {
            this.rotateForward();
            offset += minTextSize * 2.8f;
        }
        lastY = event.getY();
        invalidate();
    }

    private void drawItems(Canvas canvas) {
        // parabola is 1 at the center and 0 from a quarter of the height away; with height 320,
        // offset 40 gives 0.75, text size 70 and alpha 221.
        float scale = parabola(height/4.0f, offset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (width / 2.0);
        float y = (float) (height / 2.0 + offset);
        FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centers the text vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText(items.get(currentIndex), x, baseline, paint);
        for (int i = 1; (currentIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);

        }
        for (int i = 1; (currentIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    private void drawItem(Canvas canvas, int rank, int direction) {
        // d is the item's distance from the center: rank slots, shifted by offset along direction,
        // so all items move together with the drag.
        float d = (minTextSize * 2.8f * rank) + direction * offset;
        float scale = parabola(height/4.0f, d);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        if (this.locked)
            paint.setAlpha(0);
        else paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float y = (float) (height / 2.0 + direction * d);
        FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(currentIndex + direction * rank),
                (float) (width / 2.0), baseline, paint);
    }

    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    private void handlePress(MotionEvent event) {
        if(scrollTask != null) {
            scrollTask.cancel();
            scrollTask =null;
        }
        lastY = event.getY();
    }

    Handler tickHandler = new TimerCountDownHandler(this);

    class TickTask extends TimerTask {
        Handler handler;

        public TickTask(Handler hand) {
            this.handler = hand;
        }

        @Override
        public void run() {
            // Runs on the Timer's background thread and only passes a message to tickHandler's
            // queue.
            handler.sendMessage(handler.obtainMessage());
        }
    };
    public void setCurTime(String time) { //手机上记录当前的定时时长
        // time must be one of the items; otherwise indexOf returns -1 and items.get(-1) throws.
        currentIndex = items.indexOf(time);
        curCountTime = items.get(currentIndex);
        invalidate();
    }

    public void setData(List<String> countTimes) {
        // Stores the caller's list itself, so rotations while dragging reorder that list; with
        // five items the center index starts at 2.
        this.items = countTimes;
        currentIndex = items.size() / 2;
        invalidate();

    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    public void setOrStartCountDown(boolean lock) {
        this.locked = lock;
        invalidate();
    }
}
