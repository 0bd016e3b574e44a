/*
 * Exercises viewing the PC's screen on the phone. Setup connects a PcLink to a fresh ClassroomPc
 * and opens PcScreenShareActivity. It then idles until the PC has logged its T:527 send and the
 * loading dialog is gone, so each test starts with video already shown. Touches go to the
 * DispatchTouchView overlay and are checked as the lines the PC received. close() ends the link.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.SurfaceView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.PcLink;
import com.soldevan.mobileplatform.widget.DispatchTouchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ClassroomPc;

/** PC to phone: viewport size, video frames, forwarded touches and the PC's close. */
@RunWith(RobolectricTestRunner.class)
public class PcScreenShareActivityTest {
    private PcLink link;
    private PcScreenShareActivity activity;

    @Before
    public void open() throws Exception {
        link = new PcLink(new ClassroomPc(0, 0, 0));
        activity = Robolectric.buildActivity(PcScreenShareActivity.class).setup().get();
        // the viewport goes out once the surface is laid out; the PC answers with init and frames,
        // and the first frame shown closes the loading dialog
        assertTrue(PcLink.idleUntil(() -> link.pc.log().stream().anyMatch(line -> line.startsWith("sent T:527"))));
        assertTrue(PcLink.idleUntil(() -> !activity.getLoadingDialog().isShowing()));
    }

    @After
    public void close() {
        link.close();
    }

    @Test
    public void sendsItsSizeAndForwardsATap() throws Exception {
        SurfaceView surface = activity.getBinding().showVideoSurface;
        // The size sent is the surface's measured width and height, so the expected line follows
        // whatever layout the surface gets.
        link.await("recv T:525 pc share size=" + surface.getMeasuredWidth() + "x" + surface.getMeasuredHeight());
        DispatchTouchView overlay = activity.getBinding().dispatchTouchView;
        // A down and an up at the same point, 80 ms apart, are forwarded as a mouse down and then
        // a mouse up at (40,50).
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 50, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 40, 50, 0));
        link.await("recv T:529 mouse down x=40 y=50");
        link.await("recv T:531 mouse up x=40 y=50");
    }

    @Test
    public void penStrokeAndKeyboardTextArrive() throws Exception {
        // Picking a pen button sends a mode and then a colour: vnch11 gives colour 1, while vnch33
        // in redPenTellsThePcItsColour gives colour 0.
        activity.findViewById(R.id.vnch11).performClick();
        link.await("recv T:546 pen mode=0");
        link.await("recv T:547 pen colour=1");
        DispatchTouchView overlay = activity.getBinding().dispatchTouchView;
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 30, 40, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 30, 40, 0));
        // Down, move and up arrive as pen types 2, 1 and 4 in that order, each with its own point.
        link.await("recv T:533 pen type=2 x=10 y=20");
        link.await("recv T:533 pen type=1 x=30 y=40");
        link.await("recv T:533 pen type=4 x=30 y=40");

        activity.findViewById(R.id.vnckeyboard).performClick();
        // The keyboard button switches the pen mode to 1 before any text is sent.
        link.await("recv T:546 pen mode=1");
        activity.getBinding().vncInputEditText.setText("Hello");
        activity.findViewById(R.id.vncsendtexttopc).performClick();
        link.await("recv T:202 text=Hello");
        // Sending the text clears the input field.
        assertEquals("", activity.getBinding().vncInputEditText.getText().toString());
    }

    @Test
    public void redPenTellsThePcItsColour() throws Exception {
        activity.findViewById(R.id.vnch33).performClick();
        link.await("recv T:546 pen mode=0");
        link.await("recv T:547 pen colour=0");
    }

    @Test
    public void pcStoppingTheShareClosesTheScreen() throws Exception {
        assertFalse(activity.isFinishing());
        // The PC sends message 536 with the single int 0, and the screen must finish without any
        // tap.
        link.pc.send(536, 0);
        assertTrue(PcLink.idleUntil(activity::isFinishing));
    }
}
