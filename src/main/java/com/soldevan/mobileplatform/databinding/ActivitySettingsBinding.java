/*
 * Abstract binding for the settings layout: it holds the entry list view and the bound
 * SettingActivity, which ActivitySettingsBindingImpl stores and calls when the back view is
 * clicked.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.ui.more.SettingActivity;

/**
 * Settings screen: the list of entries; the back view's clicks go to the bound screen.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView settingLv;

    @Bindable
    protected SettingActivity mViewModel;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView settingLv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingLv = settingLv;
    }

    /**
     * ActivitySettingsBindingImpl stores the screen and marks it dirty; while the screen is null,
     * back-view clicks do nothing.
     */
    public abstract void setViewModel(@Nullable SettingActivity viewModel);
}
