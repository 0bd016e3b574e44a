/*
 * Entry point for listing documents or archives: loadDocuments starts a DocumentScanTask for the
 * requested type on a new thread. The task classifies paths with getDocumentType, filters them
 * with the other helpers and reports through FileListCallback.
 */
package com.soldevan.mobileplatform.media;

import android.content.Context;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.List;

public class ZipFileSelector {


    public interface FileListCallback {
        void onDocumentsLoaded(List<SendFileInfo> documents);
    }

    static boolean isFileExists(String path) {
        return new File(path).exists();
    }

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

    /**
     * Classifies by lower-cased suffix: 0 for doc, docx, txt, xls, xlsx, ppt and pptx; 1 for zip,
     * rar, apk and gz; -1 otherwise. e.g. "Notes.TXT" gives 0, "pack.tar.gz" gives 1, "a.pdf"
     * gives -1.
     */
    static int getDocumentType(String path) {
        String path1 = path.toLowerCase();
        //文档
        if (path1.endsWith(".doc") || path1.endsWith(".txt") || path1.endsWith(".docx")
                || path1.endsWith(".xls") || path1.endsWith(".xlsx")
                || path1.endsWith(".ppt") || path1.endsWith(".pptx"))
            return 0;
            //压缩包
        else if (path1.endsWith(".zip") || path1.endsWith(".rar") || path1.endsWith(".apk")
                || path1.endsWith(".gz"))
            return 1;

        else
            return -1;
    }


    /**
     * Only type 0 or 1 can yield entries; any other value produces an empty list.
     */
    public static void loadDocuments(Context context, FileListCallback callback, int type) {

        new Thread(new DocumentScanTask(context, type, callback)).start();
    }

}
