/*
 * Forwards scoring actions to the shared TeachingClient, one client call per method, with no
 * response handling.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class PollScoreViewModel extends BaseViewModel {

   private TeachingClient connection;

   public final void cancelScore(int studentId) {
      this.connection.sendPenWidth(studentId);
   }

   /**
    * endScoring and startScoring issue the same client calls as PollStopViewModel.closePoll and
    * endPoll.
    */
   public final void endScoring() {
      this.connection.sendImageInsert();
   }

   public final void showResults() {
      this.connection.sendScreenStart();
   }

   public final void startScoring() {
      this.connection.sendClearBoard();
   }

   /**
    * studentId is passed to sendSizeChange unchecked.
    */
   public final void submitScore(int studentId) {
      this.connection.sendSizeChange(studentId);
   }

   /**
    * A null connection throws here, so the methods never check it.
    */
   public PollScoreViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
