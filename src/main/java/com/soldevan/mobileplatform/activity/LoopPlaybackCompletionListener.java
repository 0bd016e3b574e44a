/*
 * When playback ends, rewinds the finished player to position 0 and does nothing else.
 */
package com.soldevan.mobileplatform.activity;

import android.media.MediaPlayer;

class LoopPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    LoopPlaybackCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }
}
