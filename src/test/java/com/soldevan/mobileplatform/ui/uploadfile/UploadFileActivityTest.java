/*
 * Exercises the upload screen end to end: a ContentProvider registered under the media authority
 * offers one video file written in setUp, a PcSession connects the app to a ClassroomPc with the
 * upload service running, and sendTheVideo opens the screen, selects the video tab and taps
 * through the row to start sending. The tests then wait on the PC's log for the header, chunk and
 * finish lines, compare the saved file with the written bytes, and check the app's record and the
 * row's button. Further cases cover an upload refused and then retried after a cancel, and
 * distribution to students after the last chunk.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import static com.soldevan.mobileplatform.ui.uploadfile.PcSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

/** The video tab: a file on the phone's storage sent to the stand-in, its row showing the upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileActivityTest {
    private PcSession session;
    /**
     * Kept so tearDown can run the activity's lifecycle to destroy; stays null when a test never
     * opened the screen.
     */
    private ActivityController<UploadFileActivity> controller;
    /**
     * The video's content, compared byte for byte with the file the PC saved.
     */
    private byte[] bytes;

    /** The phone's media index: one video, the file the test makes. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric instantiates the provider itself; setUp points it at the file
         * before registering it.
         */
        static File video;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor always has the requested columns; a URI without a "video" path segment
            // gets it empty, so other media queries list nothing.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPathSegments().contains("video")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column is filled by name: path, file name and size come from
                    // the real file, _ID is 41 (the id every PC log line here expects), and any
                    // other column gets 1700000000L.
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = video.getPath(); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = video.getName(); break;
                        case MediaStore.MediaColumns.SIZE: row[i] = video.length(); break;
                        case MediaStore.MediaColumns._ID: row[i] = 41; break;
                        default: row[i] = 1700000000L;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        bytes = new byte[10000]; // two full 4096-byte chunks and a short one
        // Seed 7 gives the same bytes on every run, and random content makes a misplaced or
        // repeated chunk show up in the byte comparison.
        new Random(7).nextBytes(bytes);
        // The file lives under Movies on the emulated external storage, the path the provider
        // reports as DATA.
        Media.video = new File(Environment.getExternalStorageDirectory(), "Movies/lesson.mp4");
        Media.video.getParentFile().mkdirs();
        Files.write(Media.video.toPath(), bytes);
        // Registered under "media", MediaStore's authority, so the app's MediaStore queries reach
        // Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        // The read permission is granted before the screen opens so it can list the video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The session starts last, once the file and the provider exist.
        session = new PcSession();
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed first, then the session stops the service,
        // the connection and the ClassroomPc.
        if (controller != null) controller.pause().stop().destroy();
        session.close();
    }

    /** Opens the screen as the dashboard tile does, shows the video tab and taps send on its row. */
    private View sendTheVideo(boolean toStudents) throws InterruptedException {
        // The "issendtostudent" extra chooses whether the PC is asked to distribute the file after
        // the upload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadFileActivity.class)
                .putExtra("issendtostudent", toStudents);
        controller = Robolectric.buildActivity(UploadFileActivity.class, intent).setup();
        // Page 1 of the pager is the video tab.
        controller.get().getBinding().uploadViewPager.setCurrentItem(1);
        RecyclerView list = controller.get().findViewById(R.id.uploadVideoRecyclerView);
        // a row takes taps once the list is laid out with the loaded file
        waitFor(() -> list.getChildCount() == 1 && !list.isLayoutRequested() && !list.hasPendingAdapterUpdates());
        // The first tap on the row makes its progress view visible; the wait lets that show before
        // the tap on the progress view starts the send.
        list.getChildAt(0).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.download_progress_view).getVisibility() == View.VISIBLE);
        View row = list.getChildAt(0);
        row.findViewById(R.id.download_progress_view).performClick();
        // The row is returned so the caller can read the same progress view's text.
        return row;
    }

    @Test
    public void videoArrivesWholeAndItsRowShowsDone() throws Exception {
        View row = sendTheVideo(false);
        // Header with size 10000, then the third chunk at offset 8192 (2 × 4096) carrying 10000 −
        // 8192 = 1808 bytes, then the finish line with the full count.
        assertNotNull(session.pc.awaitLog("recv T:500 id=41 name=lesson.mp4 size=10000", 5000));
        assertNotNull(session.pc.awaitLog("recv T:502 id=41 chunk=3 offset=8192 bytes=1808", 5000));
        assertNotNull(session.pc.awaitLog("recv T:504 id=41 name=lesson.mp4 bytes=10000", 5000));
        TextView button = row.findViewById(R.id.download_progress_view);
        // The app's record for id 41, looked up through findFileById, has to reach state 2 before
        // the button shows "Done".
        waitFor(() -> session.app.findFileById(41).state == 2);
        waitFor(() -> "Done".contentEquals(button.getText()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(session.received, "lesson.mp4").toPath()));
        // With sending to students off, no line starting T:214 may appear within 200 ms.
        assertNull(session.pc.awaitLog("recv T:214", 200));

        // the title opens the sent files, which list it
        controller.get().getBinding().titleText.performClick();
        // Under Robolectric the click only records the intent, so UploadListActivity is built from
        // it by hand.
        Intent sent = shadowOf(controller.get()).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(UploadListActivity.class, sent).setup().get()
                .findViewById(R.id.recyclerView);
        // The sent-files list fills asynchronously; the wait runs the main looper until its single
        // row exists.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("lesson.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.upload_file_name)).getText().toString());
    }

    @Test
    public void refusedUploadFailsAndAfterACancelIsSentAgainWhole() throws Exception {
        // Set before sending, so the PC's reply to the header carries status 1, as the T:501 line
        // with [1, 41] shows.
        session.pc.setUploadStatus(1);
        View row = sendTheVideo(false);
        assertNotNull(session.pc.awaitLog("sent T:501 ints=[1, 41]", 5000));
        // the row's record (the app holds the same one) ends as failed, and no byte is sent
        waitFor(() -> session.app.findFileById(41).state == 3);
        // No chunk line may appear within 300 ms after the refusal.
        assertNull(session.pc.awaitLog("recv T:502", 300));

        // the row still shows 0%: a tap cancels, the next one sends again
        TextView button = row.findViewById(R.id.download_progress_view);
        assertEquals("0%", button.getText().toString());
        // The first tap cancels the failed upload; the status goes back to 0 before the second
        // tap, so the retry is accepted and the whole file arrives.
        button.performClick();
        session.pc.setUploadStatus(0);
        button.performClick();
        assertNotNull(session.pc.awaitLog("recv T:504 id=41 name=lesson.mp4 bytes=10000", 5000));
        assertArrayEquals(bytes, Files.readAllBytes(new File(session.received, "lesson.mp4").toPath()));
    }

    @Test
    public void sendToStudentsDistributesTheFileAfterTheLastByte() throws Exception {
        sendTheVideo(true);
        // awaitLog returns the matching log line itself, used below to find its position.
        String lastChunk = session.pc.awaitLog("recv T:502 id=41 chunk=3", 5000);
        String distribute = session.pc.awaitLog("recv T:214 distribute name=lesson.mp4", 5000);
        assertNotNull(distribute);
        List<String> log = session.pc.log();
        // indexOf gives each returned line's first position in the log; the distribute line must
        // come after the last chunk.
        assertTrue(log.indexOf(lastChunk) < log.indexOf(distribute));
    }
}
