// Stand-in for the classroom PC program (not rebuilt): speaks its protocol on loopback for tests and the start command.
package standin;

import java.io.*;
import java.net.*;
import java.nio.BufferUnderflowException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;

/**
 * Plays the classroom PC for the app, on 127.0.0.1 only: answers UDP discovery, speaks the
 * legacy TCP protocol (bytes as the app's net/TcpConnection, TeachingClient and MessageReceiver
 * write and read them) and the "Netty" channel
 * of the classroom tools ({@link NettyChannel}).
 * Incoming TCP messages go through {@link #handle}: one case, one handler per message id.
 */
public class ClassroomPc {
    public static final String HEADER = "@#XHKJHLED_MSG_HEADER+*";
    public static final int DEFAULT_UDP_PORT = 6601;
    public static final int DEFAULT_TCP_PORT = 587; // net.NetPorts.functionPort
    public static final int DEFAULT_NETTY_PORT = 590; // net.NetPorts.exclusivePort
    public static final String DEFAULT_NAME = "StandIn-PC";
    static final String IP = "127.0.0.1";
    static final long KEEP_ALIVE_MS = 5000; // the phone closes after 10 s without a frame
    static final int MAX_BODY = 64 << 20;

    private final int wantedTcpPort;
    private final int wantedUdpPort;
    private final NettyChannel netty;
    private final PptPreviewLink ppt = new PptPreviewLink(this);
    private volatile String name = DEFAULT_NAME;
    private volatile String prompt = "";
    private volatile int connectResult = 0;
    private volatile boolean refuse = false;
    private volatile int shareResult = 0;
    private volatile int pcShareFrames = 3;
    private volatile File uploadDir;
    private volatile int uploadStatus = 0;
    private final Map<Integer, Upload> uploads = new HashMap<>(); // by file id; the reader thread only

    private DatagramSocket udp;
    private ServerSocket server;
    private Thread[] threads;
    private volatile boolean running;
    private final Object sendLock = new Object();
    private Socket client;    // guarded by sendLock
    private OutputStream out; // guarded by sendLock
    private final List<String> log = new ArrayList<>(); // guarded by itself

    public ClassroomPc() { this(DEFAULT_TCP_PORT, DEFAULT_UDP_PORT, DEFAULT_NETTY_PORT); }

    public ClassroomPc(int tcpPort, int udpPort) { this(tcpPort, udpPort, DEFAULT_NETTY_PORT); }

    /** Ports may be 0 (ephemeral); read the bound ports with tcpPort()/udpPort()/nettyPort() after start(). */
    public ClassroomPc(int tcpPort, int udpPort, int nettyPort) {
        this.wantedTcpPort = tcpPort;
        this.wantedUdpPort = udpPort;
        this.netty = new NettyChannel(this, nettyPort);
    }

    /** PC name, first field of the discovery reply. */
    public ClassroomPc setName(String n) { name = checkField(n); return this; }

    /** Non-empty: the discovery reply gets a third field and the phone asks to re-type the IP. */
    public ClassroomPc setPrompt(String p) { prompt = p == null || p.isEmpty() ? "" : checkField(p); return this; }

    /** Value of the T:100 answer: 0 = accepted, 100 = IP binding timed out. */
    public ClassroomPc setConnectResult(int r) { connectResult = r; return this; }

    /** true: answer T:100 with T:537 [0] ("too many devices") instead. */
    public ClassroomPc setRefuse(boolean r) { refuse = r; return this; }

    /** Value of the T:521 answer to a phone share request: 0 = allowed, else refused. */
    public ClassroomPc setShareResult(int r) { shareResult = r; return this; }

    /** Number of T:527 video frames sent after the T:526 init of a PC share. */
    public ClassroomPc setPcShareFrames(int n) { pcShareFrames = n; return this; }
    /** Folder the uploaded files are written to (T:500/502); none: only counted. */
    public ClassroomPc setUploadDir(File dir) { uploadDir = dir; return this; }

