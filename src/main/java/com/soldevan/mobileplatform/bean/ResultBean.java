package com.soldevan.mobileplatform.bean;

/**
 * A server's answer: code 0 means success; message is shown to the user.
 */
public class ResultBean {
    /**
     * Defaults to 0, the success value, when nothing assigns it.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
