package com.soldevan.mobileplatform;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.soldevan.mobileplatform.net.NetPorts;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/**
 * The phone on the stand-in PC's network, for the tests and the start command: Wi-Fi connected,
 * its DHCP info on loopback (so the discovery broadcast goes to 127.0.0.1 only), and the app's
 * ports pointed at the stand-in's.
 */
public final class LoopbackPc {
    private LoopbackPc() {
    }

    /** Starts the stand-in on UDP 6601 (the app's discovery port) and the given TCP ports. */
    public static ClassroomPc start(ClassroomPc pc) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds addresses little-endian, so the bytes 7f 00 00 01 read as 127.0.0.1.
        dhcp.ipAddress = 0x0100007f;
        // An all-ones mask makes the broadcast address (ip | ~mask) equal the ip itself, so
        // discovery stays on loopback.
        dhcp.netmask = 0xffffffff;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        pc.start();
        // Static ports: they stay pointed at this PC for all later code in the same process, and
        // are read only after pc.start().
        NetPorts.functionPort = pc.tcpPort();
        NetPorts.exclusivePort = pc.nettyPort();
        return pc;
    }

    /** Runs the main looper (10 ms of its clock a step) until the condition holds; false after timeoutMs. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Advances the looper's clock by 10 ms per step. The 20 ms real sleep lets network
            // threads deliver. The deadline counts real time, not looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so a condition that holds on the last step still
            // passes. idleUntil(() -> false, t) is a plain wait of about t ms.
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
