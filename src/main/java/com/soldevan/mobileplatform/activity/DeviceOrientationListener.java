/*
 * Tracks the device's physical rotation for the camera activity. Each sensor angle is mapped by
 * the activity to an orientation value. Only a change of that value is stored in cameraIndex,
 * passed to the preview and reported through the app's client.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Context;
import android.view.OrientationEventListener;

class DeviceOrientationListener extends OrientationEventListener {
    final Camera2Activity activity;

    DeviceOrientationListener(Camera2Activity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies flat,
        // so no update happens then.
        if (orientation != -1) {
            int newOrientation = this.activity.angleToOrientation(orientation);
            if (newOrientation != this.activity.cameraIndex) {
                this.activity.cameraIndex = newOrientation;
                // cameraIndex changes even while the preview is null, but then nothing is pushed
                // or sent.
                if (this.activity.cameraPreview != null) {
                    this.activity.cameraPreview.updateRotation(this.activity.cameraIndex);
                    // Values 1 and 9 send 0, and values 0 and 8 send 1. Any other value updates
                    // the preview but sends nothing.
                    if (newOrientation == 1 || newOrientation == 9) {
                        this.activity.app.client.sendOrientation(0);
                    } else if (newOrientation == 0 || newOrientation == 8) {
                        this.activity.app.client.sendOrientation(1);
                    }
                }
            }
        }
    }
}
