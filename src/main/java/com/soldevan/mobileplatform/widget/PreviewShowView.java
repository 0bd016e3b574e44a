/*
 * Draws a stroke overlay on an image held at a 4:3 aspect ratio and keeps the finished strokes for
 * each page. In DRAW mode touches are drawn into an offscreen bitmap, and on release the stroke is
 * stored under the current page index; setCurrentDraw clears the bitmap and replays a page's
 * strokes. In DRAW and LASER modes each touch also goes to the listener with event code 0 for
 * down, 2 for move and 1 for up. In SHOW mode a horizontal swipe of more than 50 pixels reports a
 * slide. The bitmap exists only after onSizeChanged, which then calls onPreviewReady.
 */
package com.soldevan.mobileplatform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预览显示控件
 */

@SuppressLint("AppCompatCustomView")
public class PreviewShowView extends ImageView {
    private Paint penPaint;
    private Paint eraserPaint;
    private Path drawPath;
    private float lastX, lastY;
    private float downX;
    private Bitmap bitmap;
    private Canvas canvas;
    private int maxTouches = 2;
    /**
     * Strokes are drawn with penPaint while mode equals defaultMode (1) and with eraserPaint for
     * any other value.
     */
    private int mode = 1;
    private int defaultMode = 1;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public enum ShowMode {DRAW, SHOW, LASER, FOCUS}

    private ShowMode currentMode = ShowMode.SHOW;
    private OnPreviewSlideListener listener;
    private int penColor;
    /**
     * Finished strokes keyed by page index; a page's list is created on first use by ACTION_UP or
     * setCurrentDraw.
     */
    private ConcurrentHashMap<Integer, List<StrokePath>> drawingsByPage = new ConcurrentHashMap<>();
    private int pageIndex = 0;

    public PreviewShowView(Context context) {
        this(context, null);
    }

    public PreviewShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        setDrawingCacheEnabled(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        penColor = Color.RED;
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setColor(penColor);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(7f);
        eraserPaint = new Paint();
        eraserPaint.setAlpha(0x00);
        // With DST_IN and a fully transparent source, each pixel under the 80px stroke becomes its
        // own color times source alpha 0, so this paint clears what it covers.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(80f);
        drawPath = new Path();
    }

    public void setPenColor(int color) {
        penColor = color;
        penPaint.setColor(penColor);
    }

    public ShowMode getCurrentType() {
        return currentMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bitmap is created in onSizeChanged, so drawing depends on the view having been sized
        // first.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only one exact dimension is adjusted to keep 4:3: an exact height of 300 gives width
        // 400, and an exact width of 800 gives height 600. If both or neither are exact, the specs
        // pass through unchanged.
        if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            widthSize = 4 * heightSize / 3;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            heightSize = widthSize * 3 / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        //保持比例宽高比为 4:3
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the old bitmap with a blank one, so strokes are gone from view
        // until setCurrentDraw replays them.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // 尺寸确定后通知监听
        if (listener != null) {
            listener.onPreviewReady();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        int action = e.getAction() & MotionEvent.ACTION_MASK;
        float x = e.getX();
        float y = e.getY();
        // The pointer id comes from the action index, while x and y are taken from the first
        // pointer.
        int index = e.getActionIndex();
        int pointerId = e.getPointerId(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                lastX = x;
                lastY = y;
                if (currentMode == ShowMode.DRAW) {
                    if (drawPath == null) {
                        drawPath = new Path();
                    }
                    drawPath.moveTo(lastX, lastY);
                }
                if (currentMode == ShowMode.DRAW || currentMode == ShowMode.LASER) {
                    if (listener != null) {
                        listener.onPreviewDraw(0, pointerId, x, y);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (currentMode == ShowMode.DRAW || currentMode == ShowMode.LASER) {
                    if (listener != null) {
                        listener.onPreviewDraw(2, pointerId, x, y);
                    }
                }
                if (currentMode == ShowMode.DRAW) {
                    // Each segment curves through the previous point to the midpoint with the new
                    // one, which smooths the line; the whole path so far is drawn onto the bitmap
                    // again on every move.
                    drawPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    if (mode == defaultMode) {
                        canvas.drawPath(drawPath, penPaint);
                    } else {
                        canvas.drawPath(drawPath, eraserPaint);
                    }
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (currentMode == ShowMode.DRAW || currentMode == ShowMode.LASER) {
                    if (listener != null) {
                        listener.onPreviewDraw(1, pointerId, x, y);
                    }
                }
                if (currentMode == ShowMode.DRAW) {
                    // A copy is stored because drawPath is reset right after, which would
                    // otherwise empty the saved stroke; the copy is stored with penColor.
                    StrokePath pathInfo = StrokePath.create(penColor, new Path(drawPath));
                    if (drawingsByPage.get(pageIndex) == null)
                        drawingsByPage.put(pageIndex, new ArrayList<>());
                    drawingsByPage.get(pageIndex).add(pathInfo);

                    drawPath.reset(); //清空路径
                } else if (currentMode == ShowMode.SHOW) {
                    // 判断滑动方向
                    if (x - downX > 50) {
                        if (listener != null) {
                            listener.onSlide(SlideDirection.PREVIOUS);
                        }
                    } else if (x - downX < -50) {
                        if (listener != null) {
                            listener.onSlide(SlideDirection.NEXT);
                        }
                    }
                }
                break;
            }
        }
        // Every event is consumed while the view is enabled.
        return true;
    }

    /**
     * 设置加载的页数
     */
    public void setLoadPageInfo(int pageIndex) {
        // This only changes the page that new strokes are saved under; unlike setCurrentDraw it
        // does not redraw.
        this.pageIndex = pageIndex;
    }

    public void setCurrentDraw(int current) {
        pageIndex = current;
        // Before the first size change there is no bitmap, so only the page index is stored.
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (drawingsByPage.get(current) == null) {
            drawingsByPage.put(current, new ArrayList<>());
        }

        if (drawingsByPage.get(current).size() > 0) {
            for (StrokePath pathInfo : drawingsByPage.get(current)) {
                if (pathInfo.getPath() != null) {
                    penPaint.setColor(pathInfo.getColor());
                    // A stored color of -1 is replayed with the eraser paint and any other color
                    // with penPaint set to that color; penColor is restored afterwards.
                    if (pathInfo.getColor() == -1) {
                        canvas.drawPath(pathInfo.getPath(), eraserPaint);
                    } else {
                        canvas.drawPath(pathInfo.getPath(), penPaint);
                    }
                }
            }
            penPaint.setColor(penColor);
            invalidate();
        }
    }

    public void setCurrentType(ShowMode currentMode) {
        this.currentMode = currentMode;
    }

    public void setOnPreviewSlideListener(OnPreviewSlideListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewSlideListener {
        public void onSlide(SlideDirection dir);

        void onPreviewDraw(int eventType, int eventIndex, float eventX, float eventY);

        /** The view has its size. */
        void onPreviewReady();
    }

    public enum SlideDirection {
        NEXT, PREVIOUS
    }
}
