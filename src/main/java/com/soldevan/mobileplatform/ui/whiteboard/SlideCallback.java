/*
 * A two-argument Kotlin function that unboxes both arguments as Numbers, converts them to floats
 * and passes them to the white-board view's setScale, reached through the owning action's
 * activity. It always returns Unit, and a non-Number argument fails the cast.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import com.soldevan.mobileplatform.widget.WhiteBoardShowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SlideCallback extends Lambda implements Function2 {
    final WhiteBoardAction owner;

    SlideCallback(WhiteBoardAction whiteBoardAction) {
        super(2);
        this.owner = whiteBoardAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        moveLaser(((Number) obj).floatValue(), ((Number) obj2).floatValue());
        return Unit.INSTANCE;
    }

    public final void moveLaser(float f, float f2) {
        WhiteBoardShowView whiteBoardShowView = WhiteBoardActivity.getBinding(this.owner.activity).viewWhiteBoard;
        whiteBoardShowView.setScale(f, f2);
    }
}
