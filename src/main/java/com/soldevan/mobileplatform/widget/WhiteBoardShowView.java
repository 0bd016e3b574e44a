/*
 * Keeps an offscreen ARGB bitmap the size of the view, drawn over the ImageView's own image, and a
 * ConcurrentHashMap from page number to that page's saved strokes. mCurrentType decides what
 * touches do. DRAW extends a smoothed path onto the bitmap on each MOVE and saves a copy under
 * mCurrentPage on UP. DRAW and LASER also forward DOWN, MOVE and UP to the listener with
 * coordinates multiplied by scaleX and scaleY, and SHOW reports onPageFlip on UP. setCurrentDraw
 * switches the page, clears the bitmap and replays that page's strokes.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 白板显示与笔迹绘制
 */
@SuppressLint("AppCompatCustomView")
public class WhiteBoardShowView extends ImageView {
    /**
     * Starts in SHOW, so until setCurrentType is called, touches only produce page flips.
     */
    private WhiteBoardTool mCurrentType = WhiteBoardTool.SHOW;
    /**
     * 绘制模式：画笔或擦除
     */
    private int mode = 1;
    /**
     * A mode equal to mPenMode draws with drawPaint; any other value, including mEraseMode, draws
     * with erasePaint.
     */
    private int mPenMode = 1;
    private int mEraseMode = mPenMode + 1;
    private Bitmap bitmap;

    /**
     * 第一个是页码 第二个是笔迹
     */
    private ConcurrentHashMap<Integer, List<StrokePath>> mStrokePaths = new ConcurrentHashMap<>();
    /**
     * The page whose list receives strokes saved on UP; both setCurrentDraw and setLoadPageInfo
     * change it.
     */
    private int mCurrentPage = 0;
    private Canvas bitmapCanvas;
    private Rect bounds;
    /**
     * Reused for every stroke: moveTo on DOWN, quadTo on each MOVE, and reset after its copy is
     * saved on UP.
     */
    private Path currentPath;

    private WhiteBoardSlideListener slideFlipListener;

    private float lastX, lastY;
    private float scaleX, scaleY;
    private int penColor;
    private float downX;

    public WhiteBoardShowView(Context context) {
        this(context, null);
    }

    public WhiteBoardShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteBoardShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        setDrawingCacheEnabled(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 全局画笔默认设置为红色。
        penColor = Color.RED;

        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setColor(penColor);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeWidth(7.0F);

        // 擦除用画笔设置
        erasePaint = new Paint();
        erasePaint.setAlpha(0);
        // With DST_IN the result is the destination times the source alpha, and this paint's alpha
        // is 0, so pixels under an 80 px stroke become transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(80.0F);

        currentPath = new Path();
    }

