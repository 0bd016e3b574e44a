package com.soldevan.mobileplatform.ui.screenshare;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneScreenShareHandler extends Handler {
    final PhoneScreenShareActivity activity;

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Only the error message is handled. It makes rlCurrent clickable again so the user can
        // retry, and shows a status text. Other messages are ignored.
        if (msg.what == PhoneScreenShareActivity.access$getMsgError$cp()) {
            RelativeLayout rlCurrent = PhoneScreenShareActivity.access$getMBinding$p(this.activity).rlCurrent;
            Intrinsics.checkExpressionValueIsNotNull(rlCurrent, "mBinding.rlCurrent");
            rlCurrent.setClickable(true);
            TextView tvStatus = PhoneScreenShareActivity.access$getMBinding$p(this.activity).TvStatus;
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.TvStatus");
            tvStatus.setText((CharSequence)this.activity.getString(2131820938));
        }

    }

    PhoneScreenShareHandler(PhoneScreenShareActivity activity) {
        this.activity = activity;
    }
}
