/*
 * Starts a fresh search on pull-to-refresh: the host list is emptied, a new search thread starts,
 * and the refresh indicator ends after 1000 ms.
 */
package com.soldevan.mobileplatform.ui.search;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class SearchRefreshListener implements OnRefreshListener {
    final SearchActivity activity;

    @Override
    public final void onRefresh(RefreshLayout refresh) {
        // Cleared first so the new round's results do not mix with the previous round's.
        this.activity.getServerHosts().clear();
        this.activity.new SearchThread().start();
        refresh.finishRefresh(1000);
    }

    SearchRefreshListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