    public WhiteBoardTool getCurrentType() {
        return mCurrentType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ImageView draws its image first, then the stroke bitmap is drawn on top, scaled into
        // bounds, which match its size.
        super.onDraw(canvas);

        // 把笔迹图层绘制到控件上
        canvas.drawBitmap(bitmap, null, bounds, null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode1 = MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps a 4:3 shape when only one side is exact: a height of exactly 600 gives a width of
        // 800, and a width of exactly 800 gives a height of 600. Otherwise both specs pass through
        // unchanged.
        if (mode1 != MeasureSpec.EXACTLY && mode2 == MeasureSpec.EXACTLY) {
            width = 4 * height / 3;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (mode1 == MeasureSpec.EXACTLY && mode2 != MeasureSpec.EXACTLY) {
            height = 3 * width / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 创建一个Bitmap对象，并放入Canvas中，那么 bitmapCanvas 上绘制的的内容会相应地反映在Bitmap中
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);
        bitmapCanvas = new Canvas(bitmap);
        // 设定Bitmap背景颜色
        bitmapCanvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view consumes no events.
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();
        // 坐标限制在控件范围内
        if (x < 0) {
            x = 0;
        } else if (x > getWidth()) {
            x = getWidth();
        }
        if (y < 0) {
            y = 0;
        } else if (y > getHeight()) {
            y = getHeight();
        }

        // 获取当前索引
        int actionIndex = event.getActionIndex();
        // 获取手指ID
        int pointerId = event.getPointerId(actionIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                lastY = y;
                // Only DRAW extends the path; LASER forwards pointer events but leaves the bitmap
                // untouched.
                if (mCurrentType == WhiteBoardTool.DRAW) {

                    if (currentPath == null) {
                        currentPath = new Path();
                    }
                    currentPath.moveTo(x, y);
                }
                if (mCurrentType == WhiteBoardTool.DRAW || mCurrentType == WhiteBoardTool.LASER) {

                    if (slideFlipListener != null) {

                        slideFlipListener.onPointerEvent(MotionEvent.ACTION_DOWN, pointerId, x * scaleX, y * scaleY);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentType == WhiteBoardTool.DRAW || mCurrentType == WhiteBoardTool.LASER) {
                    if (slideFlipListener != null) {
                        slideFlipListener.onPointerEvent(MotionEvent.ACTION_UP, pointerId, x * scaleX, y * scaleY);
                    }

                }
                if (mCurrentType == WhiteBoardTool.DRAW) { // 抬起手的时候保存它的笔迹集合
                    // Saves a copy because currentPath is reset right after. The stroke keeps
                    // penColor even in erase mode, and replay uses the erase paint only for
                    // strokes whose color is Color.WHITE.
                    StrokePath strokePath = StrokePath.create(penColor, new Path(currentPath));

                    if (mStrokePaths.get(mCurrentPage) == null) {
                        mStrokePaths.put(mCurrentPage, new ArrayList<StrokePath>());
                    }

                    mStrokePaths.get(mCurrentPage).add(strokePath);

                    // 重置当前路径
                    currentPath.reset();

                } else if (mCurrentType == WhiteBoardTool.SHOW) { // 展示模式下单击通知翻页监听
                    if (slideFlipListener != null) {
                        slideFlipListener.onPageFlip();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentType == WhiteBoardTool.DRAW || mCurrentType == WhiteBoardTool.LASER) {
                    if (slideFlipListener != null) {
                        slideFlipListener.onPointerEvent(MotionEvent.ACTION_MOVE, pointerId, x * scaleX, y * scaleY);
                    }
                }

                // Each MOVE adds a quadratic curve with the previous point as control and the
                // midpoint as end. Going from (10, 10) to (20, 30), the curve ends at (15, 20),
                // which smooths corners.
                if (mCurrentType == WhiteBoardTool.DRAW) {
                    // quadTo 方式
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    // 绘制在 bitmap上
                    if (mode == mPenMode) {
                        // The whole accumulated path is redrawn on each MOVE, not only the new
                        // segment.
                        bitmapCanvas.drawPath(currentPath, drawPaint);
                    } else {
                        bitmapCanvas.drawPath(currentPath, erasePaint);
                    }
                    invalidate();
                    lastX = x;
                    lastY = y;
                }

                break;
        }
        return true;
    }

    /**
     * 切换页面时重绘该页保存的笔迹
     */
    public void setCurrentDraw(int currentPage) {
        // The page is stored even before layout, when there is no bitmap to draw into yet.
        mCurrentPage = currentPage;
        if (bitmapCanvas == null) {
            return;
        }
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (mStrokePaths.get(currentPage) == null) {
            mStrokePaths.put(currentPage, new ArrayList<StrokePath>());
        }

        if (mStrokePaths.get(currentPage).size() > 0) {
            for (StrokePath item : mStrokePaths.get(currentPage)) {
                Path path = item.getPath();
                if (path != null) {
                    // drawPaint takes each stroke's color during replay and is restored to
                    // penColor afterwards, so new strokes use the current pen.
                    drawPaint.setColor(item.getColor());
                    if (item.getColor() == Color.WHITE) {
                        bitmapCanvas.drawPath(item.getPath(), erasePaint);
                    } else {
                        bitmapCanvas.drawPath(item.getPath(), drawPaint);
                    }
                }
            }
            drawPaint.setColor(penColor);
            invalidate();
        }
    }

    public void setCurrentType(WhiteBoardTool type) {
        mCurrentType = type;
    }

    /**
     * Changes the page that strokes are saved to, without clearing or redrawing the bitmap.
     */
    public void setLoadPageInfo(int pageIndex) {
        mCurrentPage = pageIndex;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnWhiteBoardSlideListener(WhiteBoardSlideListener listener) {
        slideFlipListener = listener;
    }

    /**
     * 设置全局笔迹颜色
     */
    public void setPenColor(int color) {
        // Also updates drawPaint, so the next MOVE draws in the new color and strokes saved from
        // now on carry it.
        penColor = color;
        drawPaint.setColor(penColor);
    }

    // 画笔
    private Paint drawPaint;

    // 擦除用画笔
    private Paint erasePaint;

    /**
     * 设置触摸坐标回调给监听时的缩放比例
     */
    public void setScale(float scaleX, float scaleY) {
        // Both stay 0 until this is called, so forwarded coordinates are 0 before then.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public enum PageDirection {
        NEXT, PREVIOUS
    }

    /**
     * FOCUS has no branch in onTouchEvent, so in that mode touches are consumed without effect.
     */
    public enum WhiteBoardTool {
        DRAW, // 画笔
        SHOW, // 展示
        LASER, // 教鞭
        FOCUS // 聚焦
    }

    /**
     * Receives forwarded DRAW and LASER pointer events with scaled coordinates, and page-flip
     * requests from SHOW.
     */
    public interface WhiteBoardSlideListener {
        /**
         * 画笔监听接口回调方法。
         */
        void onPointerEvent(int action, int id, float x, float y);

        /**
         * 翻页监听接口回调方法。
         */
        void onPageFlip();
    }
}
