/*
 * Handles a tap on a search result. A target with no prompt text is connected to at once. For one
 * with a prompt, its position is stored as the selected index and the hint dialog is shown.
 */
package com.soldevan.mobileplatform.ui.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.soldevan.mobileplatform.bean.ConnectTarget;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null and empty prompts count alike, since TextUtils.isEmpty treats both as empty.
        if (TextUtils.isEmpty(((ConnectTarget) this.activity.getServerHosts().get(position)).getPrompt())) {
            SearchActivity activity = this.activity;
            SearchActivity.connectTo(activity, (ConnectTarget) activity.getServerHosts().get(position));
            return;
        }
        SearchActivity.setSelectedIndex(this.activity, position);
        // Guarded so repeated taps do not show the already visible dialog again.
        if (!this.activity.getHintDialog().isShowing()) {
            this.activity.getHintDialog().show();
        }
    }

    SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
