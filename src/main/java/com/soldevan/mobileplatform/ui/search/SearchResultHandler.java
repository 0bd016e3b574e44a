/*
 * Turns the search screen's two message codes, read from the activity, into UI changes. The done
 * code shows either an empty state or a fresh adapter over the activity's host list, and switches
 * the result layout's background to match. The retry code triggers the refresh layout's
 * auto-refresh. Messages with any other code are ignored.
 */
package com.soldevan.mobileplatform.ui.search;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.ListItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts search results to the UI; the retry code starts a new search round.
 */
public final class SearchResultHandler extends Handler {
    /**
     * Supplies the message codes, host list, adapter and binding this handler reads.
     */
    final SearchActivity activity;

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        if (msg.what == SearchActivity.getMsgDone(this.activity)) {
            // An empty result shows the no-result background; the adapter is told that the
            // live host list is now empty.
            if (this.activity.getServerHosts().size() == 0) {
                // The adapter may not exist yet if no result has been shown, hence the null check.
                if (this.activity.getAdapter() != null) {
                    this.activity.getAdapter().notifyDataSetChanged();
                }
                SearchActivity.getBinding(this.activity).setIsEmpty(Boolean.valueOf(true));
                SearchActivity.getBinding(this.activity).searchResultLayout.setBackgroundResource(R.drawable.search_noresult);
                return;
            }
            SearchActivity.getBinding(this.activity).setIsEmpty(Boolean.valueOf(false));
            // A non-empty result builds a new adapter each time instead of updating the old one,
            // and the list view is pointed at it.
            this.activity.setAdapter(new ListItemAdapter(this.activity, this.activity.getServerHosts()));
            ListView listView = SearchActivity.getBinding(this.activity).searchDeviceListView;
            Intrinsics.checkExpressionValueIsNotNull(listView, "mBinding.searchDeviceListView");
            listView.setAdapter(this.activity.getAdapter());
            SearchActivity.getBinding(this.activity).searchResultLayout.setBackgroundResource(R.drawable.search_list_shape);
        } else if (msg.what == SearchActivity.getMsgRetry(this.activity)) {
            // The same round as pull-to-refresh.
            SearchActivity.getBinding(this.activity).refreshLayout.autoRefresh();
        }
    }

    SearchResultHandler(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
