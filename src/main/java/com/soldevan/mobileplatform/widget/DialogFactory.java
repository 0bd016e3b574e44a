/*
 * Builds dialogs through one shared instance made in the static initializer, and no method here
 * shows the dialog it returns. Message dialogs come from the QMUI builder with a negative and a
 * positive action, which report false or true to one callback. Layout dialogs inflate a layout
 * into a FullWidthDialog. They then pass the dialog and a RecyclerViewHolder over the inflated
 * view to an optional callback for binding.
 */
package com.soldevan.mobileplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogFactory {

    /**
     * Assigned once in the static initializer; the private constructor keeps it the only instance.
     */
    public final static DialogFactory instance;

    private DialogFactory() {
    }

    public final Dialog showConfirmDialog(Context context, String message, Function2<? super Dialog, ? super Boolean, Unit> listener) {

        return this.createMessageDialog(context, context.getString(R.string.confirm_dialog_title), message, context.getString(R.string.confirm_dialog_positive), context.getString(R.string.confirm_dialog_negative), listener);
    }

    public final Dialog createMessageDialog(Context context, String title, String message, String positiveText, String negativeText, Function2<? super Dialog, ? super Boolean, Unit> listener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage((CharSequence) message);
        // Both actions call the same listener, the negative one with false and the positive one
        // with true, so a null listener makes either click throw.
        builder.addAction(0, negativeText, ResourceUtils.getColor(R.color.dialog_negative_text), new NegativeButtonListener(listener));
        builder.addAction(positiveText, new PositiveButtonListener(listener));
        QMUIDialog dialog = builder.create();
        return dialog;
    }

    // 带默认参数的调用入口，mask 标记哪些参数使用默认值
    public static Dialog createLayoutDialog$default(DialogFactory instance, Context context, int layoutResId, boolean enableDimAmount, boolean cancelAble, boolean outside, Function2 listener, int mask, Object marker) {
        // Each set bit in mask picks one default: 4 turns dimming off, 8 makes the dialog
        // cancelable, 16 disables outside-touch cancel and 32 drops the listener. Mask 20 (4 plus
        // 16) keeps the passed cancelAble and listener but forces enableDimAmount and outside to
        // false. Context and layoutResId have no bits and are always used as passed.
        if ((mask & 4) != 0) {
            enableDimAmount = false;
        }

        if ((mask & 8) != 0) {
            cancelAble = true;
        }

        if ((mask & 16) != 0) {
            outside = false;
        }

        if ((mask & 32) != 0) {
            listener = null;
        }

        return instance.createLayoutDialog(context, layoutResId, enableDimAmount, cancelAble, outside, listener);
    }

    public final Dialog createLayoutDialog(Context context, @LayoutRes int layoutResId, boolean enableDimAmount, boolean cancelAble, boolean outside, Function2 listener) {
        // Inflating with no parent leaves the root's layout size attributes unapplied; the dialog
        // window sets width and height instead.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        Dialog dialog = new FullWidthDialog(context, view, enableDimAmount, cancelAble, outside);
        // Applies the outside flag passed in by the caller; back still cancels every dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(outside);
        if (listener != null) {
            // Runs before the dialog is returned, so the callback can bind views through the
            // holder before the dialog is ever shown.
            listener.invoke(dialog, new RecyclerViewHolder(view));
        }

        return dialog;
    }

    static {
        DialogFactory factory = new DialogFactory();
        instance = factory;
    }

    /**
     * 宽度铺满屏幕的对话框
     */
    public static final class FullWidthDialog extends Dialog {
        public FullWidthDialog(Context context, View view, boolean enableDimAmount, boolean cancelAble, boolean outside) {
            super(context, R.style.LoadingDialog);
            this.setContentView(view);
            // With enableDimAmount false, a dimAmount of 0 leaves the screen behind the dialog
            // undimmed.
            if (!enableDimAmount) {
                Window window = this.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.dimAmount = 0.0F;
                    }
                }
            }

            this.setCancelable(cancelAble);
            this.setCanceledOnTouchOutside(outside);
            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    // -1 is MATCH_PARENT, so the window spans the full width; the -2 below is
                    // WRAP_CONTENT, so the height follows the content.
                    params.width = -1;
                }

                params = window.getAttributes();
                if (params != null) {
                    params.height = -2;
                }

                // The decor view gets 10 dp of left and right padding, converted using the
                // application instance, which leaves side margins on the full-width window.
                MobileTeaching teaching = MobileTeaching.getInstance();
                int padding = ActivityNavigator.dp2px(teaching, 10.0F);
                window.getDecorView().setPadding(padding, 0, padding, 0);
            }

        }

    }
}
