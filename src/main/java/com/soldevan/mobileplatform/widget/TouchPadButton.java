/*
 * A press-and-hold button for a touchpad screen: the constructor maps the view id to a direction
 * code, and touches send commands through the hosting TouchPadActivity. Press sends a command for
 * each of the four directions, sets the pressed state and calls app.vibrate; release sends a
 * command only for forward and back and clears the pressed state.
 */
package com.soldevan.mobileplatform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity;

@SuppressLint("AppCompatCustomView")
public class TouchPadButton extends Button {

    private TouchPadActivity activity;
    private byte direction;
    private MobileTeaching app;


    public TouchPadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated with a TouchPadActivity as its context, or this cast throws
        // ClassCastException.
        activity = (TouchPadActivity) context;
        app = (MobileTeaching) activity.getApplication();

        // getId() already holds the layout id because the super constructor applied the
        // attributes; any other id maps to 0, which sends no command but still sets the pressed
        // state and vibrates.
        switch (getId()) {
            case R.id.touchpad_forward:
                direction = 1;
                break;
            case R.id.touchpad_back:
                direction = 2;
                break;
            case R.id.touchpad_left:
                direction = 3;
                break;
            case R.id.touchpad_right:
                direction = 4;
                break;
            default:
                direction = 0;
        }
    }

    private void handlePress(MotionEvent event) {
        switch (direction){
            case 1:
                ((TouchPadActivity) activity).sendTcpCommand(2, 0, 0, (byte) 0);
                break;
            case 2:
                ((TouchPadActivity) activity).sendTcpCommand(8, 0, 0, (byte) 0);
                break;
            case 3:
                ((TouchPadActivity) activity).sendTcpCommand(2048, 120, 0, (byte) 0);
                break;
            case 4:
                ((TouchPadActivity) activity).sendTcpCommand(2048, -120, 0, (byte) 0);
                break;
        }
        setPressed(true);
        app.vibrate(50L);
    }

    private void handleRelease(MotionEvent event) {
        switch (direction){
            case 1:
                ((TouchPadActivity) activity).sendTcpCommand(4, 0, 0, (byte) 0);
                break;
            case 2:
                ((TouchPadActivity) activity).sendTcpCommand(16, 0, 0, (byte) 0);
                break;
        }
        setPressed(false);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handlePress(event);
                break;
            case MotionEvent.ACTION_UP:
                handleRelease(event);
                break;
        }
        // All events are consumed and super.onTouchEvent is never called, so the default click
        // handling does not run.
        return true;
    }
}
