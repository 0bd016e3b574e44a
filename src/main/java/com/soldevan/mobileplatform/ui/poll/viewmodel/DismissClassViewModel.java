/*
 * Sends a dismiss request through the shared TeachingClient. It reports each
 * InvertedBooleanResponse to the bound view as a "classStatus" Boolean and ignores other actions.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.response.InvertedBooleanResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClassViewModel extends BaseViewModel {

   private TeachingClient connection;

   public final void dismissClass() {
      // Forwards to sendShapeDraw and returns right after the call; any reply goes through
      // handleAction separately.
      this.connection.sendShapeDraw();
   }

   @Override
   public void handleAction(Action action) {
      Intrinsics.checkParameterIsNotNull(action, "action");
      if (action.getClass().isAssignableFrom(InvertedBooleanResponse.class)) {
         InvertedBooleanResponse booleanResponse = (InvertedBooleanResponse) action;
         // Uses the same "classStatus" key and boxed Boolean as ClassListViewModel.
         this.getIView().onActionDispatched("classStatus", Boolean.valueOf(booleanResponse.ok));
      }
   }

   public DismissClassViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
