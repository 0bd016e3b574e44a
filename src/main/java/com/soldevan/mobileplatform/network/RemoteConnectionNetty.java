package com.soldevan.mobileplatform.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ActionViewModel;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The "Netty" channel to the PC (the app connects it on NetPorts.exclusivePort): one TCP socket,
 * each message framed as [int32 big-endian length][func][payload]. Inbound messages are decoded
 * by Action.parse and handed to the listeners on the main thread.
 */
public class RemoteConnectionNetty {
    private static final String TAG = "RemoteConnectionNetty";
    /**
     * 16 << 20 is 16,777,216 bytes; any longer announced message ends the connection.
     */
    private static final int MAX_MESSAGE = 16 << 20;
    private static final RemoteConnectionNetty instance = new RemoteConnectionNetty();

    /**
     * The list is copy-on-write, so dispatch on the main thread can iterate while listeners are
     * added or removed elsewhere.
     */
    private final CopyOnWriteArrayList<ActionViewModel> listeners = new CopyOnWriteArrayList<>();
    private Socket socket;
    private OutputStream output;
    private ExecutorService writer;
    private Handler handler;

    private RemoteConnectionNetty() {
    }

    public static RemoteConnectionNetty getInstance() {
        return instance;
    }

    /**
     * 连接PC; an open connection is closed first.
     */
    public synchronized void connect(String host, int port) throws IOException {
        // Closing first means the old reader's closeIfCurrent no longer matches, so it cannot
        // close the new socket.
        close();
        Socket s = new Socket();
        try {
            // There is a five-second limit for the connect itself; reads have no timeout.
            s.connect(new InetSocketAddress(host, port), 5000);
            // Commands are small, so no-delay sends each one at once instead of batching.
            s.setTcpNoDelay(true);
            output = s.getOutputStream();
            DataInputStream input = new DataInputStream(s.getInputStream());
            // The fields are set only once the socket is connected; on failure they stay null from
            // close().
            socket = s;
            writer = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            // The reader holds its own socket and stream, so a later connect does not redirect it.
            Thread reader = new Thread(() -> readLoop(s, input), "netty-reader");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            s.close();
            throw e;
        }
    }

    /**
     * Only ActionViewModel objects are kept; each gets every decoded action.
     */
    public void addListener(Object listener) {
        if (listener instanceof ActionViewModel) {
            // A listener added twice is kept once.
            listeners.addIfAbsent((ActionViewModel) listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the action's bytes; dropped when not connected.
     */
    public synchronized void send(Action action) {
        if (writer == null) {
            return;
        }
        byte[] body = action.toBytes();
        // The length counts the body only: a 3-byte body goes as 00 00 00 03 plus the body, 7
        // bytes in all.
        byte[] message = new byte[4 + body.length];
        System.arraycopy(Action.intToBytes(body.length), 0, message, 0, 4);
        System.arraycopy(body, 0, message, 4, body.length);
        // These are captured under the lock so a queued write uses the socket that was current
        // when it was queued.
        OutputStream out = output;
        Socket s = socket;
        writer.execute(() -> {
            try {
                out.write(message);
            } catch (IOException e) {
                Log.w(TAG, "send failed", e);
                // Only the socket this write used is closed; a newer connection is left alone.
                closeIfCurrent(s);
            }
        });
    }

    /**
     * 断开连接; calling it again does nothing.
     */
    public synchronized void close() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(TAG, "close", e);
        }
        // Queued writes still run and fail on the closed socket; their closeIfCurrent then does
        // nothing.
        writer.shutdown();
        socket = null;
        output = null;
        writer = null;
    }

    private synchronized void closeIfCurrent(Socket s) {
        if (socket == s) {
            close();
        }
    }

    private void readLoop(Socket s, DataInputStream input) {
        Handler main = handler;
        try {
            while (true) {
                // readInt is big-endian, matching the sender's length prefix.
                int length = input.readInt();
                // A bad length leaves no way to find the next message.
                if (length < 0 || length > MAX_MESSAGE) {
                    Log.w(TAG, "bad message length " + length);
                    break;
                }
                byte[] message = new byte[length];
                input.readFully(message);
                Action action = decode(message);
                if (action != null) {
                    // Listeners run on the main thread, in arrival order.
                    main.post(() -> dispatch(action));
                }
            }
        } catch (IOException e) {
            // closed by close() or by the PC
        }
        // This ends the connection when the PC closes it or sends a bad length; after close() it
        // does nothing.
        closeIfCurrent(s);
    }

    /**
     * Unknown funcs give null; a payload too short for its func is dropped.
     */
    private static Action decode(byte[] message) {
        // An empty message has no func. It is skipped, and the stream stays aligned because its
        // length was already read.
        if (message.length == 0) {
            return null;
        }
        byte[] payload = new byte[message.length - 1];
        System.arraycopy(message, 1, payload, 0, payload.length);
        try {
            return Action.parse(message[0], payload);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot decode func " + message[0], e);
            return null;
        }
    }

    private void dispatch(Action action) {
        for (ActionViewModel listener : listeners) {
            listener.onAction(action);
        }
    }
}
