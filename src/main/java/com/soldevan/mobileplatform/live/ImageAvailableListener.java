/*
 * Hands each new JPEG from the ImageReader to a FrameTask posted on the controller's background
 * handler, which copies the bytes and closes the image.
 */
package com.soldevan.mobileplatform.live;

import android.media.ImageReader;

class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final CameraController controller;

    ImageAvailableListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        controller.backgroundHandler.post(controller.new FrameTask(imageReader.acquireNextImage()));
    }
}
