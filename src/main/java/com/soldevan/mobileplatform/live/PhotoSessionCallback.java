/*
 * Once the photo session is configured, builds the controller's previewRequest from
 * requestBuilder, makes the session current and starts it repeating on the background handler. A
 * failed configuration is ignored, leaving captureSession null so takePicture does nothing.
 */
package com.soldevan.mobileplatform.live;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

class PhotoSessionCallback extends CameraCaptureSession.StateCallback{
    final CameraController controller;

    PhotoSessionCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        try {
            controller.previewRequest = controller.requestBuilder.build();
            controller.captureSession = cameraCaptureSession;
            controller.captureSession.setRepeatingRequest(controller.previewRequest, null, controller.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
