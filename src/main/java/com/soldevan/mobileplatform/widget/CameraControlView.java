/*
 * Draws a circular capture control and turns touches into CameraControlListener calls.
 * onSizeChanged sets the centre and the arc and square bounds in centre-relative coordinates,
 * which onDraw uses after moving the origin to the centre. onTouchEvent updates the pressed and
 * recording flags and calls invalidate, and onDraw reads those flags to choose between the inner
 * circle and the rounded square. In mode 0 a press starts startRotateAnimation, an int animator
 * from 0 to 360 built with listeners that receive this view, and onDraw sweeps the arc by
 * sweepAngle.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;

/**
 * Circular capture button. operateType 0 records while held, under a timed arc, 1 toggles
 * recording with taps, and 2 reports a tap through onTakePicture.
 */
public class CameraControlView extends View {
    private float centerX;
    private float centerY;
    /**
     * Degrees of the highlight arc drawn by onDraw; a press in mode 0 resets it to 0.
     */
    int sweepAngle;
    private float innerRadius;
    private float outerRadius;
    private float strokeWidth;
    private float cornerRadius;
    /**
     * Half the side of the rounded square; onSizeChanged makes rectBounds span from -ringRadius to
     * ringRadius on both axes.
     */
    private float ringRadius;
    /**
     * setCurrentOperateType maps 3 to 2, and the XML default is 2.
     */
    private int operateType;
    private int fillColor;
    private int ringColor;
    /**
     * Colors the rounded recording square through rectPaint; the pressed inner circle uses a fixed
     * color instead.
     */
    private int pressedColor;
    /**
     * Color of the progress arc, applied through arcPaint.
     */
    private int highlightColor;

    private Paint fillPaint;
    private Paint ringPaint;
    private Paint arcPaint;
    private Paint rectPaint;
    /**
     * Centre-relative, because onDraw translates to the centre before it draws.
     */
    private RectF arcBounds;
    private RectF rectBounds;
    CameraControlListener listener;
    ValueAnimator rotateAnimator;

    /**
     * Largest travel from the down point, as measured by distanceFromDown, for which a release
     * still counts as a tap.
     */
    private int touchSlop;
    /**
     * Changed only in mode 1; while it is true, onDraw hides the inner circle and shows the
     * square.
     */
    private boolean recording = false;
    private boolean pressed = false;
    /**
     * Raw screen coordinates of the last down event in modes 1 and 2.
     */
    private float downX;
    private float downY;


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(this.centerX, this.centerY);
        // Rotating by -90 degrees puts angle 0 at the top, so the arc grows clockwise from twelve
        // o'clock.
        canvas.rotate(-90.0F);
        canvas.drawCircle(0.0F, 0.0F, this.outerRadius, this.ringPaint);
        // While recording, the inner circle is skipped and only the ring, the arc and, in mode 1,
        // the square remain.
        if (!this.recording) {
            if (this.pressed) {
                // Fixed pressed color that no attribute changes.
                this.fillPaint.setColor(-7829368);
                canvas.drawCircle(0.0F, 0.0F, this.innerRadius, this.fillPaint);
            } else {
                this.fillPaint.setColor(this.fillColor);
                canvas.drawCircle(0.0F, 0.0F, this.innerRadius, this.fillPaint);
            }
        }

        // At a sweepAngle of 0 no arc shows; larger values fill the ring clockwise from the top.
        canvas.drawArc(this.arcBounds, 0.0F, (float)this.sweepAngle, false, this.arcPaint);
        if (this.operateType == 1 && this.recording) {
            canvas.drawRoundRect(this.rectBounds, this.cornerRadius, this.cornerRadius, this.rectPaint);
        }

