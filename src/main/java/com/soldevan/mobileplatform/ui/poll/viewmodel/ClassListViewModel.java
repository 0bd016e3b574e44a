/*
 * Connects the class-list screen to the shared TeachingClient. Outgoing requests go straight to
 * the client. Incoming actions pass through handleAction, which turns a StringListResponse into a
 * "classList" event and an InvertedBooleanResponse into a "classStatus" event on the bound view;
 * any other action is dropped.
 */
package com.soldevan.mobileplatform.ui.poll.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.response.InvertedBooleanResponse;
import com.soldevan.mobileplatform.Packet.response.StringListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ClassListViewModel extends BaseViewModel {

   private TeachingClient connection;

   /**
    * Sends the title through sendNameUpdate; a null title throws before anything is sent.
    */
   public final void createClass(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.connection.sendNameUpdate(title);
   }

   @Override
   public void handleAction(Action action) {
      Intrinsics.checkParameterIsNotNull(action, "action");
      if (action.getClass().isAssignableFrom(StringListResponse.class)) {
         StringListResponse stringListResponse = (StringListResponse) action;
         // The view receives the response's strings field as it is, under the key "classList".
         this.getIView().onActionDispatched("classList", stringListResponse.strings);
         return;
      } else if (action.getClass().isAssignableFrom(InvertedBooleanResponse.class)) {
         InvertedBooleanResponse booleanResponse = (InvertedBooleanResponse) action;
         // ok is boxed, so the view gets a Boolean under "classStatus".
         this.getIView().onActionDispatched("classStatus", Boolean.valueOf(booleanResponse.ok));
         return;
      }
   }

   public final void loadClassList() {
      // Forwards to sendClearAll with no arguments and returns right after the call.
      this.connection.sendClearAll();
   }

   public ClassListViewModel(TeachingClient mNettyConnection) {
      super();
      Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
      this.connection = mNettyConnection;
   }
}
