/*
 * Screen for choosing between sharing the phone screen and viewing the PC screen, and for ending
 * an ongoing share. initViews injects the ScreenShareModel and registers this activity as the
 * click listener. initData shows the host name and builds the stop-share dialog, whose buttons
 * also report back here. onClick handles every click on this screen and on that dialog by
 * comparing view ids.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityScreenShareNewBinding;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;
import com.soldevan.mobileplatform.widget.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenShareActivity extends BaseActivity<ActivityScreenShareNewBinding> {
    public ScreenShareModel viewModel;
    /**
     * Built in initData; any click that reaches it before then throws through the
     * uninitialised-property check.
     */
    public Dialog shareStopDialog;


    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.screen_share_nav_img) {
            this.finish();
        }

        if (viewId != null && viewId == R.id.android_screen_share_layout) {
            Intent phoneShareIntent = new Intent(this, PhoneScreenShareActivity.class);
            this.startActivity(phoneShareIntent);
        }

        if (viewId != null && viewId == R.id.pc_screen_share_layout) {
            // While PushService reports an active share, the PC option shows the stop dialog
            // instead of opening the PC screen; a dialog already on screen is left alone.
            if (PushService.sharing) {
                Dialog dialog = this.shareStopDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                }

                if (!dialog.isShowing()) {
                    dialog = this.shareStopDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                    }

                    dialog.show();
                }
            } else {
                Intent pcShareIntent = new Intent(this, PcScreenShareActivity.class);
                this.startActivity(pcShareIntent);
            }
        }

        // Cancel only closes the dialog, and sharing continues.
        if (viewId != null && viewId == R.id.share_stop_cancel_tv) {
            Dialog dialog = this.shareStopDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
            }

            if (dialog.isShowing()) {
                dialog = this.shareStopDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                }

                dialog.dismiss();
            }
        }

        if (viewId != null && viewId == R.id.share_stop_confirm_tv) {
            ScreenShareModel model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            // Confirm first calls startScreenShare on the model, then stops PushService, and
            // finally closes the dialog if it is showing.
            model.startScreenShare();
            Intent serviceIntent = new Intent(this, PushService.class);
            this.stopService(serviceIntent);
            Dialog dialog = this.shareStopDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
            }

            if (dialog.isShowing()) {
                dialog = this.shareStopDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                }

                dialog.dismiss();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_share_new;
    }

    @Override
    public void initData() {
        TextView hostNameView = (TextView) ((ActivityScreenShareNewBinding) getMBinding()).titleText;
        Intrinsics.checkExpressionValueIsNotNull(hostNameView, "mBinding.screenHostNameTv");
        // The host name comes from the app's connection info and is shown in the title text.
        String hostName = this.mApp.getConnectionInfo().getHostName();
        hostNameView.setText(hostName);
        // ScreenShareDialogInit binds the dialog's cancel and confirm buttons to this activity, so
        // their clicks come back to onClick.
        this.shareStopDialog = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this, R.layout.dialog_stop_share, false, false, false, new ScreenShareDialogInit(this), 28, null);
    }

    @Override
    public void initViews() {
        // Injection has to run before initData and onClick read viewModel.
        getActivityComponent().inject(this);
        getMBinding().setListener(this);
        setTitleBarVisible(false);
    }

    @Override
    public void initListeners() {
    }
}