    /** Status of the T:501 answer to an upload request: 0 = accepted, else refused. */
    public ClassroomPc setUploadStatus(int status) { uploadStatus = status; return this; }

    private static String checkField(String s) {
        // MessageReceiver splits entries on '|' and fields on ':'
        if (s == null || s.isEmpty() || s.contains(":") || s.contains("|")) {
            throw new IllegalArgumentException("needs a non-empty value without ':' or '|': " + s);
        }
        return s;
    }

    public synchronized ClassroomPc start() throws IOException {
        InetAddress lo = InetAddress.getByName(IP);
        udp = new DatagramSocket(new InetSocketAddress(lo, wantedUdpPort)); // no reuse: a second instance must fail
        server = new ServerSocket();
        server.setReuseAddress(true); // only so a restart is not blocked by TIME_WAIT
        try {
            server.bind(new InetSocketAddress(lo, wantedTcpPort));
        } catch (IOException e) {
            udp.close();
            throw new IOException("cannot bind TCP " + IP + ":" + wantedTcpPort + " (ports < 1024 may need root)", e);
        }
        try {
            netty.start(lo);
        } catch (IOException e) {
            udp.close();
            closeQuietly(server);
            throw new IOException("cannot bind the netty channel on " + IP + " (ports < 1024 may need root)", e);
        }
        running = true;
        threads = new Thread[] {new Thread(this::udpLoop, "pc-udp"), new Thread(this::acceptLoop, "pc-tcp"),
                new Thread(this::keepAliveLoop, "pc-keepalive")};
        for (Thread t : threads) {
            t.setDaemon(true);
            t.start();
        }
        note("started udp=" + udpPort() + " tcp=" + tcpPort() + " netty=" + nettyPort() + " name=" + name);
        return this;
    }

    /** Closes all sockets and waits (up to 1 s each) for the loops to end with them. */
    public synchronized void stop() {
        if (!running) return;
        running = false;
        udp.close();
        closeQuietly(server);
        closeClient();
        threads[2].interrupt(); // keep-alive sleep
        try {
            netty.stop();
            for (Thread t : threads) t.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        note("stopped");
    }

    public int tcpPort() { return server.getLocalPort(); }

    public int udpPort() { return udp.getLocalPort(); }

    public int nettyPort() { return netty.port(); }

    /** The tools' channel: pushes and answers on the Netty port. */
    public NettyChannel netty() { return netty; }

    /** The slide show of the PPT preview (T:204-222, 516/517). */
    public PptPreviewLink ppt() { return ppt; }

    /** Answers each discovery datagram to its (loopback) source with "name:ip" or "name:ip:prompt". */
    private void udpLoop() {
        byte[] buf = new byte[1024];
        while (!udp.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(p);
            } catch (IOException e) {
                continue; // socket closed by stop(): the loop condition ends it
            }
            String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
            if (!text.startsWith(HEADER) || !p.getAddress().isLoopbackAddress()) {
                note("recv UDP ignored from " + p.getSocketAddress());
                continue;
            }
            // MessageReceiver makes ConnectTarget(f0, f1, f2 or ""), f2 non-empty = IP prompt
            String entry = name + ":" + IP + (prompt.isEmpty() ? "" : ":" + prompt);
            byte[] reply = (HEADER + entry).getBytes(StandardCharsets.UTF_8);
            note("recv UDP discovery from " + p.getSocketAddress());
            try {
                udp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                note("sent UDP " + entry);
            } catch (IOException e) {
                note("UDP reply failed: " + e);
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                if (running) serve(s);
                else closeQuietly(s); // raced with stop()
            } catch (IOException e) { /* server closed by stop(): the loop condition ends it */ }
        }
    }