        canvas.restore();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than MeasureSpec.EXACTLY becomes an exact size of the padding plus the
        // outer diameter; for example outerRadius 90 px with 10 px padding on each side gives 200
        // px.
        if (widthMode != 1073741824) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)this.getPaddingLeft() + this.outerRadius * 2.0F + (float)this.getPaddingRight()), 1073741824);
        }

        if (heightMode != 1073741824) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)this.getPaddingTop() + this.outerRadius * 2.0F + (float)this.getPaddingBottom()), 1073741824);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so a width of 201 gives a centerX of 100.
        this.centerX = (float)(w / 2);
        this.centerY = (float)(h / 2);
        RectF bounds = this.arcBounds;
        float center = this.centerY;
        float size = this.strokeWidth;
        // Insetting by half the stroke keeps the stroke inside the view; with h 200 and a stroke
        // of 6, top is -97 and bottom is 97.
        bounds.top = -center + size / 2.0F;
        bounds.bottom = center - size / 2.0F;
        center = this.centerX;
        bounds.left = -center + size / 2.0F;
        bounds.right = center - size / 2.0F;
        bounds = this.rectBounds;
        size = this.ringRadius;
        bounds.top = -size;
        bounds.bottom = size;
        bounds.left = -size;
        bounds.right = size;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            // ACTION_DOWN: mode 0 starts recording and the arc at once, while modes 1 and 2 only
            // note where the finger went down for the later tap test.
            case 0:
                if (this.operateType != 2 && this.operateType != 1) {
                    if (this.operateType == 0) {
                        if (this.listener != null) {
                            this.listener.onRecordStart();
                        }

                        this.sweepAngle = 0;
                        this.startRotateAnimation();
                    }
                } else {
                    this.downX = event.getRawX();
                    this.downY = event.getRawY();
                }

                // pressed makes onDraw fill the inner circle with the pressed color.
                this.pressed = true;
                this.invalidate();
                break;
            // ACTION_UP and ACTION_CANCEL are handled alike.
            case 1:
            case 3:
                this.pressed = false;
                this.invalidate();
                if (this.operateType == 1) {
                    // A tap is a release within 200 ms of the down and within touchSlop of the
                    // down point. When idle it starts recording, and when recording it stops it;
                    // for example a 150 ms release 5 px away with touchSlop 10 toggles, and a 250
                    // ms release does nothing.
                    if (event.getEventTime() - event.getDownTime() < 200L && this.distanceFromDown(event) <= (double)this.touchSlop && !this.recording) {
                        if (this.listener != null) {
                            this.listener.onRecordStart();
                        }

                        this.recording = true;
                    } else if (event.getEventTime() - event.getDownTime() < 200L && this.distanceFromDown(event) <= (double)this.touchSlop && this.recording) {
                        if (this.listener != null) {
                            this.listener.onRecordStop();
                        }

                        this.recording = false;
                    }
                } else if (this.operateType == 2) {
                    // The same tap test as in mode 1; a tap reports a picture.
                    if (event.getEventTime() - event.getDownTime() < 200L && this.distanceFromDown(event) <= (double)this.touchSlop && this.listener != null) {
                        this.listener.onTakePicture();
                    }
                } else if (this.operateType == 0 && this.listener != null && this.rotateAnimator != null) {
                    this.rotateAnimator.cancel();
                }
        }

        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setCurrentOperateType(int type) {
        // 3 is folded into 2 and behaves as picture mode; other values are stored as given.
        if (type == 3) {
            this.operateType = 2;
        } else {
            this.operateType = type;
        }

    }

    public void setOnCameraOperateListener(CameraControlListener listener) {
        this.listener = listener;
    }

    public CameraControlView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CameraControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.sweepAngle = 0;
        this.operateType = 0;
        // readAttributes overwrites the operateType set just above with the XML value.
        this.readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices are positions in the CameraControlView styleable, and each call passes the
        // default used when that attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraControlView);
        this.operateType = typedArray.getInt(9, 2);
        // Defaults are given in dp and converted by dpToPx; for example 70 dp at density 2 is 140
        // px.
        this.innerRadius = typedArray.getDimension(1, (float)this.dpToPx(70));
        this.outerRadius = typedArray.getDimension(6, (float)this.dpToPx(90));
        this.fillColor = typedArray.getColor(0, -1);
        this.ringColor = typedArray.getColor(5, Color.parseColor("#2E8B57"));
        this.highlightColor = typedArray.getColor(7, -16711936);
        this.strokeWidth = typedArray.getDimension(8, (float)this.dpToPx(3));
        this.pressedColor = typedArray.getColor(4, -65536);
        this.ringRadius = typedArray.getDimension(3, (float)this.dpToPx(12));
        this.cornerRadius = typedArray.getDimension(2, (float)this.dpToPx(3));
        // Every read must come before recycle, because the TypedArray cannot be used afterwards.
        typedArray.recycle();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.fillColor);
        this.ringPaint = new Paint(1);
        this.ringPaint.setStyle(Paint.Style.FILL);
        this.ringPaint.setColor(this.ringColor);
        this.arcPaint = new Paint(1);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.arcPaint.setColor(this.highlightColor);
        this.rectPaint = new Paint(1);
        this.rectPaint.setStyle(Paint.Style.FILL);
        this.rectPaint.setColor(this.pressedColor);
        this.arcBounds = new RectF();
        this.rectBounds = new RectF();
        this.touchSlop = ViewConfiguration.getScrollDefaultDelay();
    }

    private void startRotateAnimation() {
        // A running animator is cancelled and dropped first, so a new press restarts from 0
        // instead of running two animations.
        if (this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
            this.rotateAnimator.cancel();
            this.rotateAnimator = null;
        }

        // Linear from 0 to 360 over 60000 ms, which is 6 degrees per second, so a full ring takes
        // one minute.
        this.rotateAnimator = ValueAnimator.ofInt(0, 360);
        this.rotateAnimator.addUpdateListener(new CameraControlUpdateListener(this));


        this.rotateAnimator.addListener(new CameraControlAnimatorListener(this));


        this.rotateAnimator.setDuration(60000L);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        if (this.rotateAnimator != null && !this.rotateAnimator.isRunning()) {
            this.rotateAnimator.start();
        }

    }

    private double distanceFromDown(MotionEvent event) {
        // Straight-line distance; for example moving 3 px right and 4 px down gives 5.
        return Math.sqrt(Math.pow(event.getRawX() - this.downX, 2.0D) + Math.pow(event.getRawY() - this.downY, 2.0D));
    }

    private int dpToPx(int dp) {
        Resources resources = this.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel; 3 dp at density 2.75 gives
        // 8.25 + 0.5, which becomes 8.
        return (int)(0.5F + (float)dp * metrics.density);
    }


    /**
     * Receives recording and picture events; onTouchEvent calls onRecordStart, onRecordStop and
     * onTakePicture.
     */
    public interface CameraControlListener {
        void onCaptureComplete();

        void onRecordStart();

        void onRecordStop();

        void onTakePicture();

        void onSwitchCamera();
    }
}
