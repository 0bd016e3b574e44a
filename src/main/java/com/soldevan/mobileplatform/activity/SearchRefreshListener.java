/*
 * On pull-to-refresh, empties the device list, starts a new SearchDeviceThread, and tells the
 * layout to end its refresh animation after 1000 ms, whether or not the search has finished.
 */
package com.soldevan.mobileplatform.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class SearchRefreshListener implements OnRefreshListener {
    final SearchNewActivity activity;

    SearchRefreshListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.devices.clear();
        this.activity.new SearchDeviceThread().start();
        refreshLayout.finishRefresh(1000);
    }
}
