package com.soldevan.mobileplatform.model;

/**
 * The open slide show (T:204): page count, current page, file name and slide size.
 */
public class PptSlideModeResponseAction {
    public int code;
    /**
     * The constructor stores every field unchanged. width and height are the slide's size as the
     * PC sent it.
     */
    public int totalPages;
    public int currentPage;
    public String fileName;
    public int width;
    public int height;

    public PptSlideModeResponseAction(int code, int totalPages, int currentPage, String fileName, int width, int height) {
        this.code = code;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
}
