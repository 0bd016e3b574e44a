// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recognizer that hears nothing: the text it "recognises" is set with setRecognizedText(String)
 * or, when that is unset, read from the system property speech.text. startListening calls
 * onBeginOfSpeech; stopListening delivers that text as the session's single, last result in the
 * service's JSON shape, {"sn":1,"ls":true,"ws":[{"cw":[{"w":"<text>"}]}]} (the words are
 * ws[i].cw[0].w joined), or onError(10118) when there is no text, then onEndOfSpeech. All
 * callbacks run on the calling thread.
 */
public final class SpeechRecognizer {

    private static volatile String recognizedText;

    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    /** Sets the text later sessions return; null falls back to the speech.text property. */
    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    /** Creates a recognizer; the init listener hears onInit(0) from the main thread's queue. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
        }
        return new SpeechRecognizer();
    }

    /** Accepted and ignored: no parameter changes what this stand-in returns. */
    public void setParameter(String key, String value) {
    }

    public void startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        String text = recognizedText != null ? recognizedText : System.getProperty("speech.text");
        if (text != null && !text.isEmpty()) {
            // The cloud SDK delivers results later, asynchronously. Here they arrive inside
            // stopListening, on the calling thread.
            l.onResult(new RecognizerResult(toJson(text)), true);
        } else {
            l.onError(new SpeechError(10118, "no speech recognised"));
        }
        l.onEndOfSpeech();
    }

    /** Ends any open session; a destroyed recognizer delivers no more results. */
    public boolean destroy() {
        listener = null;
        return true;
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject()
                    .put("sn", 1)
                    .put("ls", true)
                    .put("ws", new JSONArray().put(segment))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
