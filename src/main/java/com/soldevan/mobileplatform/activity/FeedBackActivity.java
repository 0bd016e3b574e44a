package com.soldevan.mobileplatform.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.LoadingDialog;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * 意见反馈: the two fields are posted as a form to the feedback server, whose URL is the system
 * property feedback.url (the app names none); its answer is shown by FeedBackCallback.
 */
public class FeedBackActivity extends BaseActivity {

    public EditText feedbackInput;
    public EditText contentInput;
    public Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        feedbackInput = findViewById(R.id.feedback_input);
        contentInput = findViewById(R.id.feedback_content_input);
        findViewById(R.id.feedback_back).setOnClickListener(new FinishFeedBackClickListener(this));
        findViewById(R.id.feedback_submit).setOnClickListener(new FeedBackSubmitClickListener(this));
    }

    /** Posts feedback=...&content=... with the loading dialog up until the answer. */
    public void submitFeedback() {
        // Read on each submit, so a property set while the screen is open takes effect on the next
        // tap.
        String url = System.getProperty("feedback.url");
        // With no URL nothing is posted and no dialog opens, so nothing is left to close.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, R.string.feedback_submit_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in a field, not a local, so it outlives this method while the request runs.
        dialog = new LoadingDialog(this);
        dialog.show();
        // Empty fields are still posted, as empty values.
        Request request = new Request.Builder()
                .url(url)
                .post(new FormEncodingBuilder()
                        .add("feedback", feedbackInput.getText().toString())
                        .add("content", contentInput.getText().toString())
                        .build())
                .build();
        new FeedBackCallback(this, this).enqueue(new OkHttpClient().newCall(request));
    }
}
