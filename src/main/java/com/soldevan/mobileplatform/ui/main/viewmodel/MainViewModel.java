/*
 * Wraps two injected connections so screens can send single commands. One method writes to the
 * TeachingClient and five write to the NettyConnection, and each forwards exactly one call with no
 * checks, return values or state of its own.
 */
package com.soldevan.mobileplatform.ui.main.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.net.TeachingClient;
import com.soldevan.mobileplatform.netty.NettyConnection;

public final class MainViewModel extends BaseViewModel {

   private final TeachingClient tcpConnection;
   private NettyConnection nettyConnection;

   public MainViewModel(TeachingClient mTcpConnection, NettyConnection mNettyConnection) {
      super();
      this.tcpConnection = mTcpConnection;
      this.nettyConnection = mNettyConnection;
   }

   public final void disconnectNetty() {
      this.nettyConnection.closeConnection();
   }

   /**
    * Only sends a chat ping on the current Netty connection; nothing is opened or closed here.
    */
   public final void reconnectNetty() {
      this.nettyConnection.sendChatPing();
   }

   public final void connectTcp() {
      this.tcpConnection.sendStop();
   }

   public final void pauseNetty() {
      this.nettyConnection.sendLoginInfo();
   }

   public final void resumeNetty() {
      this.nettyConnection.sendVideoStop();
   }

   public final void restartNetty() {
      this.nettyConnection.sendScreenStop();
   }
}
