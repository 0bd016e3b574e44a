/*
 * Runs FloatViewService through Robolectric with the app's TCP link to a ClassroomPc, and follows
 * the floating bar through the window manager's shadow. Starting the service adds one
 * FloatScreenRecordLayout and the PC logs T:591. The bar's record button swaps it for a
 * FloatRecordingLayout and the PC logs T:556. Its close button removes the bar and the service
 * stops itself. Each click is followed by an idle of the main looper before the views are read.
 */
package com.soldevan.mobileplatform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.utils.FloatWindowManager;
import com.soldevan.mobileplatform.widget.FloatRecordingLayout;
import com.soldevan.mobileplatform.widget.FloatScreenRecordLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.ClassroomPc;

/** The floating record bar: shown when the service starts, record, close; the PC hears each step. */
@RunWith(RobolectricTestRunner.class)
public class FloatViewServiceTest {

    @Test
    public void recordBarShowsRecordsAndCloses() throws Exception {
        ClassroomPc pc = new ClassroomPc(0, 0, 0).start();
        MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();
        try {
            // Connected before the service starts, so the PC can log the message sent on start.
            app.mTcpConnection.connect(app, "127.0.0.1", pc.tcpPort());
            // Clears the static instance, so this service builds a fresh FloatWindowManager rather
            // than reusing one kept from an earlier test.
            ReflectionHelpers.setStaticField(FloatWindowManager.class, "instance", null); // one per app
            // Starts the service with flags 0 and start id 1.
            ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle(); // first layout of the bar
            WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            List<View> views = views(windowManager);
            assertEquals(1, views.size());
            View bar = views.get(0);
            assertTrue(bar instanceof FloatScreenRecordLayout);
            // Allows up to 2 s for the message to reach the PC over TCP.
            assertNotNull(pc.awaitLog("recv T:591", 2000));

            bar.findViewById(R.id.record_change_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            views = views(windowManager);
            // There is still one view, so the bar is replaced rather than stacked.
            assertEquals(1, views.size());
            assertTrue(views.get(0) instanceof FloatRecordingLayout);
            assertNotNull(pc.awaitLog("recv T:556", 2000));

            views.get(0).findViewById(R.id.close_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, views(windowManager).size());
            // isStoppedBySelf is true only after stopSelf, so the close button ends the service
            // from inside.
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            // Runs in finally, so a failed assertion still leaves no open connection or running
            // PC.
            app.mTcpConnection.disconnect();
            pc.stop();
        }
    }

    /** The views added to the window manager, here the floating bar. */
    private static List<View> views(WindowManager windowManager) {
        // Robolectric's shadow keeps the views added to this WindowManager and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }
}
