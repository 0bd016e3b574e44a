/*
 * An image view that measures its height under the same constraints it is given for its width, so
 * an exact width spec gives a square view.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    public SquareImageView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public SquareImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
}
