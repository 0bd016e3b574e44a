/*
 * Abstract holder for the audio tab's three views and its loading flag; a subclass maps the views
 * and decides how a set flag reaches the screen.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Audio tab: the list, the text shown when there is nothing to list, and a loading sign bound to "loading".
 */
public abstract class FragmentUploadMusicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar uploadMusicLoading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView uploadMusicRecyclerView;

    @NonNull
    public final android.widget.TextView uploadNoMusicTip;

    /**
     * This is a Boolean rather than a boolean, so it stays null until setLoading runs, and the
     * Impl leaves the loading sign alone while it is null.
     */
    @Bindable
    protected Boolean mLoading;

    protected FragmentUploadMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar uploadMusicLoading
        , androidx.recyclerview.widget.RecyclerView uploadMusicRecyclerView
        , android.widget.TextView uploadNoMusicTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadMusicLoading = uploadMusicLoading;
        this.uploadMusicRecyclerView = uploadMusicRecyclerView;
        this.uploadNoMusicTip = uploadNoMusicTip;
    }

    /**
     * The Impl stores the value, marks dirty bit 0 and asks for a rebind.
     */
    public abstract void setLoading(@Nullable Boolean loading);
}
