/*
 * Exercises the timer screen through the PC link inherited from ToolScreenTest. Taps and wheel
 * drags must produce the expected netty messages. Frames pushed from the pc side must drive the
 * stopwatch and the countdown wheels, or close the screen. Each test waits with pcGot for the log
 * line that confirms a step before taking the next. It then advances the main looper's clock to
 * let timer time pass. openCountdown and drag are the shared setup for the countdown tab.
 */
package com.soldevan.mobileplatform.ui.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ToolScreenTest;
import com.soldevan.mobileplatform.widget.TimeView;
import com.soldevan.mobileplatform.widget.TimerCountDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest extends ToolScreenTest {

    /**
     * The countdown tab is selected only after "31 01" is logged. The helper returns only after
     * "31 20" confirms the switch.
     */
    private TimerActivity openCountdown() throws Exception {
        TimerActivity timer = open(TimerActivity.class);
        pcGot("netty recv 31 01");
        ((TabLayout) timer.findViewById(R.id.tl_tab)).getTabAt(1).select();
        pcGot("netty recv 31 20");
        return timer;
    }

    /**
     * All three events share one timestamp and start at the view's centre, so dy alone sets the
     * drag; a negative dy moves upward.
     */
    private static void drag(TimerCountDownView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void stopwatchRunsAndResetsWithThePc() throws Exception {
        TimerActivity timer = open(TimerActivity.class);
        pcGot("netty recv 31 01");
        TimeView time = timer.findViewById(R.id.time_view);
        timer.findViewById(R.id.btn_start).performClick();
        pcGot("netty recv 31 02");
        // Lets 50 ms of real time pass, then runs 20 ms of looper work so the time view can
        // refresh before it is read.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(time.getTime() > 0);
        timer.findViewById(R.id.btn_reset).performClick();
        pcGot("netty recv 31 10");
        assertEquals(0, time.getTime());
        assertFalse(timer.findViewById(R.id.btn_start).isSelected());
    }

    @Test
    public void clockReadsHoursMinutesSecondsLeftToRight() throws Exception {
        TimeView time = open(TimerActivity.class).findViewById(R.id.time_view);
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s, so the expected pieces are "01:", "02:"
        // and "05".
        time.setTime(3_725_000L);
        // Keyed by x, the map lists the drawn texts left to right; two texts drawn at the same x
        // would keep only the last.
        TreeMap<Float, String> drawn = new TreeMap<>();
        time.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.put(x, text);
            }
        });
        assertEquals("[01:, 02:, 05]", drawn.values().toString());
    }

    @Test
    public void pcClosingTheTimerClosesTheScreen() throws Exception {
        TimerActivity timer = open(TimerActivity.class);
        pcGot("netty recv 31 01");
        // A raw frame FF 31 FF from the PC, with no click first.
        pc.netty().push((byte) 0xFF, (byte) 0x31, (byte) 0xFF);
        await(timer::isFinishing);
    }

    @Test
    public void wheelSetsTheCountdownThePcEchoes() throws Exception {
        TimerActivity timer = openCountdown();
        TimerCountDownView minutes = timer.findViewById(R.id.minute_down_view);
        assertTrue(minutes.getHeight() > 0);
        // one item up: the wheel's pitch is 2.8 x its smallest text (an eighth of its height)
        drag(minutes, -0.6f * minutes.getHeight() / 8f * 2.8f);
        // The app sends minutes set to 1 (hours 00, minutes 01, seconds 00) and the PC echoes the
        // same bytes back before the wheel is checked.
        pcGot("netty recv 31 21 00 01 00");
        pcGot("netty sent FF 31 21 00 01 00");
        await(() -> "01".equals(minutes.getCurCountTime()));
        assertEquals("00", ((TimerCountDownView) timer.findViewById(R.id.hour_down_view)).getCurCountTime());
        assertEquals("00", ((TimerCountDownView) timer.findViewById(R.id.second_down_view)).getCurCountTime());
    }

    @Test
    public void pcStopHaltsTheCountdownWithoutEcho() throws Exception {
        TimerActivity timer = openCountdown();
        // Sets the countdown from the PC to 0 h 0 min 5 s.
        pc.netty().push((byte) 0xFF, (byte) 0x31, (byte) 0x21, (byte) 0, (byte) 0, (byte) 5);
        TimerCountDownView seconds = timer.findViewById(R.id.second_down_view);
        await(() -> "05".equals(seconds.getCurCountTime()));
        timer.findViewById(R.id.img_start).performClick();
        pcGot("netty recv 31 02");
        // 2.5 s of looper time ticks two whole seconds off 05, leaving 03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(CountdownFragment.isRunning());
        assertEquals("03", seconds.getCurCountTime());
        // FF 31 10 is the same code the reset button sends, here arriving from the PC.
        pc.netty().push((byte) 0xFF, (byte) 0x31, (byte) 0x10);
        await(() -> !CountdownFragment.isRunning());
        assertFalse(timer.findViewById(R.id.img_start).isSelected());
        // Two more seconds of looper time must leave 03, so the countdown has really stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("03", seconds.getCurCountTime());
        // Real time is given for any late outgoing message to reach the log before checking that
        // no "31 03" was sent.
        Thread.sleep(200);
        assertFalse(pc.log().toString().contains("netty recv 31 03"));
    }
}
