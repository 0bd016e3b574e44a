/*
 * Entry point for listing device audio: loadAudio starts an AudioScanTask on a new thread, which
 * uses the two static helpers here and reports the result through AudioCallback.
 */
package com.soldevan.mobileplatform.media;

import android.content.Context;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.List;

public class AudioFiles {


    static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Returns the text after the last dot, or empty for null, empty, dotless or dot-ending paths;
     * e.g. "a.mp3.downloading" gives "downloading", "a." gives "".
     */
    static String getExtension(String path) {

        if (path == null || path.length() <= 0) {
            return "";
        }
        int i = path.lastIndexOf('.');
        if (i <= -1 || i >= path.length() - 1) {
            return "";
        } else {
            return path.substring(i + 1);
        }
    }


    public interface AudioCallback{
        void onAudioLoaded(List<SendFileInfo> audios);
    }

    public static void loadAudio(Context context, AudioCallback callback) {
        new Thread(new AudioScanTask(context, callback)).start();
    }
}
