/*
 * Tracks the device lifecycle for CameraController: on open it stores the device and starts the
 * photo session. On disconnect or error it closes the device and clears the controller's
 * reference, so each create*Session method then returns without acting.
 */
package com.soldevan.mobileplatform.live;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

class CameraDeviceCallback extends CameraDevice.StateCallback {
    final CameraController controller;

    CameraDeviceCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        cameraDevice.close();
        controller.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        cameraDevice.close();
        controller.cameraDevice = null;
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        controller.cameraDevice = cameraDevice;
        controller.createPhotoSession();
    }
}
