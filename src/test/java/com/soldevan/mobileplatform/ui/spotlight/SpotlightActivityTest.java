/*
 * Drives SpotlightActivity under Robolectric through the shared ToolScreenTest helpers: open
 * starts the screen, pcGot names a line expected on the PC side, and touch builds one- or
 * two-finger MotionEvents that are dispatched to the sample_view circle. One test checks that a
 * drag and then a pinch each produce a logged message after the screen's opening line. The other
 * pushes raw bytes from the PC side and expects the activity to finish.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import android.view.MotionEvent;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ToolScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpotlightActivityTest extends ToolScreenTest {

    /** An event of one finger at (x, y), or of two fingers at (x, y) and (x2, y). */
    private static MotionEvent touch(int action, float x, float y, float... x2) {
        // The pointer count is one plus the number of extra x values; pointer 1 sits at (x2[0], y)
        // on the same row as pointer 0, and any further pointer would also take x2[0].
        int count = x2.length + 1;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so the index 1 shifted into ACTION_POINTER_DOWN
            // below refers to the second finger.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x : x2[0];
            coords[i].y = y;
        }
        // Down and event times are both 0 and the x/y precision is 1; the pointer-array overload
        // is used because it is the one that can carry two fingers.
        return MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragAndPinchMoveAndZoomThePcSpotlight() throws Exception {
        SpotlightActivity spotlight = open(SpotlightActivity.class);
        // The opening line has to appear before any gesture is sent.
        pcGot("netty recv 33 01");
        View circle = spotlight.findViewById(R.id.sample_view);
        circle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        circle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        // 1E and 14 are 30 and 20 in hex, the same as the drag's x and y distance from (100, 100)
        // to (130, 120).
        pcGot("netty recv 33 10 00 00 00 1E 00 00 00 14");
        // The second finger goes down at x 200, 100 px from the first.
        circle.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200));
        circle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 250));
        // Moving the second finger to x 250 widens the gap from 100 to 150; the last byte, 32, is
        // 50 in hex, that difference.
        pcGot("netty recv 33 20 00 00 00 32");
    }

    @Test
    public void pcClosingTheSpotlightClosesTheScreen() throws Exception {
        SpotlightActivity spotlight = open(SpotlightActivity.class);
        pcGot("netty recv 33 01");
        // Three raw bytes come from the PC side; the test then only requires the screen to be
        // finishing.
        pc.netty().push((byte) 0xFF, (byte) 0x33, (byte) 0xFF);
        await(spotlight::isFinishing);
    }
}
