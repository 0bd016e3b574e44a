package com.soldevan.mobileplatform.push;

import android.app.Activity;

import com.soldevan.mobileplatform.activity.MobileTeaching;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends the camera's encoded video to the PC in the order it was queued, from its own thread, as
 * the stream of the phone's share (TeachingClient.sendH264Data, T:522 [len][bytes]).
 */
public class PacketSender {
    private final MobileTeaching app;
    /**
     * The queue is unbounded, so offer never fails. A sender slower than the encoder lets the
     * queue grow.
     */
    private final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
    private Thread thread;
    private volatile boolean running;

    public PacketSender(Activity activity) {
        this.app = (MobileTeaching) activity.getApplication();
    }

    public void start() {
        running = true;
        thread = new Thread(this::sendLoop, "PacketSender");
        thread.start();
    }

    /**
     * Queued packets are dropped once the sender is released.
     */
    public void enqueuePacket(byte[] packet) {
        // Packets offered after release are dropped.
        if (running) {
            packets.offer(packet);
        }
    }

    /**
     * The interrupt wakes a take() blocked on an empty queue, and the loop ends.
     */
    public void release() {
        running = false;
        packets.clear();
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void sendLoop() {
        try {
            while (running) {
                // Blocks until a packet arrives. A packet taken just before release may still be
                // sent.
                byte[] packet = packets.take();
                app.client.sendH264Data(packet, packet.length);
            }
        } catch (InterruptedException e) {
            // released
        }
    }
}
