package com.soldevan.mobileplatform.bean;

/**
 * One live comment from a student: the name shown as its title and the comment as its detail.
 */
public class Comment {
    private final String title;
    private final String detail;

    /**
     * title holds the student's name and detail the comment text; neither is checked for null.
     */
    public Comment(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
