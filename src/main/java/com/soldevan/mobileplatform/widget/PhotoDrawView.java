/*
 * Shows one bitmap fitted and centered in the view, and in PEN mode lets the user draw ink that is
 * kept in the image's own pixel coordinates. Touch points pass through clampX/clampY, which invert
 * the translate and scale drawContent applies, so the live path lines up with the finger. Each
 * finished stroke becomes a DrawStroke. addStroke keeps it in strokes and paints it into
 * resultBitmap, a mutable copy of sourceBitmap. rebuildBitmap recopies the source and replays the
 * list whenever the image or view size changes. Stroke start and end are also announced through
 * MessageSender with SendFileInfo codes 10 and 11.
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
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.graffiti.DrawStroke;
import com.soldevan.mobileplatform.utils.MessageSender;

import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoDrawView extends View {
    public enum PenMode {
        PEN, //画图模式
        NORMAL //正常浏览
    }

    /**
     * sourceBitmap belongs to the view once set and is recycled on replacement or release;
     * resultBitmap is the copy that holds the baked-in ink, and resultCanvas draws into it.
     */
    private Bitmap sourceBitmap; //原图
    private Bitmap resultBitmap;
    private Canvas resultCanvas;
    private PenMode drawMode = PenMode.NORMAL;
    /**
     * Finished strokes in drawing order; rebuildBitmap replays them onto each fresh copy, and
     * setImageBitmap discards them.
     */
    private CopyOnWriteArrayList<DrawStroke> strokes = new CopyOnWriteArrayList<>();

    private Paint penPaint;
    private int penColor;
    private float prevX, prevY; //上一点坐标
    private float curX, curY; //当前点坐标
    /**
     * The down point is kept so the lift can detect a tap that never moved.
     */
    private float downX, downY;
    private Path penPath;

    /** bitmap适应视图的缩放比例 */
    private float fitScale;
    /**
     * Size in view pixels of the fitted image at zoom 1, used as the right and bottom limits in
     * clampX/clampY.
     */
    private int displayWidth; //重新计算后的显示宽度
    private int displayHeight; //重新计算后的显示高度
    /**
     * offsetX/offsetY center the fitted image; translateX/translateY and zoom add pan and zoom on
     * top and return to identity when leaving PEN mode.
     */
    private float offsetX;
    private float offsetY;
    private float translateX = 0;
    private float translateY = 0;
    private float zoom = 1;

    /** 旋转角度 */
    private int rotation = 0;
    /**
     * Bitmap center in bitmap pixels, passed into every DrawStroke along with rotation.
     */
    private float centerX;
    private float centerY;

    public PhotoDrawView(Context context) {
        this(context, null);
    }

    public PhotoDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhotoDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        penColor = Color.RED;

        penPaint = new Paint();
        //设置抗锯齿
        penPaint.setAntiAlias(true);
        //设置抖动
        penPaint.setDither(true);
        //设置画笔的颜色
        penPaint.setColor(penColor);
        //设置笔画的风格（填充、描边、填充加描边）
        penPaint.setStyle(Paint.Style.STROKE);
        //设置结合处样式
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        //设置转折处样式
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置笔画的宽度
        penPaint.setStrokeWidth(6f);
        //初始化路径
        penPath = new Path();
    }

    /**
     * Sets the color for the live path and the next stroke; finished strokes keep the color stored
     * with them.
     */
    public void setCurrentType(int type) {
        penColor = type;
    }

    public void setCurrentType(PenMode penMode) {
        drawMode = penMode;
        //如果准备退出画图模式，更新默认状态参数。
        if (drawMode == PenMode.NORMAL) {
            translateX = 0;
            translateY = 0;
            zoom = 1;
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The previous image is recycled, so a bitmap handed in earlier must not be used after
        // being replaced.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        // Old strokes are dropped because their coordinates belong to the previous image.
        if (strokes.size() > 0) {
            strokes.clear();
        }
        sourceBitmap = bitmap;
        rebuildBitmap();
    }

    private void rebuildBitmap() {
        if (sourceBitmap != null) {
            int bitmapWidth = sourceBitmap.getWidth();
            int bitmapHeight = sourceBitmap.getHeight();
            centerX = bitmapWidth/2.0f;
            centerY = bitmapHeight/2.0f;

            if (resultBitmap != null) {
                // The previous result is recycled before a new copy replaces it.
                resultBitmap.recycle();
            }

            // A fresh copy has none of the earlier ink, which is why strokes are replayed below;
            // RGB_565 keeps no alpha.
            resultBitmap = sourceBitmap.copy(Bitmap.Config.RGB_565, true);
            resultCanvas = new Canvas(resultBitmap);
            //判断横向的自适应比例还是纵向的自适应比例
            final float widthRatio = bitmapWidth * 1.0f / getWidth();
            final float heightRatio = bitmapHeight * 1.0f / getHeight();
            // The larger ratio decides the fit: a 2000×1000 bitmap in a 1000×800 view gives ratios
            // 2 and 1.25, so fitScale is 0.5, the display size is 1000×500, offsetX is 0 and
            // offsetY is 150.
            if (widthRatio > heightRatio) {
                //按照缩放比例大，到时显示小的才能填充这个框
                fitScale = 1.0f / widthRatio;
                displayWidth = getWidth();
                displayHeight = (int) (bitmapHeight * fitScale);
            } else {
                fitScale = 1.0f / heightRatio;
                displayHeight = getHeight();
                displayWidth = (int)(bitmapWidth * fitScale);
            }
            offsetX = (getWidth() - displayWidth) / 2f;
            offsetY = (getHeight() - displayHeight) / 2f;

            // Replayed with the current rotation so the strokes match the rotated source.
            if (strokes.size() > 0) {
                penPaint.setAntiAlias(true);
                penPaint.setDither(true);
                for (DrawStroke stroke : strokes) {
                    penPaint.setColor(stroke.color);
                    resultCanvas.drawPath(stroke.getPath(rotation), penPaint);
                }
            }
            invalidate();
        }
    }

    public Bitmap getDrawBitmap(){
        return resultBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
         // Nothing is drawn until an image is set, or after release has recycled the bitmaps.
         if (sourceBitmap == null || sourceBitmap.isRecycled() || resultBitmap.isRecycled()) return;
        canvas.save();
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //如果画布旋转了，先旋转原图
        if (rotation != 0) {
            // The source is rotated about its center and the old one is recycled. If rotateBitmap
            // hits OutOfMemoryError, sourceBitmap becomes null and rebuildBitmap does nothing.
            sourceBitmap = rotateBitmap(sourceBitmap, rotation, true);
        }
        //重新计算资源位置。
        rebuildBitmap();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        //记录当前的坐标位置
        switch (action) {
            case android.view.MotionEvent.ACTION_DOWN:
                //ACTION_DOWN时，因为prev 必须等于 down，不然不会画点
                prevX = curX = downX = event.getX();
                prevY = curY = downY = event.getY();
                // In PEN mode each stroke sends SendFileInfo(10) at its start and (11) at its end;
                // returning true keeps the rest of the gesture here.
                if (drawMode == PenMode.PEN) {
                    MessageSender.getInstance().send(new SendFileInfo(10));
                    if (penPath == null) {
                        penPath = new Path();
                    }
                    // The path is kept in bitmap coordinates, so drawContent's transform draws it
                    // under the finger.
                    penPath.moveTo(clampX(downX), clampY(downY));
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The old current point moves into prev before the new sample is read, giving the
                // pair the midpoint smoothing uses.
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                if (drawMode == PenMode.PEN) {
                    penPath.quadTo(clampX(prevX), clampY(prevY), clampX((curX + prevX) / 2), clampY((curY + prevY) / 2));
                    invalidate();
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case android.view.MotionEvent.ACTION_UP:
                //ACTION_DOWN,ACTION_MOVE,ACTION_UP的坐标是一样时，会造成无法画点
                //由于 ACTION_DOWN时，prev=down，所以 cur+pre == 2 pre
                //where ACTION_DOWN = ACTION_MOVE = ACTION_UP. ===>>> pre = down = cur，so (cur + pre)/ 2 == pre
                //至此，pre+pre == 2pre,弧线顶点与原点在同一处，画不出来弧线
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                if (downX == curX && downY == curY && downX == prevX && downY == prevY) {
                    curX += 1;
                    curY += 1;
                }

                if (drawMode == PenMode.PEN) {
                    MessageSender.getInstance().send(new SendFileInfo(11));
                    penPath.quadTo(clampX(prevX), clampY(prevY), clampX((curX + prevX) / 2), clampY((curY + prevY) / 2));
                    // The stroke is stored with width 4.0f, the current rotation and the bitmap
                    // center; addStroke paints it into resultBitmap before the live path is reset.
                    DrawStroke stroke = DrawStroke.create(penColor, 4.0f, penPath, rotation, centerX, centerY);
                    addStroke(stroke);
                    invalidate();
                    penPath.reset();
                    return true;
                }
                break;
        }
        // Outside PEN mode the event goes to View's default handling.
        return super.onTouchEvent(event);
    }

    public final void addStroke(DrawStroke stroke) {
        // Ignored when no image is set, since resultCanvas is only created alongside a source.
        if (sourceBitmap != null) {
            strokes.add(stroke);
            penPaint.setColor(stroke.color);
            resultCanvas.drawPath(stroke.getPath(rotation), penPaint);
        }
    }

    private void drawContent(Canvas canvas) {
        // Translate then scale: bitmap pixel x lands at offsetX + translateX + x·fitScale·zoom in
        // the view, the mapping clampX inverts.
        canvas.translate(offsetX + translateX, offsetY + translateY);
        canvas.scale(fitScale * zoom, fitScale * zoom);
        canvas.save();
        //裁剪到原图范围
        canvas.clipRect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // The result bitmap is drawn first and the live path over it, both clipped to the bitmap
        // bounds.
        canvas.drawBitmap(resultBitmap, 0, 0, null);
        if (penPath != null && drawMode == PenMode.PEN) {
            if (drawMode == PenMode.PEN) {
                penPaint.setColor(penColor);
                canvas.drawPath(penPath, penPaint);
            }
        }
        canvas.restore();
    }

    public static Bitmap rotateBitmap(Bitmap source, int direction, boolean recycle) {
        Matrix matrix = new Matrix();
        // Rotation is about the source center, and createBitmap sizes the output to hold the
        // rotated image.
        matrix.setRotate(direction, source.getWidth() / 2.0f, source.getHeight() / 2.0f);
        try {
            Bitmap tempBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            if (recycle) {
                source.recycle();
            }
            return tempBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public void release() {
        // After release onDraw draws nothing until setImageBitmap supplies a new image.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
        System.gc();
    }

    /**
     * 将视图上的触控点换算为图片坐标：
     * (触控点减去图片原点偏移量) / (缩放比例)
     */
    public final float clampX(float posX) {
        //界限：不允许画出图片边沿
        if ((posX -offsetX - translateX) / (fitScale * zoom) < 2.5f) {
            // With fitScale 0.5, zoom 1, offsetX 0 and displayWidth 1000, a view x of 500 maps to
            // 1000. Anything under 2.5 becomes 2.5, and anything above 1997.5 becomes 1999.
            posX = 2.5f;
        } else if ((posX - offsetX - translateX) / (fitScale * zoom) > displayWidth / (fitScale * zoom) - 2.5f) {
            posX = displayWidth / (fitScale * zoom) - 1f;
        } else {
            posX = (posX - offsetX - translateX) / (fitScale * zoom);
        }
        return posX;
    }

    public final float clampY(float posY) {
        //界限
        if ((posY - offsetY - translateY) / (fitScale * zoom) < 2.5f) {
            // Same mapping and limits as clampX, using offsetY, translateY and displayHeight.
            posY = 2.5f;
        } else if ((posY - offsetY - translateY) / (fitScale * zoom) > displayHeight / (fitScale * zoom) - 2.5f) {
            posY = displayHeight / (fitScale * zoom) - 1f;
        } else {
            posY = (posY - offsetY - translateY) / (fitScale * zoom);
        }
        return posY;
    }
}
