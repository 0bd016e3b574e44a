/*
 * Runs the whiteboard activity against a PcPages link opened on its tools channel and checks
 * traffic both ways. Sent to the PC are the view size and drawing state on open, page turns, pen
 * colour, stroke points and the laser tool. Pushed from it are page changes, an added page and
 * close. Each test starts after setup has built the activity and the board holds two pages. The
 * controller and link are torn down after every test. Asynchronous results are awaited with until
 * or awaitLog rather than asserted at once.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import static com.soldevan.mobileplatform.ui.PcPages.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.PcPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.PageImages;

/** The whiteboard against the PC stand-in's tools channel. */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardActivityTest {
    private PcPages link;
    private ActivityController<WhiteBoardActivity> controller;
    private WhiteBoardActivity board;

    @Before
    public void open() throws Exception {
        link = new PcPages().tools();
        controller = Robolectric.buildActivity(WhiteBoardActivity.class).setup();
        board = controller.get();
        // Every test relies on this starting state of two pages.
        until(() -> board.getTotalPages() == 2);
    }

    @After
    public void close() {
        // The activity is destroyed before the link stops, the reverse of the order in which they
        // were opened.
        controller.pause().stop().destroy();
        link.stop();
    }

    @Test
    public void boardPagesArriveAreSavedAndShown() throws Exception {
        assertNotNull(link.pc.awaitLog("netty view size", 1000));
        assertNotNull(link.pc.awaitLog("netty drawing off", 1000));
        assertEquals("/2", board.getBinding().tvTotalPage.getText().toString());
        assertEquals("1", board.getBinding().tvCurrentPage.getText().toString());
        assertEquals(2, board.getAdapter().getItemCount());
        File page2 = new File(board.getWhiteBoardList().get(1).getImageUrl());
        // Received pages are written to files under the link app's basePath, in its WhiteBoard
        // folder.
        assertTrue(page2.getPath().startsWith(link.app.basePath + "/WhiteBoard/"));
        byte[] jpeg = Files.readAllBytes(page2.toPath());
        // The first two bytes must be FF D8, the JPEG start-of-image marker; masking with 0xFF
        // turns byte 0xFF into 255 rather than -1 before shifting.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        // page 1 on the board, at the image's own width
        until(() -> board.getBinding().viewWhiteBoard.getDrawable() != null);
        assertEquals(PageImages.WIDTH, board.getBinding().viewWhiteBoard.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pageTurnReachesThePcAndBack() throws Exception {
        board.findViewById(R.id.imgGotoNext).performClick();
        // The PC log names the page 1-based, matching the "2" shown on screen.
        assertNotNull(link.pc.awaitLog("netty page now 2", 5000));
        assertEquals("2", board.getBinding().tvCurrentPage.getText().toString());
        link.pc.netty().push((byte) 0xFF, (byte) 0x2F, (byte) 0x01); // the teacher turns back on the PC
        until(() -> "1".contentEquals(board.getBinding().tvCurrentPage.getText()));
    }

    @Test
    public void penColourStrokesAndLaserReachThePc() throws Exception {
        board.findViewById(R.id.btnPen).performClick();
        assertNotNull(link.pc.awaitLog("netty pen colour 3", 5000)); // red at first
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking the fourth swatch is expected to log colour 2.
        colours.getContentView().findViewById(R.id.fourth_color_swatch).performClick();
        assertNotNull(link.pc.awaitLog("netty pen colour 2", 5000));
        View view = board.getBinding().viewWhiteBoard;
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (10,20), a move to (30,40), and up there.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 30, 40, 0));
        // The log carries codes 1, 2 and 4 for down, move and up, each with pointer id 0 and the
        // touch coordinates unchanged.
        assertNotNull(link.pc.awaitLog("netty stroke 1 1 id=0 x=10 y=20", 5000));
        assertNotNull(link.pc.awaitLog("netty stroke 2 1 id=0 x=30 y=40", 5000));
        assertNotNull(link.pc.awaitLog("netty stroke 4 1 id=0 x=30 y=40", 5000));
        board.findViewById(R.id.btnLaser).performClick();
        assertNotNull(link.pc.awaitLog("netty board tool 2", 5000));
    }

    @Test
    public void pcAddsAPageThenClosesTheBoard() throws Exception {
        link.pc.netty().board().addBoardPage();
        until(() -> board.getTotalPages() == 3);
        link.pc.netty().board().closeBoard();
        until(board::isFinishing);
    }

    @Test
    public void boardShorterThanTheCurrentPageShowsItsLastPage() throws Exception {
        // Adding a page then gives three pages, fewer than 5, so the current page must fall back
        // to 3, the last.
        link.pc.netty().push((byte) 0x90, (byte) 0x02, (byte) 0x00, (byte) 5, (byte) 0, (byte) 0, (byte) 0); // on page 5
        link.pc.netty().board().addBoardPage();
        until(() -> board.getTotalPages() == 3);
        until(() -> "3".contentEquals(board.getBinding().tvCurrentPage.getText()));
    }
}
