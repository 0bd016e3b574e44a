/*
 * Sends requests through the netty TeachingClient over the RemoteConnectionNetty singleton to a
 * ClassroomPc and checks the Action that the PC's reply decodes to. Replies reach the listener on
 * the main thread, so next idles the main looper and takes actions from received in arrival order.
 * Some tests script the PC first (a class list or a winner) or push bytes from it, and the PC's
 * log confirms the bytes it received.
 */
package com.soldevan.mobileplatform.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ActionViewModel;
import com.soldevan.mobileplatform.Packet.response.BytesPayloadRequest;
import com.soldevan.mobileplatform.Packet.response.IntPayloadRequest;
import com.soldevan.mobileplatform.Packet.response.SplitStringResponse;
import com.soldevan.mobileplatform.Packet.response.StringPayloadRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawBlockRequest;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;
import com.soldevan.mobileplatform.session.SessionIntList;
import com.soldevan.mobileplatform.status.StatusAck;
import com.soldevan.mobileplatform.status.StatusHeader;
import com.soldevan.mobileplatform.utils.HexUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ClassroomPc;

/** Each tool's request through the real client to the PC stand-in, back as the decoded action. */
@RunWith(RobolectricTestRunner.class)
public class TeachingClientTest {
    private ClassroomPc pc;
    /**
     * A process-wide singleton. The listener is added before connect and removed in close, so
     * replies never go to an earlier test's list.
     */
    private final RemoteConnectionNetty connection = RemoteConnectionNetty.getInstance();
    private final TeachingClient client = new TeachingClient(connection);
    private final List<Action> received = new ArrayList<>();
    private final ActionViewModel listener = received::add;

    @Before
    public void connect() throws Exception {
        pc = new ClassroomPc(0, 0, 0).start();
        connection.addListener(listener);
        connection.connect("127.0.0.1", pc.nettyPort());
        // Waits up to 5 s for the PC to report the connection, so no request is sent before it has
        // the channel.
        assertNotNull(pc.awaitLog("netty client connected", 5000));
    }

    @After
    public void close() {
        connection.removeListener(listener);
        connection.close();
        pc.stop();
    }

    /** The next action handed to the listener on the main thread; null after 5 s. */
    private Action next() throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, where each idle delivers the actions posted to the main
        // thread.
        for (int i = 0; i < 500 && received.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing index 0 keeps arrival order, so a test reads its replies one by one.
        return received.isEmpty() ? null : received.remove(0);
    }

    @Test
    public void diceRollComesBackAsFaces() throws Exception {
        client.sendMicOn();
        client.sendBrushSize(3);
        client.sendPageNext();
        // The three calls yield one reply: a SessionIntList of three values, each from 1 to 6.
        SessionIntList faces = (SessionIntList) next();
        assertEquals(3, faces.values.length);
        for (int face : faces.values) assertTrue(face >= 1 && face <= 6);
        // The body 32 10 03 matches the bytes RemoteConnectionNettyTest shows for
        // DeviceIntRequest(3).
        assertNotNull(pc.awaitLog("netty recv 32 10 03", 1000));
    }

    @Test
    public void countdownSetAndStopAreEchoed() throws Exception {
        client.sendTimer(5, 4, 1);
        // The echo carries kind 1, with flag and level taken from the call's second and first
        // arguments (4 and 5).
        StatusHeader set = (StatusHeader) next();
        assertEquals(1, set.kind);
        assertEquals(4, set.flag);
        assertEquals(5, set.level);
        client.sendStopPoll();
        assertTrue(next() instanceof StatusAck);
    }

    @Test
    public void randomPickerGivesTotalThenNames() throws Exception {
        pc.netty().setClassList("Ann", "Ben", "Cara");
        client.sendCameraOn();
        // The reply's value is the size of the list just set, 3 names.
        assertEquals(3, ((IntPayloadRequest) next()).value);
        client.sendPageJump(2);
        client.sendDrawStart();
        // The helper turns the payload back into text, which is split on one backslash; the regex
        // "\\\\" matches a single backslash character.
        String names = HexUtils.roundTripHexSkip3(((BytesPayloadRequest) next()).payload);
        // Two of the three names come back.
        assertEquals(2, names.split("\\\\").length);
    }

    @Test
    public void responderNamesTheWinner() throws Exception {
        pc.netty().setWinner("Ben");
        client.startResponder();
        client.sendReady();
        // The winner set on the PC comes back as the reply's text.
        assertEquals("Ben", ((StringPayloadRequest) next()).text);
    }

    @Test
    public void liveCommentThenPcCloses() throws Exception {
        client.startLiveComment();
        pc.netty().sendComment("Ann", "Nice slide");
        // The PC's comment arrives split, with the author in head and the text in tail.
        SplitStringResponse comment = (SplitStringResponse) next();
        assertEquals("Ann", comment.head);
        assertEquals("Nice slide", comment.tail);
        // The PC pushes these bytes unprompted, and they decode to a RawBlockRequest.
        pc.netty().push((byte) 0xFF, (byte) 0x36, (byte) 0xFF);
        assertTrue(next() instanceof RawBlockRequest);
    }
}
