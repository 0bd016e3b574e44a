/*
 * Supplies a ViewPager with pages from a fixed list of fragments and their tab titles.
 * FragmentStatePagerAdapter may destroy pages that go off screen and restore their state later.
 */
package com.soldevan.mobileplatform.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * fragment与ViewPager配合适配器
 */
public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, every tab gets an empty title. Otherwise, titles needs an entry for
        // every fragment position.
        return titles == null ? "" :titles.get(position);
    }

}
