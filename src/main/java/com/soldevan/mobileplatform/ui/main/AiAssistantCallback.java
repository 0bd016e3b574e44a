package com.soldevan.mobileplatform.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ai.AIAssistantActivity;

import f.c.a.b_2;
import f.c.b.e_2;
import f.c.b.f_2;
import f.h_2;

/**
 * Opens the AI assistant after an audio permission result.
 */
final class AiAssistantCallback extends f_2 implements b_2 {

    AiAssistantCallback(FirstFragmentItemClickListener listener) {
        super(1);
        this.listener = listener;
    }

    public final void openAiAssistant(boolean it) {
        if (it) {
            Intent intent = new Intent(this.listener.fragment.getContext(), AIAssistantActivity.class);
            Context context = this.listener.fragment.getContext();
            // A detached fragment has no context. The e_2.a call handles that case before
            // startActivity would be reached.
            if (context == null) {
                e_2.a();
            }

            context.startActivity(intent);
        } else {
            Toast.makeText(this.listener.fragment.getContext(), R.string.requeset_audio_permission, 0).show();
        }

    }

    public Object invoke(Object granted) {
        this.openAiAssistant((boolean) granted);
        return h_2.a;
    }

    final FirstFragmentItemClickListener listener;

}
