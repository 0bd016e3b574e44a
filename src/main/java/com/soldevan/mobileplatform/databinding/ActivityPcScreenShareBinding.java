/*
 * Declares the views of the PC screen share layout and a bindable click handler for a subclass
 * that maps the layout. The constructor stores each view once in a final field. The handler stays
 * null until setClickHandler is called, and the subclass decides how a new handler reaches its
 * views.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.widget.DispatchTouchView;

/**
 * Binding of activity_pc_screen_share: the video surface, the touch overlay, the pen and tool
 * buttons and the text input row. Field order follows the Impl's constructor call.
 */
public abstract class ActivityPcScreenShareBinding extends ViewDataBinding {
    @NonNull
    public final DispatchTouchView dispatchTouchView;

    /**
     * A SurfaceView's surface is created asynchronously, so drawing or decoding into it must wait
     * for its holder's surfaceCreated callback.
     */
    @NonNull
    public final SurfaceView showVideoSurface;

    /**
     * firstIcon, secondIcon and thirdIcon are all ImageViews, so only their position in the
     * constructor checks which field each fills.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final EditText vncInputEditText;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final RadioGroup vncColorGroup;

    /**
     * The three radios share a type, so swapping their constructor arguments still compiles but
     * binds the wrong buttons.
     */
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final Button vncSendTextButton;

    @NonNull
    public final LinearLayout vncSendTextLayout;

    /**
     * It is protected so the subclass can read it when wiring clicks.
     */
    @Bindable
    protected ClickHandler mClickHandler;

    protected ActivityPcScreenShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DispatchTouchView dispatchTouchView, SurfaceView showVideoSurface, ImageView firstIcon,
        ImageView secondIcon, EditText vncInputEditText, ImageView thirdIcon, RadioGroup vncColorGroup,
        RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
        Button vncSendTextButton, LinearLayout vncSendTextLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dispatchTouchView = dispatchTouchView;
        this.showVideoSurface = showVideoSurface;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.vncInputEditText = vncInputEditText;
        this.thirdIcon = thirdIcon;
        this.vncColorGroup = vncColorGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.vncSendTextButton = vncSendTextButton;
        this.vncSendTextLayout = vncSendTextLayout;
    }

    /**
     * The annotation permits null, which clears the handler.
     */
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
