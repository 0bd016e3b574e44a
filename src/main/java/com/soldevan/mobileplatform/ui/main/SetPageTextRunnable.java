/*
 * Runnable that writes a prepared SpannableStringBuilder, spans included, into MainActivity's
 * tvPage view; as a Runnable it can be posted to the main thread, where Android requires view
 * changes to happen.
 */
package com.soldevan.mobileplatform.ui.main;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class SetPageTextRunnable implements Runnable {

    SetPageTextRunnable(MainActivity activity, SpannableStringBuilder text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        TextView pageView = MainActivity.getBinding(this.activity).tvPage;
        Intrinsics.checkExpressionValueIsNotNull(pageView, "mBinding.tvPage");
        pageView.setText(this.text);
    }

    final MainActivity activity;
    final SpannableStringBuilder text;

}
