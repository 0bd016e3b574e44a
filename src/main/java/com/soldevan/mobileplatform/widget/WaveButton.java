/*
 * Draws a square button with three layers. A wave circle is filled with a white-to-circleColor
 * radial gradient at waveRadius and waveAlpha, a base circle of circleColor with a quarter-width
 * radius sits on top of it, and the text is centered. An infinite 1500 ms linear animator runs
 * from the base radius to half the width with a WaveButtonUpdateListener for this view; it starts
 * on size change or re-attach and is cancelled on detach. Clicks are delivered from onTouchEvent.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.soldevan.mobileplatform.R;

/**
 * 水波动画的按钮
 */
public class WaveButton extends View {
    private Paint wavePaint;

    private Paint textPaint;

    /**
     * Read by onDraw each frame; waveAlpha is 0 until something sets it, which draws the wave
     * fully transparent.
     */
    int waveAlpha;
    float waveRadius;
    float baseRadius;
    private int measuredSize;

    private ValueAnimator waveAnimation;

    /**
     * 按钮中间显示的文字
     */
    private String text;

    /**
     * 中间字体颜色
     */
    private int textColor;

    /**
     * 字体大小
     */
    private int textSize;

    /**
     * 水波动画颜色
     */
    private int circleColor;

    /**
     * 水波动画点击监听
     */
    private OnClickListener clickListener;

    /**
     * 重写click方法，监听在 {@link #onTouchEvent(MotionEvent)}中回调
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // super is not called, so View's own click handling never gets this listener; onTouchEvent
        // calls it directly.
        this.clickListener = l;
    }

    public WaveButton(Context context) {
        this(context, null);
    }

    public WaveButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.WaveButton);
        // Attributes are read by index in R.styleable.WaveButton. Missing text becomes an empty
        // string, so measuring and drawing in onDraw never see null.
        text = array.getString(2);
        if (text == null) {
            text = "";
        }
        textColor = array.getColor(3,
                Color.BLACK);
        textSize = array.getDimensionPixelSize(
                4, 50);
        circleColor = array.getColor(0,
                Color.WHITE);
        array.recycle();
        initPaints();
    }

    /**
     * 用于设置绘制波纹的画笔和中间字体的画笔
     */
    private void initPaints() {
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(circleColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 移动中心点
        int cx = getWidth() / 2;
        // Uses half the width for both center coordinates, which is centered only because
        // onMeasure makes the view square.
        int r = getWidth() / 2;
        canvas.translate(cx, r);

        // 绘制水波纹
        RadialGradient shader = new RadialGradient(0, 0, waveRadius, 0xffffffff, circleColor, Shader.TileMode.REPEAT);
        wavePaint.setAlpha(waveAlpha);
        wavePaint.setShader(shader);
        canvas.drawCircle(0, 0, waveRadius, wavePaint);
        // 绘制底色圆圈
        wavePaint.setAlpha(0xff);
        wavePaint.setColor(circleColor);
        wavePaint.setShader(null);
        wavePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0, 0, baseRadius, wavePaint);

        // 绘制中间字体
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int h = rect.height();
        int w = rect.width();
        // Offsets by half the measured text bounds: for bounds of 81 by 30, the text starts at x
        // -40 with its baseline at y 15.
        canvas.drawText(text, -w / 2, h / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width exactly 300 with height exactly 200 gives 200. Width AT_MOST 400 with height
        // exactly 250 gives 250. With neither exact, the width super.onMeasure chose is used.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 取 EXACTLY 模式下宽高中的较小值，保持正方形
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredSize = widthSize;
        } else {
            measuredSize = heightMode == MeasureSpec.EXACTLY ? heightSize : getMeasuredWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredSize = Math.min(measuredSize, heightSize);
        }

        setMeasuredDimension(measuredSize, measuredSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer division happens before widening to float, so a width of 201 gives a base radius
        // of 50.
        baseRadius = w / 4;
        waveRadius = baseRadius;
        // A new infinite animator starts on every size change, replacing the previous one.
        startWaveAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Width is still 0 on the first attach, when onSizeChanged starts the animation. This
        // restarts it when a laid-out view is re-attached after detaching cancelled it.
        if (getWidth() > 0) {
            startWaveAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimation != null) {
            waveAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        //判断点击
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a DOWN outside the circle means this view gets no further
                // events of that gesture, so no click follows.
                return isInsideCircle((int) event.getX(), (int) event.getY());

            case MotionEvent.ACTION_UP:
                // The listener fires only when the finger lifts inside the circle. The raw action
                // is not masked, so multi-pointer actions reach the default branch.
                if (isInsideCircle((int) event.getX(), (int) event.getY())) {
                    if (clickListener != null) {
                        clickListener.onClick(WaveButton.this);
                    }
                }
                return true;
        }
        return true;
    }

    /**
     * 水波的动画
     */
    private void startWaveAnimation() {
        //水波纹的半径
        if (waveAnimation != null) {
            waveAnimation.cancel();
        }
        // The radius runs from the base radius to half the width, for example 50 to 100 in a 200
        // px view, and restarts from the base radius on each repeat.
        waveAnimation = ValueAnimator.ofFloat(baseRadius,
                getWidth() / 2);
        waveAnimation.addUpdateListener(new WaveButtonUpdateListener(this));
        waveAnimation.setDuration(1500);
        waveAnimation.setInterpolator(new LinearInterpolator());
        waveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimation.setRepeatMode(ValueAnimator.RESTART);

        //启动动画
        if (!waveAnimation.isRunning()) {
            waveAnimation.start();
        }
    }

    private boolean isInsideCircle(int x, int y) {
        // The comparison is strict. With width 200 and base radius 50, a touch at (140, 100) is 40
        // px from the center and counts, while one at (160, 100) is 60 px away and does not.
        int cx = (getRight() - getLeft()) / 2;
        int cy = (getBottom() - getTop()) / 2;
        return Math.pow((x - cx), 2) + Math.pow((y - cy), 2) < Math.pow(
                baseRadius, 2);
    }
}
