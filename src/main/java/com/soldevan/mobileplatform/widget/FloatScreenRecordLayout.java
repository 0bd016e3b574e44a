/*
 * Floating screen-record control with a change button and a close button. Building the view asks
 * the application's fileService to prepare screen recording. A tap on the change button then calls
 * fileService.startRecord before notifying OnChangeClickListener, and the close button only
 * notifies OnCloseClickListener.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;

public class FloatScreenRecordLayout extends LinearLayout implements View.OnClickListener{

    /**
     * Application context cast to MobileTeaching, needed for fileService from construction onward.
     */
    private MobileTeaching activity;

    private OnCloseClickListener closeListener;
    private OnChangeClickListener changeListener;
    private ImageView changeButton;

    private void bindViews(){
        changeButton = (ImageView) findViewById(R.id.record_change_btn);
        findViewById(R.id.record_change_btn).setOnClickListener(this);
        findViewById(R.id.record_close_btn).setOnClickListener(this);
        // Runs during construction, so creating this view prepares screen recording even before it
        // is shown.
        activity.fileService.prepareScreenRecord();
    }

    private void setupState(){

    }

    private void setupListeners(){

    }

    public interface OnCloseClickListener {
        void onCloseClick(View v);
    }

    public interface OnChangeClickListener {
        void onChangeClick(View v);
    }

    public FloatScreenRecordLayout(Context context) {
        this(context, null);
    }

    public FloatScreenRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatScreenRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before bindViews, which uses it.
        activity = (MobileTeaching) context.getApplicationContext();
        LayoutInflater.from(context).inflate(R.layout.layout_float_screen_record, this);
        bindViews();
        setupState();
        setupListeners();
    }

    public void setOnChangeClickListener(OnChangeClickListener listener){
        this.changeListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeListener = listener;
    }

    public void triggerChangeClick() {
        // Posted to the button's queue, so onClick and its startRecord call run later on the UI
        // thread.
        changeButton.post(() -> changeButton.performClick());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if(id == R.id.record_change_btn){
            // Recording starts first, so the listener runs after startRecord has returned.
            activity.fileService.startRecord();
            if(changeListener != null){
                changeListener.onChangeClick(this);
            }
        }else if(id == R.id.record_close_btn){
            if (closeListener != null) {
                // Close only notifies the listener; it does not stop recording here.
                closeListener.onCloseClick(this);
            }
        }
    }
}
