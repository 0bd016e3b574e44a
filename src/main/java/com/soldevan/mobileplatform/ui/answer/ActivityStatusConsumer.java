/*
 * Runs when the countdown subscription starts: it clears tvStatus and sets its text to 60 scaled
 * pixels (unit 2) so the digits that follow appear large. ReadyStatusUpdater later shrinks the
 * text back to 18.
 */
package com.soldevan.mobileplatform.ui.answer;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ActivityStatusConsumer<T> implements Consumer<Disposable> {
  final ResponderActivity activity;

  @Override
  public final void accept(Disposable disposable) {
    TextView statusView = ResponderActivity.getBinding(this.activity).tvStatus;
    Intrinsics.checkExpressionValueIsNotNull(statusView, "mBinding.tvStatus");
    statusView.setText((CharSequence)"");
    ResponderActivity.getBinding(this.activity).tvStatus.setTextSize(2, 60.0F);
  }

  ActivityStatusConsumer(ResponderActivity activity) {
    this.activity = activity;
  }
}
