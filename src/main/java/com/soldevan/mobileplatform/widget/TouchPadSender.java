/*
 * When run, sends TCP command 4 with zero arguments through the touch pad view's activity.
 */
package com.soldevan.mobileplatform.widget;

class TouchPadSender implements Runnable {
    final TouchPadView touchPadView;

    TouchPadSender(TouchPadView touchPadView) {
        this.touchPadView = touchPadView;
    }

    @Override
    public void run() {
        touchPadView.activity.sendTcpCommand(4, 0, 0, (byte) 0);
    }
}
