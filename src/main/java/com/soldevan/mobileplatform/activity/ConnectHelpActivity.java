package com.soldevan.mobileplatform.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.soldevan.mobileplatform.R;

/**
 * 连接帮助: how to get the phone and the classroom PC onto one network; text only.
 */
public class ConnectHelpActivity extends BaseActivity {

    /**
     * No state is kept, so a recreated screen only inflates the layout and wires the back arrow
     * again.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_help);
        findViewById(R.id.connect_help_back).setOnClickListener(new FinishConnectHelpClickListener(this));
    }
}
