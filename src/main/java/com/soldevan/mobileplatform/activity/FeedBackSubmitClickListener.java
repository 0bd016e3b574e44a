/*
 * Guards the feedback form's submit button. TextUtils.isEmpty counts only null or zero-length text
 * as empty, so a field holding just spaces passes. If either field is empty, the feedback_empty
 * toast shows and the method returns before submitFeedback.
 */
package com.soldevan.mobileplatform.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.soldevan.mobileplatform.R;

class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.feedbackInput.getText()) || TextUtils.isEmpty(this.activity.contentInput.getText())) {
            Toast.makeText(this.activity, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Submits only when both fields are filled in.
        this.activity.submitFeedback();
    }
}
