/*
 * Draws a progress ring: a full circle outline, an arc that starts at the top and sweeps clockwise
 * by sweepAngle degrees, and a filled dot at the arc's end. The centre, radius, stroke width,
 * colours, dot size and sweep are read from styled attributes in initAttributes, which also
 * computes arcBounds from them. onDraw paints the ring, then the arc, then the dot, so each later
 * layer covers the earlier one. The three draw helpers share one Paint, and each restores the
 * colour, style and stroke width it changed.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldevan.mobileplatform.R;

public class CircleView extends View {
    /**
     * Colour of the full background ring.
     */
    private int circleColor;
    //  顶点的颜色
    private int dotColor;
    //  顶点的半径
    private float dotRadius;
    //  进度条的颜色
    private int arcColor;
    //  进度条的圆心坐标系数
    private float centerY;
    //  进度条的圆心坐标系数
    private float centerX;
    //  进度条的半径
    private float radius;
    //  画笔
    private Paint paint;
    //  需要画的扇形弧度
    private RectF arcBounds;
    //  进度条宽度
    private float strokeWidth;
    //  进图条弧度
    private float sweepAngle = 0f;
    private Rect textBounds = new Rect();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Reads attributes by raw index into R.styleable.CircleView, with defaults of red arc, green
     * ring, blue dot, 30 px dot radius and zero for the rest. arcBounds depends on centerX,
     * centerY and radius, so it must be set after all three are read.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        //  圆心x坐标
        centerX = typedArray.getDimension(2, 0);
        //  圆心y坐标
        centerY = typedArray.getDimension(3, 0);
        //  进度条颜色
        arcColor = typedArray.getColor(4, Color.RED);
        //  圆圈颜色
        circleColor = typedArray.getColor(1, Color.GREEN);
        // 圆圈的宽度
        strokeWidth = typedArray.getDimension(6, 0);
        //  半径
        radius = typedArray.getDimension(5, 0);
        //  顶点圆
        dotColor = typedArray.getColor(7, Color.BLUE);
        dotRadius = typedArray.getDimension(8, 30);
        //  执行的角度
        sweepAngle = typedArray.getFloat(0, 0);
        arcBounds = new RectF();
        // Square around the circle; for example, centre (100, 100) and radius 50 give (50, 50,
        // 150, 150).
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring goes first so the arc covers it, and the dot goes last so it sits on top of the
        // arc's end.
        drawRing(canvas);
        drawArc(canvas);
        drawDot(canvas);
    }

    private void drawDot(Canvas canvas) {
        // Uses the same 270° start as drawArc so the dot follows the arc's tip. With sweepAngle 90
        // the angle is 360, cos is 1 and sin is 0, so the dot lands at (centerX + radius,
        // centerY).
        float x = pointX(270 + sweepAngle, centerX, radius);
        float y = pointY(270 + sweepAngle, centerY, radius);
        int prevColor = paint.getColor();
        Paint.Style prevStyler = paint.getStyle();
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, dotRadius, paint);
        paint.setColor(prevColor);
        paint.setStyle(prevStyler);
    }

    private void drawArc(Canvas canvas) {
        Paint.Style prevStyler = paint.getStyle();
        int prevColor = paint.getColor();
        float prevStrokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        // On the canvas, 270° is twelve o'clock, and a positive sweep runs clockwise. Passing
        // false draws an open arc with no lines to the centre.
        canvas.drawArc(arcBounds, 270, sweepAngle, false, paint);
        paint.setStyle(prevStyler);
        paint.setColor(prevColor);
        paint.setStrokeWidth(prevStrokeWidth);
    }

    private void drawRing(Canvas canvas) {
        int prevColor = paint.getColor();
        Paint.Style prevStyle = paint.getStyle();
        float prevStrokeWidth = paint.getStrokeWidth();

        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The stroke is centred on the radius, so half of strokeWidth falls outside radius and
        // half inside.
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(prevColor);
        paint.setStyle(prevStyle);
        paint.setStrokeWidth(prevStrokeWidth);
    }

    private float pointX(float angle, float centerX, float radius) {
        // Converts degrees to radians; y grows downward on screen, so pointY's sine makes angles
        // turn clockwise.
        return centerX + radius * (float) Math.cos(angle * Math.PI / 180);
    }

    private float pointY(float angle, float centerY, float radius) {
        return centerY + radius * (float) Math.sin(angle * Math.PI / 180);
    }
}
