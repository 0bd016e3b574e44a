/*
 * Relays the camera control widget's callbacks to the camera activity. Starting or stopping a
 * recording switches the overlays, the record timer, the preview's recording and the message sent
 * through the app's client. Picture and camera-switch requests go straight to the preview.
 * Finishing a capture schedules a send of the preview's output file half a second later.
 */
package com.soldevan.mobileplatform.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.soldevan.mobileplatform.widget.CameraControlView;

class CameraControlCallbackListener implements CameraControlView.CameraControlListener {
    final Camera2Activity activity;

    CameraControlCallbackListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureComplete() {
        // The no-argument Handler binds to the calling thread's Looper, so this callback must come
        // on a thread that has one, or the constructor throws. SendCapturedFileRunnable reads the
        // output path 500 ms later, not at once.
        new Handler().postDelayed(new SendCapturedFileRunnable(this), 500);
    }

    @Override
    public void onRecordStart() {
        this.activity.app.client.sendRecordStart();
        this.activity.rectFindView.setVisibility(View.GONE);
        this.activity.locateView.setVisibility(View.GONE);
        this.activity.recordTimer.setVisibility(View.VISIBLE);
        this.activity.shotImage.setVisibility(View.GONE);
        // The base is set to now just before the format is built, so the minutes term is about 0
        // ms / 1000 / 60 = 0. That gives the fixed prefix "00:" ahead of the chronometer's own %s
        // text, and it is not rebuilt while the timer runs.
        this.activity.recordTimer.setBase(SystemClock.elapsedRealtime());
        this.activity.recordTimer.setFormat("0" + ((int) (((SystemClock.elapsedRealtime() - this.activity.recordTimer.getBase()) / 1000) / 60)) + ":%s");
        this.activity.recordTimer.start();
        this.activity.cameraPreview.startRecording();
    }

    @Override
    public void onRecordStop() {
        this.activity.app.client.sendRecordStop();
        this.activity.rectFindView.setVisibility(View.VISIBLE);
        this.activity.locateView.setVisibility(View.VISIBLE);
        this.activity.shotImage.setVisibility(View.GONE);
        this.activity.recordTimer.stop();
        this.activity.recordTimer.setVisibility(View.GONE);
        this.activity.cameraPreview.stopRecording();
        // The stopped recording is the captured file: it goes to the PC.
        onCaptureComplete();
    }

    @Override
    public void onTakePicture() {
        // cameraIndex holds the orientation value kept current by DeviceOrientationListener.
        this.activity.cameraPreview.takePicture(this.activity.cameraIndex);
    }

    @Override
    public void onSwitchCamera() {
        this.activity.cameraPreview.switchCamera();
    }
}
