/*
 * Applies one incoming Action to the responder screen. ResponderActivity.onAction posts it through
 * runOnUiThread, so all of its view changes happen on the UI thread. The action's runtime type
 * picks the branch: a text payload shows the result panel, a logout request closes the screen, and
 * a logout notice resets to the race panel and starts the countdown. Any other action type changes
 * nothing.
 */
package com.soldevan.mobileplatform.ui.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.response.StringPayloadRequest;
import com.soldevan.mobileplatform.logout.LogoutNotice;
import com.soldevan.mobileplatform.logout.LogoutRequest;

import kotlin.jvm.internal.Intrinsics;

final class ActionRunnable implements Runnable {
  final ResponderActivity activity;
  /**
   * Captured when the runnable is posted and read once in run.
   */
  final Action action;

  @Override
  public final void run() {
    Action currentAction = this.action;
    // The payload text goes into tvRespondername, then llRace is hidden and llResult is shown, so
    // only one of the two panels is visible.
    if (currentAction instanceof StringPayloadRequest) {
      String code = ((StringPayloadRequest)currentAction).text;
      TextView nameView = ResponderActivity.getBinding(this.activity).tvRespondername;
      Intrinsics.checkExpressionValueIsNotNull(nameView, "mBinding.tvRespondername");
      nameView.setText((CharSequence)code);
      ViewGroup raceLayout = ResponderActivity.getBinding(this.activity).llRace;
      Intrinsics.checkExpressionValueIsNotNull(raceLayout, "mBinding.llRace");
      raceLayout.setVisibility(View.GONE);
      LinearLayout resultLayout = ResponderActivity.getBinding(this.activity).llResult;
      Intrinsics.checkExpressionValueIsNotNull(resultLayout, "mBinding.llResult");
      resultLayout.setVisibility(View.VISIBLE);
    } else if (currentAction instanceof LogoutRequest) {
      this.activity.finish();
    } else if (currentAction instanceof LogoutNotice) {
      // Start is disabled before the countdown so it cannot start another round, and stop is
      // shown, as in the btn_start click path.
      ImageView startButton = ResponderActivity.getBinding(this.activity).btnStart;
      Intrinsics.checkExpressionValueIsNotNull(startButton, "mBinding.btnStart");
      startButton.setEnabled(false);
      ViewGroup raceLayout = ResponderActivity.getBinding(this.activity).llRace;
      Intrinsics.checkExpressionValueIsNotNull(raceLayout, "mBinding.llRace");
      raceLayout.setVisibility(View.VISIBLE);
      LinearLayout resultLayout = ResponderActivity.getBinding(this.activity).llResult;
      Intrinsics.checkExpressionValueIsNotNull(resultLayout, "mBinding.llResult");
      resultLayout.setVisibility(View.GONE);
      ResponderActivity.startCountdown(this.activity);
      TextView stopButton = ResponderActivity.getBinding(this.activity).btnStop;
      Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
      stopButton.setVisibility(View.VISIBLE);
    }

  }

  ActionRunnable(ResponderActivity activity, Action action) {
    this.activity = activity;
    this.action = action;
  }
}
