/*
 * Builds one FrameLayout per tab entity, holding the title at child index 0 and a hidden MsgView
 * at index 1. updateTabs and tabMsg cast the children by that order, so they must stay in step
 * with setTabData. The selected index lives in currentTab, which updateTabs reads to set each
 * title's colour, selected flag and top icon. A tap on another tab calls setCurrentTab and then
 * onTabSelect; a tap on the current tab only reports onTabReselect.
 */
package com.telnonia.baselib.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部/顶部 tab 栏: one equal-width tab per entity, title under its icon; the current tab shows its
 * selected icon and colour, and may carry a message dot. A tap selects the tab and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#2E7D32");
    private static final int UNSELECTED_COLOR = Color.parseColor("#757575");

    /**
     * Holds the entities in child order, so the entity at index i describes child view i.
     */
    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> data) {
        tabs.clear();
        tabs.addAll(data);
        // Drops the old tab views so the children match the new list one to one.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView dot = new MsgView(getContext());
            dot.setVisibility(View.GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Zero width with weight 1 splits the bar evenly: four tabs on a 1080-pixel bar get
            // 270 pixels each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the selection in range after the list shrinks: a current tab of 3 becomes 0 when
        // two new tabs arrive.
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // There is no range check and no listener call; a position outside the tabs leaves every
        // tab shown as unselected.
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public MsgView getMsgView(int position) {
        return tabMsg(position);
    }

    public void hideMsg(int position) {
        MsgView dot = tabMsg(position);
        if (dot != null) dot.setVisibility(View.GONE);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** The message dot of the tab at position, or null when there is no such tab. */
    protected MsgView tabMsg(int position) {
        return position >= 0 && position < getChildCount() ? (MsgView) ((FrameLayout) getChildAt(position)).getChildAt(1) : null;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            int icon = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            // Places the icon above the text; the resource id 0 in the other slots means no
            // drawable there.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
