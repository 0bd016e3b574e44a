/*
 * Forwards every AI-screen command to one TeachingClient, passing arguments through unchanged and
 * keeping no state besides that client. Each public method calls the client method of the same
 * name and returns nothing, so results and failures come only from the client. The view model adds
 * no ordering of its own between connect, recording, listening and the request calls.
 */
package com.soldevan.mobileplatform.ui.ai.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class AiViewModel extends BaseViewModel {
  /**
   * The single client that every method delegates to; it is set once in the constructor and never
   * replaced.
   */
  private TeachingClient connection;

  /**
   * A null client is rejected here, so it cannot fail later on the first forwarded call.
   */
  public AiViewModel(TeachingClient mNettyConnection) {
    Intrinsics.checkParameterIsNotNull((Object)mNettyConnection, "mNettyConnection");
    this.connection = mNettyConnection;
  }

  public final void stopRecording() {
    this.connection.stopRecording();
  }

  public final void pauseRecording() {
    this.connection.pauseRecording();
  }

  public final void resumeRecording() {
    this.connection.resumeRecording();
  }

  public final void startListening() {
    this.connection.startListening();
  }

  public final void stopListening() {
    this.connection.stopListening();
  }

  public final void resetSession() {
    this.connection.resetSession();
  }

  public final void selectMode(int mode) {
    // The mode number is passed on as given, with no range check here.
    this.connection.selectMode(mode);
  }

  public final void sendMessage(String msg) {
    // A null message throws at once, before anything reaches the client.
    Intrinsics.checkParameterIsNotNull((Object)msg, "msg");
    this.connection.sendMessage(msg);
  }

  public final void connect() {
    this.connection.connect();
  }

  public final void disconnect() {
    this.connection.disconnect();
  }

  public final void requestHistory() {
    this.connection.requestHistory();
  }

  public final void clearHistory() {
    this.connection.clearHistory();
  }

  public final void requestAnswer() {
    this.connection.requestAnswer();
  }

  public final void cancelAnswer() {
    this.connection.cancelAnswer();
  }

  public final void requestSummary() {
    this.connection.requestSummary();
  }

  public final void requestTranslation() {
    this.connection.requestTranslation();
  }

  public final void requestSuggestion() {
    this.connection.requestSuggestion();
  }

  public final void requestRewrite() {
    this.connection.requestRewrite();
  }

  public final void requestExplanation() {
    this.connection.requestExplanation();
  }

  public final void requestCorrection() {
    this.connection.requestCorrection();
  }

  public final void requestExpansion() {
    this.connection.requestExpansion();
  }

  public final void requestOutline() {
    this.connection.requestOutline();
  }

  public final void requestTitle() {
    this.connection.requestTitle();
  }

  public final void requestTags() {
    this.connection.requestTags();
  }

  public final void requestFeedback() {
    this.connection.requestFeedback();
  }

  public final void requestReview() {
    this.connection.requestReview();
  }

  public final void requestPolish() {
    this.connection.requestPolish();
  }
}
