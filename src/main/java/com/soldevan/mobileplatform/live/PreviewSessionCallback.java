/*
 * Finishes a live-preview session set up by createPreviewSession. On success it builds
 * previewRequest from the shared requestBuilder, stores the session and repeats the request, so
 * frames reach both the TextureView and the OES texture. On failure it shows a short Toast on the
 * controller's activity, and captureSession stays null.
 */
package com.soldevan.mobileplatform.live;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import androidx.annotation.NonNull;

class PreviewSessionCallback extends CameraCaptureSession.StateCallback{
    final CameraController controller;

    PreviewSessionCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
        Toast.makeText(controller.activity, "onConfigureFailed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        try {
            controller.previewRequest = controller.requestBuilder.build();
            controller.captureSession = cameraCaptureSession;
            controller.captureSession.setRepeatingRequest(controller.previewRequest, null, controller.backgroundHandler);
        }catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
