/*
 * Finds hosts on the local network by UDP broadcast. start() binds port 6602 for broadcast, starts
 * a MessageReceiver with this object, and schedules a DiscoveryBroadcastTask every 100 ms on the
 * same socket. stop() clears running, cancels the timer and closes the socket. The broadcast
 * address comes from the hotspot address when hotspot mode is on, and from the Wi-Fi DHCP info
 * otherwise.
 */
package com.soldevan.mobileplatform.net;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.utils.NetworkUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class UdpDiscovery {
    DatagramSocket socket;
    private Timer timer;
    DiscoveryListener listener;
    boolean running;
    private WifiManager wifiManager;

    public interface DiscoveryListener {
        void onMessage(ConnectTarget connectTarget);

        boolean onHostFound(String str);
    }

    public UdpDiscovery(Context context, DiscoveryListener hostSelect) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        this.listener = hostSelect;
    }

    final InetAddress getBroadcastAddress() throws UnknownHostException {
        int packNet;
        if (isWifiApEnabled()) {
            // Hotspot mode: broadcast within a /24 subnet of the local address
            packNet = NetworkUtils.resolveHostToInt(NetworkUtils.getWlanIpAddress()) & NetworkUtils.resolveHostToInt("255.255.255.0") | ~NetworkUtils.resolveHostToInt("255.255.255.0");
        } else {
            DhcpInfo dhcpInfo = this.wifiManager.getDhcpInfo();
            if (dhcpInfo == null) {
                return null;
            }
            packNet = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        }
        byte[] bArr = new byte[4];
        // The lowest byte becomes the first octet, matching DhcpInfo, which stores the first octet
        // in the low byte.
        for (int i = 0; i < 4; i++) {
            bArr[i] = (byte) ((packNet >> (i * 8)) & 255);
        }
        return InetAddress.getByAddress(bArr);
    }

    /**
     * Calls the hidden WifiManager method through reflection; any failure counts as not enabled,
     * so the DHCP path is used.
     */
    private boolean isWifiApEnabled() {
        try {
            Method declaredMethod = this.wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            declaredMethod.setAccessible(true);
            return ((Boolean) declaredMethod.invoke(this.wifiManager)).booleanValue();
        } catch (Throwable th) {
            th.fillInStackTrace();
            return false;
        }
    }

    public void start() {
        this.running = true;
        try {
            this.socket = new DatagramSocket(6602);
            this.socket.setBroadcast(true);
            this.socket.setSoTimeout(5000);
        } catch (IOException e) {
            // If the socket cannot be bound, neither the receiver nor the broadcast timer is
            // started.
            return;
        }
        new MessageReceiver(this).start();
        this.timer = new Timer();
        this.timer.schedule(new DiscoveryBroadcastTask(this), 0, 100);
    }

    public void stop() {
        this.running = false;
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        try {
            // Timer.cancel() does not interrupt a task that is already running; this pause comes
            // before the socket is closed.
            TimeUnit.MILLISECONDS.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }
}
