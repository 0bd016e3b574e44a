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
}
