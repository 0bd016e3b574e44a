/*
 * A stateless one-argument function that accepts permission callbacks and configures nothing, for
 * callers that need a callback setup but add no handlers. The single shared INSTANCE suffices
 * because it holds no state.
 */
package com.soldevan.mobileplatform.ui.search;

import com.soldevan.mobileplatform.utils.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyConfigLambda extends Lambda implements Function1 {
    public static final EmptyConfigLambda INSTANCE = new EmptyConfigLambda();

    @Override
    public Object invoke(Object obj) {
        configure((PermissionUtils.PermissionCallbacks) obj);
        return Unit.INSTANCE;
    }

    EmptyConfigLambda() {
        super(1);
    }

    public final void configure(PermissionUtils.PermissionCallbacks $receiver) {
        // Only the null check runs; a null receiver throws.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }
}
