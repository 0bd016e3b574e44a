/*
 * Maps each countdown tick to the seconds remaining; one shared INSTANCE serves every countdown
 * because it keeps no state.
 */
package com.soldevan.mobileplatform.ui.answer;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CountdownMapper<T, R> implements Function<T, R> {
  public static final CountdownMapper INSTANCE = new CountdownMapper();

  // Turns the elapsed tick count into the remaining seconds
  public final long toCountdownValue(Long it) {
    Intrinsics.checkParameterIsNotNull((Object)it, "it");
    // Ticks 0 to 3 give 3, 2, 1, 0.
    return (long)3 - it;
  }

  @Override
  public Object apply(Object object) {
    return toCountdownValue((Long) object);
  }
}
