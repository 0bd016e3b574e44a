/*
 * Entry point for listing device videos: loadVideos starts a VideoScanTask on a new thread and
 * returns at once; the task uses the helpers here and reports through VideoFileListCallback.
 */
package com.soldevan.mobileplatform.media;

import android.content.Context;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.List;

public class VideoFileSelector {


    public interface VideoFileListCallback {
        void onVideosLoaded(List<SendFileInfo> videos);
    }

    static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Returns the text after the last dot, or empty when the path is null or empty, has no dot, or
     * ends with one.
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


    public static void loadVideos(Context context, VideoFileListCallback callback) {
        new Thread(new VideoScanTask(context, callback)).start();

    }

}
