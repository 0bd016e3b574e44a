package com.soldevan.mobileplatform.ui.ai;

import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.soldevan.mobileplatform.R;

/**
 * Told when the speech recognizer is ready; a non-zero code means it could not start.
 */
final class RecognizerInitListener implements InitListener {
    final AIAssistantActivity activity;

    RecognizerInitListener(AIAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        // 0 is success. Only failures are shown, with the code in the message.
        if (code != 0) {
            Toast.makeText(activity, activity.getString(R.string.ai_recognizer_init_failed, code), Toast.LENGTH_SHORT).show();
        }
    }
}
