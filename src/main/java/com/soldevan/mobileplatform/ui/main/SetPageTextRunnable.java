package com.soldevan.mobileplatform.ui.main;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import f.c.b.e_2;

/**
 * Posted so the page label is updated with the given styled text on the thread that runs it.
 */
final class SetPageTextRunnable implements Runnable {

    SetPageTextRunnable(MainActivity activity, SpannableStringBuilder text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        TextView pageView = MainActivity.getBinding(this.activity).tvPage;
        e_2.a(pageView, "mBinding.tvPage");
        pageView.setText(this.text);
    }

    final MainActivity activity;
    final SpannableStringBuilder text;

}
