/*
 * Shows a duration as hh:mm:ss in three separately drawn text pieces around the view's center.
 * setTime splits a millisecond count into hours, minutes and seconds and requests a redraw; onDraw
 * then draws the minutes centered, the hours shifted left and the seconds to the right, all at a
 * text size of one ninth of the view width.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TimeView extends View {

    /**
     * These starting values are replaced by setTime(0L) in init, so a new view shows 00:00:00.
     */
    private int minutes = 0;
    private int hours = 12;
    private int seconds = 34;
    private int textColor = Color.BLACK;
    private Paint paint;
    private long time;
    Rect textBounds;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        textBounds =new Rect();
        setTime(0L);

    }

    public long getTime() {
        return time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMinutes(canvas);
        drawHours(canvas);
        drawSeconds(canvas);
    }

    private void drawMinutes(Canvas canvas) {
        String textToDraw = String.valueOf(minutes);
        // Values below 10 get a leading zero, so 5 minutes draws as "05:".
        if (minutes < 10) {
            textToDraw = "0" + textToDraw + ":";
        } else {
            textToDraw = textToDraw + ":";
        }
        paint.setColor(textColor);
        paint.setTextSize(getWidth()*1/9);
        paint.getTextBounds(textToDraw,0,textToDraw.length(),textBounds);
        // Despite the names, y holds the text width and x its height; the left edge sits half a
        // width left of center and the baseline half a height below it, roughly centering the
        // glyphs.
        int y = textBounds.width();
        int x = textBounds.height();
        canvas.drawText(textToDraw, getWidth()/2 - y/2, getHeight()/2 + x/2, paint);

    }

    private void drawHours(Canvas canvas) {
        String textToDraw = String.valueOf(hours);
        if (hours < 10) {
            textToDraw = "0" + textToDraw + ":";
        } else {
            textToDraw = textToDraw + ":";
        }
        paint.setColor(textColor);
        paint.setTextSize(getWidth()*1/9);
        paint.getTextBounds(textToDraw,0,textToDraw.length(),textBounds);
        int y = textBounds.width();
        int x = textBounds.height();
        // The extra getWidth()/6 moves the hours left of the centered minutes.
        canvas.drawText(textToDraw, getWidth()/2 - y/2 -getWidth()/6, getHeight()/2 + x/2, paint);

    }

    private void drawSeconds(Canvas canvas) {
        String textToDraw = String.valueOf(seconds);
        if (seconds < 10) {
            textToDraw = "0" + textToDraw ;
        }
        paint.setColor(textColor);
        paint.setTextSize(getWidth()*1/9);
        paint.getTextBounds(textToDraw,0,textToDraw.length(),textBounds);
        int y = textBounds.width();
        int x = textBounds.height();
        // Seconds start at the center plus half of their own text width plus getWidth()/22.
        canvas.drawText(textToDraw, getWidth()/2 + y/2 + getWidth()/22, getHeight()/2 + x/2, paint);

    }

    public void setTime(long time) {
        this.time = time;
        // e.g. 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds.
        this.minutes = (int) ((time/1000)/60 %60);
        // Hours are not taken modulo 24, so 90,000,000 ms draws as 25:00:00.
        this.hours = (int) time/1000/3600;
        this.seconds = (int) time/1000 %60;
        invalidate();
    }
}
