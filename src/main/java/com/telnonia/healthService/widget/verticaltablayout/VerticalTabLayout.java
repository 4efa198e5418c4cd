/*
 * Builds a scrollable vertical strip of TabView children from a TabAdapter and keeps at most one
 * of them checked, tracked by the index in selected. setTabAdapter rebuilds every child and checks
 * the first one without telling listeners. After that, clicks and setTabSelected go through
 * select. select unchecks the old tab, checks the new one and scrolls it toward the middle. It
 * then reports to listeners whether this was a new or a repeated selection.
 */
package com.telnonia.healthService.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling column of tabs built from a {@link TabAdapter}; one tab is selected at a time.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected, as after an empty adapter; select treats any index outside the
     * current children as nothing to uncheck.
     */
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        mTabStrip.removeAllViews();
        // Reset before rebuilding, so select(0) below neither touches a removed child nor counts
        // as a reselection.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setBadge(adapter.getBadge(i));
            if (adapter.getBackground(i) != -1) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            // Each listener captures its own final position, so tapping the third tab selects
            // index 2.
            tab.setOnClickListener(v -> setTabSelected(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            select(0, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public LinearLayout getmTabStrip() {
        return mTabStrip;
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        select(position, true);
    }

    private void select(int position, boolean notify) {
        // Ignores out-of-range positions, including any position on an empty strip, without
        // changing the selection.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        boolean reselected = position == selected;
        if (selected >= 0 && selected < getTabCount()) {
            getTabAt(selected).setChecked(false);
        }
        selected = position;
        TabView tab = getTabAt(position);
        tab.setChecked(true);
        // Centres the tab: a 96px tab at top 500 in a 400px-tall view scrolls to 500 - (400 - 96)
        // / 2 = 348, which ScrollView keeps within its scroll range.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        if (!notify) {
            return;
        }
        // Iterates over a copy, so a listener that registers another listener during the callback
        // does not disturb the loop.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }
}
