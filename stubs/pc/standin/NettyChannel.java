// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * The PC's "Netty" channel (the app's network.RemoteConnectionNetty): each message is
 * [int32 big-endian length][func][payload]. Logs every message as hex ("netty recv 32 10 03") and
 * answers the dashboard's page info and page turns, the dice, timer, random picker, responder,
 * class state/list and polls as the app's decoders (Packet.Action.parse) read them; live comments
 * and the tools' open/close are pushed with the public methods.
 */
public class NettyChannel {
    static final int MAX_MESSAGE = 64 << 20;

    private final ClassroomPc pc;
    private final int wantedPort;
    private final Random random = new Random();
    private final List<String> classList = new ArrayList<>(Arrays.asList("Ann", "Ben", "Cara", "Dan", "Eva", "Finn"));
    private volatile int diceCount = 6;
    private volatile int pickCount = 1;
    private volatile String winner = "Ann";
    private final List<String> classes = new ArrayList<>(Arrays.asList("Class 1A", "Class 2B", "Class 3C"));
    private volatile String runningClass; // null: no class running
    private volatile int pollStudents = 3;
    private volatile long pollStepMs = 100;
    private volatile int pollOptions = 4;
    private volatile boolean pollMultiple;
    private volatile int submitted;
    private final Object pollLock = new Object();
    private Thread pollRound; // guarded by pollLock
    private volatile int pageTotal = 10;
    private volatile int page = 1;
    private final BoardChannel board; // whiteboard and slide show

    private ServerSocket server;
    private Thread thread;
    private final Object sendLock = new Object();
    private Socket client;    // guarded by sendLock
    private OutputStream out; // guarded by sendLock

    NettyChannel(ClassroomPc pc, int port) {
        this.pc = pc;
        this.wantedPort = port;
        this.board = new BoardChannel(pc, this);
    }

