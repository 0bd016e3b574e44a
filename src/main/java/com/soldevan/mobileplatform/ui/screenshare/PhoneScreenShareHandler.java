/*
 * Handler for the phone screen share screen, running on the Looper of the thread that created it.
 * Only msgError is handled: it makes the current layout clickable again and shows the
 * screen_share_refused text. Every other message code is ignored.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.soldevan.mobileplatform.R;

public final class PhoneScreenShareHandler extends Handler {
    final PhoneScreenShareActivity activity;

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        if (msg.what == PhoneScreenShareActivity.msgError) {
            RelativeLayout rlCurrent = this.activity.getBinding().rlCurrent;
            Intrinsics.checkExpressionValueIsNotNull(rlCurrent, "mBinding.rlCurrent");
            // Making rlCurrent clickable again lets it take taps once more after the refusal.
            rlCurrent.setClickable(true);
            TextView tvStatus = this.activity.getBinding().TvStatus;
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.TvStatus");
            tvStatus.setText((CharSequence)this.activity.getString(R.string.screen_share_refused));
        }

    }

    PhoneScreenShareHandler(PhoneScreenShareActivity activity) {
        this.activity = activity;
    }
}
