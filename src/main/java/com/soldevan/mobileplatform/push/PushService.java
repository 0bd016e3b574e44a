/*
 * Turns the user's screen-capture consent into a live H.264 stream to the PC. onStartCommand goes
 * foreground and builds an AVC encoder whose input surface backs a virtual display of the
 * projection. It then starts a thread that drains the encoded buffers into the application's
 * TeachingClient. The static sharing flag is the shared state: it blocks a second start while a
 * share runs, keeps the push loop going, and is cleared first in onDestroy. A share ends through
 * stopSelf, called from the projection's onStop callback or after the client disconnects, or
 * through any other stop of the service; onDestroy then releases everything.
 */
package com.soldevan.mobileplatform.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;

import androidx.core.app.NotificationCompat;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.net.TeachingClient;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Phone-to-PC screen share: mirrors the screen through the MediaProjection the user allowed into
 * an H.264 encoder and sends each encoded buffer to the PC as T:522. Runs in the foreground.
 * Extras: "data" the consent result, "bitrate" in bit/s.
 */
public class PushService extends Service {
    /**
     * Broadcast in onDestroy, limited to this app's own package, and only after a share that had
     * actually started.
     */
    private static final String ACTION_STOPPED = "android_server_stop_share_screen";
    private static final String TAG = "PushService";
    private static final String CHANNEL_ID = "screen_share";
    private static final int NOTIFICATION_ID = 522;
    private static final int FRAME_RATE = 30;

    /** A share runs. */
    public static volatile boolean sharing = false;
    public static boolean lowBandwidth = false;
    /** Bitrate of the running (or last) share. */
    public static int bitrate = 1200000;

    private MediaProjection projection;
    private MediaCodec encoder;
    private VirtualDisplay display;
    private Thread pushThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the checks below, so even an ignored or failing start puts the service in
        // the foreground with its notification.
        startInForeground();
        // A start while a share runs is ignored and the running share continues; a null intent
        // carries no consent data to use.
        if (sharing || intent == null) {
            return START_NOT_STICKY;
        }
        // Without the extra, the bitrate of the previous share is reused, starting from 1200000
        // bit/s.
        bitrate = intent.getIntExtra("bitrate", bitrate);
        Intent data = intent.getParcelableExtra("data");
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The consent result is always turned back into RESULT_OK here, so callers must only pass
        // a result the user accepted.
        projection = data == null ? null : manager.getMediaProjection(Activity.RESULT_OK, data);
        if (projection == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // the encoder wants even sizes
        int width = metrics.widthPixels & ~1;
        // Clearing bit 0 rounds down to even: a 1081 × 2341 screen gives a 1080 × 2340 stream.
        int height = metrics.heightPixels & ~1;
        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            Log.e(TAG, "no H.264 encoder", e);
            stopSelf();
            return START_NOT_STICKY;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // A key frame every second, so a decoder can start showing the stream within about a
        // second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface input = encoder.createInputSurface();
        // the user may end the projection from the system UI: the share stops on its own
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, new Handler(Looper.getMainLooper()));
        // The virtual display renders the screen straight into the encoder's input surface; no raw
        // frames pass through this code.
        display = projection.createVirtualDisplay("screen-share", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, input, null, null);
        encoder.start();
        // Set only once everything is built, so an early failure leaves it false and onDestroy
        // sends no broadcast.
        sharing = true;
        pushThread = new Thread(this::push, "screen-push");
        pushThread.start();
        return START_NOT_STICKY;
    }

    /** Sends every encoded buffer (parameter sets first, as the encoder emits them) until stopped. */
    private void push() {
        TeachingClient client = ((MobileTeaching) getApplication()).mTcpConnection;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (sharing) {
            // Waits at most 10 ms (the timeout is in microseconds), so the loop notices a cleared
            // sharing flag quickly. Negative codes such as try-again or format-changed are
            // skipped.
            int index = encoder.dequeueOutputBuffer(info, 10000);
            if (index < 0) {
                continue;
            }
            ByteBuffer buffer = encoder.getOutputBuffer(index);
            // Copies the valid span out so the codec buffer can be handed back before the possibly
            // slow network send.
            byte[] frame = new byte[info.size];
            buffer.position(info.offset);
            buffer.get(frame);
            encoder.releaseOutputBuffer(index, false);
            client.sendH264Data(frame, frame.length);
            // Checked after each send, so the frame that met the broken connection is the last one
            // tried.
            if (!client.isConnected()) {
                // the PC is gone: the share ends on its own
                new Handler(Looper.getMainLooper()).post(this::stopSelf);
                return;
            }
        }
    }

    private void startInForeground() {
        NotificationManager notifications = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(com.soldevan.mobileplatform.R.string.screen_share), NotificationManager.IMPORTANCE_LOW));
        }
        android.app.Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getString(com.soldevan.mobileplatform.R.string.stop_screenshare))
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Read before clearing, so the stop broadcast goes out only for a share that really
        // started.
        boolean wasSharing = sharing;
        // Cleared first so the push loop leaves its while condition within one dequeue timeout;
        // the join then waits up to a second for it.
        sharing = false;
        if (pushThread != null) {
            try {
                pushThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Released from the source backwards: the display that feeds the encoder, then the
        // encoder, then the projection.
        if (display != null) {
            display.release();
        }
        if (encoder != null) {
            encoder.stop();
            encoder.release();
        }
        if (projection != null) {
            projection.stop();
        }
        stopForeground(true);
        if (wasSharing) {
            // the share screen resets itself, also when the share ended without the user
            sendBroadcast(new Intent(ACTION_STOPPED).setPackage(getPackageName()));
        }
        super.onDestroy();
    }
}