    /** Serves one client until it leaves or is closed; then the accept loop takes the next one. */
    private void serve(Socket s) throws IOException {
        synchronized (sendLock) {
            client = s;
            out = s.getOutputStream();
        }
        note("client connected " + s.getRemoteSocketAddress());
        try {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (!s.isClosed()) {
                int type = in.readInt();
                int length = in.readInt();
                if (length < 0 || length > MAX_BODY) {
                    note("bad frame length " + length + ", closing client");
                    break;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                if (type != Frame.TYPE || length < 4) {
                    note("recv frame type=" + type + " len=" + length + " skipped");
                } else {
                    handle(new Frame.Body(body));
                }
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
            note("client closed");
        }
    }

    /** One case per message id. */
    protected void handle(Frame.Body b) {
        int id = b.readInt();
        try {
            switch (id) {
                case 100: onDeviceName(b); break;
                case 200: onMouse(b); break;
                case 202: note("recv T:202 text=" + b.readString()); break;
                case 520: onShareRequest(); break;
                case 522: note("recv T:522 frame bytes=" + b.readBytes(b.readInt()).length); break;
                case 523: note("recv T:523 phone share stop"); break;
                case 525: onPcShare(b); break;
                case 528: note("recv T:528 pc share stop"); break;
                case 529: case 530: case 531: case 532: case 534: onPcMouse(id, b); break;
                case 533: note("recv T:533 pen type=" + b.readInt() + " x=" + b.readInt() + " y=" + b.readInt()); break;
                case 546: note("recv T:546 pen mode=" + b.readInt()); break;
                case 547: note("recv T:547 pen colour=" + b.readInt()); break;
                case 593: note("recv T:593 record start"); break;
                case 594: note("recv T:594 record stop"); break;
                case 595: note("recv T:595 orientation=" + b.readInt()); break;
                case 524: onDisconnect(); break;
                case 540: onHeartbeat(); break;
                case 556: note("recv T:556 record start"); break;
                case 558: note("recv T:558 record pause"); break;
                case 591: note("recv T:591 screen record prepare"); break;
                case 500: onUploadRequest(b); break;
                case 502: onUploadChunk(b); break;
                case 504: onUploadFinish(b); break;
                case 214: note("recv T:214 distribute name=" + b.readString()); break;
                case 226: case 552: case 555: case 561: case 563: case 550: case 551: case 583: onPictureCommand(id, b); break;
                case 204: case 205: case 206: case 207: case 208: case 209:
                case 217: case 220: case 223: case 222: case 516: ppt.handle(id, b); break;
                default: onUnknown(id, b); break;
            }
        } catch (BufferUnderflowException e) {
            note("recv T:" + id + " malformed (body " + b.length() + " bytes)");
        }
    }

    /** T:100 [0][n][utf8 model] -> T:100 [result], or T:537 [0] when refusing. */
    private void onDeviceName(Frame.Body b) {
        b.readInt(); // always 0
        note("recv T:100 model=" + b.readString());
        if (refuse) send(537, 0);
        else send(100, connectResult);
    }

    /** T:200 [flags][a][b][byte]: touch pad mouse event (MOUSEEVENTF_* flags; move: a,b = dx,dy). */
    private void onMouse(Frame.Body b) {
        int flags = b.readInt();
        int a = b.readInt();
        int c = b.readInt();
        note("recv T:200 mouse flags=" + flags + " a=" + a + " b=" + c + " extra=" + b.readBytes(1)[0]);
    }

    /** T:520 phone share request -> T:521 [shareResult]; the frames then come as T:522. */
    private void onShareRequest() {
        note("recv T:520 phone share request");
        send(521, shareResult);
    }

    /** T:525 [w][h] -> T:526 [0][w][h] init, then a few T:527 [0][n][bytes] video frames. */
    private void onPcShare(Frame.Body b) {
        int w = b.readInt();
        int h = b.readInt();
        note("recv T:525 pc share size=" + w + "x" + h);
        send(526, 0, w, h);
        // an H.264 access unit delimiter and filler: the phone's decoder shows whatever it gets
        byte[] unit = {0, 0, 0, 1, 9, (byte) 0xF0};
        for (int i = 0; i < pcShareFrames; i++) {
            sendFrame(527, new int[] {0, unit.length}, unit);
        }
    }

    /** T:529 down, 530 move, 531 up, 532 long press, 534 double tap: [x][y] on the phone's view. */
    private void onPcMouse(int id, Frame.Body b) {
        String[] names = {"down", "move", "up", "long-press", "", "double-tap"};
        note("recv T:" + id + " mouse " + names[id - 529] + " x=" + b.readInt() + " y=" + b.readInt());
    }

    /** T:524: the phone leaves; close that client. */
    private void onDisconnect() {
        note("recv T:524 disconnect");
        closeClient();
    }

    /** T:540 -> T:540 [0]; the phone ignores it but it resets its 10 s watchdog. */
    private void onHeartbeat() {
        note("recv T:540 heartbeat");
        send(540, 0);
    }

    /** One file being received: its name, size and bytes so far. */
    private static final class Upload {
        final String name;
        final long size;
        long received;

        Upload(String name, long size) {
            this.name = name;
            this.size = size;
        }
    }

    /** T:500 [id][n][utf8 name][size:int64] -> T:501 [status][id]. */
    private void onUploadRequest(Frame.Body b) {
        int fileId = b.readInt();
        String name = b.readString();
        long size = b.readLong();
        note("recv T:500 id=" + fileId + " name=" + name + " size=" + size);
        if (uploadStatus == 0) uploads.put(fileId, new Upload(name, size));
        send(501, uploadStatus, fileId);
    }

    /** T:502 [id][len][bytes][offset:int64][chunk] -> written at offset; T:503 [0][id][bytes so far]. */
    private void onUploadChunk(Frame.Body b) {
        int fileId = b.readInt();
        byte[] data = b.readBytes(b.readInt());
        long offset = b.readLong();
        int chunk = b.readInt();
        Upload upload = uploads.get(fileId);
        if (upload == null) {
            note("recv T:502 id=" + fileId + " chunk=" + chunk + " for no upload");
            return;
        }
        File dir = uploadDir;
        if (dir != null) {
            try (RandomAccessFile file = new RandomAccessFile(new File(dir, upload.name), "rw")) {
                file.seek(offset);
                file.write(data);
            } catch (IOException e) {
                note("cannot write " + upload.name + ": " + e);
            }
        }
        upload.received += data.length;
        note("recv T:502 id=" + fileId + " chunk=" + chunk + " offset=" + offset + " bytes=" + data.length);
        send(503, 0, fileId, (int) upload.received);
    }

    /** T:504 [id] -> T:505 [0][id]. */
    private void onUploadFinish(Frame.Body b) {
        int fileId = b.readInt();
        Upload upload = uploads.remove(fileId);
        note("recv T:504 id=" + fileId + (upload == null ? "" : " name=" + upload.name + " bytes=" + upload.received));
        send(505, 0, fileId);
    }

    /**
     * The picture screen's commands: echoed as [0][their ints]; the pen's area alone (T:561 [w][h])
     * and the phone's rotation (T:563, which the phone has turned itself) are not echoed. A PC
     * rotation of its own is T:563 [0][90] (send(563, 0, 90)).
     */
    private void onPictureCommand(int id, Frame.Body b) {
        int[] ints = new int[1 + b.remaining() / 4];
        for (int i = 1; i < ints.length; i++) {
            ints[i] = b.readInt();
        }
        note("recv T:" + id + " ints=" + Arrays.toString(Arrays.copyOfRange(ints, 1, ints.length)));
        if (id == 561 && ints.length != 4 || id == 563) return;
        send(id, id == 552 ? new int[] {0} : ints);
    }

    private void onUnknown(int id, Frame.Body b) {
        String args = "bytes=" + b.remaining();
        if (b.remaining() % 4 == 0 && b.remaining() <= 64) {
            int[] ints = new int[b.remaining() / 4];
            for (int i = 0; i < ints.length; i++) {
                ints[i] = b.readInt();
            }
            args = "ints=" + Arrays.toString(ints);
        }
        note("recv T:" + id + " " + args + " (unhandled)");
    }

    /** Sends [10][len][id][ints...]; false if no client is connected. */
    public boolean send(int id, int... ints) {
        return sendFrame(id, ints, null);
    }

    /**
     * Sends [10][len][id][ints...][tail] in one write (use Frame.string(s) for a string field).
     * The phone reads id + one int, then exactly the fields of that id (TeachingClient), so the
     * body must match that layout and be at least 8 bytes.
     */
    public boolean sendFrame(int id, int[] ints, byte[] tail) {
        boolean ok = write(Frame.build(id, ints, tail));
        note((ok ? "sent T:" : "not sent (no client) T:") + id + " ints=" + Arrays.toString(ints == null ? new int[0] : ints)
                + (tail == null ? "" : " +" + tail.length + " bytes"));
        return ok;
    }

    private boolean write(byte[] frame) {
        synchronized (sendLock) {
            if (out == null) return false;
            try {
                out.write(frame);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /** Unlogged keep-alive T:540 [0] every KEEP_ALIVE_MS while a client is connected. */
    private void keepAliveLoop() {
        byte[] frame = Frame.build(540, new int[] {0}, null);
        while (running) {
            try {
                Thread.sleep(KEEP_ALIVE_MS);
            } catch (InterruptedException e) {
                return;
            }
            write(frame);
        }
    }

    /** Closes the current client, if any; the accept loop then waits for the next one. */
    public void closeClient() {
        synchronized (sendLock) {
            closeQuietly(client);
        }
    }

    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) { /* already closed */ }
    }

    void note(String line) {
        System.out.println("[pc] " + line);
        synchronized (log) {
            log.add(line);
            log.notifyAll();
        }
    }

    /** Snapshot of the log lines so far, e.g. "recv T:100 model=Pixel", "sent T:100 ints=[0]". */
    public List<String> log() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    public void clearLog() {
        synchronized (log) { log.clear(); }
    }

    /** First log line starting with prefix, already logged or arriving within timeoutMs; else null. */
    public String awaitLog(String prefix, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (log) {
            while (true) {
                for (String line : log) {
                    if (line.startsWith(prefix)) return line;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return null;
                log.wait(left);
            }
        }
    }

    /** Usage: ClassroomPc [--tcp-port N] [--udp-port N] [--netty-port N] [--name X] [--upload-dir DIR]; runs until killed. */
    public static void main(String[] args) throws Exception {
        int tcp = DEFAULT_TCP_PORT;
        int udp = DEFAULT_UDP_PORT;
        int nettyPort = DEFAULT_NETTY_PORT;
        String name = DEFAULT_NAME;
        File uploadDir = null;
        try {
            for (int i = 0; i < args.length; i++) {
                switch (args[i]) {
                    case "--tcp-port": tcp = Integer.parseInt(args[++i]); break;
                    case "--udp-port": udp = Integer.parseInt(args[++i]); break;
                    case "--netty-port": nettyPort = Integer.parseInt(args[++i]); break;
                    case "--name": name = checkField(args[++i]); break;
                    case "--upload-dir": uploadDir = new File(args[++i]); break;
                    default: throw new IllegalArgumentException("unknown option " + args[i]);
                }
            }
        } catch (RuntimeException e) {
            System.err.println(e.getMessage() + "\nusage: ClassroomPc [--tcp-port N] [--udp-port N] [--netty-port N] [--name X] [--upload-dir DIR]");
            System.exit(2);
        }
        ClassroomPc pc = new ClassroomPc(tcp, udp, nettyPort).setName(name).setUploadDir(uploadDir).start();
        Runtime.getRuntime().addShutdownHook(new Thread(pc::stop));
        new CountDownLatch(1).await(); // until killed
    }
}
