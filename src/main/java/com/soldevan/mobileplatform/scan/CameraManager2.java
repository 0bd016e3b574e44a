package com.soldevan.mobileplatform.scan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera of the QR scan screen, one for the app: opened onto the preview surface, it hands
 * single preview frames to the decode handler.
 */
public final class CameraManager2 {
    /**
     * One instance for the app. Only the context of the first init is kept, and later calls are
     * ignored.
     */
    private static CameraManager2 cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager2(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager2(context);
        }
    }

    /**
     * Null until init has run.
     */
    public static CameraManager2 get() {
        return cameraManager;
    }

    /**
     * Opens the back camera onto the surface; a camera that names no preview size gets the
     * screen's.
     */
    public void openCamera(SurfaceHolder holder) throws IOException {
        // Opening while open does nothing, and the surface stays the first one.
        if (camera != null) {
            return;
        }
        // Camera.open() takes the first back-facing camera and gives null if there is none.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no back camera");
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getPreviewSize() == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            parameters.setPreviewSize(metrics.widthPixels, metrics.heightPixels);
            camera.setParameters(parameters);
        }
    }

    public void closeCamera() {
        if (camera != null) {
            // Stops the preview first, so the flag and any pending frame callback are reset before
            // release.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    void startPreview() {
        // The flag makes repeated start or stop calls no-ops.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    void stopPreview() {
        if (camera != null && previewing) {
            // A pending frame request is dropped, so no frame reaches the handler after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what: arg1 width, arg2 height, obj
     * the NV21 bytes.
     */
    void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // One-shot: one frame per request. The caller asks again for the next. The size is
            // read when the frame arrives.
            camera.setOneShotPreviewCallback((data, frameCamera) -> {
                Camera.Size size = frameCamera.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
