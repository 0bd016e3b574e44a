/*
 * Checks that WifiConnector.connect returns false when the Wi-Fi scan finds no networks. The join
 * runs on its own thread, so a connect that never returns fails after 30 seconds instead of
 * blocking the run.
 */
package com.soldevan.mobileplatform.net;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {

    @Test
    public void aNetworkOutOfRangeEndsTheJoin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty scan list puts the requested network out of range before connect starts.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        FutureTask<Boolean> join = new FutureTask<>(() -> new WifiConnector(app).connect("ClassroomAP", "secret"));
        new Thread(join).start();
        assertFalse(join.get(30, TimeUnit.SECONDS));
    }
}
