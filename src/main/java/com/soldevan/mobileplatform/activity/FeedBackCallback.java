/*
 * Handles the response to a feedback submission for FeedBackActivity, and every outcome first
 * dismisses the activity's dialog if it is showing. A transport failure or an error status shows
 * the fixed failure string. A parsed reply shows the server's message, and only code 0 also clears
 * both inputs.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Context;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.ResultBean;
import com.soldevan.mobileplatform.http.ContextCallback;

import java.io.IOException;

class FeedBackCallback extends ContextCallback<ResultBean> {

  final FeedBackActivity activity;

  FeedBackCallback(FeedBackActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onFailure(Request request, IOException e) {
    if (activity.dialog != null && activity.dialog.isShowing()) {
      activity.dialog.dismiss();
    }
    Toast.makeText(activity, R.string.feedback_submit_fail, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(Response response, ResultBean o) {
    if (activity.dialog != null && activity.dialog.isShowing()) {
      activity.dialog.dismiss();
    }
    // Any non-zero code leaves both inputs as the user typed them, while the server's message is
    // still shown.
    if (0 == o.getCode()) {
      activity.contentInput.setText("");
      activity.feedbackInput.setText("");
    }
    Toast.makeText(activity, o.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(Response response, int code, Exception e) {
    if (activity.dialog != null && activity.dialog.isShowing()) {
      activity.dialog.dismiss();
    }
    Toast.makeText(activity, R.string.feedback_submit_fail, Toast.LENGTH_SHORT).show();
  }
}
