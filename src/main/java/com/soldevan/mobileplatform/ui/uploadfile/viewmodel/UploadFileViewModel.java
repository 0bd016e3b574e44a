/*
 * Wraps a TeachingClient for the upload screen. Each public method makes exactly one call on that
 * connection, passing its arguments unchanged, and the class keeps no state beyond the connection.
 * A null client or a null String argument is rejected on entry.
 */
package com.soldevan.mobileplatform.ui.uploadfile.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.net.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileViewModel extends BaseViewModel {
    private final TeachingClient connection;
    public UploadFileViewModel(TeachingClient mTcpConnection) {
        super();
        Intrinsics.checkParameterIsNotNull(mTcpConnection, "mTcpConnection");
        this.connection = mTcpConnection;
    }
    public final void uploadFile(int fileId, String fileName, long fileSize) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        this.connection.sendData(fileId, fileName, fileSize);
    }

    public final void deleteFile(String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        this.connection.cancelSend(fileName);
    }
    /**
     * Both ints go to sendPositionQuery in the order given, with no range check.
     */
    public final void sendChunkInfo(int fileIndex, int chunkStart) {
        this.connection.sendPositionQuery(fileIndex, chunkStart);
    }

    public final void requestUploadList() {
        this.connection.sendQuery();
    }
    public final void cancelUpload() {
        this.connection.sendRelease();
    }
    /**
     * Forwards to sendOpenCamera. resumeUpload and clearUploads likewise forward to
     * sendCloseCamera and sendSwitchCamera.
     */
    public final void pauseUpload() {
        this.connection.sendOpenCamera();
    }


    public final void resumeUpload() {
        this.connection.sendCloseCamera();
    }
    public final void clearUploads() {
        this.connection.sendSwitchCamera();
    }


    public final void sendFileStatus(int fileIndex, int chunkSize) {
        this.connection.sendQueryB(fileIndex, chunkSize);
    }
}
