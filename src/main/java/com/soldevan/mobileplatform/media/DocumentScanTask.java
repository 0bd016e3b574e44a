/*
 * Scans the external Files collection for documents or archives of one requested category and
 * returns them newest-first through ZipFileSelector.FileListCallback. A MIME-type query narrows
 * rows first, then ZipFileSelector.getDocumentType checks each path's suffix against the requested
 * type, so both filters must agree for a row to survive. A surviving row must also exist on disk,
 * have a name after its last separator, a non-zero size and an extension other than "downloading".
 * Like the other scan tasks, run does all its work and invokes the callback on the calling thread.
 */
package com.soldevan.mobileplatform.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DocumentScanTask implements Runnable {

    final Context context;
    final ZipFileSelector.FileListCallback callback;
    /**
     * Category as returned by getDocumentType: 0 for documents, 1 for archives; only these two
     * values ever add entries in run.
     */
    final int type;

    DocumentScanTask(Context context, int type, ZipFileSelector.FileListCallback callback) {
        this.context = context;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {

        Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        ContentResolver contentResolver = context.getContentResolver();

        // Six placeholders bound positionally to the six MIME strings below; adding a type means
        // extending both the clause and the array.
        String selection = "mime_type= ? " +
                " or mime_type = ? " +
                " or mime_type = ? " +
                " or mime_type = ? " +
                " or mime_type = ? " +
                " or mime_type = ? ";
        String[] selectionArgs = new String[]{
                "text/plain",
                "application/msword",
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "application/zip"};

        Cursor cursor = contentResolver.query(uri,
                new String[]{MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.SIZE},
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_ADDED);

        List<SendFileInfo> documents = new ArrayList<>();
        if (cursor != null) {
            SendFileInfo fileInfo;
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                //按后缀判断文件类别（文档或压缩包），只保留所需类别
                if (ZipFileSelector.getDocumentType(filePath) != type) {
                    continue;
                }
                if (ZipFileSelector.isFileExists(filePath)) {
                    // A path with no separator yields no file name, so that row is dropped.
                    int index = filePath.lastIndexOf(File.separator);
                    if (-1 == index)
                        continue;
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    // For "/sdcard/Docs/Report.DOCX" this gives "Report.DOCX"; the name is cut
                    // from the path because DISPLAY_NAME is not queried here.
                    String fileName = filePath.substring(index + 1, filePath.length());
                    long update = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                    long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                    boolean isDownloading = "downloading".equals(ZipFileSelector.getExtension(filePath));
                    if (!isDownloading && ZipFileSelector.isFileExists(filePath) && !TextUtils.isEmpty(fileName) && fileSize != 0) {
                        // Archives are stored with final argument 9 and documents with 8; any
                        // other type value matches neither branch and adds nothing.
                        if (type == 1) {
                            fileInfo = new SendFileInfo(id, fileName, filePath, fileSize, update, 9);
                            documents.add(fileInfo);
                        } else if (type == 0) {
                            fileInfo = new SendFileInfo(id, fileName, filePath, fileSize, update, 8);
                            documents.add(fileInfo);
                        }
                    }
                }
            }
            cursor.close();
        }
        // The query sorts ascending by DATE_ADDED, so reversing lists the newest first.
        Collections.reverse(documents);
        callback.onDocumentsLoaded(documents);
    }
}
