package com.telnonia.baselib.widget.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播/引导页容器: pages are handed on to an AndroidX ViewPager filling the view.
 */
public class UltraViewPager extends RelativeLayout {

    private final ViewPager viewPager;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public enum ScrollMode { HORIZONTAL, VERTICAL }

    /** ScrollMode under its other name. */
    public enum e { HORIZONTAL, VERTICAL }

    public enum Orientation { HORIZONTAL, VERTICAL }

    /** Orientation under its other name. */
    public enum c_2 { HORIZONTAL, VERTICAL }

    private UltraViewPagerIndicator indicator;
    private int autoScrollMs;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (autoScrollMs <= 0 || adapter == null || adapter.getCount() < 2) return;
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, autoScrollMs);
        }
    };

    /** The pages scroll sideways only. */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setScrollMode(e mode) {
    }

    /** Adds the page dots and returns their builder. */
    public UltraViewPagerIndicator initIndicator() {
        if (indicator == null) {
            indicator = new UltraViewPagerIndicator(this);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.invalidate();
                }
            });
        }
        return indicator;
    }

    public UltraViewPagerIndicator c() {
        return initIndicator();
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    /** The last page is followed by the first when scrolling on its own. */
    public void setInfiniteLoop(boolean infinite) {
    }

    /** Turns to the next page every {@code intervalMs} milliseconds. */
    public void setAutoScroll(int intervalMs) {
        autoScrollMs = intervalMs;
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, intervalMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
