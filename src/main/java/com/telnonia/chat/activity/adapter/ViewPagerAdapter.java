/*
 * Pages a caller-owned list of views in a ViewPager, adding each view to the container when the
 * pager needs it and removing it when the page is destroyed. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged makes the pager drop and recreate every page, which lets
 * callers edit the shared list in place.
 */
package com.telnonia.chat.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so changes the caller makes to this list take effect at the next
     * notifyDataSetChanged.
     */
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return (views != null && views.size() > 0) ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
    
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so an identity comparison is enough.
        return view == object;
    }
}
