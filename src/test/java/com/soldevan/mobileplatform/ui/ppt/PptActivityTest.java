/*
 * Checks the PPT show screen over the tools channel. Setup opens a PcPages link in tools mode and
 * tells the PC's board to run a 4-slide show. It then opens PptActivity and waits until the screen
 * knows all 4 pages. Each test acts on the screen and then looks for the PC's log line, or checks
 * what the screen saved and displays. close() destroys the screen only if the test has not already
 * done so, and then stops the link.
 */
package com.soldevan.mobileplatform.ui.ppt;

import static com.soldevan.mobileplatform.ui.PcPages.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.PcPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The PPT show against the PC stand-in's tools channel, with a show of 4 slides running. */
@RunWith(RobolectricTestRunner.class)
public class PptActivityTest {
    private PcPages link;
    private ActivityController<PptActivity> controller;
    private PptActivity show;

    @Before
    public void open() throws Exception {
        link = new PcPages().tools();
        link.pc.netty().board().setSlideShow(4);
        controller = Robolectric.buildActivity(PptActivity.class).setup();
        show = controller.get();
        // Tests begin only once all 4 pages are counted, so the page assertions below do not race
        // the download.
        until(() -> show.getPageCount() == 4);
    }

    @After
    public void close() {
        // penLaserDrawingAndCloseReachThePc destroys the screen itself to observe the end message;
        // this check keeps it from being destroyed twice.
        if (!show.isDestroyed()) controller.pause().stop().destroy();
        link.stop();
    }

    @Test
    public void slidesArriveAreSavedAndShown() throws Exception {
        assertEquals("/4", show.getBinding().tvTotalPage.getText().toString());
        assertEquals(4, show.getAdapter().getItemCount());
        for (int page = 1; page <= 4; page++) {
            // Each slide is written under the app's rootDir as Ppt/<page>.jpg, for example
            // Ppt/3.jpg. A non-empty file shows the bytes were stored, not just counted.
            assertTrue(new File(link.app.rootDir + "/Ppt/" + page + ".jpg").length() > 0);
        }
        // The image is set asynchronously after saving, hence the wait.
        until(() -> show.getBinding().pptShowView.getDrawable() != null);
    }

    @Test
    public void slideTurnReachesThePcAndBack() throws Exception {
        show.findViewById(R.id.img_goto_next).performClick();
        assertNotNull(link.pc.awaitLog("netty page now 2", 5000));
        // The page label changes as soon as the turn is sent; getCurrentPage is checked below only
        // after waiting.
        assertEquals("2", show.getBinding().tvCurrentPage.getText().toString());
        show.findViewById(R.id.img_goto_pre).performClick();
        assertNotNull(link.pc.awaitLog("netty page now 1", 5000));
        until(() -> show.getCurrentPage() == 1);
    }

    @Test
    public void driftOnTheSlideTurnsNoPageButASwipeDoes() throws Exception {
        View view = show.getBinding().pptShowView;
        long t = SystemClock.uptimeMillis();
        // A drift of 10 pixels (100 to 110) must not turn the page: awaitLog returns null when no
        // page line appears within 300 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 110, 20, 0));
        assertNull(link.pc.awaitLog("netty page now", 300));
        // A 100-pixel move to the left (200 to 100) counts as a swipe and turns to page 2.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_DOWN, 200, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 20, 0));
        assertNotNull(link.pc.awaitLog("netty page now 2", 5000));
    }

    @Test
    public void penLaserDrawingAndCloseReachThePc() throws Exception {
        show.findViewById(R.id.btn_pen).performClick();
        assertNotNull(link.pc.awaitLog("netty show tool 1", 5000));
        View view = show.getBinding().pptShowView;
        long t = SystemClock.uptimeMillis();
        // With the pen on, down at (10,20) and up at (30,40) each go out as a stroke message
        // carrying those coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 30, 40, 0));
        assertNotNull(link.pc.awaitLog("netty stroke 1 0 id=0 x=10 y=20", 5000));
        assertNotNull(link.pc.awaitLog("netty stroke 3 0 id=0 x=30 y=40", 5000));
        show.findViewById(R.id.btn_laser).performClick();
        assertNotNull(link.pc.awaitLog("netty show tool 3", 5000));
        show.findViewById(R.id.btn_pointer).performClick();
        assertNotNull(link.pc.awaitLog("netty show tool -1", 5000));
        // Back only marks the screen finishing; the PC logs the show's end after the destroy, so
        // the test drives the lifecycle itself.
        show.findViewById(R.id.btn_back).performClick();
        assertTrue(show.isFinishing());
        controller.pause().stop().destroy();
        assertNotNull(link.pc.awaitLog("netty show ended", 5000));
    }
}
