/*
 * Adapts touch-pad menu selections into actions on the owning TouchPadActivity. The popup calls it
 * as a Kotlin Function1 with the item index, and the index either shows the activity's dialog or
 * sends a channel change over its TCP connection.
 */
package com.soldevan.mobileplatform.ui.touchpad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MenuActionCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    private final TouchPadActivity activity;

    @Override
    public Unit invoke(Integer integer) {
        handleMenuItem(integer);
        return Unit.INSTANCE;
    }

    MenuActionCallback(TouchPadActivity activity) {
        // Arity 1 matches the single Integer argument that invoke takes.
        super(1);
        this.activity = activity;
    }

    // item 0 opens the text dialog, the others switch the channel
    public final void handleMenuItem(int it) {
        // Indexes 1, 2 and 3 send channel numbers 3, 5 and 6, so the index is not the channel
        // number itself. Any index outside 0 to 3 matches no case and does nothing.
        switch (it) {
            case 0:
                TouchPadActivity.openPicDialog(activity);
                break;
            case 1:
                activity.getTcpConnection().sendSetChannel(3);
                break;
            case 2:
                activity.getTcpConnection().sendSetChannel(5);
                break;
            case 3:
                activity.getTcpConnection().sendSetChannel(6);
                break;
        }
    }
}
