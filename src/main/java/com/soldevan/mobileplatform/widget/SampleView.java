/*
 * Draws a black stroked circle that one finger drags and a two-finger pinch resizes, and reports
 * each change to app.fileService. onTouchEvent updates the shared state (centerX, centerY, radius,
 * touchMode and the last touch readings) and calls invalidate, and onDraw then paints the circle
 * from that state. The center and the radius are kept inside bounds taken from screenSize, which
 * the constructor fills from the display metrics.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.utils.TouchUtils;

public class SampleView extends View {


    Path circlePath = null;
    private Point screenSize = new Point(1920,1080);
    float centerX = 120.0f;
    float centerY = 120.0f;
    float radius = 200.0f;
    float lastRawX = 0.0f, lastRawY = 0.0f;
    private int touchMode = 0; // 0: none , 1: move, 2: zoom
    private float lastPinchDistance; //双指之间距离
    private int screenWidth;
    private int screenHeight;

    private MobileTeaching app;
    private Paint paint = new Paint();

    public SampleView(Context context,  AttributeSet attrs){
        super(context, attrs);
        setFocusable(true);
        circlePath = new Path();
        app  = (MobileTeaching)context.getApplicationContext();
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The size read here is replaced two lines below by the DisplayMetrics pixel size, which
        // is what onDraw and onTouchEvent use.
        display.getSize(screenSize);
        readScreenSize(context);
        screenSize = new Point(screenWidth, screenHeight);
        // Integer division runs before the float assignment, so an odd width such as 1081 puts the
        // center at 540.0.
        centerX = screenSize.x / 2;
        centerY = screenSize.y / 2;
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    public void readScreenSize(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        Log.d("hd", "Screen Resolution" + screenWidth + ":" + screenHeight);

    }

    @Override
    protected void onDraw(Canvas canvas){
        canvas.drawColor(Color.TRANSPARENT);
        circlePath.reset();
        canvas.save();
        // Limits drawing to a screen-sized rectangle from (0, 0); the save above lets restore drop
        // the clip afterwards.
        canvas.clipRect(0, 0, screenSize.x, screenSize.y);
        circlePath.addCircle(centerX, centerY,radius,Path.Direction.CW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10.0f);
        // The circle is stroked with the paint set above, then the clip is applied and restored.
        canvas.drawPath(circlePath, paint);
        canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //双指开始
                lastPinchDistance = TouchUtils.fingerSpacing(event);
                // A spacing of 10 or less leaves touchMode unchanged, so a drag in progress keeps
                // moving the circle instead of zooming.
                if (lastPinchDistance > 10f) {
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting an extra finger ends both modes, and nothing moves until the next
                // ACTION_DOWN sets touchMode to 1.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The center moves by the raw change since the last event: center 540, last raw x
                // 600 and new raw x 650 give 590. An axis updates only while its raw reading is
                // within the screen size, and the center is then clamped to 0..screenSize.
                if (touchMode == 1) {
                if(event.getRawX()<=screenSize.x) {
                    centerX = event.getRawX() - (lastRawX - centerX);
                }
                    if(event.getRawY()<=screenSize.y) {
                    centerY = event.getRawY() - (lastRawY - centerY);
                }
                if(centerX < 0){
                        centerX = 0;
                    }
                if(centerX > screenSize.x){
                    centerX = screenSize.x;
                }
                if(centerY < 0){
                    centerY = 0;
                }
                if(centerY > screenSize.y){
                    centerY = screenSize.y;
                }
                    // The truncated raw change goes to sendMove even when clamping held the center
                    // still.
                    float ddx = event.getRawX() -lastRawX;
                    float ddy = event.getRawY() -lastRawY;
                    int x = (int)ddx;
                    int y = (int)ddy;
                    Log.d("hd", "ddx" + x+ "ddy" + y);
                    app.fileService.sendMove(x, y);

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                } else if (touchMode == 2) { //双指缩放
                    float pinchDistance = TouchUtils.fingerSpacing(event);
                    if (pinchDistance > 10f) {
                        // Spacing going from 100 to 150 gives scale 1.5, so radius 200 becomes
                        // 300, which is then clamped to 80..screenSize.y/2.
                        float scale = pinchDistance / lastPinchDistance;
                        radius += (scale -1 ) * radius;
                        int x = (int)(pinchDistance - lastPinchDistance);
                        // A spacing change that truncates to 0 is not sent, but lastPinchDistance
                        // is still updated below.
                        if(x != 0){
                            app.fileService.sendZoom(x);
                            Log.d("hd", "" + x);
                        }

                        Log.d("hd", "scale" + scale);
                        if(radius < 80) {
                            radius = 80;
                        }
                        if(radius > screenSize.y/2){
                            radius = screenSize.y/2;
                        }

                        lastPinchDistance = pinchDistance;
                        }
                }
                break;

        }
        // Every event triggers a redraw, and returning true keeps this view receiving the rest of
        // the gesture.
        invalidate();
        return true;
    }
}
