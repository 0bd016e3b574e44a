/*
 * Shows an image scaled to fit the view and lets the user draw freehand strokes on it, pan and
 * pinch-zoom it, and rotate it in quarter turns. Each size change loads the bitmap again and makes
 * a mutable copy, canvasBitmap. Every finished stroke is kept in strokes and painted onto that
 * copy, so undo and rotation rebuild the copy from the source and replay the list. In PEN mode,
 * touches become smoothed paths and are also sent point by point through the application's
 * netClient. handleTouch feeds points passed in from outside through the same path logic. In HAND
 * mode, touches go to GestureHandler, whose listener changes the pan and zoom fields that onDraw
 * applies.
 */
package com.soldevan.mobileplatform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.graffiti.BitmapLoader;
import com.soldevan.mobileplatform.graffiti.DrawStroke;
import com.soldevan.mobileplatform.graffiti.GestureHandler;
import com.soldevan.mobileplatform.utils.MessageSender;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Three coordinate spaces are in use: view pixels, the fitted space of fitWidth by fitHeight that
 * is reported over the network, and bitmap pixels, in which all paths are stored; drawing maps
 * bitmap pixels to the view by the margins plus the pan, then by baseScale times zoomScale.
 */
public class ImageDrawView extends View {
    /**
     * Size of the image when scaled to fit the view at zoom 1; setPenColor also sends this size
     * with the pen messages.
     */
    private int fitHeight;
    private int fitWidth;
    /**
     * Pan offset in view pixels, added after the margins; clampOffsets keeps it between the fitted
     * size minus the zoomed size and zero.
     */
    private float translateX;
    private float translateY;
    private float baseScale;//图片base缩放百分比
    /**
     * Gestures keep it from 1 to 2.5; it multiplies baseScale, so 1 shows the plain fitted image
     * with no pan.
     */
    private float zoomScale;//图片缩放百分比
    private Bitmap bitmap;
    /**
     * Finished strokes are baked into its pixels, so removing one needs a rebuild from the
     * untouched bitmap.
     */
    private Bitmap canvasBitmap;//drawCanvas上的图片
    private Canvas drawCanvas;
    private float marginLeft;//左右边距
    private float marginTop;//上下边距
    private DrawMode currentType;
    private Paint paint;//画笔
    private Path currentPath;
    /**
     * Half the bitmap size, set by rebuildCanvas and passed with the rotation to
     * DrawStroke.create.
     */
    private float centerX;//图片中心点
    private float centerY;//图片中心点
    /**
     * Kept in drawing order; undo removes the last entry and rebuilds replay the rest.
     */
    private CopyOnWriteArrayList<DrawStroke> strokes;//路径集合
    private int penColor;//画笔颜色
    private Context context;
    /**
     * Last touch positions: view pixels in onTouchEvent, bitmap pixels in handleTouch.
     */
    private float downX;
    private float downY;
    private float curX;
    private float curY;
    private float prevX;
    private float prevY;
    private String imagePath;//图片路径
    /**
     * Size of the space that handleTouch points arrive in, set by setViewSize; while either is
     * zero, handleTouch does nothing.
     */
    private int viewWidth;
    private int viewHeight;
    private GestureHandler gestureHandler;
    private MobileTeaching teaching;
    /**
     * Rotation already applied to bitmap: a multiple of 90 that rotateTo may leave negative.
     */
    private int rotateDegree;

    public ImageDrawView(Context context) {
        this(context, null);
    }

