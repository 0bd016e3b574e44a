/*
 * Turns touches on this view into commands sent through the hosting TouchPadActivity's
 * sendTcpCommand. onTouchEvent routes events through startTouch, handleMove and handleUp, which
 * share the last positions, the rounding remainders and the tapPending, longPressFired and
 * multiTouch flags. One finger sends accelerated movement as command 1, a tap as command 2 plus a
 * delayed TouchPadSender, and a long press as 2 and then 4 on release. A second finger sends
 * scrolling as command 2048 with wheel deltas in multiples of 120.
 */
package com.soldevan.mobileplatform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity;

@SuppressLint("AppCompatCustomView")
public class TouchPadView extends ImageView {

    // 短按、长按的时间阈值（ms）
    private long tapTimeout;
    private long longPressTimeout;

    // 多大距离以内算点击（px）
    private float touchSlop;

    // 触摸灵敏度
    private float moveScale;
    // 移动速度指数
    private float accelExponent;

    // 点击按下起始点
    private float downX;
    private float downY;

    // 上一次的触摸位置
    private float lastX;
    private float lastY;
    /**
     * Hold the fractions lost when movement is rounded to whole units, carried into the next MOVE
     * so slow drags still add up.
     */
    private float remainderX;
    private float remainderY;

    // 双指滑动
    private int pointerCount = 0;
    private float lastCenterY;
    private float scrollRemainder;
    private float scrollScale;
    private float scrollExponent;

    // 是否可能是点击
    private boolean tapPending;

    // 是否长按触发
    private boolean longPressFired = false;

    // 是否开始双指滚动
    private boolean multiTouch = false;

    /**
     * 全局 Application，用于振动
     */
    private MobileTeaching teaching;

    /**
     * 传递数据到TouchPadActivity中进行发送数据
     */
    TouchPadActivity activity;

    public TouchPadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be a TouchPadActivity whose application is a MobileTeaching, otherwise
        // these casts throw ClassCastException.
        activity = (TouchPadActivity) context;
        teaching = (MobileTeaching) activity.getApplication();

