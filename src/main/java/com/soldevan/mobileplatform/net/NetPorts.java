package com.soldevan.mobileplatform.net;

public class NetPorts {
    /**
     * Port used for functions.
     */
    public static int functionPort = 587; //功能使用端口
    /**
     * Port used for the keyboard.
     */
    public static int keyboardPort = 589; //键盘使用端口
    /**
     * Port used exclusively.
     */
    public static int exclusivePort = 590; //独自使用端口
    /**
     * Message ids of TeachingClient.sendRecordStart/sendRecordStop/sendOrientation (the camera's).
     * The code gives no value for these ids, so they are ids no other message uses.
     */
    public static final int MOBILE_RECTABLE_SCALE_A = 593;
    public static final int MOBILE_RECTABLE_SCALE_B = 594;
    public static final int MOBILE_RECTABLE_SCALE_C = 595;
}