    void start(InetAddress lo) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(lo, wantedPort));
        thread = new Thread(this::acceptLoop, "pc-netty");
        thread.setDaemon(true);
        thread.start();
    }

    void stop() throws InterruptedException {
        closeQuietly(server);
        closeClient();
        stopRound();
        thread.join(1000);
    }

    public int port() { return server.getLocalPort(); }

    /** The whiteboard and slide show: their pages, page turns, strokes and tools. */
    public BoardChannel board() { return board; }

    /** Names the random picker draws from; its size is the total it reports. */
    public NettyChannel setClassList(String... names) {
        synchronized (classList) {
            classList.clear();
            classList.addAll(Arrays.asList(names));
        }
        return this;
    }

    /** Classes the phone's class list shows (90 03). */
    public NettyChannel setClasses(String... names) {
        synchronized (classes) {
            classes.clear();
            classes.addAll(Arrays.asList(names));
        }
        return this;
    }

    /** The class running on the PC, null for none: the class-state answer (90 00 01 / 90 00 00). */
    public NettyChannel setRunningClass(String name) { runningClass = name; return this; }

    public String runningClass() { return runningClass; }

    /** The PC ends the class itself: 91 01 (InvertedBooleanResponse, not ok). */
    public boolean endClass() {
        runningClass = null;
        return push((byte) 0x91, (byte) 0x01);
    }

    /** A poll round: how many students answer, one every stepMs. */
    public NettyChannel setPollRound(int students, long stepMs) {
        pollStudents = students;
        pollStepMs = stepMs;
        return this;
    }

    /** Name sent as the responder's winner. */
    public NettyChannel setWinner(String name) { winner = name; return this; }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                serve(s);
            } catch (IOException e) { /* server closed by stop(): the loop condition ends it */ }
        }
    }

    private void serve(Socket s) throws IOException {
        synchronized (sendLock) {
            client = s;
            out = s.getOutputStream();
        }
        pc.note("netty client connected " + s.getRemoteSocketAddress());
        try {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                int length = in.readInt();
                if (length < 0 || length > MAX_MESSAGE) {
                    pc.note("netty bad length " + length + ", closing client");
                    break;
                }
                byte[] m = new byte[length];
                in.readFully(m);
                pc.note("netty recv " + hex(m));
                if (length > 0) handle(m);
            }
        } catch (IOException e) { /* EOF or socket closed: the client is gone */
        } finally {
            synchronized (sendLock) {
                if (client == s) {
                    client = null;
                    out = null;
                }
                closeQuietly(s);
            }
            pc.note("netty client closed");
        }
    }

    /** One case per tool (func); the rest go to the whiteboard and slide show, which log what they do not use. */
    private void handle(byte[] m) {
        int sub = m.length > 1 ? m[1] & 0xFF : -1;
        switch (m[0] & 0xFF) {
            case 0x00: sendPage(); break;
            case 0x2F: onPageTurn(sub); board.handle(m); break;
            case 0x31: onTimer(m, sub); break;
            case 0x32: onDice(m, sub); break;
            case 0x34: if (sub == 0x10) sendWinner(); break;
            case 0x35: onRandom(m, sub); break;
            case 0x62: pc.note("netty assistant text \"" + new String(m, 1, m.length - 1, StandardCharsets.UTF_8) + "\""); break;
            case 0x37: onPoll(m, sub); break;
            case 0x90: if (sub == 0x01) board.handle(m); else onClassState(sub); break;
            case 0x91: onClassChange(m, sub); break;
            default: board.handle(m); break;
        }
    }

    /** 00 (page info request) -> 00 [total][0][current] (PairReply: the label "current /total"). */
    private void sendPage() {
        push((byte) 0x00, (byte) pageTotal, (byte) 0, (byte) page);
    }

    /** 2F 01 previous page, 2F 02 next page, within 1..total; the phone then asks for the page info. */
    private void onPageTurn(int sub) {
        if (sub == 0x01) page = Math.max(1, page - 1);
        else if (sub == 0x02) page = Math.min(pageTotal, page + 1);
    }

    /** 31 21 h m s -> FF 31 21 h m s (StatusHeader); 31 10 (stop) -> FF 31 10 (StatusAck). */
    private void onTimer(byte[] m, int sub) {
        if (sub == 0x21 && m.length >= 5) push((byte) 0xFF, (byte) 0x31, (byte) 0x21, m[2], m[3], m[4]);
        else if (sub == 0x10) push((byte) 0xFF, (byte) 0x31, (byte) 0x10);
    }

    /** 32 10 n sets the count; 32 02 (roll) -> 32 [n][v1..vn] (SessionIntList), faces 1-6. */
    private void onDice(byte[] m, int sub) {
        if (sub == 0x10 && m.length >= 3) {
            diceCount = Math.max(0, m[2]);
        } else if (sub == 0x02) {
            int n = diceCount;
            byte[] reply = new byte[2 + n];
            reply[0] = 0x32;
            reply[1] = (byte) n;
            for (int i = 0; i < n; i++) reply[2 + i] = (byte) (1 + random.nextInt(6));
            push(reply);
        }
    }

    /**
     * 35 01 (open) -> 35 00 total (IntPayloadRequest); 35 10 n sets how many; 35 02 (pick) ->
     * 35 01 00 00 name1\name2 (BytesPayloadRequest, the app skips three bytes).
     */
    private void onRandom(byte[] m, int sub) {
        List<String> names;
        synchronized (classList) { names = new ArrayList<>(classList); }
        if (sub == 0x01) {
            push((byte) 0x35, (byte) 0x00, (byte) names.size());
        } else if (sub == 0x10 && m.length >= 3) {
            pickCount = m[2];
        } else if (sub == 0x02) {
            Collections.shuffle(names, random);
            String picked = String.join("\\", names.subList(0, Math.max(0, Math.min(pickCount, names.size()))));
            push(concat(new byte[] {0x35, 0x01, 0x00, 0x00}, picked.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /**
     * 90 00 (state) -> 90 00 01 if a class runs, else 90 00 00 (BooleanResponse, payload[1]);
     * 90 03 (list) -> 90 03 00 count {length utf8}..., count and lengths little-endian (StringListResponse).
     */
    private void onClassState(int sub) {
        if (sub == 0x00) {
            push((byte) 0x90, (byte) 0x00, (byte) (runningClass != null ? 1 : 0));
        } else if (sub == 0x03) {
            List<String> names;
            synchronized (classes) { names = new ArrayList<>(classes); }
            ByteArrayOutputStream list = new ByteArrayOutputStream();
            list.write(0x90);
            list.write(0x03);
            list.write(0x00);
            list.writeBytes(littleEndian(names.size()));
            for (String name : names) {
                byte[] text = name.getBytes(StandardCharsets.UTF_8);
                list.writeBytes(littleEndian(text.length));
                list.writeBytes(text);
            }
            push(list.toByteArray());
        }
    }

    /**
     * 91 00 name starts that class, 91 01 dismisses the running one; the answer is 91 00 when it
     * is done, 91 01 when not (an unknown class, no class to dismiss).
     */
    private void onClassChange(byte[] m, int sub) {
        boolean ok = false;
        if (sub == 0x00) {
            String name = new String(m, 2, m.length - 2, StandardCharsets.UTF_8);
            synchronized (classes) { ok = classes.contains(name); }
            if (ok) runningClass = name;
        } else if (sub == 0x01) {
            ok = runningClass != null;
            runningClass = null;
        }
        pc.note("class " + (runningClass == null ? "none" : "running " + runningClass));
        push((byte) 0x91, (byte) (ok ? 0x00 : 0x01));
    }

    /**
     * 37 00 t (t = 1 letter .. 6 whiteboard) starts a round: each student's answer raises the
     * submitted count (37 total submitted, ControlSync), then the PC ends the round (FF 37 01 t ...,
     * whiteboard as 00). A round starts with 4 options, single answer; 37 FE 01|02 n i sets them.
     * The phone ending (37 01 ..), resetting (37 00 00) or leaving (37 FF ..) stops the round.
     */
    private void onPoll(byte[] m, int sub) {
        int arg = m.length > 2 ? m[2] & 0xFF : -1;
        if (sub == 0x00 && arg >= 1 && arg <= 6) {
            pollOptions = 4;
            pollMultiple = false;
            synchronized (pollLock) {
                stopRound();
                pollRound = new Thread(() -> runRound(arg), "pc-poll");
                pollRound.setDaemon(true);
                pollRound.start();
            }
        } else if (sub == 0xFE && (arg == 0x01 || arg == 0x02) && m.length >= 5) {
            pollOptions = m[3];
            pollMultiple = m[4] == 2;
        } else if (sub == 0x01) {
            stopRound();
            pc.note("poll result " + submitted + "/" + pollStudents + " submitted");
        } else if (sub == 0x00 || sub == 0xFF) {
            stopRound();
        }
    }

    private void stopRound() {
        synchronized (pollLock) {
            if (pollRound != null) pollRound.interrupt();
            pollRound = null;
        }
    }

    private void runRound(int type) {
        int total = pollStudents;
        try {
            submitted = 0;
            while (submitted < total) {
                Thread.sleep(pollStepMs);
                submitted++;
                push(ByteBuffer.allocate(9).put((byte) 0x37).putInt(total).putInt(submitted).array());
            }
            Thread.sleep(pollStepMs);
        } catch (InterruptedException e) {
            return; // stopped by the phone
        }
        synchronized (pollLock) {
            if (pollRound != Thread.currentThread()) return;
            pollRound = null;
        }
        pc.note("poll result " + submitted + "/" + total + " submitted");
        if (type <= 2) { // ControlMode / ControlLimit: options, single (1) or multiple (2)
            push((byte) 0xFF, (byte) 0x37, (byte) 0x01, (byte) type, (byte) pollOptions, (byte) (pollMultiple ? 2 : 1));
        } else if (type == 5) { // ControlStatus: finished
            push((byte) 0xFF, (byte) 0x37, (byte) 0x01, (byte) 0x05, (byte) 0x01);
        } else { // ControlTimer
            push((byte) 0xFF, (byte) 0x37, (byte) 0x01, (byte) (type == 6 ? 0 : type));
        }
    }

    /** 34 utf8 name (StringPayloadRequest): the responder's winner. */
    private void sendWinner() {
        push(concat(new byte[] {0x34}, winner.getBytes(StandardCharsets.UTF_8)));
    }

    /** PC-started race: FF 34 10 (the phone counts down), then the winner. */
    public void startRace() {
        push((byte) 0xFF, (byte) 0x34, (byte) 0x10);
        sendWinner();
    }

    /** 36 k name comment (SplitStringResponse: head = the first k chars). */
    public boolean sendComment(String name, String comment) {
        return push(concat(new byte[] {0x36, (byte) name.length()}, (name + comment).getBytes(StandardCharsets.UTF_8)));
    }

    /** Sends [length][message] in one write, e.g. FF 32 01 opens the dice, FF 32 FF closes it; false if no client. */
    public boolean push(byte... message) {
        byte[] framed = ByteBuffer.allocate(4 + message.length).putInt(message.length).put(message).array();
        boolean ok;
        synchronized (sendLock) {
            try {
                ok = out != null;
                if (ok) out.write(framed);
            } catch (IOException e) {
                ok = false;
            }
        }
        pc.note((ok ? "netty sent " : "netty not sent (no client) ") + hex(message));
        return ok;
    }

    void closeClient() {
        synchronized (sendLock) {
            closeQuietly(client);
        }
    }

    private static byte[] littleEndian(int v) {
        return ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(v).array();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length).put(a).put(b).array();
    }

    /** The message as hex; past 64 bytes (page images) the first 16 and the length. */
    static String hex(byte[] m) {
        StringBuilder sb = new StringBuilder();
        int n = m.length > 64 ? 16 : m.length;
        for (int i = 0; i < n; i++) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", m[i] & 0xFF));
        return n < m.length ? sb + " ... (" + m.length + " bytes)" : sb.toString();
    }

    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) { /* already closed */ }
    }
}
