/*
 * Receives the outcome of the search permission request. Granted starts the scan on the activity;
 * denied shows a short search_permission_warn toast and nothing else.
 */
package com.soldevan.mobileplatform.ui.search;

import android.widget.Toast;

import com.soldevan.mobileplatform.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SearchResultCallback extends Lambda implements Function1 {
    final SearchActivity activity;

    public final void handleResult(boolean success) {
        if (success) {
            SearchActivity.startScan(this.activity);
        } else {
            Toast.makeText(this.activity, R.string.search_permission_warn, 0).show();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Boolean, so a null argument throws NullPointerException.
        handleResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    SearchResultCallback(SearchActivity searchActivity) {
        super(1);
        this.activity = searchActivity;
    }
}
