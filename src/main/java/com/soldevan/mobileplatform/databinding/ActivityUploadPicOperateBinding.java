/*
 * Abstract binding for the picture screen that exposes its views as twenty final fields, which
 * ActivityUploadPicOperateBindingImpl fills by position from sixteen slots. Four slots feed two
 * fields each, so each such pair of names refers to one object, and a change made through either
 * name shows in both. It binds no variables; screens use it only to reach the views.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Picture screen: the pictures, the focus/laser overlay, the operate bar with the type and pen bars,
 * and the top label. Its helper classes name some views differently (picSixMarkLayout,
 * operateTypeText, picFocusIcon, picLaserIcon, picPen*Radio): those fields hold the same views.
 */
public abstract class ActivityUploadPicOperateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView operateTypeFocusImg;

    @NonNull
    public final android.widget.LinearLayout operateTypeGroupLayout;

    @NonNull
    public final android.widget.ImageView operateTypeLaserImg;

    @NonNull
    public final android.widget.ImageView operateTypePenImg;

    @NonNull
    public final android.widget.RadioGroup operateTypeRadioGroup;

    @NonNull
    public final android.widget.ImageView operateTypeRotateImg;

    /**
     * Slot 7; operateTypeText below is this same TextView, so text set through either name changes
     * the one view.
     */
    @NonNull
    public final android.widget.TextView picCloseOperateTv;

    @NonNull
    public final android.widget.TextView operateTypeText;

    @NonNull
    public final android.widget.LinearLayout picDrawMainLayout;

    /**
     * Slot 9; picFocusIcon below is this same ImageView.
     */
    @NonNull
    public final android.widget.ImageView picFocusImg;

    @NonNull
    public final android.widget.ImageView picFocusIcon;

    @NonNull
    public final com.soldevan.mobileplatform.widget.FocusAreaView picFocusTouchView;

    /**
     * Slot 11; picLaserIcon below is this same ImageView.
     */
    @NonNull
    public final android.widget.ImageView picLaserImg;

    @NonNull
    public final android.widget.ImageView picLaserIcon;

    /**
     * Slot 12; picSixMarkLayout below is this same PicSixMarkLayout object.
     */
    @NonNull
    public final com.soldevan.mobileplatform.widget.PicSixMarkLayout picMarkMainLayout;

    @NonNull
    public final com.soldevan.mobileplatform.widget.PicSixMarkLayout picSixMarkLayout;

    /**
     * This is the view with id picRedPenImg, typed as a RadioButton; the yellow and green fields
     * below follow the same pattern with their own ids.
     */
    @NonNull
    public final android.widget.RadioButton picPenRedRadio;

    @NonNull
    public final android.widget.RadioButton picPenYellowRadio;

    @NonNull
    public final android.widget.RadioButton picPenGreenRadio;

    /**
     * Typed only as ViewGroup, so callers get nothing more specific than ViewGroup methods from
     * this field.
     */
    @NonNull
    public final android.view.ViewGroup picUploadOperateBar;

    /**
     * Twenty parameters in a fixed order: many share a type (eight are ImageViews), so swapping
     * two still compiles but binds the wrong view; keep this order aligned with the subclass's
     * argument list.
     */
    protected ActivityUploadPicOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView operateTypeFocusImg
        , android.widget.LinearLayout operateTypeGroupLayout
        , android.widget.ImageView operateTypeLaserImg
        , android.widget.ImageView operateTypePenImg
        , android.widget.RadioGroup operateTypeRadioGroup
        , android.widget.ImageView operateTypeRotateImg
        , android.widget.TextView picCloseOperateTv
        , android.widget.TextView operateTypeText
        , android.widget.LinearLayout picDrawMainLayout
        , android.widget.ImageView picFocusImg
        , android.widget.ImageView picFocusIcon
        , com.soldevan.mobileplatform.widget.FocusAreaView picFocusTouchView
        , android.widget.ImageView picLaserImg
        , android.widget.ImageView picLaserIcon
        , com.soldevan.mobileplatform.widget.PicSixMarkLayout picMarkMainLayout
        , com.soldevan.mobileplatform.widget.PicSixMarkLayout picSixMarkLayout
        , android.widget.RadioButton picPenRedRadio
        , android.widget.RadioButton picPenYellowRadio
        , android.widget.RadioButton picPenGreenRadio
        , android.view.ViewGroup picUploadOperateBar) {
        // The subclass always passes 0 as the local field count, because no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.operateTypeFocusImg = operateTypeFocusImg;
        this.operateTypeGroupLayout = operateTypeGroupLayout;
        this.operateTypeLaserImg = operateTypeLaserImg;
        this.operateTypePenImg = operateTypePenImg;
        this.operateTypeRadioGroup = operateTypeRadioGroup;
        this.operateTypeRotateImg = operateTypeRotateImg;
        this.picCloseOperateTv = picCloseOperateTv;
        this.operateTypeText = operateTypeText;
        this.picDrawMainLayout = picDrawMainLayout;
        this.picFocusImg = picFocusImg;
        this.picFocusIcon = picFocusIcon;
        this.picFocusTouchView = picFocusTouchView;
        this.picLaserImg = picLaserImg;
        this.picLaserIcon = picLaserIcon;
        this.picMarkMainLayout = picMarkMainLayout;
        this.picSixMarkLayout = picSixMarkLayout;
        this.picPenRedRadio = picPenRedRadio;
        this.picPenYellowRadio = picPenYellowRadio;
        this.picPenGreenRadio = picPenGreenRadio;
        this.picUploadOperateBar = picUploadOperateBar;
    }
}
