/*
 * Draws progress as a ring, a filled sector or a circle of ticks, with centred text from a
 * ProgressFormatter. Attributes are read once into fields and paints. onSizeChanged derives the
 * centre, radius and arcBounds and rebuilds the gradient shader, and each setter updates fields,
 * paints or the shader and then calls invalidate. onDraw rotates the canvas by startDegree about
 * the centre before drawing progress, then restores it so the text stays upright. Only progress is
 * kept across saved instance state.
 */
package com.soldevan.mobileplatform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ActivityNavigator;

/**
 * 圆形进度条
 */
public class CircleProgressBar extends View {
    /**
     * Values of the style attribute; drawProgress falls back to tick lines for any other value.
     */
    private static final int PROGRESS_STYLE_FILL = 1;
    private static final int PROGRESS_STYLE_LINE = 0;
    private static final int PROGRESS_STYLE_RING = 2;
    /**
     * Values of the shader attribute, matched by the switch in updateShader.
     */
    private static final int SHADER_LINEAR = 0;
    private static final int SHADER_RADIAL = 1;
    private static final int SHADER_SWEEP = 2;

    /**
     * Turns progress and max into the centre text; a null or empty result hides the text.
     */
    public static interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private static final class DefaultFormatter implements CircleProgressBar.ProgressFormatter {
        @SuppressLint("DefaultLocale")
        @Override
        public CharSequence format(int progress, int max) {
            // Truncates the percentage: 1 of 4 shows 25%, and 2 of 3 shows 66%.
            return String.format("%d%%", (int) ((progress / (float) max) * 100));
        }
    }

