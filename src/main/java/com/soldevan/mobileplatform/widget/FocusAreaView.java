/*
 * Touch surface with three modes. In FOCUS mode one-finger drags are sent through netClient as
 * relative moves and two-finger pinches as pairs of distances, and the view draws focusLabel and
 * focusSubLabel near the centre. In LASER mode it draws laserLabel and forwards down, move and up
 * positions with sendTouch. In NONE mode nothing is drawn, yet down and move positions are still
 * sent with sendTouch. OnFocusTouchListener hears each down and up in any mode, and setCurrentType
 * switches the mode and redraws.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.base.ActivityNavigator;

public class FocusAreaView extends View {
    private Paint paint;
    private String focusLabel, focusSubLabel;
    private String laserLabel;
    private int textColor;
    private int textSize;
    private int viewHeight;
    private int viewWidth;

    private float lastTouchX;  // 上一次触摸的X坐标
    private float lastTouchY;  // 上一次触摸的Y坐标

    /**
     * Distance between the two fingers at the previous pinch event, in px.
     */
    private float lastPinchDistance;

    private FocusType currentType = FocusType.NONE;

    /**
     * True from a second finger going down until a non-last finger lifts; drag deltas are not sent
     * meanwhile.
     */
    private boolean isPinching = false;

    private OnFocusTouchListener focusTouchListener;

    private MobileTeaching activity;

    public FocusAreaView(Context context) {
        this(context, null);
    }

    public FocusAreaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusAreaView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Application context cast to MobileTeaching gives access to netClient.
        activity = (MobileTeaching) context.getApplicationContext();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FocusAreaView);
        // focusLabel should be set in XML: onDraw measures it on every draw, in every mode.
        focusLabel = ta.getString(R.styleable.FocusAreaView_focusLabel);
        focusSubLabel = ta.getString(R.styleable.FocusAreaView_focusSubLabel);
        laserLabel = ta.getString(R.styleable.FocusAreaView_laserLabel);
        textColor = ta.getColor(R.styleable.FocusAreaView_textColor, 0xFFFFFFFF);
        // The default text size is 17 passed through ActivityNavigator.dp2px.
        textSize = ta.getDimensionPixelSize(R.styleable.FocusAreaView_textSize, ActivityNavigator.dp2px(context, 17.0F));

        ta.recycle();
        initPaint();
    }

    private void initPaint() {
        // STROKE style also applies to drawText, so labels are drawn as outlined glyphs.
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 直接定义线的形状
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置样式
        paint.setStyle(Paint.Style.STROKE);
        // 设置文字大小
        paint.setTextSize(textSize);
        // 设置颜色
        paint.setColor(textColor);
    }

    public enum FocusType{
        NONE, FOCUS, LASER
    }

    public FocusType getCurrentType(){
        return currentType;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // All labels are placed using focusLabel's measured width and height.
        Rect rect = new Rect();
        paint.getTextBounds(focusLabel, 0, focusLabel.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();

        if(currentType == FocusType.FOCUS){
            // Example: in a 1080 x 1920 view with focusLabel 200 px wide and 40 px tall, the
            // label's baseline is at (440, 910) and the sub label's at (440, 970).
            canvas.drawText(focusLabel, (viewWidth - textWidth) / 2, viewHeight / 2 - textHeight - 10, paint);
            canvas.drawText(focusSubLabel, (viewWidth - textWidth) / 2, viewHeight / 2 + 10, paint);
        }else if(currentType == FocusType.LASER){
            canvas.drawText(laserLabel, (viewWidth - textWidth) / 2, viewHeight / 2 - textHeight - 10, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored because onDraw positions text from these values; they are 0 until the first size
        // change.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerCount = event.getPointerCount();

        switch (action){
            case MotionEvent.ACTION_DOWN:
                // 触摸开始，应该记录下初始位置
                if(currentType == FocusType.FOCUS){
                    isPinching = false;
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }else{
                    // Outside FOCUS mode the down position is sent with code 2, as integer px in
                    // view coordinates.
                    activity.netClient.sendTouch(2, (int) event.getX(), (int) event.getY());
                }
                if(focusTouchListener != null){
                    focusTouchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 在这里处理触摸移动的逻辑
                // 确保触摸点是以单指移动，而不是双指放大
                if(currentType == FocusType.FOCUS){
                    if(isPinching){
                        // Only exactly two fingers count; with a third finger down, moves send
                        // nothing.
                        if (pointerCount == 2) {
                            float currentDistance = getPinchDistance(event);
                            // Sends the previous and current distances, then keeps the current
                            // one, so each message covers one step: fingers going from 200 to 250
                            // px apart send (200, 250).
                            activity.netClient.sendFocusZoom((int) lastPinchDistance, (int) currentDistance);
                            lastPinchDistance = currentDistance;
                        }
                    }else{
                        int moveX = (int) (event.getX() - lastTouchX);
                        int moveY = (int) (event.getY() - lastTouchY);
                        // Steps of 100 px or more on either axis are dropped while the position
                        // still updates; this also absorbs the jump when dragging resumes after a
                        // pinch, since lastTouchX/Y still hold the pre-pinch point.
                        if(Math.abs(moveX) < 100 && Math.abs(moveY) < 100){
                            activity.netClient.sendFocusMove(moveX, moveY);
                        }
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }
                }else{
                    activity.netClient.sendTouch(1, (int) event.getX(), (int) event.getY());
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if(currentType == FocusType.FOCUS){
                    if(pointerCount == 2){
                        isPinching = true;
                        // Starting distance for this pinch, so the first zoom step is measured
                        // from where the fingers began.
                        lastPinchDistance = getPinchDistance(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if(currentType == FocusType.FOCUS){
                    // Back to drag handling; lastTouchX/Y are not refreshed here.
                    isPinching = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 触摸结束
                if(currentType == FocusType.LASER){
                    activity.netClient.sendTouch(4, (int) event.getX(), (int) event.getY());
                }
                if(focusTouchListener != null){
                    focusTouchListener.onTouchUp();
                }
                break;
        }

        // Returning true for ACTION_DOWN is what makes the view receive the following moves and
        // ups.
        return true;  // 始终消费事件
    }

    // 计算两指间的距离
    private float getPinchDistance(MotionEvent event) {
        // Resolves pointers 0 and 1; both callers run this only when exactly two pointers are
        // down.
        int id1 = event.findPointerIndex(event.getPointerId(0));
        int id2 = event.findPointerIndex(event.getPointerId(1));
        float x1 = event.getX(id1);
        float y1 = event.getY(id1);
        float x2 = event.getX(id2);
        float y2 = event.getY(id2);
        // Euclidean distance: fingers at (100, 100) and (130, 140) are 50 px apart.
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    public void setCurrentType(FocusType type){
        currentType = type;
        // Redraw so the labels match the new mode.
        invalidate();
    }

    public void setOnFocusTouchListener(OnFocusTouchListener listener) {
        this.focusTouchListener = listener;
    }

    public interface OnFocusTouchListener {
        void onTouchUp();
        void onTouchDown();
    }

}
