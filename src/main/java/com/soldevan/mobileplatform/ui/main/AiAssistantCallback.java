/*
 * Handles the answer to the audio-permission request that FirstFragmentItemClickListener makes for
 * position 8. invoke unboxes the Boolean and calls openAiAssistant. If the permission was granted,
 * it opens AIAssistantActivity from the fragment's context. If it was denied, it shows a short
 * toast asking for the permission.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ai.AIAssistantActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AiAssistantCallback extends Lambda implements Function1 {

    AiAssistantCallback(FirstFragmentItemClickListener listener) {
        super(1);
        this.listener = listener;
    }

    public final void openAiAssistant(boolean it) {
        if (it) {
            Intent intent = new Intent(this.listener.fragment.getContext(), AIAssistantActivity.class);
            Context context = this.listener.fragment.getContext();
            // A detached fragment has no context. The Intrinsics.a call handles that case before
            // startActivity would be reached.
            if (context == null) {
                // throwNpe throws a NullPointerException, so startActivity below is reached only
                // with a non-null context.
                Intrinsics.throwNpe();
            }

            context.startActivity(intent);
        } else {
            Toast.makeText(this.listener.fragment.getContext(), R.string.requeset_audio_permission, 0).show();
        }

    }

    public Object invoke(Object granted) {
        this.openAiAssistant((boolean) granted);
        return Unit.INSTANCE;
    }

    final FirstFragmentItemClickListener listener;

}
