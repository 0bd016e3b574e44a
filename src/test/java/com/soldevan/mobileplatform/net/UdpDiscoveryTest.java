/*
 * Checks that UdpDiscovery finds a PC when the Wi-Fi DHCP info places the device on loopback. A
 * ClassroomPc answers on port 6601, the listener queues each ConnectTarget it is given, and the
 * test reads the first target's name and address.
 */
package com.soldevan.mobileplatform.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import com.soldevan.mobileplatform.bean.ConnectTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.ClassroomPc;

/** Discovery broadcasts to the address the Wi-Fi DHCP info gives, here loopback. */
@RunWith(RobolectricTestRunner.class)
public class UdpDiscoveryTest {

    @Test
    public void findsThePcOnLoopback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        // With an all-ones netmask, the address OR the inverted mask is the address itself, so a
        // broadcast derived that way goes to this address.
        dhcp.netmask = 0xffffffff;
        // Robolectric's shadow returns this DhcpInfo to any code that reads it from the
        // WifiManager.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        ClassroomPc pc = new ClassroomPc(0, 6601, 0).start();
        LinkedBlockingQueue<ConnectTarget> found = new LinkedBlockingQueue<>();
        UdpDiscovery discovery = new UdpDiscovery(context, new UdpDiscovery.DiscoveryListener() {
            @Override
            public void onMessage(ConnectTarget target) {
                found.add(target);
            }

            @Override
            public boolean onHostFound(String host) {
                // Returns true once a target has been recorded.
                return !found.isEmpty();
            }
        });
        try {
            discovery.start();
            // Waits up to 5 s; a null here would fail at the getName call.
            ConnectTarget target = found.poll(5, TimeUnit.SECONDS);
            assertEquals("StandIn-PC", target.getName());
            assertEquals("127.0.0.1", target.getIp());
        } finally {
            // Stopped in finally, so the discovery and the PC are released even when an assertion
            // fails.
            discovery.stop();
            pc.stop();
        }
    }
}
