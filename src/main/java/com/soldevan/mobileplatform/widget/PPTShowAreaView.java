/*
 * Shows a slide image with a transparent ink layer on top, and turns touches into either local ink
 * strokes or page-turn and tap callbacks, depending on the current tool mode. Touch handling in
 * DRAW mode smooths each stroke onto an off-screen canvas. On lift it stores a copy of the stroke
 * per page in strokePathMap, which undoLastStroke and setCurrentDraw replay after clearing the
 * canvas. DRAW and LASER touches are also reported, scaled, through SlideListener.onDrawEvent.
 * handleRemoteEvent replays strokes from the same event codes onto the same path and canvas. The
 * canvas exists only after onSizeChanged has run.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("AppCompatCustomView")
public class PPTShowAreaView extends ImageView {
    private Paint paint;
    private int penColor;
    private Path path;
    /**
     * Off-screen ink layer: canvas draws into bitmap, both replaced in onSizeChanged, and onDraw
     * stretches the bitmap over rect.
     */
    private Canvas canvas;
    private Bitmap bitmap;
    private Rect rect;
    /**
     * prevX/prevY are the last local touch sample used for curve smoothing; starX is the down x,
     * which SHOW mode compares with the up x to tell a tap from a swipe.
     */
    private float prevX, prevY, starX;
    /**
     * Last point of a remote stroke, kept apart from prevX/prevY so local and remote smoothing
     * each keep their own previous sample.
     */
    private int prePointX;
    private int prePointY;

    /**
     * Local coordinates are multiplied by these before reaching onDrawEvent; with scaleX 2.0, a
     * touch at x 150 is reported as 300. The default 1.0 reports raw view pixels.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    /**
     * Finished strokes per page index, in drawing order, each with the color it was drawn in; the
     * source for repainting on undo and page change.
     */
    private ConcurrentHashMap<Integer, List<StrokePath>> strokePathMap = new ConcurrentHashMap<>();
    private ToolMode currentToolMode = ToolMode.SHOW;
    private int pageIndex = 0;

    private SlideListener listener;

    public enum ToolMode {
        DRAW, //电子画笔
        SHOW, //电子播放
        LASER, //激光
        FOCUS //聚焦
    }

    public enum Direction {
        NEXT, //向左滑动
        PREVIOUS; //向右滑动
    }

    public interface SlideListener {
        void onPageTurn(Direction direction); //滑动换页
        void onTapCurrent(); //点击当前页
        /**
         * action uses 2 for down, 1 for move and 4 for up, the same codes handleRemoteEvent
         * accepts.
         */
        void onDrawEvent(int action, float mdCurX, float mdCurY);
    }

    public PPTShowAreaView(Context context) {
        this(context, null);
    }

    public PPTShowAreaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PPTShowAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setDrawingCacheEnabled(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        penColor = Color.RED;

        paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置抖动
        paint.setDither(true);
        //设置画笔的颜色
        paint.setColor(penColor);
        //设置笔画的风格（填充、描边、填充加描边）
        paint.setStyle(Paint.Style.STROKE);
        //设置结合处样式
        paint.setStrokeJoin(Paint.Join.ROUND);
        //设置转折处样式
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置笔画的宽度
        paint.setStrokeWidth(7f);
        //初始化路径
        path = new Path();
    }

    /**
     * 处理远程绘制事件：2 按下，1 移动，4 抬起。
     * */
    public void handleRemoteEvent(int what, int arg1, int arg2) {
        // Acts only in DRAW mode, and uses the coordinates exactly as given, without dividing by
        // scaleX/scaleY; any other what value is ignored.
        switch (what) {
            case 2:
                if (currentToolMode == currentToolMode.DRAW) {
                    paint.setColor(penColor);
                    prePointX = arg1;
                    prePointY = arg2;
                    if (path == null) {
                        path = new Path();
                    }
                    path.moveTo(arg1, arg2);
                }
                break;
            case 1:
                if (currentToolMode == currentToolMode.DRAW) {
                    // Integer midpoint truncates: previous x 10 and new x 15 give an endpoint x of
                    // 12. A move relies on an earlier down having placed the path, and on the
                    // canvas created by onSizeChanged.
                    path.quadTo(prePointX, prePointY, (prePointX + arg1) / 2, (prePointY + arg2) / 2);
                    canvas.drawPath(path, paint);
                    invalidate();
                    prePointX = arg1;
                    prePointY = arg2;
                }
                break;
            case 4:
                if (currentToolMode == currentToolMode.DRAW) {
                    // The stored stroke is a new Path built from the current one, so the reset
                    // below clears the live path but not the saved stroke.
                    StrokePath strokePath = StrokePath.create(penColor, new Path(path));
                    // A page's list is created on its first finished stroke.
                    if (strokePathMap.get(pageIndex) == null) {
                        strokePathMap.put(pageIndex, new ArrayList<>());
                    }
                    strokePathMap.get(pageIndex).add(strokePath);
                    path.reset();
                }
                break;
        }
    }

    public void setOnPptSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * Only switches the page that new strokes and undo use; unlike setCurrentDraw, it neither
     * clears nor repaints the canvas.
     */
    public void setLoadPageInfo(int class_page_index){
        this.pageIndex = class_page_index;
    }

    public ToolMode getCurrentType() {
        return currentToolMode;
    }

    public void setCurrentType(ToolMode mode) {
        currentToolMode = mode;
    }

    /**
     * Undo and page repaints leave paint set to the last replayed stroke's color, which is why
     * each down re-applies penColor from this field.
     */
    public void setPenColor(int color){
        penColor = color;
        paint.setColor(penColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the slide image; the ink bitmap is then scaled onto rect, which covers the
        // whole view.
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, null, rect, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //强制4：3
        if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            //宽度按4：3设置
            widthSize = heightSize * 4 / 3;
            // Width free, height fixed: width follows 4:3, so a height of 300 gives a width of
            // 400.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            //高度按4：3设置
            heightSize = widthSize * 3 / 4;
            // Width fixed, height free: a width of 800 gives a height of 600.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        // When both modes are EXACTLY or neither is, the specs pass through unchanged and 4:3 is
        // not enforced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new blank bitmap is made on every size change, so earlier ink is not carried over;
        // setCurrentDraw repaints a page from strokePathMap.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        rect = new Rect(0, 0, w, h);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false and consumes nothing.
        if (!isEnabled()) {
            return false;
        }

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float currentXpiexl = event.getX(); //实际像素坐标
        float currentYpiexl = event.getY();
        // A gesture that starts here keeps delivering moves outside the bounds, so points are
        // clamped to the view: x -12 becomes 0, and an x past the right edge becomes getWidth().
        if (currentXpiexl < 0) {
            currentXpiexl = 0;
        } else if (currentXpiexl > getWidth()) {
            currentXpiexl = getWidth();
        }
        if (currentYpiexl < 0) {
            currentYpiexl = 0;
        } else if (currentYpiexl > getHeight()) {
            currentYpiexl = getHeight();
        }

        //记录当前的坐标位置
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // starX is recorded in every mode, because SHOW mode uses it on lift even though
                // it draws nothing.
                starX = currentXpiexl;
                prevX = currentXpiexl;
                prevY = currentYpiexl;
                if (currentToolMode == currentToolMode.DRAW) {
                    paint.setColor(penColor);
                    if (path == null) {
                        path = new Path();
                    }
                    path.moveTo(currentXpiexl, currentYpiexl);
                }
                // LASER reports points to the listener just like DRAW but leaves no ink locally.
                if(currentToolMode == currentToolMode.DRAW||currentToolMode == currentToolMode.LASER){
                    if (listener != null) {
                        listener.onDrawEvent(2,currentXpiexl*scaleX,currentYpiexl*scaleY);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if(currentToolMode == currentToolMode.DRAW||currentToolMode == currentToolMode.LASER){
                    if (listener != null) {
                        listener.onDrawEvent(1,currentXpiexl*scaleX,currentYpiexl*scaleY);
                    }
                }

                if (currentToolMode == currentToolMode.DRAW) {
                    // The previous sample is the control point, and the endpoint is the midpoint:
                    // prev (10,10) and current (20,30) end the segment at (15,20).
                    path.quadTo(prevX, prevY, (currentXpiexl + prevX) / 2, (currentYpiexl + prevY) / 2);
                    canvas.drawPath(path, paint);
                    invalidate();
                    prevX = currentXpiexl;
                    prevY = currentYpiexl;

                }
                break;

            case MotionEvent.ACTION_UP:
                if(currentToolMode == currentToolMode.DRAW||currentToolMode == currentToolMode.LASER){
                    if (listener != null) {
                        listener.onDrawEvent(4,currentXpiexl*scaleX,currentYpiexl*scaleY);
                        Log.d("eventRndUp",currentXpiexl+"--"+currentYpiexl);
                    }
                }
                if (currentToolMode == currentToolMode.DRAW) {
                    // Stored the same way as remote strokes, against whatever pageIndex is current
                    // at lift time.
                    StrokePath strokePath = StrokePath.create(penColor, new Path(path));
                    if (strokePathMap.get(pageIndex) == null) {
                        strokePathMap.put(pageIndex, new ArrayList<>());
                    }
                    strokePathMap.get(pageIndex).add(strokePath);
                    path.reset();
                } else if (currentToolMode == currentToolMode.SHOW) {
                    // A tap needs exactly zero horizontal movement; a nonzero shift up to 50 px
                    // either way does nothing. Down at 400 and up at 320 gives -80, which turns to
                    // NEXT; a shift above +50 turns to PREVIOUS.
                    if(currentXpiexl-starX == 0){
                        if (listener != null) {
                            listener.onTapCurrent();
                        }
                    }

                    else if (currentXpiexl-starX > 50) {
                        if (listener != null) {
                            listener.onPageTurn(Direction.PREVIOUS);
                        }
                    } else if (currentXpiexl-starX < -50) {
                        if (listener != null) {
                            listener.onPageTurn(Direction.NEXT);
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the later MOVE and UP events coming to this view.
        return true;
    }

    public void undoLastStroke() {
        // An empty or unknown page is a no-op; otherwise the last stroke is dropped, the bitmap is
        // cleared with CLEAR mode, and the rest are redrawn in order with their own colors.
        if(strokePathMap.get(pageIndex)!=null&&strokePathMap.get(pageIndex).size()>0) {
            strokePathMap.get(pageIndex).remove(strokePathMap.get(pageIndex).size() - 1);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (StrokePath path : strokePathMap.get(pageIndex)) {
                if (path.getPath() != null) {
                    paint.setColor(path.getColor());
                    canvas.drawPath(path.getPath(), paint);
                }
            }
            invalidate();
        }
    }

    /**
     * pageIndex is updated even before layout, when canvas is still null, but then the repaint is
     * skipped. An unseen page gets an empty list and a cleared canvas.
     */
    public void setCurrentDraw(int class_page_index){
        pageIndex  = class_page_index;
        if (canvas==null){
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (strokePathMap.get(pageIndex) == null) {
            strokePathMap.put(pageIndex, new ArrayList<>());
        }
        if(strokePathMap.get(pageIndex).size()>0) {
            for (StrokePath path : strokePathMap.get(pageIndex)) {
                if (path.getPath() != null) {
                    paint.setColor(path.getColor());
                    canvas.drawPath(path.getPath(), paint);
                }
            }
            invalidate();
        }

    }

    /**
     * Only affects coordinates sent through onDrawEvent; local drawing and remote replay ignore
     * these factors.
     */
    public void setScale(float scaleX, float scaleY){
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
