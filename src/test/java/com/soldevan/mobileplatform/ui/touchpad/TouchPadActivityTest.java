/*
 * Runs TouchPadActivity under Robolectric at mdpi, where one dp is one pixel, so the gesture
 * arithmetic in the comments uses raw pixel deltas. Each test creates a PcLink to a new
 * ClassroomPc, builds the activity, drives the pad or the menu, and waits on the link for the line
 * the PC logs; the link is closed after every test. The drag test checks accelerated deltas whose
 * rounding remainders carry into the next move, and the menu test checks that typed text is
 * trimmed, sent and cleared.
 */
package com.soldevan.mobileplatform.ui.touchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.PcLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ClassroomPc;

/** The touch pad's gestures and text through the legacy client to the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class TouchPadActivityTest {
    private PcLink link;
    private TouchPadActivity activity;

    @Before
    public void open() throws Exception {
        link = new PcLink(new ClassroomPc(0, 0, 0));
        // setup() runs create, start and resume, so the pad and the menu button exist before the
        // test body runs.
        activity = Robolectric.buildActivity(TouchPadActivity.class).setup().get();
    }

    @After
    public void close() {
        link.close();
    }

    private static MotionEvent event(int action, float x, float y, long time) {
        // Down time is always 0 and only the event time varies; the tests space events 20 ms apart
        // through it.
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    @Test
    public void dragArrivesAsMouseMovesWithAcceleratedDeltas() throws Exception {
        View pad = activity.findViewById(R.id.touch_pad_view);
        // Down at (100, 100), then moves of (+10, -5) and (+10, 0); these pixel deltas feed the
        // acceleration worked out in the comments below.
        pad.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 95, 20));
        pad.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120, 95, 40));
        pad.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 120, 95, 60));
        // at density 1: d = 0.7 * 10 px -> 7^1.5 = 18.52 -> 19 (keeps -0.48); 3.5^1.5 = 6.55 -> -7
        link.await("recv T:200 mouse flags=1 a=19 b=-7 extra=0");
        // the kept fractions go into the next move: 18.52 - 0.48 = 18.04 -> 18, 0 + 0.45 -> 0
        link.await("recv T:200 mouse flags=1 a=18 b=0 extra=0");
        // a drag is no tap: no button press follows
        assertNull(link.pc.awaitLog("recv T:200 mouse flags=2", 300));
    }

    @Test
    public void textTypedFromTheMenuArrives() throws Exception {
        activity.findViewById(R.id.btn_menu).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is measured at most 600 by 800 and laid out by hand, because the
        // RecyclerView creates its row views only during layout and getChildCount would otherwise
        // be 0.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.recyclerView);
        // The menu lists four entries; the first is tapped next, and the test then reads the
        // dialog it opened.
        assertEquals(4, list.getChildCount());
        list.getChildAt(0).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit);
        // Leading and trailing spaces are typed on purpose: the line expected below has "Hello PC"
        // without them.
        edit.setText("  Hello PC  ");
        dialog.findViewById(R.id.btn_send).performClick();
        link.await("recv T:202 text=Hello PC");
        // After sending, the field is emptied for the next text.
        assertEquals("", edit.getText().toString());
    }
}
