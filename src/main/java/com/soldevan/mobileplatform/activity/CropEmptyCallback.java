package com.soldevan.mobileplatform.activity;

import com.isseiaoki.simplecropview.callback.LoadCallback;

/**
 * The crop view's load result is not acted on: after a load the picture shows, after a failed one
 * the crop page stays empty.
 */
class CropEmptyCallback implements LoadCallback {
    final CameraMessageHandler handler;

    CropEmptyCallback(CameraMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
    }

    /**
     * The error is neither logged nor shown; only the empty crop view tells the user.
     */
    @Override
    public void onError(Throwable e) {
    }
}
