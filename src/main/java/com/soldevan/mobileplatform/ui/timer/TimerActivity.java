/*
 * Hosts a two-page ViewPager with a timer page and a countdown page under a tab bar. initViews
 * injects the TimerViewModel, builds both fragments and their tab titles, and gives each tab a
 * custom layout. initData starts the timer through the view model and onDestroy stops it. A page
 * change resets whichever page had started and, unless selectionPending was cleared beforehand,
 * unlocks the timer. Incoming actions are passed to TimerActivityActionTask on the UI thread.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.content.res.ColorStateList;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.FragmentPageAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityTimerBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;
import com.soldevan.mobileplatform.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@AutoObserve
public final class TimerActivity extends BaseActivity<ActivityTimerBinding> {

    /**
     * Defaults to true. setFromUser can clear it, and onPageSelected sets it back to true after
     * one page change that found it false.
     */
    private boolean selectionPending = true;

    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public TimerViewModel viewModel;

    public static final ActivityTimerBinding bindingOf(TimerActivity activity) {
        return activity.getBinding();
    }

    /**
     * Static read access to selectionPending for helper classes.
     */
    public static final boolean isSelectionPending(TimerActivity activity) {
        return activity.selectionPending;
    }

    @Override
    protected void onDestroy() {
        viewModel.stopTimer();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    public void initData() {
        viewModel.startTimer();
    }

    @Override
    public void initListeners() {


        getBinding().vpContent.setOnTouchListener(ConsumeTouchListener.INSTANCE);
        getBinding().vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // While selectionPending is true, a page change unlocks the timer. When it is
                // false, this change skips the unlock and the flag returns to true for the next
                // change.
                if (TimerActivity.this.selectionPending == true) {
                    viewModel.unlockTimer();
                } else {
                    TimerActivity.this.selectionPending = true;
                }

                // TimerFragment is checked first, so if both pages report started, only the timer
                // page is reset on this change.
                if (TimerFragment.Companion.isStarted()) {
                    TimerFragment.Companion.reset();
                } else if (CountdownFragment.Companion.isStarted()) {
                    CountdownFragment.Companion.reset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);
        setTitleRes(R.string.timer_title);
        setTitleBarColor(R.color.title_bg_main_theme);
        this.tabTitles.add("Timer");
        this.tabTitles.add("Countdown");
        this.fragments.add(new TimerFragment());
        this.fragments.add(new CountdownFragment());

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentPageAdapter pagerAdapter = new FragmentPageAdapter(fragmentManager, this.fragments, this.tabTitles);
        ViewPager viewPager = this.getBinding().vpContent;

        // An offscreen limit equal to the page count (2) keeps both fragments attached, so
        // CountdownFragment's static views stay in place while its page is hidden.
        viewPager.setOffscreenPageLimit(this.fragments.size());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = this.getBinding().tlTab;
        // Mode 1 is TabLayout.MODE_FIXED, and an indicator height of 0 hides the selection bar.
        tabLayout.setTabMode(1);
        tabLayout.setSelectedTabIndicatorHeight(0);
        ViewCompat.setElevation(tabLayout, 10.0F);
        // setupWithViewPager creates the tabs from the adapter's titles, so the custom tab views
        // can only be applied after this call.
        tabLayout.setupWithViewPager(viewPager);

        int index = 0;

        // Only indices 0 and 1 get custom layouts; any further tab would keep the default view.
        for(int count = this.tabTitles.size(); index < count; ++index) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null){
                if (index == 0) {
                    tab.setCustomView(R.layout.item_tab_layout_custom);
                } else if (index == 1) {
                    tab.setCustomView(R.layout.item_tab_layout_count_down);
                }
            }
        }

        TabLayout tabLayout1 = getBinding().tlTab;
        Intrinsics.checkExpressionValueIsNotNull(tabLayout1, "mBinding.tlTab");
        tabLayout1.setTabRippleColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.white)));
    }

    /**
     * Static setter for selectionPending; passing false makes the next page selection skip
     * unlockTimer.
     */
    public static final void setFromUser(TimerActivity activity, boolean selectionPending) {
        activity.selectionPending = selectionPending;
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set viewModel.
     */
    public final TimerViewModel getViewModel() {
        TimerViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return model;
    }

    @Override
    public void handleAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // A null action is rejected, and the rest is posted to the UI thread because
        // TimerActivityActionTask may touch views.
        runOnUiThread(new TimerActivityActionTask(this, action));
    }

}
