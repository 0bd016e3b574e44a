/*
 * Floating recording bar that shows elapsed time and offers pause/resume and close buttons. A
 * java.util.Timer, started in the constructor, sends message 4096 to a main-looper Handler after 3
 * s and then every second; the handler increments elapsedSeconds and rewrites timeView as
 * HH:MM:SS. Pause calls fileService.pauseRecord and stops the timer while keeping the count,
 * resume calls startRecord and reschedules it, and close, when a listener is set, zeroes the count
 * before notifying it. Detaching stops the timer and reattaching restarts it if still recording.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;

import java.util.Timer;
import java.util.TimerTask;

public class FloatRecordingLayout extends LinearLayout implements View.OnClickListener{

    private LinearLayout closeButton;
    private LinearLayout pauseButton;
    private OnCloseClickListener closeListener;

    private ImageView toggleIcon;  // 用于切换暂停/继续的图标
    TextView timeView;
    /**
     * Starts true because the constructor starts the timer; flipped on every pause click.
     */
    private Boolean isRecording = true;  // 标记当前是否正在录制

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Kept across pause and detach; only resetTimer sets it back to 0.
     */
    int elapsedSeconds = 0;
    /**
     * Main-looper handler, so the TextView is updated on the UI thread even though the TimerTask
     * runs on the Timer's own thread.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 4096){
                elapsedSeconds++;
                // Example: 3725 s gives 1 h, 2 min, 5 s, shown as 01:02:05; hours are not capped
                // at 24.
                int hours = elapsedSeconds / 3600;
                int minutes = (elapsedSeconds % 3600) / 60;
                int seconds = elapsedSeconds % 60;
                timeView.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
            }
        }
    };

    private void startTimer(){
        scheduleTimer();
    }

    private MobileTeaching activity;

    private void bindViews(){
        closeButton = (LinearLayout) findViewById(R.id.close_layout);
        pauseButton = (LinearLayout) findViewById(R.id.pause_layout);
        closeButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        toggleIcon = findViewById(R.id.toggle_icon);
        timeView = findViewById(R.id.time_text);
    }

    private void stopTimer(){
        // Drops ticks already queued so none arrives after stopping.
        timerHandler.removeMessages(4096);
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void scheduleTimer(){
        // Every caller gets here with timer null: at construction, on resume after stopTimer, or
        // on attach after a detach or reset.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.sendEmptyMessage(4096);
            }
        };
        // First tick after 3000 ms, then every 1000 ms, so the display first shows 00:00:01 three
        // seconds after a start or resume.
        timer.schedule(timerTask, 3000, 1000);
    }

    public interface OnCloseClickListener {
        void onCloseClick(View v);
    }

    public FloatRecordingLayout(Context context) {
        this(context, null);
    }

    public FloatRecordingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatRecordingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The application context is cast to MobileTeaching, which supplies fileService for the
        // pause and resume clicks.
        activity = (MobileTeaching) context.getApplicationContext();
        LayoutInflater.from(context).inflate(R.layout.widget_view_float_record, this);
        bindViews();
        // Counting starts as soon as the view is built, before it is attached to any window.
        startTimer();
        init();
    }

    private void init(){

    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeListener = listener;
    }

    public void triggerCloseClick() {
        // Posted, so the click runs later on the UI thread through onClick, as a real tap would.
        closeButton.post(() -> closeButton.performClick());
    }

    public void triggerPauseClick() {
        pauseButton.post(() -> pauseButton.performClick());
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
        if(id == R.id.pause_layout){
            // Pausing keeps elapsedSeconds, so resume continues from the shown time.
            if(isRecording){
                activity.fileService.pauseRecord();
                toggleIcon.setImageResource(R.drawable.switcher_original);
                stopTimer();
            }else{
                activity.fileService.startRecord();
                toggleIcon.setImageResource(R.drawable.switcher);
                scheduleTimer();
            }
            isRecording = !isRecording;
        }else if(id == R.id.close_layout){
            if (closeListener != null) {
                // The reset happens only when a close listener is set; without one the click does
                // nothing.
                resetTimer();
                closeListener.onCloseClick(this);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach timer is already set by the constructor, so this restarts counting
        // only after a detach or a close reset, and not while paused.
        if (isRecording && timer == null) {
            scheduleTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void resetTimer(){
        // Same teardown as stopTimer, plus clearing the count.
        timerHandler.removeMessages(4096);
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        elapsedSeconds = 0;
    }
}
