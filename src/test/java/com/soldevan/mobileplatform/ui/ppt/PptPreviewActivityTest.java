/*
 * Checks the PPT preview against the PC's older TCP link. Setup only connects; each test opens the
 * screen itself, so openThatFailsOffersRetry can set the PC's open result first. The screen asks
 * the PC to open the show and then fetches the slides page by page. slide() reads each page's path
 * from the adapter, and downloaded() waits until the last of the 3 has one. close() destroys the
 * screen only if the test has not already done so.
 */
package com.soldevan.mobileplatform.ui.ppt;

import static com.soldevan.mobileplatform.ui.PcPages.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.ui.PcPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import standin.PageImages;

/** The PPT preview against the PC stand-in's legacy TCP link (a show of 3 slides, lesson.pptx). */
@RunWith(RobolectricTestRunner.class)
public class PptPreviewActivityTest {
    private PcPages link;
    private ActivityController<PptPreviewActivity> controller;
    private PptPreviewActivity preview;

    @Before
    public void connect() throws Exception {
        link = new PcPages().tcp();
    }

    @After
    public void close() {
        if (!preview.isDestroyed()) controller.pause().stop().destroy();
        link.stop();
    }

    private void open() {
        controller = Robolectric.buildActivity(PptPreviewActivity.class).setup();
        preview = controller.get();
    }

    /** Each slide's path once downloaded; empty before. */
    private String slide(int page) {
        return preview.getAdapter().getData().get(page - 1).getImageUrl();
    }

    private boolean downloaded() {
        // The count alone is not enough, because pages are listed before their images arrive; the
        // third page's path must also be non-empty.
        return preview.getPageCount() == 3 && !slide(3).isEmpty();
    }

    @Test
    public void slidesDownloadOneByOneAreSavedAndShown() throws Exception {
        open();
        until(this::downloaded);
        assertNotNull(link.pc.awaitLog("recv T:217 ppt open", 1000));
        assertFalse(preview.getOpeningDialog().isShowing());
        assertEquals("/3", preview.getBinding().tvTotalPage.getText().toString());
        for (int page = 1; page <= 3; page++) {
            assertNotNull(link.pc.awaitLog("recv T:516 ppt page " + page, 1000));
            // Each page lands under rootPath in a folder named after the show's file, for example
            // page 2 at <rootPath>/lesson/2.jpg.
            assertEquals(link.app.rootPath + "/lesson/" + page + ".jpg", slide(page));
            assertTrue(new File(slide(page)).length() > 0);
        }
        until(() -> preview.getBinding().pptShowView.getDrawable() != null);
        // Matching PageImages.WIDTH shows that the displayed drawable is a downloaded slide.
        assertEquals(PageImages.WIDTH, preview.getBinding().pptShowView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pageTurnToolsAndCloseReachThePc() throws Exception {
        open();
        until(this::downloaded);
        preview.findViewById(R.id.imgGotoNext).performClick();
        // The turn is sent as a move from page 1 to page 2. The screen's current page follows
        // asynchronously, hence the wait on the next line.
        assertNotNull(link.pc.awaitLog("recv T:207 ppt page 1 -> 2", 5000));
        until(() -> preview.getCurrentPage() == 2);
        assertEquals("2", preview.getBinding().tvCurrentPage.getText().toString());
        // A single pen tap sends two messages, the mode and then the colour.
        preview.findViewById(R.id.btnPen).performClick();
        assertNotNull(link.pc.awaitLog("recv T:209 ppt mode 1", 5000));
        assertNotNull(link.pc.awaitLog("recv T:223 ppt colour 0", 5000));
        preview.findViewById(R.id.btnClearPage).performClick();
        assertNotNull(link.pc.awaitLog("recv T:222 ppt tool 0", 5000));
        preview.findViewById(R.id.imgClose).performClick();
        assertNotNull(link.pc.awaitLog("recv T:205 ppt close", 5000));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void pcClosingTheShowClosesTheScreen() throws Exception {
        open();
        until(() -> preview.getPageCount() == 3);
        // The PC closes the show unprompted, and the screen must finish on its own.
        link.pc.ppt().close();
        until(preview::isFinishing);
    }

    @Test
    public void openThatFailsOffersRetry() throws Exception {
        // With a non-zero open result the PC refuses, and the failure dialog replaces the opening
        // dialog.
        link.pc.ppt().setOpenResult(1);
        open();
        until(() -> preview.getOpenFailedDialog().isShowing());
        assertFalse(preview.getOpeningDialog().isShowing());
        link.pc.ppt().setOpenResult(0);
        // The log is cleared so that the open line awaited below can only come from the retry.
        link.pc.clearLog();
        // The retry is triggered through this button in the failure dialog.
        preview.getOpenFailedDialog().findViewById(R.id.func_img_btn_back).performClick();
        until(() -> preview.getPageCount() == 3);
        assertNotNull(link.pc.awaitLog("recv T:217 ppt open", 1000));
        assertFalse(preview.getOpenFailedDialog().isShowing());
    }
}
