/*
 * Static helpers for files on disk and the media store: recursive deletion, directory checks and
 * creation, readable sizes, writing byte arrays to files, formatting a seconds timestamp as a
 * date, and mapping an image file to a MediaStore content URI. deleteDirectory and
 * deleteDirectoryContents call each other to walk a tree depth first.
 */
package com.soldevan.mobileplatform.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class FileUtils {
    /**
     * 删除文件夹内文件
     */
    public static boolean deleteDirectoryContents(String str) {
        // z records whether any entry was a file or directory. It stays false for an empty
        // directory, and a failed delete does not change it.
        boolean z = false;
        File file = new File(str);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] list = file.list();
        if (list == null) {
            return false;
        }
        int i = 0;
        while (i < list.length) {
            File file2 = str.endsWith(File.separator) ? new File(str + list[i]) : new File(str + File.separator + list[i]);
            boolean z2 = file2.isFile() ? true : z;
            if (file2.isFile()) {
                file2.delete();
                z2 = true;
            }
            if (file2.isDirectory()) {
                // A subdirectory is emptied first and then removed, because File.delete only
                // removes empty directories.
                deleteDirectoryContents(str + "/" + list[i]);
                deleteDirectory(str + "/" + list[i]);
                z2 = true;
            }
            i++;
            z = z2;
        }
        return z;
    }

    /**
     * 删除文件夹
     */

    public static void deleteDirectory(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        // Contents must go first, since file.delete on a non-empty directory fails without
        // throwing.
        deleteDirectoryContents(str);
        file.delete();
    }

    /**
     * 判断文件是否存在且为文件夹
     */
    public static boolean isExistingDirectory(String str) {
        File file = new File(str);
        return file.exists() && file.isDirectory();
    }

    public static boolean ensureDirectory(String str) {
        File file = new File(str);
        // mkdir creates only the last path element, so this fails when the parent is missing. The
        // trailing isDirectory still returns true if the directory appeared after the first check.
        return (file.exists() && file.isDirectory()) || file.mkdir() || file.isDirectory();
    }

    public static String formatFileSize(long j) {
        String str;
        double d;
        if (j >= 1073741824) {
            str = "GB";
            d = (j * 1.0d) / 1.073741824E9d;
        } else if (j >= 1048576) {
            str = "MB";
            d = (j * 1.0d) / 1048576.0d;
        } else if (j >= 1024) {
            str = "KB";
            d = (j * 1.0d) / 1024.0d;
        } else {
            d = j;
            str = "byte";
        }
        // "%3f" gives six decimals and only the first four characters are kept. 1.5 becomes "1.50"
        // and 12.3456 becomes "12.3", while 512.0 becomes "512.", which loses its trailing point
        // below and gives "512byte".
        String substring = String.format("%3f", Double.valueOf(d)).substring(0, 4);
        return (substring.charAt(3) == '.' ? substring.substring(0, 3) : substring) + str;
    }

    public static void saveImage(String str, int i, byte[] bArr) {
        writeBytesToFile(str + "/" + i + ".jpg", bArr);
    }

    public static void writeBytesToFile(String str, byte[] bArr) {
        try {
            File file = new File(str);
            if (!file.exists()) {
                // An existing file is overwritten from the start by the stream below. An
                // IOException is printed and swallowed, so callers get no failure signal.
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bArr);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public static String formatDate(long time) {
        // time is in seconds. The deprecated Date getters count years from 1900 and months from
        // zero, hence the offsets; month and day are not zero-padded, and the default time zone
        // applies.
        Date date = new Date(time * 1000);
        return (1900 + date.getYear()) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
    }

    public static Uri getImageUriFromFile(Context context, File file) {
        Cursor cursor = null;
        String absolutePath = file.getAbsolutePath();
        // Looks up the image row whose _data column equals the file's absolute path.
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + cursor.getInt(cursor.getColumnIndex("_id")));
        } else if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            // With no matching row, an existing file is registered by inserting its path and the
            // insert's URI is returned; a missing file gives null.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            return null;
        }
    }
}
