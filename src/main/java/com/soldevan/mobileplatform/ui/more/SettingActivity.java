/*
 * Shows a three-row settings list (Wi-Fi, about, feedback) in a RecyclerView and closes when the
 * back button is tapped. initViews creates the adapter empty, initData fills it from a reused
 * list, and initListeners hands row taps to SettingItemClickListener. That listener picks the
 * screen from the row position alone, so the order in which rows are added decides what each tap
 * opens.
 */
package com.soldevan.mobileplatform.ui.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.SettingListAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.bean.SettingItem;
import com.soldevan.mobileplatform.databinding.ActivitySettingsBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;

import java.util.ArrayList;

/**
 * 设置
 *
 */
@AutoObserve
public final class SettingActivity extends BaseActivity<ActivitySettingsBinding> {

    /**
     * Reused list; initData clears it first, so running it again never doubles the rows.
     */
    private ArrayList<SettingItem> settingItems = new ArrayList<>();

    public SettingListAdapter mSettingAdapter;

    @Override
    public void onClick(View v) {
        // A null view gives a null id, and checking for null before comparing avoids unboxing it.
        Integer vId = v != null ? v.getId() : null;
        if (vId != null && vId == R.id.back) {
            finish();
        }
    }

    @Override
    public void initData() {
        this.settingItems.clear();
        // Position 0 is the row that the click listener sends to the system Wi-Fi settings.
        settingItems.add(new SettingItem(R.mipmap.ic_setting_wifi, this.getString(R.string.setting_wifi)));
        settingItems.add(new SettingItem(R.mipmap.ic_setting_about, this.getString(R.string.setting_about)));
        // Position 2 opens the feedback screen.
        settingItems.add(new SettingItem(R.mipmap.ic_setting_feedback, this.getString(R.string.feedback_title)));
        // mSettingAdapter is created in initViews, which must run before this.
        this.mSettingAdapter.setNewData(settingItems);
    }

    @Override
    public void initListeners() {
        this.mSettingAdapter.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    public void initViews() {
        this.getMApp().addListener(this);
        this.getMBinding().setViewModel(this);
        this.setTitleBarVisible(false);
        // Starts with no data; initData fills it.
        this.mSettingAdapter = new SettingListAdapter(null);
        RecyclerView recyclerView = this.getMBinding().settingLv;
        recyclerView.setAdapter(this.mSettingAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
