/*
 * Timer task that broadcasts discovery: each run encodes a fixed marker string as UTF-8 and sends
 * it as one UDP datagram to port 6601 at the discovery object's broadcast address, through that
 * object's socket.
 */
package com.soldevan.mobileplatform.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.util.TimerTask;

class DiscoveryBroadcastTask extends TimerTask {
    final UdpDiscovery discovery;

    DiscoveryBroadcastTask(UdpDiscovery hostSeeker) {
        this.discovery = hostSeeker;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        try {
            byte[] bytes = "@#XHKJHLED_MSG_HEADER+*".getBytes("utf-8");
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, this.discovery.getBroadcastAddress(), 6601);
            this.discovery.socket.send(packet);
        } catch (IOException e) {
            // The exception is caught here because an exception escaping a TimerTask stops its
            // Timer, which would end all later broadcasts.
            e.printStackTrace();
        }
    }
}
