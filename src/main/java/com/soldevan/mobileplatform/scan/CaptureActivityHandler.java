/*
 * Drives a decode loop between the main thread and a private decode thread. The constructor
 * configures the ZXing reader, starts the preview and asks CameraManager2 for one frame, which is
 * delivered to the decode handler. A failed decode sends DECODE_FAILED back here, which asks for
 * the next frame. A success sends the result and a thumbnail, after which the loop stops. quit has
 * to be called when the screen goes away, to stop the preview and the decode thread.
 */
package com.soldevan.mobileplatform.scan;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.soldevan.mobileplatform.ui.scan.ScanActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the main thread: asks the camera for a frame, decodes it on its own thread
 * and asks again until a code is read, which goes to ScanActivity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final ScanActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Main-thread flag. Once it is false, results still queued or arriving later are ignored, so
     * handleDecode runs at most once.
     */
    private boolean running = true;

    /**
     * No formats given means QR codes only.
     */
    public CaptureActivityHandler(ScanActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                decodeFormats == null || decodeFormats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        // Every message reaching this handler is treated as a frame, whatever its what.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        CameraManager2.get().startPreview();
        requestFrame();
    }

    private void requestFrame() {
        CameraManager2.get().requestPreviewFrame(decodeHandler, DECODE);
        activity.refreshViewfinder();
    }

    /**
     * On the decode thread: a frame's luminance plane is read for a code.
     */
    private boolean decode(Message message) {
        byte[] data = (byte[]) message.obj;
        // Uses the whole frame, not just the viewfinder square: the crop starts at 0,0 at full
        // width and height, with no mirroring. Only the leading luminance plane of the NV21 bytes
        // is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, message.arg1, message.arg2,
                0, 0, message.arg1, message.arg2, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // Result and thumbnail travel together to the main thread in one Object array.
            obtainMessage(DECODE_SUCCEEDED, new Object[] {result, barcode}).sendToTarget();
        } catch (ReaderException e) {
            // No code in this frame: the main thread requests another one.
            sendEmptyMessage(DECODE_FAILED);
        } finally {
            // Clears the state kept by decodeWithState, so each frame is decoded fresh.
            reader.reset();
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            Object[] decoded = (Object[]) message.obj;
            activity.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
        } else if (message.what == DECODE_FAILED) {
            requestFrame();
        }
    }

    public void quit() {
        running = false;
        CameraManager2.get().stopPreview();
        // The removals drop results the decode thread posted before it quit; running, already
        // false, guards any that arrive later.
        decodeThread.quit();
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
