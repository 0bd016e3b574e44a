package com.soldevan.mobileplatform.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of a speech recognizer result.
 */
public class SpeechResultUtils {

    /**
     * The result is {"ws":[{"cw":[{"w":"word"}, ...]}, ...]}: the first candidate word of each
     * segment, joined. Text that is not such JSON gives "".
     */
    public static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate of each segment is read; an empty cw array throws and
                // ends the loop.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // Words appended before a bad segment are kept, so malformed input can give a partial
            // text.
            e.printStackTrace();
        }
        return text.toString();
    }
}
