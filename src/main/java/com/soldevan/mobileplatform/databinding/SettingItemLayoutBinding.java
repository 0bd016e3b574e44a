/*
 * Exposes the title text view of one settings row. The generated subclass finds the view and
 * passes it to the constructor, which stores it in a final field beside the state the base binding
 * keeps.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One settings row: its title.
 */
public abstract class SettingItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView settingItemMainTitle;

    protected SettingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView settingItemMainTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingItemMainTitle = settingItemMainTitle;
    }
}
