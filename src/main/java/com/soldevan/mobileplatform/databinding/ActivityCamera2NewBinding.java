/*
 * Exposes typed, non-null references to every view of the second camera layout, filled in once by
 * a subclass that maps the layout. The constructor stores each view argument in the same-named
 * final field and hands the binding component, root and local field count to ViewDataBinding.
 * There is no @Bindable field and no setter, so all state and listeners are set by the code that
 * holds the binding, not through data binding.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.soldevan.mobileplatform.widget.CameraControlView;
import com.soldevan.mobileplatform.widget.LocateCenterHorizontalView;
import com.soldevan.mobileplatform.widget.PhotoDrawView;
import com.soldevan.mobileplatform.widget.RectFindView;

/**
 * The second camera layout (ui.camera.CameraActivity): preview, crop and drawing views, pen colours,
 * tools and the capture controls; no variables.
 */
public abstract class ActivityCamera2NewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cameraClosePage;

    @NonNull
    public final LinearLayout cameraControlLayout;

    @NonNull
    public final CameraControlView cameraControlMainBtn;

    /**
     * This view comes from the simplecropview library and is separate from cropResultImageView,
     * which is a PhotoDrawView.
     */
    @NonNull
    public final CropImageView cameraCropImg;

    @NonNull
    public final RelativeLayout cameraCropLayout;

    @NonNull
    public final ImageView cameraSwitchImg;

    /**
     * A TextureView can only be drawn into once its SurfaceTexture is available, so camera output
     * aimed at it must wait for that point.
     */
    @NonNull
    public final TextureView cameraTextureView;

    @NonNull
    public final LocateCenterHorizontalView cameraTypeSelectView;

    @NonNull
    public final RadioGroup cropColorChooseGroup;

    /**
     * Seven pen colour radios follow, one field each; adding a colour needs a field, a constructor
     * parameter and an assignment, all in the same position.
     */
    @NonNull
    public final RadioButton cropPenBlackRadio;

    @NonNull
    public final RadioButton cropPenBlueRadio;

    @NonNull
    public final RadioButton cropPenGreenRadio;

    @NonNull
    public final RadioButton cropPenMagentaRadio;

    @NonNull
    public final RadioButton cropPenPurpleRadio;

    @NonNull
    public final RadioButton cropPenRedRadio;

    @NonNull
    public final RadioButton cropPenYellowRadio;

    @NonNull
    public final PhotoDrawView cropResultImageView;

    /**
     * A Chronometer counts from its base time, so the base should be reset with
     * SystemClock.elapsedRealtime() just before start for the count to begin at zero.
     */
    @NonNull
    public final Chronometer liveTimeCountChronometer;

    @NonNull
    public final ImageView picCropCancelImg;

    @NonNull
    public final ImageView picCropDoneImg;

    @NonNull
    public final ImageView picCropPenImg;

    @NonNull
    public final ImageView picCropRotateImg;

    @NonNull
    public final ImageView picCropUploadImg;

    @NonNull
    public final RectFindView rectFindView;

    /**
     * The subclass passes these arguments by position. If they are reordered here without changing
     * its call, views of the same type land in the wrong fields with no compile error; for
     * example, one pen radio could fill another's slot.
     */
    protected ActivityCamera2NewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cameraClosePage
        , LinearLayout cameraControlLayout
        , CameraControlView cameraControlMainBtn
        , CropImageView cameraCropImg
        , RelativeLayout cameraCropLayout
        , ImageView cameraSwitchImg
        , TextureView cameraTextureView
        , LocateCenterHorizontalView cameraTypeSelectView
        , RadioGroup cropColorChooseGroup
        , RadioButton cropPenBlackRadio
        , RadioButton cropPenBlueRadio
        , RadioButton cropPenGreenRadio
        , RadioButton cropPenMagentaRadio
        , RadioButton cropPenPurpleRadio
        , RadioButton cropPenRedRadio
        , RadioButton cropPenYellowRadio
        , PhotoDrawView cropResultImageView
        , Chronometer liveTimeCountChronometer
        , ImageView picCropCancelImg
        , ImageView picCropDoneImg
        , ImageView picCropPenImg
        , ImageView picCropRotateImg
        , ImageView picCropUploadImg
        , RectFindView rectFindView) {
        // Java requires this call first, so the base binding is set up before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraClosePage = cameraClosePage;
        this.cameraControlLayout = cameraControlLayout;
        this.cameraControlMainBtn = cameraControlMainBtn;
        this.cameraCropImg = cameraCropImg;
        this.cameraCropLayout = cameraCropLayout;
        this.cameraSwitchImg = cameraSwitchImg;
        this.cameraTextureView = cameraTextureView;
        this.cameraTypeSelectView = cameraTypeSelectView;
        this.cropColorChooseGroup = cropColorChooseGroup;
        this.cropPenBlackRadio = cropPenBlackRadio;
        this.cropPenBlueRadio = cropPenBlueRadio;
        this.cropPenGreenRadio = cropPenGreenRadio;
        this.cropPenMagentaRadio = cropPenMagentaRadio;
        this.cropPenPurpleRadio = cropPenPurpleRadio;
        this.cropPenRedRadio = cropPenRedRadio;
        this.cropPenYellowRadio = cropPenYellowRadio;
        this.cropResultImageView = cropResultImageView;
        this.liveTimeCountChronometer = liveTimeCountChronometer;
        this.picCropCancelImg = picCropCancelImg;
        this.picCropDoneImg = picCropDoneImg;
        this.picCropPenImg = picCropPenImg;
        this.picCropRotateImg = picCropRotateImg;
        this.picCropUploadImg = picCropUploadImg;
        this.rectFindView = rectFindView;
    }
}
