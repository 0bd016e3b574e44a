/*
 * Builds a dialog from the dialog_loading layout with the LoadingDialog style by default, which
 * touches outside it do not close. The constructor keeps the window in a public field, centres it
 * and sets its attributes so that nothing behind the dialog is darkened.
 */
package com.soldevan.mobileplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import com.soldevan.mobileplatform.R;

public final class LoadingDialog extends Dialog {
    /**
     * The window returned by getWindow, stored during construction.
     */
    public Window window;


    private void setupWindow() {
    }

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_loading);
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        // A null window makes Intrinsics.throwNpe throw, so construction never completes without a
        // window.
        if (dialogWindow == null) {
            Intrinsics.throwNpe();
            throw (RuntimeException)null;
        } else {
            this.window = dialogWindow;
            dialogWindow = this.getWindow();
            if (dialogWindow == null) {
                Intrinsics.throwNpe();
                throw (RuntimeException)null;
            } else {
                // Gravity 17 is Gravity.CENTER.
                dialogWindow.setGravity(17);
                dialogWindow = this.getWindow();
                if (dialogWindow == null) {
                    Intrinsics.throwNpe();
                    throw (RuntimeException)null;
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(dialogWindow, "window!!");
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    // The assignment replaces every existing flag with FLAG_DIM_BEHIND alone, and
                    // with a dimAmount of 0 nothing behind is darkened.
                    attributes.flags = 2;
                    attributes.dimAmount = 0.0F;
                    dialogWindow = this.getWindow();
                    if (dialogWindow == null) {
                        Intrinsics.throwNpe();
                        throw (RuntimeException)null;
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(dialogWindow, "window!!");
                        // Changed params take effect only when they are passed back through
                        // setAttributes.
                        dialogWindow.setAttributes(attributes);
                        this.setupWindow();
                    }
                }
            }
        }
    }
}
