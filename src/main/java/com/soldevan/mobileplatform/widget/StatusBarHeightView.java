/*
 * A LinearLayout that accounts for the system status bar height: in mode 0 it measures exactly
 * that tall as a spacer, and in mode 1 it adds that height as top padding and measures normally.
 * Every constructor calls loadStatusBarHeight, which reads both the height and the mode before any
 * measuring.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;

public class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    private int statusBarMode;



    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadStatusBarHeight(attrs);
    }

    private void loadStatusBarHeight(@Nullable AttributeSet attrs) {
        // getIdentifier returns 0 when the dimen is not found, which leaves statusBarHeight at 0;
        // below API 19 it is also 0, so mode 0 then measures zero tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= 19) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }else {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // Reads the first attribute of the styleable, defaulting to 0 when it is not set or no
            // attrs are given.
            statusBarMode = typedArray.getInt(0,0);
            typedArray.recycle();
       }
        if (statusBarMode == 1) {
            setPadding(getPaddingLeft(),statusBarHeight,getPaddingRight(),getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (statusBarMode ==0) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }

    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        loadStatusBarHeight(attrs);
    }
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr);
        loadStatusBarHeight(attrs);
        }



}
