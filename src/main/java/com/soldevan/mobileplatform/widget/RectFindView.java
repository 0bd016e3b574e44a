/*
 * Draws a red closed outline through four corner points and reports horizontal swipes.
 * setRectPoints stores the points and requests a redraw only when they form a convex quadrilateral
 * in the order 0-1-2-3, and onDraw outlines whatever four points are stored. A swipe of more than
 * 50 pixels to the right reports -1 to the switch listener, and one to the left reports 1.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 框选视图控件
 */

public class RectFindView extends View {


    private Paint strokePaint;               // Pen for the outline
    private Path outlinePath;
    private Point[] corners;

    //滑动监听手势
    private float downX;
    private OnSwitchTypeListener switchListener;

    public RectFindView(Context context) {
        this(context, null);
    }

    public RectFindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(2.5f);
        outlinePath = new Path();
    }

    private Path buildPath() {
        // A null array, a length other than four or any null corner means no path, and nothing is
        // drawn.
        if (!hasFourPoints(corners)) {
            return null;
        }
        outlinePath.reset();
        Point point0 = corners[0];
        Point point1 = corners[1];
        Point point2 = corners[2];
        Point point3 = corners[3];
        outlinePath.moveTo(toPixelX(point0), toPixelY(point0));
        outlinePath.lineTo(toPixelX(point1), toPixelY(point1));
        outlinePath.lineTo(toPixelX(point2), toPixelY(point2));
        outlinePath.lineTo(toPixelX(point3), toPixelY(point3));
        outlinePath.close();
        return outlinePath;
    }

    /**
     * Convexity test using cross product representation
     */
    public boolean isConvexQuad() {
        if (!hasFourPoints(corners)) {
            return false;
        }
        boolean result = false;
        Point point0 = corners[0];
        Point point1 = corners[1];
        Point point2 = corners[2];
        Point point3 = corners[3];
        // Avoid precision loss when values are large using long.
        long v0xv1 = crossProduct(point0, point2, point1);
        long v0xv2 = crossProduct(point0, point2, point3);
        long v0xv21 = v0xv1 * v0xv2;
        long v3xv0 = crossProduct(point3, point1, point0);
        long v3xv2 = crossProduct(point3, point1, point2);
        long v3xv02 = v3xv0 * v3xv2;
        if (v0xv21 < 0.0D && v3xv02 < 0.0D) {
            result = true;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outlinePath = buildPath();
        if(null != outlinePath){
            canvas.drawPath(outlinePath, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                break;
            case MotionEvent.ACTION_UP:
                // A right swipe over 50px reports -1 and a left swipe over 50px reports 1. downX
                // comes from the last ACTION_DOWN, and moves are ignored.
                if (x - downX > 50) {
                    if (switchListener != null) {
                        switchListener.onSwitch(-1);
                    }
                } else if (x < downX && Math.abs(x - downX) > 50) {
                    if (switchListener != null) {
                        switchListener.onSwitch(1);
                    }
                }
                break;
        }
        return true;
    }

    public boolean hasFourPoints(Point[] corners) {
        boolean result = false;
        if (corners != null && corners.length == 4 && corners[0] != null && corners[1] != null && corners[2] != null && corners[3] != null) {
            result = true;
        }
        return result;
    }

    private long crossProduct(Point a, Point b, Point c) {
        return crossProduct(a, b, c.x, c.y);
    }

    /**
     * The sign of AC x AB tells which side of line A to B point C lies on, and 0 means collinear;
     * A(0,0), B(10,10), C(10,0) gives 10*10-0*10 = 100.
     */
    private long crossProduct(Point a, Point b, int xc, int yc) {
        long ax = a.x;
        long ay = a.y;
        long bx = b.x;
        long by = b.y;
        long xab = bx - ax;
        long yab = by - ay;
        long xac = xc - ax;
        long yac = yc - ay;
        return xac * yab - yac * xab;
    }

    /**
     * toPixelX and toPixelY pass coordinates through keepX and keepY unchanged, so corners are
     * used directly as view pixels.
     */
    private float toPixelY(Point point) {
        return keepY(point.y);
    }

    private float toPixelX(Point point) {
        return keepX(point.x);
    }

    private float keepX(float x) {
        float result = x;
        return result;
    }

    private float keepY(float y) {
        float result = y;
        return result;
    }

    public void setRectPoints(Point[] rectPoints) {
        this.corners = rectPoints;
        // The points are stored even when they are not convex, and are then drawn only on a redraw
        // triggered elsewhere.
        if (isConvexQuad()) {
            invalidate();
        }
    }

    public interface OnSwitchTypeListener {
        void onSwitch(int offset);
    }

    public void setOnSwitchTypeListener(OnSwitchTypeListener listener) {
        this.switchListener = listener;
    }
}
