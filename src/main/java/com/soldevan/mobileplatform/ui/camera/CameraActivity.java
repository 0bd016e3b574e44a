/*
 * Declares a screen that supplies only its layout, activity_camera2_new, to BaseActivity and
 * leaves the data, listener and view setup hooks empty.
 */
package com.soldevan.mobileplatform.ui.camera;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityCamera2NewBinding;

public final class CameraActivity extends BaseActivity<ActivityCamera2NewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera2_new;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
    }
}
