package com.soldevan.mobileplatform.ui.poll;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.net.NetPorts;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/** The app's tools channel to a PC stand-in, opened as the app opens it once the PC accepted. */
final class ToolsChannel {
    final ClassroomPc pc;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    ToolsChannel() throws Exception {
        pc = new ClassroomPc(0, 0, 0).start();
        NetPorts.exclusivePort = pc.nettyPort();
        MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();
        app.setConnectedAddress("127.0.0.1");
        app.onConnected();
        assertNotNull(pc.awaitLog("netty client connected", 5000));
    }

    /** Creates, starts and shows a screen; close() destroys it. */
    <T extends android.app.Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    void close() {
        // Screens go down before the channel and the PC, so anything they send while closing still
        // has a connection.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        RemoteConnectionNetty.getInstance().close();
        pc.stop();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give the 5 s limit, not counting the time spent idling.
        for (int i = 0; i < 500; i++) {
            // Robolectric's main looper runs posted work only when idled, so without this the
            // condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** The PC logged a line starting with prefix within 5 s. */
    void received(String prefix) throws InterruptedException {
        assertNotNull("PC log: " + prefix, pc.awaitLog(prefix, 5000));
    }
}
