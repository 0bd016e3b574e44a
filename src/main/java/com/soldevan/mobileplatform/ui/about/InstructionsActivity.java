package com.soldevan.mobileplatform.ui.about;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityInstructionsBinding;

/**
 * 使用说明: how to connect to the classroom PC and use the tools; text only.
 */
public final class InstructionsActivity extends BaseActivity<ActivityInstructionsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions;
    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);
        // The standard title bar stays here, with this title.
        setTitleRes(R.string.instructions_title);
    }

    @Override
    public void initListeners() {
    }

    /**
     * All text is in the layout, so there is nothing to load.
     */
    @Override
    public void initData() {
    }
}
