/*
 * Passes the index of a clicked item in the index text list to the locate view as its selected
 * position, with no range check here.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.adapter.IndexZhouTextAdapter;

class IndexSelectListener implements IndexZhouTextAdapter.OnZhouItemClickListener {
    final Camera2Activity activity;

    IndexSelectListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index) {
        this.activity.locateView.setSelectPos(index);
    }
}
