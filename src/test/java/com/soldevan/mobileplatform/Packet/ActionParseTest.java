/*
 * Checks Action.parse, which picks a message type from the func byte and reads the payload into
 * it, and checks Action.toBytes on a packet built with an opcode alone.
 */
package com.soldevan.mobileplatform.Packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldevan.mobileplatform.Packet.response.BooleanResponse;
import com.soldevan.mobileplatform.protocol.reply.FlagReply;
import com.soldevan.mobileplatform.session.SessionIntList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inbound "Netty" messages decoded by func and payload. */
@RunWith(RobolectricTestRunner.class)
public class ActionParseTest {

    @Test
    public void diceFacesDecodeAsIntList() {
        // The leading 3 is not among the values: the list holds the three bytes after it, and the
        // func byte becomes its opcode.
        SessionIntList faces = (SessionIntList) Action.parse((byte) 0x32, new byte[]{3, 1, 6, 4});
        assertArrayEquals(new int[]{1, 6, 4}, faces.values);
        assertEquals(0x32, faces.opcode);
    }

    @Test
    public void groupedPushesDecodeBySubtype() {
        // Under func 0xFF the first payload byte chooses the reply type, here a FlagReply whose
        // flag is read as true from the byte after it.
        assertTrue(((FlagReply) Action.parse((byte) 0xFF, new byte[]{0x27, 1})).flag);
        assertTrue(Action.parse((byte) 0x90, new byte[]{0, 1}) instanceof BooleanResponse);
    }

    @Test
    public void unknownFuncGivesNoAction() {
        // An unrecognised func gives null instead of throwing, so callers must check the result.
        assertNull(Action.parse((byte) 0x7A, new byte[]{1}));
    }

    @Test
    public void barePacketSendsItsOpcode() {
        // A packet with no payload serialises to its single opcode byte, with nothing before or
        // after it.
        assertArrayEquals(new byte[]{0x33}, new Action((byte) 0x33).toBytes());
    }
}
