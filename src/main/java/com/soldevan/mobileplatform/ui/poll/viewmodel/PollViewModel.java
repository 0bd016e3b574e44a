/*
 * Forwards opening and closing a poll round to the shared TeachingClient; each method makes a
 * single call and returns nothing.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class PollViewModel extends BaseViewModel {

   private TeachingClient connection;

   public final void closePollRound() {
      this.connection.sendFileUpload();
   }

   public final void openPoll() {
      this.connection.sendStudentList();
   }

   /**
    * A null connection throws here, so both methods use connection unchecked.
    */
   public PollViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
