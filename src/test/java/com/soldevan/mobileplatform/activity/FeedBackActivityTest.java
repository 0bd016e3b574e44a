/*
 * Drives FeedBackActivity under Robolectric against a local FeedbackServer whose URL each test
 * publishes through the feedback.url system property. Every test fills the two inputs, clicks
 * submit, and then checks both sides: the form fields the server received, and the toast, input
 * and dialog state on the screen. The network answer is handled off the main thread, so screen
 * results are read only after the main looper has been idled.
 */
package com.soldevan.mobileplatform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.FeedbackServer;

/** The feedback form posted to the feedback-server stand-in, and its answer on the screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Started on an ephemeral port (0) for each test and stopped in close, so no two tests share a
     * server.
     */
    private FeedbackServer server;
    private FeedBackActivity activity;

    @Before
    public void open() throws Exception {
        server = new FeedbackServer(0).start();
        // Set before the activity is built, so the URL is already in place when the activity is
        // created.
        System.setProperty("feedback.url", server.url());
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @After
    public void close() {
        // Cleared so that a later test never sees the URL of this test's stopped server.
        System.clearProperty("feedback.url");
        server.stop();
    }

    /** Idles the main thread until toastCount toasts were shown (5 s at most). */
    private void awaitToasts(int toastCount) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. Each idle runs whatever the network callback
        // posted to the main thread, including the toast.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < toastCount; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails on too many toasts as well as too few.
        assertEquals(toastCount, ShadowToast.shownToastCount());
    }

    @Test
    public void feedbackReachesTheServerAndItsMessageShows() throws Exception {
        activity.feedbackInput.setText("Slides");
        activity.contentInput.setText("Page 3 stays blank");
        activity.findViewById(R.id.feedback_submit).performClick();
        // Blocks for up to 5000 ms for the posted form, whose map is keyed by field name.
        Map<String, String> form = server.awaitForm(5000);
        assertEquals("Slides", form.get("feedback"));
        assertEquals("Page 3 stays blank", form.get("content"));
        awaitToasts(1);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // A successful send clears the feedback input.
        assertEquals("", activity.feedbackInput.getText().toString());
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void emptyFieldWarnsAndSendsNothing() throws Exception {
        activity.feedbackInput.setText("Slides");
        activity.findViewById(R.id.feedback_submit).performClick();
        // The warning is read straight after the click, with no idling, so it is shown
        // synchronously.
        assertEquals("Please fill in both fields", ShadowToast.getTextOfLatestToast());
        // Null means no form reached the server within 500 ms.
        assertNull(server.awaitForm(500));
        assertEquals(1, ShadowToast.shownToastCount());
        // The filled field keeps its text after the warning.
        assertEquals("Slides", activity.feedbackInput.getText().toString());
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        // Stopping the server before the click makes the send fail to connect.
        server.stop();
        activity.feedbackInput.setText("Slides");
        activity.contentInput.setText("Page 3");
        activity.findViewById(R.id.feedback_submit).performClick();
        awaitToasts(1);
        assertEquals(activity.getString(R.string.feedback_submit_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());
    }
}
