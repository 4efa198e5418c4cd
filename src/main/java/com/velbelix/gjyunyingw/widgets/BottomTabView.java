/*
 * Keeps the tab views both in tabItemViews and as children of the layout, each with an equal share
 * of the width. A click only reports its index to the listener and does not check the tab, so the
 * caller must call updatePosition to move the check. setTabItemViews replaces any earlier tabs and
 * checks the first one.
 */
package com.velbelix.gjyunyingw.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar of the tab screen: one TabItemView per tab, the checked one drawn in its checked colour and icon.
 */
public class BottomTabView extends LinearLayout {

    public interface OnTabItemSelectListener {
        void onTabItemSelect(int position);
    }

    private final List<TabItemView> tabItemViews = new ArrayList<>();
    private OnTabItemSelectListener onTabItemSelectListener;
    /**
     * Stays -1 until setTabItemViews runs; after that it holds the last value passed to
     * updatePosition, which is not checked against the tab count.
     */
    private int position = -1;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabItemSelectListener(OnTabItemSelectListener listener) {
        this.onTabItemSelectListener = listener;
    }

    public void setTabItemViews(List<TabItemView> items) {
        removeAllViews();
        tabItemViews.clear();
        tabItemViews.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click listener reports its own tab's index.
            final int index = i;
            TabItemView item = items.get(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabItemSelectListener != null) onTabItemSelectListener.onTabItemSelect(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly: four tabs on a 1080-pixel bar get 270
            // pixels each.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Even for an empty list this sets position to 0 while no tab exists.
        updatePosition(0);
    }

    /** Checks the tab at that position and unchecks the others. */
    public void updatePosition(int position) {
        this.position = position;
        // A position outside the tab range unchecks every tab.
        for (int i = 0; i < tabItemViews.size(); i++) tabItemViews.get(i).setChecked(i == position);
    }

    public int getPosition() {
        return position;
    }

    /** One tab: icon over title. */
    public static class TabItemView extends LinearLayout {

        private final ImageView icon;
        private final TextView title;
        /**
         * Colour and drawable resource ids for the unchecked and checked states; setChecked
         * resolves them again on every call.
         */
        private final int colorRes, checkedColorRes, iconRes, checkedIconRes;

        public TabItemView(Context context, String title, int colorRes, int checkedColorRes, int iconRes, int checkedIconRes) {
            super(context);
            this.colorRes = colorRes;
            this.checkedColorRes = checkedColorRes;
            this.iconRes = iconRes;
            this.checkedIconRes = checkedIconRes;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // The 4 dp padding and the 24 dp icon size are converted to pixels for this screen; at
            // density 2.0 they become 8 and 48 pixels.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            icon = new ImageView(context);
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(this.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Starts unchecked, so the tab shows its normal colour and icon until updatePosition
            // checks it.
            setChecked(false);
        }

        public void setChecked(boolean checked) {
            title.setTextColor(ContextCompat.getColor(getContext(), checked ? checkedColorRes : colorRes));
            icon.setImageResource(checked ? checkedIconRes : iconRes);
            // Also sets the view's selected state, so selector drawables or colour lists inside
            // the tab follow the check.
            setSelected(checked);
        }
    }
}
