/*
 * Shows the app name and the installed version, and routes taps on two views to other screens. The
 * binding's click handler is this activity, so clicks wired in the layout arrive in onClick.
 * onClick tells the views apart by identity.
 */
package com.soldevan.mobileplatform.ui.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityAboutBinding;
import com.soldevan.mobileplatform.ui.webview.WebViewActivity;

/**
 * 关于: the app's name and version; the link opens the instructions and the logo the web page.
 */
public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);
        // The layout brings its own toolbar.
        setTitleBarVisible(false);
        getMBinding().setClickHandler(this);
        getMBinding().toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        getMBinding().titleText.setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // getString fills the version name into the about_version format.
            getMBinding().versionText.setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the version view then keeps whatever the layout gave it.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Views not matched here are ignored.
        if (view == getMBinding().linkText) {
            startActivity(new Intent(this, InstructionsActivity.class));
        } else if (view == getMBinding().logoImage) {
            startActivity(new Intent(this, WebViewActivity.class));
        }
    }
}
