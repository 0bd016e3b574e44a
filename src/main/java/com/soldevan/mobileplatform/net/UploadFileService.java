/*
 * Background service that reacts to upload results. When created it registers itself as a result
 * callback on the application. For each reported file it looks the file up by id, updates its
 * state and progress, pushes the updated record through MessageSender and picks the next step. A
 * positive reply starts an upload thread, and full progress finishes the upload and may distribute
 * the file. Any non-zero status marks the file with state 3, and ids with no matching file are
 * signalled through the handler.
 */
package com.soldevan.mobileplatform.net;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.model.OffsetHolder;
import com.soldevan.mobileplatform.model.ResultCallback;
import com.soldevan.mobileplatform.model.SpanHolder;
import com.soldevan.mobileplatform.model.UploadProgressEvent;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;
import com.soldevan.mobileplatform.utils.MessageSender;

public class UploadFileService extends Service implements ResultCallback {
    MobileTeaching app;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null tells the system that no client may bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = (MobileTeaching) getApplication();
        app.addResultCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on teardown: onCreate registers this service for the PC's results and onDestroy
        // removes it.
        app.removeResultCallback(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new UploadHandler(this);

    /**
     * Each call starts a new FileUploadThread and does not wait for it.
     */
    public void startUpload(int fileId) {
        FileUploadThread thread = new FileUploadThread(this, fileId);
        thread.start();
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof SpanHolder) {
            SpanHolder holder = (SpanHolder) result;
            int status = holder.first;
            int fileId = holder.second;
            SendFileInfo file = app.findFileById(fileId);
            if (null == file) {
                // Message 0 is how every branch reports a file id that app.findFileById cannot
                // find.
                handler.sendEmptyMessage(0);
                return;
            }
            // Status 0 moves the file to state 1 and starts its upload; any other status sets
            // state 3 and starts no upload.
            if (status == 0) {
                file.state = 1;
                MessageSender.getInstance().send(file);
                startUpload(fileId);
            } else {
                file.state = 3;

                MessageSender.getInstance().send(file);
            }
        } else if (result instanceof UploadProgressEvent) {
            UploadProgressEvent upload_progress_event = (UploadProgressEvent) result;
            int status = upload_progress_event.status;
            int fileId = upload_progress_event.fileId;
            int progress = upload_progress_event.progress;
            SendFileInfo file = app.findFileById(fileId);
            if (null == file) {
                handler.sendEmptyMessage(0);
                return;
            }
            if (status == 0) {
                file.state = 1;
                file.sentSize = progress;
                MessageSender.getInstance().send(file);
                // Once the reported bytes reach totalSize, the upload is closed on the client.
                // When UploadFileActivity.sendToStudent is set, the file is also distributed by
                // name.
                if (file.sentSize >= file.totalSize) {
                    app.netClient.finishUpload(fileId);
                    Log.d("hdSendFile","receiveAction: " + file.name);
                    if (UploadFileActivity.sendToStudent){
                        app.fileService.distributeFile(file.name);
                    }
                }
            } else {
                file.state = 3;
                MessageSender.getInstance().send(file);
            }
        } else if (result instanceof OffsetHolder) {
            OffsetHolder holder = (OffsetHolder) result;
            int status = holder.first;
            int fileId = holder.second;
            SendFileInfo file = app.findFileById(fileId);
            if (null == file) {
                handler.sendEmptyMessage(0);
                return;
            }
            if (status == 0) {
                // For this reply, status 0 sets state 2 instead of starting anything.
                file.state = 2;
                MessageSender.getInstance().send(file);
            } else {
                file.state = 3;
                MessageSender.getInstance().send(file);
            }
        }
    }
}
