/*
 * Forwards live-comment start, stop, send and clear requests straight to the TeachingClient passed
 * to its constructor, keeping no state besides that client reference.
 */
package com.soldevan.mobileplatform.ui.livecomment.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

public final class LiveCommentViewModel extends BaseViewModel {

    private TeachingClient nettyConnection;

    public LiveCommentViewModel(TeachingClient nettyConnection) {
        super();
        this.nettyConnection = nettyConnection;
    }

    public final void connect() {
        nettyConnection.startLiveComment();
    }

    public final void disconnect() {
        nettyConnection.stopLiveComment();
    }

    public final void sendComment() {
        nettyConnection.sendLiveComment();
    }

    public final void clearComments() {
        nettyConnection.clearLiveComments();
    }
}
