package com.soldevan.mobileplatform.bean;

/**
 * A file on the phone that can be sent to the PC, and the state of its upload. A record built
 * with a message type alone carries a drawing event to the screens (msgType).
 */
public class SendFileInfo {
    public int id;
    public String name;
    public String fileName;
    public String path;
    public String filePath;
    public long size;
    public long totalSize;
    public long time;
    public long date;
    public int type;
    public int fileType;
    public int msgType;
    public int batchId;
    public int status;
    public int state;
    public long sentSize;
    public long finishedSize;
    public int progress;
    private boolean selected;

    public SendFileInfo(int id, String name, String path, long size, long time, int type) {
        this.id = id;
        this.name = name;
        this.fileName = name;
        this.path = path;
        this.filePath = path;
        this.size = size;
        this.totalSize = size;
        this.time = time;
        this.date = time;
        this.type = type;
        this.fileType = type;
    }

    public SendFileInfo(int msgType) {
        this.msgType = msgType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
