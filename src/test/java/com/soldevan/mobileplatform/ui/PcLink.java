package com.soldevan.mobileplatform.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.net.NetPorts;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/** The app connected over the legacy TCP link to a PC stand-in on ephemeral loopback ports. */
public final class PcLink {
    public final ClassroomPc pc;
    public final MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();

    public PcLink(ClassroomPc pc) throws Exception {
        this.pc = pc.start();
        NetPorts.functionPort = pc.tcpPort();
        app.connect(new ConnectTarget("127.0.0.1"));
        assertNotNull(pc.awaitLog("client connected", 5000));
        // the client's writer thread starts with its first send, the heartbeat after 1 s: a send
        // before it is ready is dropped, so the screens start once a heartbeat got through
        assertNotNull(pc.awaitLog("recv T:540", 10000));
    }

    /** The PC's log line starting with prefix, waited for up to 5 s; fails if none. */
    public String await(String prefix) throws InterruptedException {
        String line = pc.awaitLog(prefix, 5000);
        assertNotNull("no PC log line " + prefix + " in " + pc.log(), line);
        return line;
    }

    /**
     * Runs the main looper (its clock 20 ms a step, so layout passes run) until condition holds,
     * up to 5 s; false if it never did.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms looper time plus 20 ms real sleep gives about 5 s. The sleep lets
        // the network threads deliver between steps.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    public void close() {
        app.mTcpConnection.disconnect();
        pc.stop();
    }
}
