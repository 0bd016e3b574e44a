// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The PC's whiteboard and slide show on the tools channel (the app's WhiteBoardViewModel and
 * PptViewModel read them). Page images go out as one batch: 02 (start), 04 [length 0] JPEG per
 * page (FrameParser skips the length field's bytes), 06 (end). Page turns from the phone
 * (2F 01 back, 02 on, 03 n go to) are answered with the current page, 90 02 00 [page LE4]
 * (NumericReply). Strokes and tool changes are logged decoded ("netty stroke ...").
 */
public final class BoardChannel {
    private final ClassroomPc pc;
    private final NettyChannel channel;
    private volatile int boardPages = 2;
    private volatile int slides;  // pages of the running slide show; 0: no show is running
    private volatile int pages;   // pages of the last batch sent
    private volatile int current = 1;

    BoardChannel(ClassroomPc pc, NettyChannel channel) {
        this.pc = pc;
        this.channel = channel;
    }

    /** A slide show of this many pages runs on the PC: the PPT show's view size gets its slides. */
    public BoardChannel setSlideShow(int pages) { slides = pages; return this; }

    /** The teacher adds a board page: FF 26 01 (StatusReply 1); the phone asks for the board again. */
    public void addBoardPage() {
        boardPages++;
        channel.push((byte) 0xFF, (byte) 0x26, (byte) 0x01);
    }

    /** The teacher closes the board on the PC: FF 27 01 (FlagReply). */
    public void closeBoard() {
        channel.push((byte) 0xFF, (byte) 0x27, (byte) 0x01);
    }

    /** Messages 20-2F and 90 01 00 (board request); others are left to the generic log. */
    void handle(byte[] m) {
        ByteBuffer b = ByteBuffer.wrap(m, 1, m.length - 1);
        int sub = m.length > 1 ? m[1] : -1;
        switch (m[0] & 0xFF) {
            case 0x20: // view size w h (TwoIntCommand)
                pc.note("netty view size " + b.getInt() + "x" + b.getInt());
                if (slides > 0) sendBatch(slides, true);
                break;
            case 0x90:
                if (sub != 0x01) break;
                pc.note("netty board request");
                sendBatch(boardPages, false);
                break;
            case 0x21: pc.note("netty drawing " + (sub == 1 ? "on" : "off")); break;
            case 0x22: pc.note("netty pen colour " + sub); break;
            case 0x26: pc.note("netty board tool " + sub); break;
            case 0x27: pc.note("netty show tool " + sub); break;
            case 0x24: // a b pointerId x y (BytePairIntCommand)
                pc.note("netty stroke " + m[1] + " " + m[2] + " id=" + b.getInt(3) + " x=" + b.getInt(7) + " y=" + b.getInt(11));
                break;
            case 0x2F: onPageTurn(m, sub); break;
            default: break;
        }
    }

    private void onPageTurn(byte[] m, int sub) {
        if (sub == 0x01) current = Math.max(1, current - 1);
        else if (sub == 0x02) current = Math.min(Math.max(pages, 1), current + 1);
        else if (sub == 0x03 && m.length > 2) current = m[2];
        else {
            pc.note("netty show " + (sub == -1 ? "ended" : "paused"));
            return;
        }
        pc.note("netty page now " + current);
        byte[] reply = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 0x90).put((byte) 0x02).put((byte) 0x00).putInt(current).array();
        channel.push(reply);
    }

    private void sendBatch(int count, boolean slide) {
        pages = count;
        current = 1;
        channel.push((byte) 0x02);
        for (int page = 1; page <= count; page++) {
            byte[] jpeg = PageImages.jpeg(page, slide);
            channel.push(ByteBuffer.allocate(5 + jpeg.length).put((byte) 0x04).putInt(0).put(jpeg).array());
        }
        channel.push((byte) 0x06);
        pc.note("netty sent " + count + (slide ? " slides" : " board pages"));
    }
}
