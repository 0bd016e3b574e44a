/*
 * Entry point for listing device images: loadImages starts an ImageScanTask on a new thread, which
 * filters rows with the static helpers here and wraps its result with buildImageGroups before
 * calling ImageListCallback.
 */
package com.soldevan.mobileplatform.media;

import android.content.Context;

import com.soldevan.mobileplatform.bean.FileGroup;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.ArrayList;

public class ImageFiles {

    public interface ImageListCallback {
        void onImageGroupsLoaded(ArrayList<FileGroup> groups);
    }

    /**
     * Always returns exactly one group, labelled "全部图片" (all images), built from the passed list.
     */
    static ArrayList<FileGroup> buildImageGroups(final ArrayList<SendFileInfo> images) {
        ArrayList<FileGroup> groups = new ArrayList<>();

        groups.add(new FileGroup("全部图片", images));
        return groups;
    }

    static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    public static void loadImages(Context context, ImageListCallback callback) {
        new Thread(new ImageScanTask(context, callback)).start();
    }

    /**
     * Same rules as the other getExtension helpers: "photo.jpg" gives "jpg", while "photo." and
     * "photo" give "".
     */
    public static String getExtension(String path) {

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
}
