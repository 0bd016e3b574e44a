package com.soldevan.mobileplatform.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.net.NetPorts;
import com.soldevan.mobileplatform.net.TeachingClient;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;
import com.soldevan.mobileplatform.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/** The app joined to the PC stand-in on loopback as after a connect, for the screen tests. */
public final class PcPages {
    /**
     * Robolectric makes an application per test, and MobileTeaching.finalize() disconnects the
     * one TCP client they share: the earlier ones are finalized before a test connects, the ones
     * made here are kept from it.
     */
    private static final List<MobileTeaching> APPS = new ArrayList<>();
    public final ClassroomPc pc;
    public final MobileTeaching app = MobileTeaching.getInstance();

    /**
     * gc and runFinalization finalize earlier tests' applications now, before this test connects,
     * not midway through it. Adding app to APPS keeps it reachable, so its finalize never
     * disconnects the shared client.
     */
    public PcPages() throws Exception {
        System.gc();
        System.runFinalization();
        APPS.add(app);
        pc = new ClassroomPc(0, 0, 0).start();
        // made at the app's start (SearchActivity); the screens save their pages below it
        FileUtils.ensureDirectory(app.rootPath);
    }

    /** The tools channel, opened as MobileTeaching.onConnected does. */
    public PcPages tools() throws Exception {
        NetPorts.exclusivePort = pc.nettyPort();
        app.setConnectedAddress("127.0.0.1");
        app.onConnected();
        assertNotNull(pc.awaitLog("netty client connected", 5000));
        return this;
    }

    /** The legacy TCP link, as the search screen's connect. */
    public PcPages tcp() throws Exception {
        NetPorts.functionPort = pc.tcpPort();
        app.connect(new ConnectTarget("127.0.0.1"));
        // the link's writer runs once it has sent something (the first heartbeat, after 1 s)
        assertNotNull(pc.awaitLog("recv T:540 heartbeat", 5000));
        return this;
    }

    public void stop() {
        RemoteConnectionNetty.getInstance().close();
        TeachingClient.getInstance().disconnect();
        pc.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with a 10 ms sleep each is at least 10 s. The condition is checked once more
        // after the loop, so a success on the last round still passes.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
