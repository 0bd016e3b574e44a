package com.soldevan.mobileplatform.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.net.NetPorts;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/**
 * A tool screen against the PC stand-in: the tools channel is opened the app's way
 * (MobileTeaching.onConnected on NetPorts.exclusivePort) before the screen starts.
 */
public abstract class ToolScreenTest {
    protected ClassroomPc pc;
    private ActivityController<? extends Activity> screen;

    /**
     * Runs before the test's open(), so a screen finds the tools channel already connected when it
     * starts and sends its opening command.
     */
    @Before
    public void connectToolsChannel() throws Exception {
        pc = new ClassroomPc(0, 0, 0).start();
        NetPorts.exclusivePort = pc.nettyPort();
        MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();
        app.setConnectedAddress("127.0.0.1");
        app.onConnected();
        assertNotNull(pc.awaitLog("netty client connected", 5000));
    }

    @After
    public void closeAll() {
        // A test that never opened a screen leaves it null. A screen already destroyed during the
        // test is not driven through the lifecycle again.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        RemoteConnectionNetty.getInstance().close();
        pc.stop();
        NetPorts.exclusivePort = 590;
    }

    /** Starts the screen as an intent would, shown and resumed. */
    protected <A extends Activity> A open(Class<A> type) {
        ActivityController<A> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        return controller.get();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each is at least 5 s. The final assert rechecks the
        // condition.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The stand-in's log line starting with this prefix, the main looper running meanwhile; fails after 5 s. */
    protected String pcGot(String prefix) throws InterruptedException {
        // One-slot array so the lambda can hand back the matched line. The first matching log line
        // wins, not the newest.
        String[] line = new String[1];
        await(() -> (line[0] = pc.log().stream().filter(l -> l.startsWith(prefix)).findFirst().orElse(null)) != null);
        return line[0];
    }
}
