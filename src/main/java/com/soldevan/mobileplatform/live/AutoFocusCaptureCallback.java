package com.soldevan.mobileplatform.live;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

/**
 * Runs after a still capture and restores the repeating preview stopped in takePicture.
 */
class AutoFocusCaptureCallback extends CameraCaptureSession.CaptureCallback{
    final CameraController controller;

    AutoFocusCaptureCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
        try {
            // The autofocus trigger and flash mode are changed on the builder and sent in a single
            // capture, then the repeating request reuses the previewRequest built earlier.
            controller.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
            controller.requestBuilder.set(CaptureRequest.FLASH_MODE, 0);
            controller.captureSession.capture(controller.requestBuilder.build(), null, controller.backgroundHandler);
            controller.captureSession.setRepeatingRequest(controller.previewRequest, null, controller.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
