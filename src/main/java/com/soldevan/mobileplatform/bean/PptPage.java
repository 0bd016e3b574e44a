package com.soldevan.mobileplatform.bean;

/**
 * One page of a slide deck or whiteboard: its 1-based number and the path of its saved image
 * (empty until the image has arrived).
 */
public class PptPage {
    private final int pageNumber;
    private final String imageUrl;

    public PptPage(int pageNumber, String imageUrl) {
        this.pageNumber = pageNumber;
        this.imageUrl = imageUrl;
    }

    /**
     * For a page whose image has not arrived. Fields are final, so a new PptPage with the path
     * replaces it.
     */
    public PptPage(int pageNumber) {
        this(pageNumber, "");
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
