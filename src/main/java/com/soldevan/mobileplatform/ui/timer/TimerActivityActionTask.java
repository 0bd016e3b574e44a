/*
 * Applies a received Action to the timer activity's pager and tabs, so it must run on the UI
 * thread. A StatusSync flips between page 0 and page 1, and a StatusQuery closes the activity. A
 * ResetAction resets the TimerFragment timer when page 0 shows; otherwise it resets the
 * CountdownFragment and returns to page 0. Other actions do nothing. Every page move also marks
 * the target tab's custom view selected and the other one unselected.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.command.timer.ResetAction;
import com.soldevan.mobileplatform.status.StatusQuery;
import com.soldevan.mobileplatform.status.StatusSync;

final class TimerActivityActionTask implements java.lang.Runnable {
    final com.soldevan.mobileplatform.ui.timer.TimerActivity activity;
    final com.soldevan.mobileplatform.Packet.Action action;
    
    @java.lang.Override
    public final void run() {
        Action action = this.action;
        if (action instanceof StatusSync) {
            ViewPager pager = TimerActivity.bindingOf(activity).vpContent;
            int currentItem = pager.getCurrentItem();
            // The from-user flag is set to false before the pager moves, so anything reading it
            // during the page change sees that the move did not come from the user.
            TimerActivity.setFromUser(activity, false);
            // The current page decides the target: from page 0 go to page 1, and from any other
            // page go to page 0.
            if (currentItem == 0) {
                TimerActivity.bindingOf(activity).vpContent.setCurrentItem(1);
                TabLayout.Tab selectedTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(1);
                // A tab or its custom view may be absent; each null is skipped, so the page still
                // changes without a selection update.
                if (selectedTab != null) {
                    View view = selectedTab.getCustomView();
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
                TabLayout.Tab otherTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(0);
                if (otherTab != null) {
                    View view = otherTab.getCustomView();
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            } else {
                TimerActivity.bindingOf(activity).vpContent.setCurrentItem(0);
                TabLayout.Tab selectedTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(0);
                if (selectedTab != null) {
                    View view = selectedTab.getCustomView();
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
                TabLayout.Tab otherTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(1);
                if (otherTab != null) {
                    View view = otherTab.getCustomView();
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            }
        } else if (action instanceof StatusQuery) {
            activity.finish();
        } else if (action instanceof ResetAction) {
            ViewPager pager = TimerActivity.bindingOf(activity).vpContent;
            int currentItem = pager.getCurrentItem();
            TimerActivity.setFromUser(activity, false);
            // On page 0 only the stopwatch is reset and the page stays. The countdown branch also
            // moves back to page 0 and reselects the first tab.
            if (currentItem == 0) {
                TimerFragment.Companion.reset();
            } else {
                CountdownFragment.Companion.reset();
                TimerActivity.bindingOf(activity).vpContent.setCurrentItem(0);
                TabLayout.Tab selectedTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(0);
                if (selectedTab != null) {
                    View view = selectedTab.getCustomView();
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
                TabLayout.Tab otherTab = TimerActivity.bindingOf(activity).tlTab.getTabAt(1);
                if (otherTab != null) {
                    View view = otherTab.getCustomView();
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            }
        }
    }
    
    TimerActivityActionTask(com.soldevan.mobileplatform.ui.timer.TimerActivity activity, com.soldevan.mobileplatform.Packet.Action action) {
        this.activity = activity;
        this.action = action;
    }
}
