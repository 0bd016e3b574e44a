package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;

/**
 * The send button of a file row: a tap starts the sending, a tap while it runs pauses it
 * (unless pausing is off), and the text shows the percent sent until it is done.
 */
public class DownloadProgressButton extends TextView implements View.OnClickListener {
    /**
     * IDLE shows the send text, RUNNING a percent, DONE the done text; only reset leaves DONE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;

    private int state = STATE_IDLE;
    private boolean enablePause = true;
    private ProgressListener listener;

    public interface ProgressListener {
        void onStart();

        void onPause();

        void onComplete();

        void onReset();
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setText(R.string.upload_send);
    }

    public void setOnDownLoadClickListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setEnablePause(boolean enablePause) {
        this.enablePause = enablePause;
    }

    /**
     * Percent sent; nothing sent yet leaves the button as it is.
     */
    public void setProgress(float progress) {
        if (progress >= 100) {
            // Repeated 100% updates keep the done text but call onComplete only on the first.
            boolean finished = state != STATE_DONE;
            state = STATE_DONE;
            setText(R.string.upload_done);
            if (finished && listener != null) {
                listener.onComplete();
            }
        } else if (progress > 0) {
            // Any positive progress, even one arriving after a pause, puts the button back into
            // RUNNING.
            state = STATE_RUNNING;
            setText(getContext().getString(R.string.upload_percent, (int) progress));
        }
    }

    public void reset() {
        state = STATE_IDLE;
        setText(R.string.upload_send);
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap changes nothing, not even the state.
        if (listener == null) {
            return;
        }
        if (state == STATE_IDLE) {
            state = STATE_RUNNING;
            // Shows 0% at once, before the first progress update arrives.
            setText(getContext().getString(R.string.upload_percent, 0));
            listener.onStart();
        } else if (state == STATE_RUNNING && enablePause) {
            state = STATE_IDLE;
            setText(R.string.upload_send);
            listener.onPause();
        }
    }
}
