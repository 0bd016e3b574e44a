// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

import android.os.Bundle;

/** Callbacks of one listening session. */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