    public ImageDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // NORMAL mode leaves touches to the default View handling until another mode is chosen.
        currentType = DrawMode.NORMAL;
        translateX = 0.0f;
        translateY = 0.0f;
        zoomScale = 1.0f;
        rotateDegree = 0;
        strokes = new CopyOnWriteArrayList<>();
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        // The application object must be a MobileTeaching; its netClient carries every network
        // send in this view.
        teaching = (MobileTeaching) this.context.getApplicationContext();
        penColor = Color.RED;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f);
        currentPath = new Path();
        // Events reach it only in HAND mode, and its scroll and scale callbacks land in
        // ScaleScrollListener.
        gestureHandler = new GestureHandler(this.context, new ScaleScrollListener());

    }

    /**
     * 根据bitmap构建DrawCanvas、计算缩放与边距并重绘所有路径
     */
    private void rebuildCanvas() {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        centerX = bitmapWidth / 2.0f;
        centerY = bitmapHeight / 2.0f;

        // Each rebuild starts from the unmarked source, so the previous marked copy is released
        // first.
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
        }

        // Mutable copy that drawCanvas paints on, leaving bitmap as the clean source for later
        // rebuilds.
        canvasBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        drawCanvas = new Canvas(canvasBitmap);
        // Example: bitmap 2000x1000 in a 1000x800 view gives ratios 2 and 1.25, so width governs:
        // baseScale 0.5, fitWidth 1000, fitHeight 500.
        final float widthRadio = bitmapWidth * 1.0f / getWidth();
        final float heightRadio = bitmapHeight * 1.0f / getHeight();
        if (widthRadio > heightRadio) {
            baseScale = 1 / widthRadio;
            fitWidth = getWidth();
            fitHeight = (int) (bitmapHeight * baseScale);
        } else {
            baseScale = 1 / heightRadio;
            fitHeight = getHeight();
            fitWidth = (int) (bitmapWidth * baseScale);
        }
        // Centering margins; with the example above, marginLeft is 0 and marginTop is 150.
        marginLeft = (getWidth() - fitWidth) / 2.0f;
        marginTop = (getHeight() - fitHeight) / 2.0f;

        if (strokes.size() > 0) {
            paint.setAntiAlias(true);
            paint.setDither(true);
            for (DrawStroke stroke : strokes) {
                paint.setColor(stroke.color);
                // Paths are taken for the current rotation so replayed strokes follow a rotated
                // image.
                drawCanvas.drawPath(stroke.getPath(rotateDegree), paint);
            }
        }
        invalidate();//刷新
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                prevX = curX = downX = event.getX();
                prevY = curY = downY = event.getY();
                if (currentType == DrawMode.PEN) {
                    MessageSender.getInstance().send(new SendFileInfo(10));
                    if (currentPath == null) {
                        currentPath = new Path();
                    }
                    // The server gets the point in fitted space (action 0 is down), while the
                    // local path below uses clamped bitmap pixels.
                    teaching.netClient.sendPoint(0,(int) toImageX(downX),(int) toImageY(downY));
                    currentPath.moveTo(clampPointX(downX), clampPointY(downY));
                    invalidate();
                    return true;
                } else if (currentType == DrawMode.HAND) {
                    // At zoom 1 the parent may take the gesture; once zoomed the view keeps the
                    // touches so it can pan.
                    if (zoomScale == 1.0f) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    gestureHandler.handleEvent(event);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Current becomes previous before the new position is read, which the smoothing
                // below needs.
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                if (currentType == DrawMode.PEN) {
                    teaching.netClient.sendPoint(1,(int) toImageX(curX),(int) toImageY(curY));
                    // The control point is the previous touch and the end is the midpoint, e.g.
                    // prev (100,100) and cur (110,104) curve toward (105,102), giving a smooth
                    // line through the samples.
                    currentPath.quadTo(clampPointX(prevX), clampPointY(prevY), clampPointX((curX + prevX) / 2.0f), clampPointY((curY + prevY) / 2.0f));
                    invalidate();
                    return true;
                } else if (currentType == DrawMode.HAND) {
                    gestureHandler.handleEvent(event);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                if ((downX == curX & downY == curY) & (downX == prevX & downY == prevY)) {//移动距离为0会显示不了路径（圆点）
                    curX += 1;
                    curY += 1;
                }
                if (currentType == DrawMode.PEN) {
                    teaching.netClient.sendPoint(2,(int) toImageX(curX),(int) toImageY(curY));

                    MessageSender.getInstance().send(new SendFileInfo(11));
                    currentPath.quadTo(clampPointX(prevX), clampPointY(prevY), clampPointX((curX + prevX) / 2.0f), clampPointY((curY + prevY) / 2.0f));
                    // The finished path is baked onto drawCanvas and recorded; it is then reset so
                    // the next down starts a fresh live path.
                    addStroke(DrawStroke.create(penColor,4.0f,currentPath,rotateDegree,centerX,centerY));
                    invalidate();
                    currentPath.reset();
                    return true;
                } else if (currentType == DrawMode.HAND) {
                    gestureHandler.handleEvent(event);
                    return true;
                }
                break;
            }
        }
        // NORMAL mode and unhandled actions fall back to the default View behaviour.
        return super.onTouchEvent(event);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The image is reloaded from imagePath on every size change, so setImagePath must come
        // before layout; the stored rotation is then applied to the fresh, unrotated bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmap = BitmapLoader.load(imagePath, context);
        if (rotateDegree != 0) {
            bitmap = rotateBitmap(bitmap, rotateDegree, true);
        }
        rebuildCanvas();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the image loads or after recycleBitmaps.
        if (bitmap != null && !bitmap.isRecycled() && !canvasBitmap.isRecycled()) {
            canvas.save();
            drawImage(canvas);
            canvas.restore();
        }
    }

    /**
     * 更改当前画笔颜色
     * @param color  颜色值，0时切换为拖动模式
     * @param isReceive  true接收数据时只发送宽高
     */
    public void setPenColor(int color,boolean isReceive) {
        // Zero selects panning instead of a pen colour.
        if (color == 0) {
            currentType = DrawMode.HAND;
        } else {
            if (!isReceive){
                Log.d("mPicMarkLayout1233","client send enter pen code");
                teaching.netClient.sendPenEnter();
                // Red, yellow and green are sent as indexes 0, 1 and 2 with the fitted size; any
                // other colour sends only the pen-enter message but still switches to PEN.
                if (color == Color.RED) {
                    Log.d("mPicMarkLayout1233","client send color red and with = "+fitWidth+" , height = "+fitHeight);
                    teaching.netClient.sendColor(0,fitWidth,fitHeight);
                } else if (color == Color.YELLOW) {
                    Log.d("mPicMarkLayout1233","client send color yellow and with = "+fitWidth+" , height = "+fitHeight);
                    teaching.netClient.sendColor(1,fitWidth,fitHeight);
                } else if (color == Color.GREEN) {
                    Log.d("mPicMarkLayout1233","client send color green and with = "+fitWidth+" , height = "+fitHeight);
                    teaching.netClient.sendColor(2,fitWidth,fitHeight);
                }
            }else {
                // When the change came from the network, only the fitted size is sent back.
                Log.d("mPicMarkLayout1233","server enter pen ,send only width = "+fitWidth+" , height = "+fitHeight);
                teaching.netClient.sendPenWidth(fitWidth,fitHeight);
            }
            currentType = DrawMode.PEN;
            penColor = color;
        }
    }

    public void setCurrentType(DrawMode mode) {
        currentType = mode;
        // Leaving for NORMAL drops pan and zoom; the change shows at the next redraw, since none
        // is requested here.
        if (currentType == DrawMode.NORMAL) {
            translateX = 0.0f;
            translateY = 0.0f;
            zoomScale = 1.0f;
        }
    }

    public int getCurrentPenColor() {
        return penColor;
    }

    public int getGraffitiRotateDegree() {
        return rotateDegree;
    }

    public DrawMode getCurrentType() {
        return currentType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    private void drawImage(Canvas canvas) {
        // Translate comes before scale, so bitmap pixel x lands at marginLeft + translateX +
        // x·baseScale·zoomScale; e.g. 0 + (-200) + 400·0.5·2 = 200.
        canvas.translate(marginLeft + translateX, marginTop + translateY);
        canvas.scale(baseScale * zoomScale, baseScale * zoomScale);
        canvas.save();
        // Clipping to the bitmap keeps the live path out of the margins.
        canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(canvasBitmap, 0, 0, null);
        // The stroke in progress is overlaid only in PEN mode; finished strokes are already in
        // canvasBitmap.
        if (currentPath != null) {
            if (currentType == DrawMode.PEN) {
                if (currentType == DrawMode.PEN) {
                    paint.setColor(penColor);
                    canvas.drawPath(currentPath, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 撤销一步操作
     */
    public void undoStroke() {
        // Since strokes are baked into pixels, undo rebuilds from the source and replays the
        // remaining list; an empty list does nothing.
        if (strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            rebuildCanvas();
        }
    }

    /**
     * 释放所有Bitmap
     */
    public void recycleBitmaps() {
        // After this, onDraw shows nothing until a size change loads the image again.
        if(bitmap!= null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap=null;
            Log.d("recycleAllBitmap1","recyler is done 11");
        }
        if(canvasBitmap!= null && !canvasBitmap.isRecycled()){
            canvasBitmap.recycle();
            canvasBitmap=null;
            Log.d("recycleAllBitmap1","recyler is done 22");
        }

    }

    public final void addStroke(DrawStroke stroke) {
        // Strokes that arrive before an image is loaded are dropped; drawing straight onto
        // drawCanvas avoids a full rebuild for each new stroke.
        if (bitmap != null) {
            strokes.add(stroke);
            paint.setColor(stroke.color);
            drawCanvas.drawPath(stroke.getPath(rotateDegree), paint);
        }
    }

    /**
     * 根据视图坐标与画布坐标计算缩放后的X平移量
     * @param originX  视图坐标X
     * @param originY  画布坐标X
     * @return 平移量X
     */
    public final float scaledOffsetX(float originX , float originY){
        // Returns originX minus originY times the total scale: the pan that puts a bitmap
        // coordinate at a given view position, since view = bitmap·scale + pan. zoomAt calls it
        // after zoomScale changes.
        return (-originY * (baseScale * zoomScale) + originX);
    }

    /**
     * 根据视图坐标与画布坐标计算缩放后的Y平移量
     * @param originX  视图坐标Y
     * @param originY  画布坐标Y
     * @return 平移量Y
     */
    public final float scaledOffsetY(float originX ,float originY){
        // Same formula as scaledOffsetX, applied to the vertical axis.
        return (-originY * (baseScale * zoomScale) + originX);
    }

    /**
     * 将远端X坐标换算到画布并限制在范围内
     * @param originX  远端坐标X
     * @return 画布坐标X
     */
    public final float clampOffsetX(float originX){
        // Scales an incoming coordinate from a space viewWidth wide to bitmap pixels, e.g.
        // 100·2000/500 = 400, then clamps like clampPointX; the bitmap must be loaded.
        if(((originX *bitmap.getWidth())/ (viewWidth)) < 2.5f){
            return 2.5f;
        }else {
            if (((originX *bitmap.getWidth())/ (viewWidth)) > (fitWidth / baseScale) - 2.5f) {
                return (fitWidth / baseScale)- 1.0f;
            } else {
                return ((originX *bitmap.getWidth())/ (viewWidth));
            }
        }
    }
    /**
     * 将远端Y坐标换算到画布并限制在范围内
     * @param originY  远端坐标Y
     * @return 画布坐标Y
     */
    public final float clampOffsetY(float originY){
        if(((originY * bitmap.getHeight())/ (viewHeight)) < 2.5f){
            return 2.5f;
        }else {
            if (((originY * bitmap.getHeight())/ (viewHeight)) > (fitHeight / baseScale) - 2.5f) {
                return (fitHeight / baseScale)- 1.0f;
            } else {
                return ((originY * bitmap.getHeight())/ (viewHeight));
            }
        }
    }

    /**
     * 处理外部传入的触摸事件
     * @param action  "0:DOWN , 1:MOVE , 2:UP "
     * @param originBitmapW  坐标点的X值
     * @param originBitmapH  坐标点的Y值
     */
    public void handleTouch(int action ,int originBitmapW ,int originBitmapH){

        // Until setViewSize gives a nonzero size, points are ignored, which also avoids dividing
        // by zero.
        if(viewWidth == 0 || viewHeight == 0){
            return;
        }
        // Incoming points become bitmap pixels, cut to whole numbers.
        int newX = (int) clampOffsetX(originBitmapW);
        int newY = (int) clampOffsetY(originBitmapH);

        switch (action) {
            case 0: {
                prevX = curX = downX = newX;
                prevY = curY = downY = newY;
                // Remote points draw only in PEN mode; in other modes the positions are still
                // tracked.
                if (currentType == DrawMode.PEN) {
                    if (currentPath == null) {
                        currentPath = new Path();
                    }
                    currentPath.moveTo(downX, downY);
                    invalidate();
                }
                break;
            }
            case 1: {
                prevX = curX;
                prevY = curY;
                curX = newX;
                curY = newY;
                if (currentType == DrawMode.PEN) {
                    currentPath.quadTo(prevX, prevY, (curX + prevX) / 2.0f, (curY + prevY) / 2.0f);
                    invalidate();
                }
                break;
            }
            case 2: {
                prevX = curX;
                prevY = curY;
                curX = newX;
                curY = newY;
                if ((downX == curX & downY == curY) & (downX == prevX & downY == prevY)) {//移动距离为0会显示不了路径（圆点）
                    curX += 1;
                    curY += 1;
                }
                if (currentType == DrawMode.PEN) {
                    currentPath.quadTo(prevX, prevY, (curX + prevX) / 2.0f, (curY + prevY) / 2.0f);
                    // Remote strokes take the local penColor, which setPenColor sets when
                    // isReceive is true.
                    addStroke(DrawStroke.create(penColor,4.0f,currentPath,rotateDegree,centerX,centerY));
                    invalidate();
                    currentPath.reset();
                }
                break;
            }
        }
    }

    /**
     * 设置文件宽高
     * @param original_width   "原始宽度"
     * @param original_height  "原始高度"
     */
    public void setViewSize(int original_width , int original_height){
        viewWidth = original_width;
        viewHeight = original_height;
    }

    /**
     * lastFocusX and lastFocusY are boxed so null can mark the first scale event of a gesture.
     */
    private class ScaleScrollListener extends GestureHandler.GestureListener {
        private Float lastFocusX;
        private Float lastFocusY;
        private float focusX;
        private float focusY;
        private float pivotCanvasX;
        private float pivotCanvasY;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d("onScroll11","my on scroll dis x = "+distanceX+" , dis y = "+distanceY);
            // The distance is the previous position minus the current one, so subtracting it moves
            // the image with the finger.
            setOffset(translateX - distanceX,translateY - distanceY);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Clearing the last focus keeps the first onScale from panning by a stale distance.
            lastFocusX = null;
            lastFocusY = null;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();

            // The pivot is taken in clamped bitmap pixels before the focus pan below is applied.
            pivotCanvasX = clampPointX(focusX);
            pivotCanvasY = clampPointY(focusY);
            if (lastFocusX != null && lastFocusY != null) {
                float dx = focusX - lastFocusX;
                float dy = focusY - lastFocusY;
                Log.d("onScroll11","my 1111on scroll dis x = "+dx+" , dis y = "+dy);
                // Focus movement between scale events pans the image, so two fingers can drag
                // while zooming.
                setOffset(translateX + dx,translateY + dy);
            }

            float newScaleValue = zoomScale * detector.getScaleFactor();

            // Zoom is held between 1 and 2.5, e.g. 2 × 1.5 = 3 becomes 2.5.
            if (newScaleValue > 2.5f) {

                newScaleValue = 2.5f;
            } else if (newScaleValue < 1.0f) {

                newScaleValue = 1.0f;
            }
            zoomAt(newScaleValue, pivotCanvasX,pivotCanvasY);
            lastFocusX = focusX;
            lastFocusY = focusY;
            return true;
        }
    }

    /**
     * 坐标系转换
     * @param x  视图坐标X
     * @return 图片坐标X
     */
    public final float toImageX(float x) {
        // Divides by zoomScale only, not baseScale, so the result is in fitted space (0 to
        // fitWidth). Example: margin 0, pan -200, zoom 2, x 300 gives 250.
        return (x - marginLeft - translateX) / zoomScale;
    }
    /**
     * 坐标系转换
     * @param y  视图坐标Y
     * @return 图片坐标Y
     */
    public final float toImageY(float y) {
        return (y - marginTop - translateY) / zoomScale;
    }

    /**
     * 坐标系转换
     * @param x  画布坐标X
     * @return 视图坐标X
     */
    public final float toViewX(float x) {
        // Leaves out the margins, giving positions relative to the margin origin; zoomAt pairs it
        // with scaledOffsetX, which also leaves them out, so they cancel.
        return x * baseScale * zoomScale + translateX;
    }
    /**
     * 坐标系转换
     * @param y  画布坐标Y
     * @return 视图坐标Y
     */
    public final float toViewY(float y) {
        return y * baseScale * zoomScale + translateY;
    }

    /**
     * 修正点X的坐标
     * @param originX  视图坐标X
     * @return 限制在范围内的画布坐标X
     */
    public final float clampPointX(float originX){
        // View x to bitmap pixels; below 2.5 returns 2.5, and above width minus 2.5 returns width
        // minus 1, where fitWidth/baseScale is about the bitmap width (e.g. 1000/0.5 = 2000).
        if(((originX - marginLeft - translateX)/(baseScale*zoomScale))<2.5f){
            return 2.5f;
        }else {
            if(((originX - marginLeft - translateX)/(baseScale*zoomScale)) > (fitWidth/baseScale) - 2.5f){
                return (fitWidth/baseScale) - 1.0f;
            }else {
                return ((originX - marginLeft - translateX)/(baseScale*zoomScale));
            }
        }
    }

    /**
     * 修正点Y的坐标
     * @param originY  视图坐标Y
     * @return 限制在范围内的画布坐标Y
     */
    public final float clampPointY(float originY){
        if(((originY - marginTop - translateY)/(baseScale*zoomScale))<2.5f){
            return 2.5f;
        }else {
            if (((originY - marginTop - translateY)/(baseScale*zoomScale))>(fitHeight/baseScale-2.5f)) {
                return (fitHeight/baseScale)-1.0f;
            }else {
                return ((originY - marginTop - translateY)/(baseScale*zoomScale));
            }
        }
    }
    /**
     * 缩放调整offset
     * @param newScale  新的缩放值
     * @param pivotCanvasX  缩放中心的画布坐标X
     * @param pivotCanvasY  缩放中心的画布坐标Y
     */
    public void zoomAt(float newScale, float pivotCanvasX, float pivotCanvasY){

        // Keeps the pivot still on screen: baseScale 0.5, pan 0, pivot 400 sits at 200; at zoom 2
        // the pan becomes 200 − 400·1 = −200, and 400·1 − 200 is still 200.
        float originX = toViewX(pivotCanvasX);
        float originY = toViewY(pivotCanvasY);

        zoomScale = newScale;
        translateX = scaledOffsetX(originX,pivotCanvasX);
        translateY = scaledOffsetY(originY,pivotCanvasY);

        // Zooming can leave a gap at an edge, so the pan is clamped again.
        clampOffsets();
        invalidate();
    }


    public void setOffset(float tx, float ty) {
        translateX = tx;
        translateY = ty;
        clampOffsets();
        invalidate();
    }


    private void clampOffsets() {
        // Holds whenever zoomScale is at least 1; the pan is then kept in [fitWidth −
        // fitWidth·zoom, 0], e.g. [−1000, 0] for fitWidth 1000 at zoom 2, and exactly 0 at zoom 1.
        if (fitWidth * zoomScale >= fitWidth) {
            if (translateX > 0) {
                translateX = 0;
            } else if (translateX + (fitWidth * zoomScale) < fitWidth) {
                translateX = fitWidth - fitWidth * zoomScale;
            }
        }

        if (fitHeight * zoomScale >= fitHeight) {
            if (translateY > 0) {
                translateY = 0;
            } else if (translateY + (fitHeight * zoomScale) < fitHeight) {
                translateY = fitHeight - fitHeight * zoomScale;
            }
        }
    }

    /**
     * 旋转图片
     * @param rotate_sum  目标角度(可正负)
     * @param rotate_left  发送给远端的旋转参数
     * @param isReceive  true时不向远端发送
     */
    public void rotateTo(int rotate_sum, int rotate_left, boolean isReceive) {
        if (bitmap != null) {
            // Java's remainder keeps the sign (-450 gives -90). Angles between quarter turns snap
            // forward by sign, e.g. 45 → 90 and -100 → -180; 271 to 359 snap to 0, and exact
            // multiples stay as they are.
            int targetDegree = rotate_sum % 360;
            int absTargetDegree = Math.abs(targetDegree);
            if (absTargetDegree > 0 && absTargetDegree < 90) {
                targetDegree = targetDegree / absTargetDegree * 90;
            } else if (absTargetDegree > 90 && absTargetDegree < 180) {
                targetDegree = targetDegree / absTargetDegree * 180;
            } else if (absTargetDegree > 180 && absTargetDegree < 270) {
                targetDegree = targetDegree / absTargetDegree * 270;
            } else if (absTargetDegree > 270 && absTargetDegree < 360) {
                targetDegree = 0;
            }
            // An unchanged angle returns here, which also skips the sendRotate below.
            if (targetDegree == rotateDegree) {
                return;
            }
            int needRotation = targetDegree - rotateDegree;
            rotateDegree = targetDegree;
            // Only the difference is applied, because bitmap already carries the old rotation; the
            // old bitmap is recycled.
            bitmap = rotateBitmap(bitmap,needRotation,true);
            // The fit is computed again for the rotated size, so pan and zoom go back to their
            // defaults.
            translateX = 0.0f;
            translateY = 0.0f;
            zoomScale = 1.0f;
            rebuildCanvas();
        }
        if (!isReceive){
            // The rotate message goes out whenever isReceive is false, even if no bitmap is
            // loaded.
            teaching.netClient.sendRotate(rotate_left,90);
        }

    }

    /**
     * 旋转图片(角度值)
     * @param bitmap  原图
     * @param degree  旋转角度
     * @param isRecycle  是否回收原图
     * @return 旋转后的图片，内存不足时为null
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree, boolean isRecycle) {
        Matrix m = new Matrix();
        // Rotation about the centre; createBitmap with a matrix sizes the result to the rotated
        // bounds, so 90 degrees swaps width and height.
        m.setRotate(degree, ((float) bitmap.getWidth() / 2),
                ((float) bitmap.getHeight() / 2));
        try {
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
            // The source is recycled only after the copy succeeds; on OutOfMemoryError it stays as
            // it was and null is returned.
            if (isRecycle) {
                bitmap.recycle();
            }
            return bmp2;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * PEN draws and sends points, HAND pans and zooms, NORMAL leaves touches to the default View
     * handling.
     */
    public enum DrawMode {
        PEN,
        HAND,
        NORMAL
    }
}
