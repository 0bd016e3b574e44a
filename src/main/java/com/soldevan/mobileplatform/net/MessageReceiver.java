/*
 * Background thread that listens on the discovery host's UDP socket and hands each newly found
 * host to the host's listener as a ConnectTarget. It keeps only replies that start with a fixed
 * header and parses the rest into host entries. It shares the running flag, the socket and the
 * listener with UdpDiscovery, and loops for as long as that flag is true.
 */
package com.soldevan.mobileplatform.net;

import android.text.TextUtils;

import com.soldevan.mobileplatform.bean.ConnectTarget;

import java.io.IOException;
import java.net.DatagramPacket;

class MessageReceiver extends Thread {

    private final UdpDiscovery host;

    MessageReceiver(UdpDiscovery host) {
        this.host = host;
    }

    @Override
    public void run() {
        // One 1024-byte buffer is reused for every packet, so a longer datagram is cut to 1024
        // bytes.
        byte[] b = new byte[1024];
        while (host.running) {
            try {
                DatagramPacket datagramPacket = new DatagramPacket(b, b.length);
                host.socket.receive(datagramPacket);
                byte[] datas = datagramPacket.getData();
                String responseStr = new String(datas, 0, datagramPacket.getLength());
                if (responseStr.startsWith("@#XHKJHLED_MSG_HEADER+*")) {
                    // Skips as many bytes as the header has characters, then decodes the rest of
                    // the datagram again.
                    responseStr = new String(datas, "@#XHKJHLED_MSG_HEADER+*".length(), datagramPacket.getLength() - "@#XHKJHLED_MSG_HEADER+*".length());
                    // Example: the payload "a:b|c:d:e" gives two entries: a two-field one with an
                    // empty third value and a three-field one. Entries with any other field count
                    // are dropped.
                    String[] vals = responseStr.split("(\\|)");
                    for (String val : vals) {
                        String[] pros = val.split("(\\:)");
                        ConnectTarget target = null;
                        if (pros.length == 2) {
                            // An entry is reported only when onHostFound returns false for its
                            // second field.
                            if (!host.listener.onHostFound(pros[1])) {
                                target = new ConnectTarget(pros[0], pros[1], "");
                                host.listener.onMessage(target);
                            }
                        } else if (pros.length == 3) {
                            if (!host.listener.onHostFound(pros[1])) {
                                target = new ConnectTarget(pros[0], pros[1], !TextUtils.isEmpty(pros[2]) ? pros[2] : "");
                                host.listener.onMessage(target);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // A receive error is printed and the loop goes on while running stays true.
                e.printStackTrace();
            }
        }
    }
}
