package com.soldevan.mobileplatform.netty;

/**
 * What the dashboard and the timer send on the "Netty" channel; TeachingClient implements it. The
 * names come from the callers and do not describe the messages (see TeachingClient).
 */
public interface NettyConnection {
    void closeConnection();

    void sendChatPing();

    void sendLoginInfo();

    void sendVideoStop();

    void sendScreenStop();

    /**
     * The parameters run second, minute, hour. The implementation sends them to the PC hour first.
     */
    void sendTimer(int second, int minute, int hour);

    void sendRedo();

    void sendLeaveRoom();

    void sendLowerHand();

    void sendStopPoll();

    void sendLaserOn();

    void sendSyncPage();

    void sendSyncState();
}
