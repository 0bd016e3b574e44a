/*
 * Wires the countdown's CallbackObserver: each emitted value goes to CountdownUpdater and
 * completion goes to ReadyStatusUpdater, both of which reach the activity through this object.
 * invoke is the Function1 entry point and casts its argument to the builder.
 */
package com.soldevan.mobileplatform.ui.answer;

import com.soldevan.mobileplatform.listener.CallbackObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CountdownConfigurer extends Lambda implements Function1 {
  final ResponderActivity activity;

  public final void configureCountdown(CallbackObserver.Builder<Long> builder) {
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
