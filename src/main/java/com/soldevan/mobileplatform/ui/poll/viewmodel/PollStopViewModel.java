/*
 * Maps poll stop, pause, resume and reset actions to TeachingClient calls, one call per method. No
 * state is kept between calls, so nothing here enforces an order such as pause before resume.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class PollStopViewModel extends BaseViewModel {

   private TeachingClient connection;

   public final void cancelStop() {
      this.connection.sendSetPermissionOff();
   }

   /**
    * Shares its client call with PollScoreViewModel.endScoring, and endPoll shares its call with
    * startScoring.
    */
   public final void closePoll() {
      this.connection.sendImageInsert();
   }

   public final void confirmStop() {
      this.connection.sendStopConfirm();
   }

   public final void endPoll() {
      this.connection.sendClearBoard();
   }

   public final void finishPoll() {
      this.connection.sendClearPermission();
   }

   public final void pausePoll() {
      this.connection.sendDesktopStart();
   }

   public final void resetPoll() {
      this.connection.sendAudioStart();
   }

   public final void resumePoll() {
      this.connection.sendDesktopStop();
   }

   /**
    * A null connection throws here, so every method can use connection without a check.
    */
   public PollStopViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
