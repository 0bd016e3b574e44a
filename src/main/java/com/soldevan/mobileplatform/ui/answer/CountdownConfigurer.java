package com.soldevan.mobileplatform.ui.answer;

import com.soldevan.mobileplatform.listener.CallbackObserver;

import f.Unit;
import f.c.a.Function1;
import f.c.b.Intrinsics;
import f.c.b.Lambda;

/**
 * Builder callback that attaches the per-tick and completion handlers to the countdown observer.
 */
final class CountdownConfigurer extends Lambda implements Function1 {
  final ResponderActivity activity;

  public final void configureCountdown(CallbackObserver.Builder<Long> builder) {
    // The builder is the lambda receiver and must be non-null.
    Intrinsics.checkParameterIsNotNull(builder, "$receiver");
    builder.setOnNext(new CountdownUpdater(this));
    builder.setOnComplete(new ReadyStatusUpdater(this));
  }

  @Override
  public Object invoke(Object value) {
    this.configureCountdown((CallbackObserver.Builder<Long>) value);
    return Unit.INSTANCE;
  }

  CountdownConfigurer(ResponderActivity activity) {
    super(1);
    this.activity = activity;
  }
}
