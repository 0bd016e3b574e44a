// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Legacy TCP frame helpers, matching net.PacketWriter / net.PacketReader: frame = [type=10][length]
 * [body], body = [msgId][args...]; ints 32-bit and longs 64-bit big-endian; strings = int32 byte
 * length + UTF-8 (no NUL).
 */
public final class Frame {
    public static final int TYPE = 10;

    private Frame() {
    }

    /** Builds one frame: [10][4 + 4*ints + tail][id][ints...][tail]. */
    public static byte[] build(int id, int[] ints, byte[] tail) {
        int[] is = ints == null ? new int[0] : ints;
        byte[] t = tail == null ? new byte[0] : tail;
        int bodyLength = 4 + 4 * is.length + t.length;
        ByteBuffer b = ByteBuffer.allocate(8 + bodyLength).putInt(TYPE).putInt(bodyLength).putInt(id);
        for (int v : is) {
            b.putInt(v);
        }
        return b.put(t).array();
    }

    /** A string field as the app writes it: int32 byte length + UTF-8 bytes. */
    public static byte[] string(String s) {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + utf8.length).putInt(utf8.length).put(utf8).array();
    }

    /** Sequential reader over a received body; reading past the end throws BufferUnderflowException. */
    public static final class Body {
        private final ByteBuffer buf;

        public Body(byte[] body) { buf = ByteBuffer.wrap(body); }

        public int length() { return buf.capacity(); }

        public int remaining() { return buf.remaining(); }

        public int readInt() { return buf.getInt(); }

        public long readLong() { return buf.getLong(); }

        public byte[] readBytes(int n) {
            if (n < 0 || n > buf.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] out = new byte[n];
            buf.get(out);
            return out;
        }

        /** int32 byte length + UTF-8. */
        public String readString() { return new String(readBytes(readInt()), StandardCharsets.UTF_8); }
    }
}
