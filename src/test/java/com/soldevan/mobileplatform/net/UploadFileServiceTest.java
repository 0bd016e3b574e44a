/*
 * Exercises the upload bookkeeping on the MobileTeaching application and UploadFileService.
 * canSend admits a SendFileInfo into the app's upload list, and onResult turns the PC's reply
 * objects into the file's state. The cancel test runs a real connection to a ClassroomPc. The
 * states seen here are 0 on admission, 2 after an OffsetHolder, and 3 after UploadProgressEvent(1,
 * …) or after a cancel.
 */
package com.soldevan.mobileplatform.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.model.OffsetHolder;
import com.soldevan.mobileplatform.model.SpanHolder;
import com.soldevan.mobileplatform.model.UploadProgressEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.ClassroomPc;

/** The upload's rules: one upload of a file at a time, the PC's results, and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileServiceTest {
    private final MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();

    private static SendFileInfo file(int id, File path) {
        // Builds the info from the path: its name, its full path and File.length(), which is 0 for
        // a file that does not exist, as with the /sdcard paths.
        return new SendFileInfo(id, path.getName(), path.getPath(), path.length(), 0, 6);
    }

    @Test
    public void aFileIsTakenAgainOnlyOnceItsUploadEnded() {
        SendFileInfo info = file(7, new File("/sdcard/a.mp4"));
        assertTrue(app.canSend(info));
        // The same file is refused while its upload has not ended.
        assertFalse(app.canSend(info));
        assertTrue(app.hasPendingFiles());
        // State 3 ends the upload, and sentSize 512 is partial progress that re-admission must
        // reset.
        info.state = 3;
        info.sentSize = 512;
        assertTrue(app.canSend(info));
        assertEquals(0, info.state);
        assertEquals(0, info.sentSize);
        // Re-admission reuses the entry rather than adding a second one.
        assertEquals(1, app.getUploadFiles().size());
    }

    @Test
    public void thePcsResultsSetTheFilesState() {
        UploadFileService service = Robolectric.setupService(UploadFileService.class);
        SendFileInfo info = file(8, new File("/sdcard/b.mp4"));
        app.canSend(info);
        // Id 9 is not this file's id 8, so the state stays 0.
        service.onResult(new UploadProgressEvent(0, 9, 100)); // another file: ignored
        assertEquals(0, info.state);
        service.onResult(new OffsetHolder(0, 8));
        assertEquals(2, info.state);
        service.onResult(new UploadProgressEvent(1, 8, 0));
        assertEquals(3, info.state);
    }

    @Test
    public void aCancelledUploadSendsNoChunkAndFails() throws Exception {
        ClassroomPc pc = new ClassroomPc(0, 0, 0).start();
        try {
            // This static port is set before connect, so the app dials the PC's ephemeral TCP
            // port.
            NetPorts.functionPort = pc.tcpPort();
            app.connect(new ConnectTarget("127.0.0.1"));
            UploadFileService service = Robolectric.setupService(UploadFileService.class);
            File video = File.createTempFile("clip", ".mp4");
            Files.write(video.toPath(), new byte[5000]);
            SendFileInfo info = file(9, video);
            app.canSend(info);
            // Cancelled by path before the PC accepts, so the cancel is already in place when the
            // upload thread starts.
            app.fileSender.cancelSend(video.getPath());
            service.onResult(new SpanHolder(0, 9)); // the PC accepts: the upload thread starts
            // Waits up to 250 × 20 ms, 5 s, for the upload thread to set state 3.
            for (int i = 0; i < 250 && info.state != 3; i++) Thread.sleep(20);
            assertEquals(3, info.state);
            assertNotNull(pc.awaitLog("client connected", 1000));
            // Asserts that no T:502 line is logged within 300 ms after the client connected.
            assertNull(pc.awaitLog("recv T:502", 300));
        } finally {
            app.mTcpConnection.disconnect();
            pc.stop();
        }
    }
}
