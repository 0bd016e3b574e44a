/*
 * Overlay view that turns touches into callbacks on a VncControlListener, in one of two modes. In
 * MOUSE mode, down, move and up events become integer action codes with integer coordinates. A
 * down that comes soon after the previous up gets its own code, and a move that stays near the
 * down point after a long hold gets another. In DRAW mode, touches build a smoothed Path that is
 * painted onto an off-screen bitmap. Each finished path is kept as a StrokePath so undo can
 * repaint the rest, and each point is reported through onDrawAction. onDraw only copies that
 * bitmap, so onSizeChanged must have created it first.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DispatchTouchView extends View {
    private Bitmap bitmap;
    private Rect bounds;
    private VncControlListener listener;
    /**
     * Previous touch point in DRAW mode; it is the control point for the next curve segment.
     */
    private float lastX, lastY;
    /**
     * Point of the latest ACTION_DOWN, used to measure how far a press has moved.
     */
    private float downX, downY;
    private Paint penPaint;
    private Path currentPath;
    /**
     * Copy of the last MOUSE-mode release, compared with the next down to detect a quick second
     * tap.
     */
    private MotionEvent lastUpEvent;
    private Canvas bitmapCanvas;
    private int penColor;
    private InputMode mode = InputMode.MOUSE;
    /**
     * Finished strokes in drawing order; undoStroke replays them.
     */
    private List<StrokePath> strokes = new ArrayList<>();

    public DispatchTouchView(Context context) {
        this(context, null);
    }

    public DispatchTouchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DispatchTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDrawingCacheEnabled(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Default pen colour is opaque red in ARGB form.
        penColor = 0xFFFF0000;
        mode = InputMode.MOUSE;
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setColor(penColor);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(7);
        currentPath = new Path();
    }

    /**
     * Empties the stroke list and wipes the bitmap to full transparency.
     */
    private void clearDrawing() {

        if (strokes != null && strokes.size() > 0) {
            strokes.clear();
        }
        if (bitmapCanvas != null) {
            // CLEAR mode overwrites every pixel with transparency. Plain drawing with a
            // transparent colour would leave the old pixels unchanged.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    /**
     * Frees the bitmap's pixels. onSizeChanged has to create a new bitmap before the view draws
     * again.
     */
    public void releaseBitmap() {

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            Log.d("mBitmapRelease1", "the bitmap release 22");
            bitmap = null;
        }
    }

    /**
     * Removes the newest stroke, wipes the bitmap and redraws the remaining strokes in order, each
     * in its own colour. Only colour and path are stored, so the current stroke width applies to
     * every replayed stroke. penPaint keeps the colour of the last replayed stroke until the next
     * ACTION_DOWN sets penColor again.
     */
    public void undoStroke() {
        if (strokes != null && strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (StrokePath sp : strokes) {
                if (sp.getPath() != null) {
                    penPaint.setColor(sp.getColor());
                    bitmapCanvas.drawPath(sp.getPath(), penPaint);
                }
            }
            invalidate();
        }
    }

    public InputMode getCurrentType() {
        return mode;
    }

    public int getPenColor() {
        return penColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect uses the whole bitmap, scaled into bounds.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing discards the drawn pixels. Saved strokes stay in the list and show again only
        // after undoStroke replays them.
        if (bitmap != null && !bitmap.isRecycled()) {
            Log.d("mBitmapRelease1", "the bitmap release 11");
            bitmap.recycle();
        }

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while the view is disabled.
        if (!isEnabled()) return false;
        int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Recorded in both modes; MOUSE mode uses it to measure movement for a long press.
                downX = x;
                downY = y;
                if (mode == InputMode.DRAW) {
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.onDrawAction(2, x, y);
                    }

                    if (currentPath == null) currentPath = new Path();
                    penPaint.setColor(penColor);

                    currentPath.moveTo(x, y);

                } else if (mode == InputMode.MOUSE) {
                    // Example: a release at t = 1000 ms at (50, 50), then a down at t = 1150 ms at
                    // (80, 90). That is 150 ms and a squared distance of 2500, so 534 is reported
                    // instead of 529.
                    if (lastUpEvent != null && isTap(lastUpEvent, event)) {
                        if (listener != null) {
                            listener.onMouseAction(534, (int) x, (int) y);
                        }
                    } else {
                        if (listener != null) {
                            listener.onMouseAction(529, (int) x, (int) y);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == InputMode.DRAW) {
                    // Stores a copy because currentPath is reset and reused for the next stroke.
                    StrokePath item = StrokePath.create(penColor, new Path(currentPath));
                    strokes.add(item);
                    currentPath.reset();
                    if (listener != null) {
                        listener.onDrawAction(4, x, y);
                    }

                } else if (mode == InputMode.MOUSE) {
                    // obtain makes a copy because the framework reuses the event object it passes
                    // in.
                    lastUpEvent = MotionEvent.obtain(event);
                    if (listener != null) {
                        listener.onMouseAction(531, (int) x, (int) y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == InputMode.DRAW) {
                    // Uses the previous point as the control and the midpoint as the end, which
                    // smooths the line. From (10, 10) to (20, 30), the segment ends at (15, 20).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    // Redraws the whole path so far on every move, drawing the earlier segments
                    // over themselves.
                    bitmapCanvas.drawPath(currentPath, penPaint);

                    invalidate();
                    lastX = x;
                    lastY = y;

                    if (listener != null) {
                        listener.onDrawAction(1, x, y);
                    }
                } else if (mode == InputMode.MOUSE) {
                    //  判断长按
                    double distance = distanceFromDown(event);
                    if (listener == null) {
                        // Leaves the switch, so the event is still consumed.
                        break;
                    }
                    // Long press means at least 600 ms since the down and less than 7 px from the
                    // down point. It is checked only when move events arrive, so every later move
                    // that passes the test reports 532 again.
                    if (distance < 7 && event.getEventTime() - event.getDownTime() >= 600) {
                        listener.onMouseAction(532, (int) x, (int) y);
                    } else {
                        listener.onMouseAction(530, (int) x, (int) y);
                    }
                }

                break;
        }

        return true;
    }

    private double distanceFromDown(MotionEvent event) {
        return Math.sqrt(Math.pow(event.getX() - downX, 2) + Math.pow(event.getY() - downY, 2));
    }

    // A second touch within 200 ms and 100 px of the previous release counts as a quick tap.
    private boolean isTap(MotionEvent e1, MotionEvent e2) {
        long elapsed = e2.getEventTime() - e1.getEventTime();
        if (elapsed > 200) return false;

        int dx = (int) e1.getX() - (int) e2.getX();
        int dy = (int) e1.getY() - (int) e2.getY();

        // Compares squared distance with 100 squared, so no square root is needed; the coordinates
        // are truncated to whole pixels first.
        return dx * dx + dy * dy < 10000;
    }

    /**
     * Switching to MOUSE erases all strokes and the bitmap; switching to DRAW keeps them.
     */
    public void setCurrentType(InputMode mType) {
        this.mode = mType;
        if (this.mode == InputMode.MOUSE) {
            clearDrawing();
        }
    }

    public void setOnVncControlListener(VncControlListener listener) {
        this.listener = listener;
    }

    public void setLineWidth(int width) {
        penPaint.setStrokeWidth(width);
    }

    /**
     * Updates the paint at once, so a stroke already under way continues in the new colour.
     */
    public void setPenColor(int color) {
        this.penColor = color;
        penPaint.setColor(this.penColor);
    }

    public enum InputMode {
        MOUSE, DRAW
    }

    public interface VncControlListener {
        void onDrawAction(int type, float x, float y);

        void onMouseAction(int type, int x, int y);
    }
}
