/*
 * Moves the locate view's selection by a relative step. For example, a position of -1 from
 * selection 2 gives 2 + -1 = 1. The sum is not range-checked here.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.widget.RectFindView;

class RectFindMoveListener implements RectFindView.OnSwitchTypeListener {
    final Camera2Activity activity;

    RectFindMoveListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitch(int position) {
        this.activity.locateView.setSelectPos(this.activity.locateView.getSelectPos() + position);
    }
}
