/*
 * Supplies only the activity_webview layout id to BaseActivity; its data, listener and view setup
 * hooks do nothing.
 */
package com.soldevan.mobileplatform.ui.webview;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityWebviewBinding;

public final class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
