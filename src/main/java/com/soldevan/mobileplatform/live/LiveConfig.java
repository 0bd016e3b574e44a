package com.soldevan.mobileplatform.live;

import android.os.Environment;

/**
 * Where the camera keeps its recordings.
 */
public class LiveConfig {
    /**
     * Folder of the recorded videos, with the closing separator: the app's folder on the storage
     * plus "Video/" (the app creates its own folder at start; this one is made when recording).
     */
    public static String saveVideoPath = Environment.getExternalStorageDirectory().getPath() + "/MobileTeaching/Video/";
}
