/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per entry, with only the shown
 * page allowed to reach the resumed state.
 */
package com.telnonia.yywlib.lib.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器
 */
public class BsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public BsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages; getItem expects positions below the list size.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The base implementation returns null, so pages have no titles.
        return super.getPageTitle(position);
    }
}
