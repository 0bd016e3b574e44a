/*
 * Forwards three responder calls unchanged to the TeachingClient given at construction.
 * ResponderActivity calls startResponder from initData, sendReady from the start button and
 * stopResponder from onDestroy.
 */
package com.soldevan.mobileplatform.ui.answer.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class ResponderViewModel extends BaseViewModel {
  private TeachingClient connection;

  public ResponderViewModel(TeachingClient mNettyConnection) {
    Intrinsics.checkParameterIsNotNull((Object)mNettyConnection, "mNettyConnection");
    this.connection = mNettyConnection;
  }

  public final void stopResponder() {
    this.connection.stopResponder();
  }

  public final void startResponder() {
    this.connection.startResponder();
  }

  public final void sendReady() {
    this.connection.sendReady();
  }
}
