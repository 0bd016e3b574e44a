package com.soldevan.mobileplatform.model;

/**
 * Upload progress of one file (T:503): bytes the PC has received so far.
 */
public class UploadProgressEvent {
    public int status;
    public int fileId;
    /**
     * progress counts bytes the PC holds, not a percentage.
     */
    public int progress;

    public UploadProgressEvent(int status, int fileId, int progress) {
        this.status = status;
        this.fileId = fileId;
        this.progress = progress;
    }
}
