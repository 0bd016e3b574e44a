package com.soldevan.mobileplatform.ui.uploadfile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.net.NetPorts;
import com.soldevan.mobileplatform.net.UploadFileService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/** The app connected to the PC stand-in on loopback the app's way, with the upload service running. */
final class PcSession {
    final ClassroomPc pc;
    final File received;
    final MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();
    private final ServiceController<UploadFileService> service;

    PcSession() throws Exception {
        // Reset before any screen reads it, since a value left by an earlier test would change
        // where the upload goes.
        UploadFileActivity.sendToStudent = false; // static: the last upload screen opened set it
        received = Files.createTempDirectory("pc-uploads").toFile();
        pc = new ClassroomPc(0, 0, 0).setUploadDir(received).start();
        // The port is set before connect(), so the app dials the PC's port chosen at run time.
        NetPorts.functionPort = pc.tcpPort();
        app.connect(new ConnectTarget("127.0.0.1"));
        // The service is created after the connection, which it uses to send.
        service = Robolectric.buildService(UploadFileService.class).create();
        assertTrue(pc.awaitLog("client connected", 5000) != null);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are 500 rounds of 20 ms. Each round moves the looper clock and also sleeps, so the
        // network threads get real time too. That is 10 s at most.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    /** Waits, running the main looper, until the stand-in has logged a line starting with prefix. */
    void awaitLog(String prefix) throws InterruptedException {
        waitFor(() -> pc.log().stream().anyMatch(line -> line.startsWith(prefix)));
    }

    void close() {
        // The service stops before the connection closes, and the PC stops last.
        service.destroy();
        app.mTcpConnection.disconnect();
        pc.stop();
    }
}
