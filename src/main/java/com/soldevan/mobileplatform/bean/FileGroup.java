package com.soldevan.mobileplatform.bean;

import java.util.ArrayList;

/**
 * A named group of picture files, as the picture tab shows one at a time.
 */
public class FileGroup {
    public final String name;
    public final ArrayList<SendFileInfo> files;

    public FileGroup(String name, ArrayList<SendFileInfo> files) {
        this.name = name;
        // The list is kept, not copied, so later changes to it show in the group.
        this.files = files;
    }
}
