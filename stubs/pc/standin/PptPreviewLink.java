// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

/**
 * The PC's slide show for the PPT preview on the legacy TCP link (the app's PptPreviewViewModel):
 * T:217 (w, h) opens it, T:204 asks for its file info, T:516 page for one slide's JPEG (T:517),
 * T:206/207 (current page) turn back/on and T:208 page goes to a page (all answered with the new
 * page as T:206/207 [0][page], the only ids the phone reads a page from), T:205 closes it.
 * Pen mode (T:209), colour (T:223), tool (T:222) and strokes (T:220) are logged.
 */
public final class PptPreviewLink {
    public static final String FILE_NAME = "lesson.pptx";
    static final int SLIDE_WIDTH = 1024;
    static final int SLIDE_HEIGHT = 768;

    private final ClassroomPc pc;
    private volatile int openResult = 0;
    private volatile int pages = 3;
    private volatile int current = 1;

    PptPreviewLink(ClassroomPc pc) {
        this.pc = pc;
    }

    /** Value of the T:217 answer: 0 = the show opened, anything else = it could not be opened. */
    public PptPreviewLink setOpenResult(int result) { openResult = result; return this; }

    /** The PC closes the show itself: T:205 [0]. */
    public void close() {
        pc.send(205, 0);
    }

    void handle(int id, Frame.Body b) {
        switch (id) {
            case 217:
                pc.note("recv T:217 ppt open " + b.readInt() + "x" + b.readInt());
                pc.send(217, openResult);
                break;
            case 204:
                pc.note("recv T:204 ppt info");
                current = 1;
                pc.sendFrame(204, new int[] {0, pages, current, SLIDE_WIDTH, SLIDE_HEIGHT}, Frame.string(FILE_NAME));
                break;
            case 516: {
                int page = b.readInt();
                pc.note("recv T:516 ppt page " + page);
                byte[] jpeg = PageImages.jpeg(page, true);
                pc.sendFrame(517, new int[] {0, page, jpeg.length}, jpeg);
                break;
            }
            case 206:
            case 207:
            case 208: {
                int page = b.readInt();
                int next = id == 206 ? Math.max(1, page - 1) : id == 207 ? Math.min(pages, page + 1) : page;
                pc.note("recv T:" + id + " ppt page " + page + " -> " + next);
                pc.send(next < current ? 206 : 207, 0, next);
                current = next;
                break;
            }
            case 209: pc.note("recv T:209 ppt mode " + b.readInt()); break;
            case 223: pc.note("recv T:223 ppt colour " + b.readInt()); break;
            case 222: pc.note("recv T:222 ppt tool " + b.readInt()); break;
            case 220: pc.note("recv T:220 ppt stroke " + b.readInt() + " x=" + b.readInt() + " y=" + b.readInt()); break;
            case 205:
                pc.note("recv T:205 ppt close");
                pc.send(205, 0);
                break;
            default: break;
        }
    }
}
