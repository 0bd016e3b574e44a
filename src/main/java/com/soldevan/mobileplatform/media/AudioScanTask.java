/*
 * Queries MediaStore for external audio and keeps each row whose file exists on disk, has a
 * positive size and whose extension is not "downloading". It hands the list to the callback
 * newest-first. Everything, including the callback, runs on the thread executing run, which
 * AudioFiles.loadAudio makes a fresh background thread.
 */
package com.soldevan.mobileplatform.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class AudioScanTask implements Runnable {

    final Context context ;
    final AudioFiles.AudioCallback callback ;

    AudioScanTask(Context context, AudioFiles.AudioCallback callback) {

        this.context = context;
        this.callback = callback;
    }
    @Override
    public void run() {
        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.Images.Media.DATE_ADDED; // 按添加顺序进行升序排序
        Cursor audioCursor = contentResolver.query(audioUri,
                new String[]{MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DATE_ADDED,MediaStore.Audio.Media._ID,MediaStore.Audio.Media.SIZE},// 显示的内容
                null, null, sortOrder);

        // Rows that fail a check are skipped, so an empty list is still delivered when none
        // qualify or the query returns null.
        List<SendFileInfo> audios = new ArrayList<>();
        SendFileInfo audioInfo;
        if (audioCursor != null) {
            while (audioCursor.moveToNext()) {
                int id = audioCursor.getInt(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String filePath = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String fileName = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                long update = audioCursor.getLong(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                long fileSize = audioCursor.getLong(audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                // e.g. "song.mp3.downloading" yields the extension "downloading" and is excluded,
                // while "song.mp3" passes this check.
                boolean isDownloading = "downloading".equals(AudioFiles.getExtension(filePath));
                //当前文件正在下载 不进入到文件管理
                if (!isDownloading&&AudioFiles.isFileExists(filePath) && fileSize > 0) {
                    // Every audio entry gets the same final argument 7; the image, video and
                    // document tasks pass 5, 6, 8 or 9 instead.
                    audioInfo = new SendFileInfo(id,fileName, filePath,fileSize,update,7);
                    audios.add(audioInfo);
                }
            }
            // Closed only after the loop has read every row, since each entry is built from the
            // current row's values.
            audioCursor.close();
        }
        // Rows arrive ascending by date added, so reversing puts the most recently added first.
        Collections.reverse(audios);
        callback.onAudioLoaded(audios);

    }
}
