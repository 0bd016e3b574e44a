/*
 * Tests RemoteConnectionNetty's framing against a raw loopback ServerSocket taking the PC's side.
 * Each message is a 4-byte big-endian length followed by that many body bytes. The tests check one
 * send byte for byte, and feed inbound bytes whole, split or malformed before idling the main
 * looper for the decoded Action. The listener and connection are set up before each test and
 * undone after, because the connection is a singleton.
 */
package com.soldevan.mobileplatform.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ActionViewModel;
import com.soldevan.mobileplatform.Packet.device.DeviceIntRequest;
import com.soldevan.mobileplatform.session.SessionIntList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** The channel's framing against a loopback socket playing the PC. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConnectionNettyTest {
    private ServerSocket server;
    private Socket pc;
    private final RemoteConnectionNetty connection = RemoteConnectionNetty.getInstance();
    private final List<Action> received = new ArrayList<>();
    private final ActionViewModel listener = received::add;

    @Before
    public void connect() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        connection.addListener(listener);
        connection.connect("127.0.0.1", server.getLocalPort());
        // Blocks until the client's connection arrives, so connect must come first.
        pc = server.accept();
    }

    @After
    public void close() throws IOException {
        connection.removeListener(listener);
        connection.close();
        pc.close();
        server.close();
    }

    private void pcSends(int... bytes) throws IOException {
        OutputStream out = pc.getOutputStream();
        // OutputStream.write keeps only the low 8 bits of each int, so 0xFF goes out as one byte.
        for (int b : bytes) out.write(b);
        out.flush();
    }

    /** Runs the main looper until an action arrives or waitMs pass. */
    private void idleFor(long waitMs) throws InterruptedException {
        // Runs waitMs / 10 rounds of 10 ms and stops early once an action arrives.
        for (long i = 0; i < waitMs / 10 && received.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sentActionIsLengthPrefixed() throws IOException {
        connection.send(new DeviceIntRequest(3));
        byte[] message = new byte[7];
        new DataInputStream(pc.getInputStream()).readFully(message);
        // Length 3, followed by the body 0x32, 0x10, 3.
        assertArrayEquals(new byte[]{0, 0, 0, 3, 0x32, 0x10, 3}, message);
    }

    @Test
    public void messageCutShortIsDecodedOnceWhole() throws Exception {
        // The length says 4 but only two body bytes are sent, so nothing may decode yet.
        pcSends(0, 0, 0, 4, 0x32, 2);
        idleFor(300);
        assertTrue(received.isEmpty());
        // These two bytes complete the body 0x32, 2, 5, 6, which decodes to the values 5 and 6.
        pcSends(5, 6);
        idleFor(5000);
        assertArrayEquals(new int[]{5, 6}, ((SessionIntList) received.get(0)).values);
    }

    @Test
    public void unknownOrShortMessageDoesNotStopTheLoop() throws Exception {
        // Neither this two-byte body (0x7A, 1) nor the next one-byte body (0xFF) yields an action,
        // so the first action received is the third message's.
        pcSends(0, 0, 0, 2, 0x7A, 1);
        pcSends(0, 0, 0, 1, 0xFF);
        pcSends(0, 0, 0, 3, 0x32, 1, 4);
        idleFor(5000);
        assertArrayEquals(new int[]{4}, ((SessionIntList) received.get(0)).values);
    }
}
