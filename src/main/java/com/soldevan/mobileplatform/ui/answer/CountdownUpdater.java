/*
 * Writes each countdown value into tvStatus as plain digits, reaching the activity through the
 * configurer that created it. invoke unboxes the emitted Long through Number before the check.
 */
package com.soldevan.mobileplatform.ui.answer;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CountdownUpdater extends Lambda implements Function1 {
  final CountdownConfigurer configurer;

  // Zero is not shown; the completion handler sets the final text
  public final void showCountdown(long it) {
    // With values 3, 2, 1, 0, the text reads 3, then 2, then 1, and stays on 1 until completion
    // replaces it.
    if (it != 0L) {
      TextView statusView = ResponderActivity.getBinding(this.configurer.activity).tvStatus;
      Intrinsics.checkExpressionValueIsNotNull(statusView, "mBinding.tvStatus");
      statusView.setText((CharSequence)String.valueOf(it));
    }

  }

  @Override
  public Object invoke(Object value) {
    this.showCountdown(((Number)value).longValue());
    return Unit.INSTANCE;
  }

  CountdownUpdater(CountdownConfigurer configurer) {
    super(1);
    this.configurer = configurer;
  }
}
