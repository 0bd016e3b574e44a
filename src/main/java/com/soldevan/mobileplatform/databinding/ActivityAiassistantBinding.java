/*
 * Holds typed references to the assistant screen's views, plus the click handler variable, for a
 * subclass that maps the layout. The subclass passes each view into the constructor, which stores
 * it once in a final field, so the views are fixed for the binding's life. The handler stays null
 * until setClickHandler is called.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.base.ClickHandler;

/**
 * Voice assistant screen: the conversation, the welcome tips and the hold-to-talk button; the
 * back view reaches the bindable click handler.
 */
public abstract class ActivityAiassistantBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnVoice;

    @NonNull
    public final Toolbar aiAppToolBar;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAi;

    @NonNull
    public final ImageView ivAnswer;

    @NonNull
    public final ImageView ivRecording;

    @NonNull
    public final ImageView ivSpotlight;

    /**
     * Despite its prefix this field is a TextView, so text calls apply to it, not image calls.
     */
    @NonNull
    public final TextView ivTips;

    @NonNull
    public final ConstraintLayout layoutTips;

    @NonNull
    public final TextView receivedMsg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /** The back view; its clicks go to the click handler. */
    @NonNull
    protected final ImageView mboundView1;

    @Bindable
    protected ClickHandler mClickHandler;

    protected ActivityAiassistantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnVoice, Toolbar aiAppToolBar, ImageView ivAdd, ImageView ivAi, ImageView ivAnswer
        , ImageView ivRecording, ImageView ivSpotlight, TextView ivTips, ConstraintLayout layoutTips
        , TextView receivedMsg, RecyclerView recyclerView, NestedScrollView scrollView, ImageView mboundView1) {
        // The base class receives the binding component, the root and the count of observable
        // local fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVoice = btnVoice;
        this.aiAppToolBar = aiAppToolBar;
        this.ivAdd = ivAdd;
        this.ivAi = ivAi;
        this.ivAnswer = ivAnswer;
        this.ivRecording = ivRecording;
        this.ivSpotlight = ivSpotlight;
        this.ivTips = ivTips;
        this.layoutTips = layoutTips;
        this.receivedMsg = receivedMsg;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.mboundView1 = mboundView1;
    }

    /**
     * Each subclass decides whether storing a new handler also requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
