/*
 * Queries MediaStore for external videos and keeps rows whose file exists, whose display name is
 * non-empty, whose size is positive and whose extension is not "downloading". It passes them
 * newest-first to VideoFileSelector.VideoFileListCallback. Of the audio, image and video tasks,
 * only this one also rejects empty display names. Everything, including the callback, runs on the
 * thread executing run, normally the one started by loadVideos.
 */
package com.soldevan.mobileplatform.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class VideoScanTask implements Runnable {

    final Context context;
    final VideoFileSelector.VideoFileListCallback callback;

    VideoScanTask(Context context, VideoFileSelector.VideoFileListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.Images.Media.DATE_ADDED; // 按添加顺序进行升序排序
        Cursor videoCursor = contentResolver.query(videoUri,
                new String[]{MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_ADDED,MediaStore.Video.Media._ID,MediaStore.Video.Media.SIZE},// 显示的内容
                null, null, sortOrder);

        // Stays empty, and is still delivered, when the query returns null or no row qualifies.
        List<SendFileInfo> videos = new ArrayList<>();
        SendFileInfo videoInfo;
        if (videoCursor != null) {
            while (videoCursor.moveToNext()) {
                int id = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String filePath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String fileName = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                long update = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                long fileSize = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                // e.g. "clip.mp4.downloading" is excluded, while "clip.mp4" passes this check.
                boolean isDownloading = "downloading".equals(VideoFileSelector.getExtension(filePath));
                //当前文件正在下载 不进入到文件管理
                if (!isDownloading && VideoFileSelector.isFileExists(filePath)
                        &&!TextUtils.isEmpty(fileName)&&fileSize > 0) {
                    // Every video entry gets final argument 6, alongside 5 for images and 7 for
                    // audio.
                    videoInfo = new SendFileInfo(id, fileName, filePath,fileSize,update,6);
                    videos.add(videoInfo);
                }
            }
            videoCursor.close();
        }
        // The query sorts ascending by date added, so reversing puts the newest video first.
        Collections.reverse(videos);
        callback.onVideosLoaded(videos);

    }
}
