/*
 * Shared stateless completion listener that seeks the finished MediaPlayer back to position 0; it
 * does not call start itself.
 */
package com.soldevan.mobileplatform.ui.scan;

import android.media.MediaPlayer;

final class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final ReplayOnCompletionListener instance = new ReplayOnCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
