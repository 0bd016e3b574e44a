/*
 * Adapts a two-argument callback to a QMUI dialog action. A click invokes it with the clicked
 * dialog and false and ignores the action index; a null callback throws on click.
 */
package com.soldevan.mobileplatform.widget;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.functions.Function2;

final class NegativeButtonListener implements QMUIDialogAction.ActionListener {
    final Function2 listener;

    @Override
    public final void onClick(QMUIDialog qDialog, int index) {
        Function2 callback = this.listener;
        callback.invoke(qDialog, false);
    }

    NegativeButtonListener(Function2 listener) {
        this.listener = listener;
    }
}
