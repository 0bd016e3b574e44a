/*
 * Tests the TeachingClient singleton's framing over plain TCP, with a loopback ServerSocket taking
 * the PC's side. Each frame is big-endian ints: a leading 10, then the byte count of the rest,
 * then the body. Sends are read back with DataInputStream, and inbound frames are written with
 * DataOutputStream and picked up from the callback queue. The client is connected and the callback
 * added before each test, and both are undone after, because the singleton outlives the test
 * instance.
 */
package com.soldevan.mobileplatform.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldevan.mobileplatform.model.ResultCallback;
import com.soldevan.mobileplatform.model.SpanHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The legacy TCP client against a loopback socket playing the PC. */
@RunWith(RobolectricTestRunner.class)
public class TeachingClientTest {
    private ServerSocket server;
    private Socket pc;
    private final TeachingClient client = TeachingClient.getInstance();
    private final LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();
    /**
     * As a method reference, the callback puts every object the client hands on into received,
     * which the tests poll with a timeout.
     */
    private final ResultCallback callback = received::add;

    @Before
    public void connect() throws IOException {
        // Uses a backlog of one on the loopback address and an ephemeral port, since only the
        // client ever connects.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        client.connect(null, "127.0.0.1", server.getLocalPort());
        // Blocks until the client's connection arrives, so connect must come first.
        pc = server.accept();
        client.addListener(callback);
    }

    @After
    public void close() throws IOException {
        // Removed first, so frames in a later test never reach this test's queue.
        client.removeListener(callback);
        client.disconnect();
        pc.close();
        server.close();
    }

    private void pcSends(int... ints) throws IOException {
        DataOutputStream out = new DataOutputStream(pc.getOutputStream());
        for (int i : ints) out.writeInt(i);
        out.flush();
    }

    @Test
    public void sentMessageIsFramedBigEndian() throws IOException {
        client.sendMessage("Pixel");
        DataInputStream in = new DataInputStream(pc.getInputStream());
        assertEquals(10, in.readInt());
        // 17 is the byte count that follows: three ints (12 bytes) plus the 5 bytes of "Pixel".
        assertEquals(17, in.readInt());
        assertEquals(100, in.readInt());
        assertEquals(0, in.readInt());
        assertEquals(5, in.readInt());
        byte[] text = new byte[5];
        in.readFully(text);
        assertArrayEquals("Pixel".getBytes(), text);
    }

    @Test
    public void inboundFrameReachesCallbackAsItsHolder() throws Exception {
        // Length 12 covers the three ints 501, 0 and 7. The client hands this frame on as a
        // SpanHolder with first 0 and second 7.
        pcSends(10, 12, 501, 0, 7);
        SpanHolder span = (SpanHolder) received.poll(5, TimeUnit.SECONDS);
        assertEquals(0, span.first);
        assertEquals(7, span.second);
    }

    @Test
    public void frameCutShortWaitsForTheRest() throws Exception {
        DataOutputStream out = new DataOutputStream(pc.getOutputStream());
        out.writeInt(10);
        // The length int is split into two shorts, 0 now and 12 later, so the client first sees
        // only 6 bytes and must hold them.
        out.writeShort(0);
        out.flush();
        // Gives the client 300 ms to act on the partial frame, during which the queue must stay
        // empty.
        Thread.sleep(300);
        assertTrue(received.isEmpty());
        out.writeShort(12);
        out.writeInt(501);
        out.writeInt(0);
        out.writeInt(3);
        out.flush();
        SpanHolder span = (SpanHolder) received.poll(5, TimeUnit.SECONDS);
        assertEquals(3, span.second);
    }

    @Test
    public void unknownIdIsSkipped() throws Exception {
        // Id 999 with length 8 (two ints) produces no callback, so the first object polled belongs
        // to the following frame.
        pcSends(10, 8, 999, 0);
        pcSends(10, 12, 501, 0, 9);
        Object first = received.poll(5, TimeUnit.SECONDS);
        assertEquals(9, ((SpanHolder) first).second);
    }
}
