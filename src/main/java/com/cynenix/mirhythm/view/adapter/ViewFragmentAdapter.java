/*
 * Supplies the fragments for a tabbed ViewPager from a list passed in by the caller, with page
 * titles taken from a fixed three-entry array.
 */
package com.cynenix.mirhythm.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Titles are matched to fragments by index, so getPageTitle throws
     * ArrayIndexOutOfBoundsException for any position of 3 or more.
     */
    private String[] titles = new String[]{"首页", "记录", "我的"};

    public ViewFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        //得到相应位置的fragment
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        //得到fragment的个数
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //得到tab的标题
        return titles[position];
    }
}
