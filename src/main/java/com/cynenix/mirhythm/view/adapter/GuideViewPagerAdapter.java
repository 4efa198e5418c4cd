/*
 * Pages through a fixed list of prebuilt views in a ViewPager. instantiateItem adds the page's
 * view and returns that view as the page key, and destroyItem removes it again.
 */
package com.cynenix.mirhythm.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> views;

    /**
     * With no list set, getCount reports zero pages.
     */
    public GuideViewPagerAdapter() {
    }

    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        if (views != null){
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the view itself as its key.
        return view == object;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }
}
