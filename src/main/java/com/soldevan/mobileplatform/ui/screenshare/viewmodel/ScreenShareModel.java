/*
 * Forwards screen-sharing input and control requests from the UI to one TeachingClient, so the
 * view model holds no protocol logic of its own. Each method passes its arguments unchanged to the
 * client method of the same name. Session control is start, stop, pause and resume; input is
 * touch, drag, menu key, text, command id and screen size.
 */
package com.soldevan.mobileplatform.ui.screenshare.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.net.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenShareModel extends BaseViewModel {

    /**
     * Set once in the constructor; every call goes through this one connection.
     */
    private final TeachingClient tcpConnection;

    public ScreenShareModel(TeachingClient mTcpConnection) {
        // Rejects a null client at construction, so later calls never reach a null field.
        Intrinsics.checkParameterIsNotNull(mTcpConnection, "mTcpConnection");
        this.tcpConnection = mTcpConnection;
    }

    public final void sendTouchEvent(int type, int x, int y) {
        this.tcpConnection.sendTouchEvent(type, x, y);
    }

    public final void sendScreenSize(int width, int height) {
        this.tcpConnection.sendScreenSize(width, height);
    }

    public final void startScreenShare() {
        this.tcpConnection.startScreenShare();
    }

    public final void stopScreenShare() {
        this.tcpConnection.stopScreenShare();
    }

    public final void pauseScreenShare() {
        this.tcpConnection.pauseScreenShare();
    }

    public final void resumeScreenShare() {
        this.tcpConnection.resumeScreenShare();
    }

    public final void sendCommand(int id) {
        this.tcpConnection.sendCommand(id);
    }

    public final void sendDragEvent(int x, int y, int delay) {
        this.tcpConnection.sendDragEvent(x, y, delay);
    }

    public final void sendMenuKey(int info) {
        this.tcpConnection.sendMenuKey(info);
    }

    public final void sendText(String textInfo) {
        // Null text is rejected here, before anything reaches the connection.
        Intrinsics.checkParameterIsNotNull(textInfo, "textInfo");
        this.tcpConnection.sendText(textInfo);
    }
}
