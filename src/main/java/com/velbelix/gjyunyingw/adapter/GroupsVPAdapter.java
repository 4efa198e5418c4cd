/*
 * Serves a caller-supplied fragment list to a ViewPager by position. The list is kept by
 * reference, not copied, and getItem expects a position below its size.
 */
package com.velbelix.gjyunyingw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velbelix.gjyunyingw.base.BaseFragment;

import java.util.List;

/**
 * Pages of groups, one fragment each, in list order.
 */
public class GroupsVPAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public GroupsVPAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