        float density = getResources().getDisplayMetrics().density;

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TouchPadView);
        // Attributes are read by index in R.styleable.TouchPadView. touchSlop is scaled up by
        // density, so the default of 7 becomes 21 px at density 3.
        tapTimeout = ta.getInteger(4,
                150); //多久触发短按 单位ms
        longPressTimeout = ta.getInteger(
                1, 500); //多久触发长按
        touchSlop = ta.getFloat(0, 7f)
                * density; // 单击过程中指针最大允许移动距离
        // Dividing by density makes the output follow physical distance: at density 2 the factor
        // is 0.35, so a 20 px drag (10 dp) gives 7 before acceleration.
        moveScale = ta.getFloat(3, 0.7f)
                / density; //移动灵敏度
        accelExponent = ta.getFloat(2,
                1.5f); // 移动速度指数
        ta.recycle();

        scrollScale = moveScale / 10; // 滚动幅度更小
        scrollExponent = accelExponent;

    }

    private void recordDown(MotionEvent event) {
        downX = lastX = event.getRawX();
        downY = lastY = event.getRawY();
        remainderX = 0;
        remainderY = 0;
        tapPending = true;
    }

    /**
     * 启动双指滚轮模式，重置滚动状态
     */
    private void startTwoFingerScroll(MotionEvent event) {
        // Only runs with exactly two pointers; with any other count, lastCenterY and
        // scrollRemainder keep their previous values.
        if (pointerCount == 2) {
            try {
                int i1 = event.findPointerIndex(event.getPointerId(0));
                int i2 = event.findPointerIndex(event.getPointerId(1));
                lastCenterY = (event.getY(i1) + event.getY(i2)) / 2;
                scrollRemainder = 0f;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理 MOVE 事件，单指移动鼠标或双指模拟滚轮
     */
    private void handleMove(MotionEvent event) {
        if (multiTouch)
            handleTwoFingerMove(event);
        else
            handleSingleMove(event);
    }

    /**
     * 单指移动逻辑，包括点击判定和鼠标移动
     */
    private void handleSingleMove(MotionEvent event) {
        // --- 点击判定 ---
        if (tapPending) {
            // Leaving the slop radius ends tap detection for this touch. The long-press check runs
            // only while the finger is still inside the radius, and only when a MOVE event
            // arrives.
            if (distanceFromDown(event) > touchSlop) {
                tapPending = false;
            } else if (event.getEventTime() - event.getDownTime() > longPressTimeout) {
                activity.sendTcpCommand(2, 0, 0, (byte) 0);
                tapPending = false;
                longPressFired = true;
                teaching.vibrate(100);
            }
        }

        // --- 计算移动增量 ---
        float dx = (event.getRawX() - lastX) * moveScale;
        float dy = (event.getRawY() - lastY) * moveScale;

        // ax 和 ay 的方向需要紧跟随dx和dy的方向
        float ax = (float) (Math.signum(dx) * Math.pow(Math.abs(dx), accelExponent));
        float ay = (float) (Math.signum(dy) * Math.pow(Math.abs(dy), accelExponent));

        // Adding the old remainder before rounding lets tiny moves accumulate. 0.35 rounds to 0,
        // but the next 0.35 brings the total to 0.7, which sends 1 and leaves -0.3.
        ax += remainderX;
        ay += remainderY;
        int moveX = Math.round(ax);
        int moveY = Math.round(ay);
        // 移动大于一定阈值就不传值
        if ((moveX != 0 || moveY != 0) && Math.abs(moveX) < 100 && Math.abs(moveY) < 100) {
            activity.sendTcpCommand(1, moveX, moveY, (byte) 0);
        }
        remainderX = ax - moveX;
        remainderY = ay - moveY;

        lastX = event.getRawX();
        lastY = event.getRawY();
    }

    /**
     * 双指滚轮逻辑
     */
    private void handleTwoFingerMove(MotionEvent event) {
        if (event.getPointerCount() != 2) return;

        try {
            int i1 = event.findPointerIndex(event.getPointerId(0));
            int i2 = event.findPointerIndex(event.getPointerId(1));
            float centerY = (event.getY(i1) + event.getY(i2)) / 2;

            // Uses the view-local Y of the midpoint between the two fingers. At density 2,
            // scrollScale is 0.035, so a 100 px move gives dy 3.5, ay about 6.55, 7 steps and a
            // wheel delta of 840, keeping about -0.45.
            float dy = (centerY - lastCenterY) * scrollScale;
            float ay = (float) (Math.signum(dy) * Math.pow(Math.abs(dy), scrollExponent));

            ay += scrollRemainder;
            int scrollAmount = Math.round(ay);

            if (scrollAmount != 0) {
                int wheelDelta = scrollAmount * 120; // 滚轮步长
                activity.sendTcpCommand(2048, wheelDelta, 0, (byte) 0);
            }

            scrollRemainder = ay - scrollAmount;
            lastCenterY = centerY;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * UP 事件处理：短按 / 长按 / 点击
     */
    private void handleUp(MotionEvent event) {
        if (multiTouch) return; // 双指滚轮不处理短按

        // A tap is a touch that lasts less than tapTimeout and ends within touchSlop of the down
        // point. It is judged here independently of tapPending.
        if (event.getEventTime() - event.getDownTime() < tapTimeout &&
                distanceFromDown(event) <= touchSlop) {
            activity.sendTcpCommand(2, 0, 0, (byte) 0);
            teaching.vibrate(50);
            postDelayed(new TouchPadSender(this), 50);
        }

        if (longPressFired) {
            activity.sendTcpCommand(4, 0, 0, (byte) 0);
            longPressFired = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        pointerCount = event.getPointerCount();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event, false); // 第一指按下，单指模式
                return true;

            // Falls through to handleMove, which sees the center that was just reset and sends no
            // scroll for this event.
            case MotionEvent.ACTION_POINTER_DOWN:
                startTouch(event, true); // 第二指按下，双指模式
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                return true;

            // Lifting one finger returns the remaining finger to single-finger handling. Every
            // action, handled or not, returns true so the rest of the gesture keeps arriving.
            case MotionEvent.ACTION_POINTER_UP:
                multiTouch = false; // 多指结束
                return true;

            case MotionEvent.ACTION_UP:
                handleUp(event);
                return true;
        }
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private double distanceFromDown(MotionEvent event) {
        return Math.sqrt(Math.pow(event.getRawX() - downX, 2)
                + Math.pow(event.getRawY() - downY, 2));
    }

    private void startTouch(MotionEvent event, boolean multi) {
        multiTouch = multi;
        if (multiTouch)
            startTwoFingerScroll(event); // 双指初始化
        else
            recordDown(event);           // 单指初始化
    }
}
