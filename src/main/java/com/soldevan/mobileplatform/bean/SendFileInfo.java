package com.soldevan.mobileplatform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file on the phone that can be sent to the PC, and the state of its upload: state 0 waits
 * for the PC, 1 sending, 2 done, 3 failed; sentSize counts the bytes the PC has. msgType is the
 * file type of a file's record; a record built with a message type alone carries a drawing
 * event to the screens.
 */
public class SendFileInfo implements Parcelable {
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
    public int state;
    public long sentSize;
    private boolean selected;

    /**
     * Each mirror field starts equal to its pair: fileName to name, filePath to path, totalSize to
     * size, date to time, fileType and msgType to type.
     */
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
        this.msgType = type;
    }

    /**
     * An event record: every field but msgType stays 0, null or false.
     */
    public SendFileInfo(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to one must be made to the other.
     */
    protected SendFileInfo(Parcel in) {
        // The mirror fields are not written, so they come back equal to name, path, size, time and
        // type, and any other values are lost.
        this(in.readInt(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt());
        // Replaces the msgType the constructor copied from type, so a differing msgType survives.
        msgType = in.readInt();
        batchId = in.readInt();
        state = in.readInt();
        sentSize = in.readLong();
        // Written as 1 or 0; any non-zero value reads back as selected.
        selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(time);
        dest.writeInt(type);
        dest.writeInt(msgType);
        dest.writeInt(batchId);
        dest.writeInt(state);
        dest.writeLong(sentSize);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendFileInfo> CREATOR = new Creator<SendFileInfo>() {
        @Override
        public SendFileInfo createFromParcel(Parcel in) {
            return new SendFileInfo(in);
        }

        @Override
        public SendFileInfo[] newArray(int size) {
            return new SendFileInfo[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