    /**
     * Carries only progress; max, colors and style come again from attributes or setters.
     */
    static final class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        int progress;

        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            // Written after the superclass state, the same order in which the Parcel constructor
            // reads it back.
            parcel.writeInt(this.progress);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            this.progress = source.readInt();
        }
    }

    /**
     * Used by the ring and fill styles; onSizeChanged fills it from the centre and radius, then
     * insets it by half the stroke.
     */
    private final RectF arcBounds = new RectF();
    /**
     * Reused by drawText on each draw to hold the measured text size.
     */
    private final android.graphics.Rect textBounds = new Rect();
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // 进度条颜色属性
    private int progressStartColor;
    /**
     * When it equals the start color, updateShader uses a plain color instead of a gradient.
     */
    private int progressEndColor;
    private int progressTextColor;
    private int progressBackgroundColor;
    /**
     * Number of ticks in line style, 45 by default.
     */
    private int lineCount;
    /**
     * Canvas rotation applied before drawing progress; -90 by default, which starts progress at
     * the top.
     */
    private int startDegree;
    private int shader;
    private int style;
    /**
     * Set to 100 in the constructor; readAttributes does not read it.
     */
    private int max;
    private int progress;
    /**
     * The smaller of the half width and the half height.
     */
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * Radial length of each tick in line style; its thickness comes from the paint's strokeWidth.
     */
    private float lineWidth;
    private float strokeWidth;
    private float textSize;
    private Paint.Cap cap;
    private ProgressFormatter progressFormatter;
    /**
     * When true, the background is drawn only over the part that progress does not cover.
     */
    private boolean drawBackgroundOutsideProgress;

    /**
     * 传统方式创建View
     *
     * @param context 上下文
     */
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * 从xml文件创建View
     *
     * @param context 上下文
     * @param attrs   配置属性
     */

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before readAttributes, so max starts at 100 unless setMax changes it.
        max = 100;
        progressFormatter = new DefaultFormatter();
        readAttributes(context, attrs); // 读取属性
        initPaints(); // 初始化画笔

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Indices are positions in the CircleProgressBar styleable, each with a default used when
        // the attribute is absent.
        lineCount = typedArray.getInt(3, 45);
        style = typedArray.getInt(12, PROGRESS_STYLE_LINE);
        shader = typedArray.getInt(7, SHADER_LINEAR);
        int capValue = typedArray.hasValue(10) ?
                typedArray.getInt(10, 0) : 0;
        // Ordinal into Paint.Cap.values(), where 0 gives BUTT; a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        cap = Paint.Cap.values()[capValue];
        lineWidth = typedArray.getDimensionPixelSize(4, ActivityNavigator.dp2px(getContext(), 4.0F));
        textSize = typedArray.getDimensionPixelSize(1, ActivityNavigator.dp2px(getContext(), 11.0F));
        strokeWidth = typedArray.getDimensionPixelSize(11, ActivityNavigator.dp2px(getContext(), 1f));
        progressStartColor = typedArray.getColor(8, Color.parseColor("#fff2a670"));
        progressEndColor = typedArray.getColor(6, Color.parseColor("#fff2a670"));
        progressTextColor = typedArray.getColor(0, Color.parseColor("#fff2a670"));
        progressBackgroundColor = typedArray.getColor(5, Color.parseColor("#ffe3e3e5"));
        // -90 by default, so progress starts at the top.
        startDegree = typedArray.getInt(9, -90);
        drawBackgroundOutsideProgress = typedArray.getBoolean(2, false);
        typedArray.recycle();
    }

    /**
     * 初始画笔配置
     */
    private void initPaints() {
        textPaint.setTextAlign(Paint.Align.CENTER);  //设置文字居中
        textPaint.setTextSize(textSize);

        // 进度条画笔初始配置
        progressPaint.setStyle(style == PROGRESS_STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressStartColor);  // 初始设置为进度开始的颜色
        progressPaint.setStrokeCap(cap);
        // 进度条背景画笔初始配置
        backgroundPaint.setStyle(style == PROGRESS_STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(progressBackgroundColor);  // 初始设置为进度背景颜色
        backgroundPaint.setStrokeCap(cap);
    }

    /**
     * 更新进度条渐变开始颜色渲染器
     */
    private void updateShader() {
        float sweepDegree;
        Shader shader = null;
        // A gradient is built only when the two colors differ; otherwise the shader is cleared and
        // the start color is used.
        if (progressStartColor != progressEndColor) {
            switch (this.shader) {
                case SHADER_LINEAR: // 创建梯度渐变指定渲染器，从左到右
                    // Runs from the top to the bottom of the bounds and is then turned 90 degrees
                    // about the centre.
                    shader = new LinearGradient(arcBounds.left, arcBounds.top, arcBounds.left, arcBounds.bottom, progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(90f, centerX, centerY);
                    shader.setLocalMatrix(matrix);
                    break;

                case SHADER_RADIAL: // 创建辐射渐变指定渲染器
                    shader = new RadialGradient(centerX, centerY, radius, progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
                    break;

                case SHADER_SWEEP:// 创建扫描渐变指定渲染器，从左到右
                    // Angle in radians derived from the stroke and the radius; a stroke of 10 with
                    // a radius of 100 gives about 0.064 rad, or about 3.6 degrees.
                    float sweepRadians = (float) (strokeWidth / Math.PI * 2 / radius);
                    // The gradient is turned back by that angle, except for BUTT caps in ring
                    // style, where it stays at 0.
                    sweepDegree = (float) -(cap == Paint.Cap.BUTT && style == PROGRESS_STYLE_RING ? 0.0 : Math.toDegrees(sweepRadians));
                    shader = new SweepGradient(centerX, centerY, new int[]{progressStartColor, progressEndColor}, new float[]{0f, 1f});
                    Matrix sweepMatrix = new Matrix();
                    sweepMatrix.setRotate(sweepDegree, centerX, centerY);
                    shader.setLocalMatrix(sweepMatrix);
                    break;
            }
            // While a shader is set it replaces the paint color for the progress drawing.
            progressPaint.setShader(shader);
            return;
        }
        progressPaint.setShader(null);
        progressPaint.setColor(progressStartColor);
    }

    /**
     * 绘制进度条文本
     *
     * @param canvas 画布
     */
    private void drawText(Canvas canvas) {
        if (progressFormatter == null) {
            return;
        }
        CharSequence charSequence = progressFormatter.format(progress, max);
        // Null or empty text draws nothing.
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        textPaint.setTextSize(textSize);           //设文字尺寸
        textPaint.setColor(progressTextColor);     //进度条文字颜色
        textPaint.getTextBounds(String.valueOf(charSequence), 0, charSequence.length(), textBounds);
        // A baseline at centerY plus half the measured height centres the glyphs vertically; the
        // half uses integer division, so a height of 15 adds 7.
        canvas.drawText(charSequence, 0, charSequence.length(), centerX, centerY + textBounds.height() / 2, textPaint);
    }

    /**
     * 绘制一个环形进度条
     *
     * @param canvas 画布
     */
    private void drawRing(Canvas canvas) {
        if (drawBackgroundOutsideProgress) {
            // For example 25 of 100 gives 90 degrees, and the background then covers the remaining
            // 270 degrees starting at 90.
            float sweepDegree = progress * 360f / max;
            canvas.drawArc(arcBounds, sweepDegree, 360f - sweepDegree, false, backgroundPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        }
        // The arc starts at angle 0, which the canvas rotation by startDegree moves on screen.
        canvas.drawArc(arcBounds, 0, progress * 360f / max, false, progressPaint);
    }

    /**
     * 绘制一个填充形状样式的进度条
     *
     * @param canvas 画布
     */
    private void drawFilledRing(Canvas canvas) {
        if (drawBackgroundOutsideProgress) {
            float sweepDegree = progress * 360f / max;
            // useCenter true draws pie slices rather than open arcs.
            canvas.drawArc(arcBounds, sweepDegree, 360f - sweepDegree, true, backgroundPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360, true, backgroundPaint);
        }
        canvas.drawArc(arcBounds, 0, progress * 360f / max, true, progressPaint);
    }

    /**
     * 绘制多个进度细线条样式的进度条
     *
     * @param canvas 画布
     */
    private void drawLines(Canvas canvas) {
        float sweepRad = (float) (2 * Math.PI / lineCount);       // 细线间隔角度（弧度）
        float startX = radius - lineWidth;      // 细线起点放置处

        // A negative step, together with the y formula below, puts successive ticks clockwise on
        // screen.
        float endRad = -sweepRad;

        // 进度条的外界半径为 radius, 内界半径为 startX
        float outerCircleRadius = radius;
        float innerCircleRadius = startX;

        // Counts the lit ticks and truncates; 50 of 100 with 45 lines gives 22.
        int endIndex = (int) (progress / (float) max * lineCount);
        // 循环绘制细线进度条
        for (int i = 0; i < lineCount; i++) {
            // 利用参数方程去求出直线所经过的点的坐标

            float startXmin = centerX + (float) Math.cos(endRad * i) * innerCircleRadius;
            float startYmin = centerY - (float) Math.sin(endRad * i) * innerCircleRadius;
            float endXmin = centerX + (float) Math.cos(endRad * i) * outerCircleRadius;
            float endYmin = centerY - (float) Math.sin(endRad * i) * outerCircleRadius;

            if (drawBackgroundOutsideProgress) {
                if (i >= endIndex) {
                    canvas.drawLine(startXmin, startYmin, endXmin, endYmin, backgroundPaint);
                }
            } else {
                canvas.drawLine(startXmin, startYmin, endXmin, endYmin, backgroundPaint);
            }
            // Lit ticks are drawn over the background tick at the same place.
            if (i < endIndex) {
                canvas.drawLine(startXmin, startYmin, endXmin, endYmin, progressPaint);
            }

        }
    }

    /**
     * 获取进度条最大值
     *
     * @return 最大值
     */
    public int getMax() {
        return max;
    }

    /**
     * 获取当前进度大小
     *
     * @return 正常大小范围[0, 最大值]
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 获取开始的角度
     *
     * @return 正负角度值
     */
    public int getStartDegree() {
        return startDegree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Rotating about the centre moves angle 0 to startDegree.
        canvas.rotate(startDegree, centerX, centerY);
        drawProgress(canvas);
        canvas.restore();
        // Drawn after restore, so the text is not rotated.
        drawText(canvas);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setProgress(ss.progress);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.progress = progress;
        return ss;
    }

    /**
     * 计算进度条矩形坐标
     *
     * @param w    当前宽
     * @param h    当前高
     * @param oldw 之前宽
     * @param oldh 之前高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 圆心为(width / 2, height / 2)，半径取宽高一半中的较小值
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(centerX, centerY);
        arcBounds.top = centerY - radius;
        arcBounds.bottom = centerY + radius;
        arcBounds.left = centerX - radius;
        arcBounds.right = centerX + radius;
        // Runs before the inset, so gradients span the bounds without the inset.
        updateShader(); // 更新渐变效果
        // Half the stroke on each side keeps the stroke inside the bounds; a stroke of 4 turns
        // 25..175 into 27..173.
        arcBounds.inset(strokeWidth / 2f, strokeWidth / 2f);
    }

    /**
     * 绘制一个进度条
     *
     * @param canvas 画布
     */
    private void drawProgress(Canvas canvas) {
        switch (style) {
            case PROGRESS_STYLE_LINE:
            default:
                drawLines(canvas);
                break;

            case PROGRESS_STYLE_FILL:
                drawFilledRing(canvas);
                break;

            case PROGRESS_STYLE_RING:
                drawRing(canvas);
                break;

        }
    }

    public void setCap(Paint.Cap cap) {
        this.cap = cap;
        progressPaint.setStrokeCap(cap);
        backgroundPaint.setStrokeCap(cap);
        invalidate();
    }

    public void setDrawBackgroundOutsideProgress(boolean drawBackgroundOutsideProgress) {
        this.drawBackgroundOutsideProgress = drawBackgroundOutsideProgress;
        invalidate();
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Stored as given, without clamping to the range from 0 to max.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        backgroundPaint.setColor(this.progressBackgroundColor);
        invalidate();
    }

    public void setProgressEndColor(int progressEndColor) {
        this.progressEndColor = progressEndColor;
        updateShader();
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    /**
     * Rebuilds the shader from the current bounds, which stay empty until the first size change.
     */
    public void setProgressStartColor(int progressStartColor) {
        this.progressStartColor = progressStartColor;
        updateShader();
        invalidate();
    }

    public void setProgressStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        progressPaint.setStrokeWidth(this.strokeWidth);
        backgroundPaint.setStrokeWidth(this.strokeWidth);
        // Rebuilds the bounds from the current centre and radius, as onSizeChanged does, so the
        // inset is not applied twice.
        this.arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        this.arcBounds.inset(this.strokeWidth / 2f, this.strokeWidth / 2f);
        invalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        invalidate();
    }

    /**
     * Takes effect on the next draw, because drawText sets the size each time.
     */
    public void setProgressTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /**
     * A value matching no SHADER_ constant leaves the shader null when the colors differ.
     */
    public void setShader(int shader) {
        this.shader = shader;
        updateShader();
        invalidate();
    }

    public void setStartDegree(int startDegree) {
        this.startDegree = startDegree;
        invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        progressPaint.setStyle(this.style == PROGRESS_STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStyle(this.style == PROGRESS_STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }
}
