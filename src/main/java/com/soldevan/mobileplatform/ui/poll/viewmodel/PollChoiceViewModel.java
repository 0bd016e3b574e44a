/*
 * Turns poll-choice actions into requests on the shared TeachingClient. Each public method makes
 * one client call, passes its arguments through unchanged and returns nothing, and no responses
 * are handled here.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class PollChoiceViewModel extends BaseViewModel {

   private TeachingClient connection;

   /**
    * Both ints reach sendPointerUp in the same order, with no range check made here.
    */
   public final void cancelVote(int studentId, int questionId) {
      this.connection.sendPointerUp(studentId, questionId);
   }

   public final void endChoiceRound() {
      this.connection.sendVideoStart();
   }

   public final void setChoiceScore(int studentId, int score) {
      this.connection.sendDrawRect(studentId, score);
   }

   public final void setChoiceValue(int choiceId, int value) {
      this.connection.sendDrawLine(choiceId, value);
   }

   public final void startChoiceRound() {
      this.connection.sendFileRequest();
   }

   public final void voteChoice(int studentId, int choiceId) {
      this.connection.sendPointerMove(studentId, choiceId);
   }

   /**
    * A null connection throws here, so every method can use connection without a check.
    */
   public PollChoiceViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
