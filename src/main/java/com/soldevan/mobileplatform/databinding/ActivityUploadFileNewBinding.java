/*
 * Abstract binding for the upload layout: it exposes the image view, title text, tab layout and
 * view pager as final fields, which ActivityUploadFileNewBindingImpl fills by position. It binds
 * no variables, so screens use it only for direct access to the views.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Upload screen: back, the link to the sent files, the five tabs and their pages.
 */
public abstract class ActivityUploadFileNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.tabs.TabLayout uploadFileTabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager uploadViewPager;

    /**
     * The four views must arrive in this order, because the subclass passes them from slots 1 to
     * 4.
     */
    protected ActivityUploadFileNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        , com.google.android.material.tabs.TabLayout uploadFileTabLayout
        , androidx.viewpager.widget.ViewPager uploadViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.uploadFileTabLayout = uploadFileTabLayout;
        this.uploadViewPager = uploadViewPager;
    }
}
