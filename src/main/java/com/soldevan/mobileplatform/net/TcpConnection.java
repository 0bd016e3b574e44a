/*
 * Holds one TCP client connection. A reader thread in run() collects raw bytes into a growable
 * buffer, splits them into frames with an 8-byte header (type, length), and hands each complete
 * type-10 frame to the registered listeners. send() queues byte arrays onto a looper-based writer
 * thread that writes them in order. A timer sends a heartbeat frame every 8 s. close() stops the
 * heartbeat and the writer and then tears down the socket; once connected is false, the reader
 * loop ends.
 */
package com.soldevan.mobileplatform.net;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.soldevan.mobileplatform.model.EventListener;
import com.soldevan.mobileplatform.model.ListenerHub;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class TcpConnection implements Runnable {
    private DataInputStream input;
    private WriterThread writeThread = null;
    OutputStream output;
    private boolean connected = false;
    private ListenerHub dispatcher = new ListenerHub();
    private Socket socket = new Socket();
    /**
     * Updated only when a type-10 frame is dispatched, not on every raw read; run() closes the
     * connection once this is more than 10 s old.
     */
    private long lastReceiveTime;
    private Timer heartbeatTimer;

    TcpConnection(String ip, int port) throws IOException {
        socket.connect(new InetSocketAddress(ip, port), 5000);
        setStreams(socket.getInputStream(), socket.getOutputStream());
        socket.setPerformancePreferences(0, 2, 1);
        socket.setTcpNoDelay(true);
        socket.setReceiveBufferSize(1048576);
        socket.setSendBufferSize(1048576);
        socket.setKeepAlive(true);
        // 9 s is below the 10 s silence limit: with no data, read() throws SocketTimeoutException,
        // run() catches it and loops, and the silence check is still reached.
        socket.setSoTimeout(9000);
        // Set before the reader thread starts, because run() loops only while connected and
        // measures silence from lastReceiveTime.
        connected = true;
        lastReceiveTime = System.currentTimeMillis();
        new Thread(this).start();
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new HeartbeatTask(), 1000, 8000);
    }

    private class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            TcpConnection.this.sendHeartbeat();
        }
    }

    /**
     * Sends a frame in the header format run() parses: type 10, length 4, then the int 540 as
     * payload. Nothing is sent after close() has cleared connected.
     */
    private void sendHeartbeat() {
        if (connected) {
            PacketWriter w = new PacketWriter();
            w.writeInt(10);
            w.writeInt(4);
            w.writeInt(540);
            send(w.toByteArray());
        }
    }

    public void resetWriter() {
        if (writeThread != null) {
            // Lets the old writer thread send what is queued, stops its looper and drops the
            // reference.
            if (writeThread.handler != null) {
                writeThread.handler.getLooper().quitSafely();
            }
            writeThread = null;
        }
    }

    /**
     * packet holds unparsed bytes and bufIndex is its fill level. parsePacket records whether the
     * last pass ended after dispatching frames or stopped on an incomplete or non-10 frame.
     */
    @Override
    public void run() {
        boolean parsePacket = true;
        int bufSize = 1;
        int bufIndex = 0;
        byte[] buf = new byte[0x10000];
        byte[] packet = null;
        while (connected) {
            try {
                synchronized (input) {
                    // On 10 s of silence, listeners receive a synthetic header-only frame of type
                    // 537, and then the connection closes.
                    if (System.currentTimeMillis() - lastReceiveTime > 10000) {
                        PacketWriter w = new PacketWriter();
                        w.writeInt(537);
                        w.writeInt(0);
                        PacketReader r = PacketReader.createReader(w.toByteArray(), 0x8);
                        dispatcher.notifyListeners(r);
                        close();
                    } else {
                        int frameSize = input.read(buf);
                        if (frameSize <= 0) {
                            continue;
                        }
                        if (packet == null) {
                            // The first allocation is twice the read size but at least 1024.
                            // Example: a 700-byte read gives 1400.
                            bufSize = frameSize * 2;
                            if (bufSize < 1024) {
                                bufSize = 1024;
                            }
                            packet = new byte[bufSize];
                        }
                        int oldSize = bufIndex;
                        bufIndex = bufIndex + frameSize;
                        // Example: with capacity 1400, 700 bytes held and a 900-byte read,
                        // bufIndex becomes 1600 and the new array is 3200, keeping the first 700
                        // bytes.
                        if (bufIndex > bufSize) {
                            bufSize = bufIndex * 2;
                            byte[] newPacket = new byte[bufSize];
                            System.arraycopy(packet, 0, newPacket, 0, oldSize);
                            packet = newPacket;
                        }
                        System.arraycopy(buf, 0, packet, oldSize, frameSize);
                        int remaining = bufIndex;
                        boolean parse = parsePacket;
                        int offset = 0;
                        int i = bufIndex;
                        // offset and remaining track frame bounds. Each header is read from this
                        // same reader, so it continues from wherever the listeners left its
                        // position.
                        PacketReader r = PacketReader.createReader(packet, i);

                        // Dispatch every complete frame (8-byte header: type, length) in the buffer
                        while (true) {
                            if (remaining < 0x8) {
                                bufIndex = i;
                                break;
                            }
                            int type = r.readInt();
                            int length = r.readInt();
                            if (length < 0) {
                                parse = false;
                                close();
                                break;
                            }
                            // An incomplete body or any type other than 10 moves the unconsumed
                            // bytes to the front to wait for more data. Example: 20 bytes holding
                            // a type-10 frame of length 4 and then a header of length 100 dispatch
                            // the first frame; 8 bytes remain, and since 8 - 8 < 100 they are
                            // moved to index 0.
                            if (remaining - 0x8 < length || 10 != type) {
                                System.arraycopy(packet, offset, packet, 0, remaining);
                                bufIndex = remaining;
                                parse = false;
                                break;
                            }
                            offset += 8;
                            remaining -= 8;
                            dispatcher.notifyListeners(r);
                            offset += length;
                            remaining -= length;
                            lastReceiveTime = System.currentTimeMillis();
                            parse = true;
                        }
                        if (!parse) {
                            parsePacket = parse;
                            continue;
                        } else if (remaining > 0) {
                            System.arraycopy(packet, offset, packet, 0, remaining);
                            parsePacket = parse;
                            bufIndex = remaining;
                        } else {
                            packet = null;
                            parsePacket = parse;
                            bufIndex = 0;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setStreams(InputStream s, OutputStream s1) {
        input = new DataInputStream(s);
        output = s1;
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * The Handler is created inside run() after Looper.prepare(), so handler stays null until this
     * thread has started. Messages with what 291 are written and flushed one at a time, in queue
     * order.
     */
    class WriterThread extends Thread {
        private Handler handler;

        private WriterThread() {
        }

        @Override
        @SuppressLint("HandlerLeak")
        public void run() {
            Looper.prepare();
            handler = new Handler() {
                @Override // android.os.Handler
                public void handleMessage(Message message) {
                    if (message.what == 291) {
                        //发送数据
                        synchronized (output) {
                    try {
                        output.write((byte[]) message.obj);
                        output.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
            Looper.loop();
        }
    }

    /**
     * The writer is started on first use, with a single 100 ms wait if its handler does not exist
     * yet. If the handler is still null after that, this call queues nothing. The array is queued
     * by reference.
     */
    public void send(byte[] data) {
        //提供一个Thread发送网络包
        if (writeThread == null) {
            writeThread = new WriterThread();
            writeThread.start();
            if (writeThread != null && writeThread.handler == null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (writeThread != null && writeThread.handler != null) {
            Message message = writeThread.handler.obtainMessage();
            message.what = 291;
            message.obj = data;
            writeThread.handler.sendMessage(message);
        }
    }

    /**
     * connected is cleared first, so later calls, including the one from run(), do nothing.
     */
    public void close() throws IOException {
        if (connected && socket != null) {
            connected = false;
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
            resetWriter();
            socket.shutdownInput();
            socket.shutdownOutput();
            input.close();
            output.close();
            socket.close();
            socket = null;
        }
    }

    public void handlePacket(EventListener l) {
        dispatcher.addListener(l);
    }

}
