/*
 * Queries MediaStore for external images and keeps rows whose file exists, whose SIZE column is
 * positive and whose extension is not "downloading". It delivers them newest-first as a single
 * FileGroup through ImageFiles.ImageListCallback. Unlike the audio and video tasks, the size
 * stored in each entry is read from the file on disk, not from the column. run and the callback
 * both execute on the calling thread, which ImageFiles.loadImages makes a new background thread.
 */
package com.soldevan.mobileplatform.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

final class ImageScanTask implements Runnable{

    final Context context ;
    final ImageFiles.ImageListCallback callback ;

    ImageScanTask(Context context, ImageFiles.ImageListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        String sortOrder = MediaStore.Images.Media.DATE_ADDED; // 按添加顺序进行升序排序
        Cursor imageCursor = contentResolver.query(imageUri,
                new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID,MediaStore.Images.Media.SIZE},// 显示的内容
                null, null, sortOrder);

        ArrayList<SendFileInfo> images = new ArrayList<>();
        SendFileInfo imageInfo;
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                int id = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                String filePath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String fileName = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long update = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                // Used only for the positive-size filter below; the stored size is taken from the
                // file itself.
                long fileSize = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                boolean isDownloading = "downloading".equals(ImageFiles.getExtension(filePath));
                //当前文件正在下载 不进入到文件管理
                if (!isDownloading && ImageFiles.isFileExists(filePath) && fileSize > 0) {

                    // File.length() gives the current on-disk size, which can differ from the
                    // indexed SIZE value.
                    Long file_size = new File(filePath).length();
                    // Every image entry gets final argument 5, alongside 6 for videos and 7 for
                    // audio.
                    imageInfo = new SendFileInfo(id, fileName, filePath,file_size, update,5);
                    images.add(imageInfo);
                }
            }
            imageCursor.close();
        }
        // Reverses the ascending DATE_ADDED order so the newest image comes first within the
        // group.
        Collections.reverse(images);
        callback.onImageGroupsLoaded(ImageFiles.buildImageGroups(images));

    }
}
