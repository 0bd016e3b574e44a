/*
 * Runs once the countdown completes, after its last value, replacing the digits in tvStatus with
 * the responder_go string.
 */
package com.soldevan.mobileplatform.ui.answer;

import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReadyStatusUpdater extends Lambda implements Function0 {
  final CountdownConfigurer configurer;

  @Override
  public Object invoke() {
    this.showReadyMessage();
    return Unit.INSTANCE;
  }

  public final void showReadyMessage() {
    // The size drops from the 60 sp set at subscription back to 18 sp because the message is text
    // rather than one digit. The size is set before the text.
    ResponderActivity.getBinding(this.configurer.activity).tvStatus.setTextSize(2, 18.0F);
    TextView statusView = ResponderActivity.getBinding(this.configurer.activity).tvStatus;
    Intrinsics.checkExpressionValueIsNotNull(statusView, "mBinding.tvStatus");
    statusView.setText((CharSequence)ResourceUtils.getString(R.string.responder_go));
  }

  ReadyStatusUpdater(CountdownConfigurer configurer) {
    super(0);
    this.configurer = configurer;
  }
}
