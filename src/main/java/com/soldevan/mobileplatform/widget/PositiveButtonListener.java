/*
 * Wraps a two-argument callback as a QMUI dialog action. Clicking calls it with the dialog and
 * true, the action index is not used, and the callback must not be null.
 */
package com.soldevan.mobileplatform.widget;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.functions.Function2;

final class PositiveButtonListener implements QMUIDialogAction.ActionListener {
    final Function2 listener;

    @Override
    public final void onClick(QMUIDialog qDialog, int index) {
        Function2 callback = this.listener;
        callback.invoke(qDialog, true);
    }

    PositiveButtonListener(Function2 listener) {
        this.listener = listener;
    }
}
