/*
 * Draws a filled circle whose radius pulses between maxRadius and maxRadius minus breathRange. The
 * constructor reads the size and color attributes, sets currentRadius to maxRadius and builds two
 * one-second animators, one shrinking and one growing, and starts only the shrinking one. Their
 * update and end listeners receive this view, and onDraw reads currentRadius. Attaching to a
 * window resumes both animators and detaching pauses them.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.soldevan.mobileplatform.R;

public class CircleBreathButton extends View {
    private float maxRadius;
    /**
     * Radius that onDraw draws; it starts at maxRadius and is package-visible.
     */
    float currentRadius;
    /**
     * How far the radius shrinks; maxRadius 100 px with a range of 19 px pulses between 81 and
     * 100.
     */
    private float breathRange;
    private Paint paint;
    ValueAnimator shrinkAnimator;
    ValueAnimator growAnimator;

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate((float)this.getPaddingLeft(), (float)this.getPaddingTop());
        // After the padding shift the circle is centred at (maxRadius, maxRadius), which matches
        // the size onMeasure requests.
        canvas.drawCircle(this.maxRadius, this.maxRadius, this.currentRadius, this.paint);
        canvas.restore();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than MeasureSpec.EXACTLY becomes the padding plus the full diameter; a
        // maxRadius of 100 px with no padding gives 200 px.
        if (widthMode != 1073741824) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)this.getPaddingLeft() + this.maxRadius * 2.0F + (float)this.getPaddingRight()), 1073741824);
        }

        if (heightMode != 1073741824) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)this.getPaddingTop() + this.maxRadius * 2.0F + (float)this.getPaddingBottom()), 1073741824);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CircleBreathButton(Context context) {
        this(context, (AttributeSet)null);
    }

    public CircleBreathButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBreathButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBreathButton);
        // Defaults are given in dp and rounded to pixels by dpToPx.
        this.maxRadius = typedArray.getDimension(3, (float)this.dpToPx(100));
        this.breathRange = typedArray.getDimension(0, (float)this.dpToPx(19));
        int color = typedArray.getColor(2, Color.parseColor("#DAE9FD"));
        typedArray.recycle();
        // Starts at full size, which is the start value of the shrinking animator.
        this.currentRadius = this.maxRadius;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.initAnimators();
    }

    private void initAnimators() {
        // Shrinks from maxRadius down by breathRange; growAnimator runs the same range in reverse.
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{this.maxRadius, this.maxRadius - this.breathRange});
        this.shrinkAnimator.addUpdateListener(new CircleBreathScaleListener(this));

        this.shrinkAnimator.setDuration(1000L);
        this.shrinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        this.shrinkAnimator.addListener(new CircleBreathShrinkListener(this));

        this.growAnimator = ValueAnimator.ofFloat(new float[]{this.maxRadius - this.breathRange, this.maxRadius});
        this.growAnimator.addUpdateListener(new CircleBreathPulseListener(this));

        this.growAnimator.setDuration(1000L);
        this.growAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        this.growAnimator.addListener(new CircleBreathGrowListener(this));
        // Only the shrinking animator is started here.
        if (this.shrinkAnimator != null && !this.shrinkAnimator.isRunning()) {
            this.shrinkAnimator.start();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resume has no effect on an animator that is not paused, so one that was never started
        // stays idle.
        this.shrinkAnimator.resume();
        this.growAnimator.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pausing on detach stops updates while the view is off screen; resume continues from the
        // paused point.
        this.shrinkAnimator.pause();
        this.growAnimator.pause();
        super.onDetachedFromWindow();
    }

    private int dpToPx(int dp) {
        Resources resources = this.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel; 19 dp at density 1.5 gives
        // 28.5 + 0.5, which becomes 29.
        return (int)(0.5F + (float) dp * metrics.density);
    }

}
