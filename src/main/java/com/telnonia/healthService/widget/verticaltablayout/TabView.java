/*
 * Builds one tab as a FrameLayout holding a centred title TextView 48dp tall, with a BadgeView
 * pinned to the top end corner above it. VerticalTabLayout feeds it through setTitle and setBadge
 * when an adapter is applied, then flips setChecked on selection. Both setTitle and setChecked end
 * in refresh, which recolours the text from the stored Title. The default Title keeps refresh
 * working before any title is set.
 */
package com.telnonia.healthService.widget.verticaltablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab: its title text, coloured by the selection, and a round badge with the count at the top
 * right, hidden while the count is 0.
 */
public class TabView extends FrameLayout {
    private final TextView titleView;
    private final BadgeView badgeView;
    private TabElements.Title title = new TabElements.Title.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 48dp converted to pixels for this screen; at density 2.0 the title row is 96px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        badgeView = new BadgeView(context);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    void setTitle(TabElements.Title title) {
        this.title = title;
        titleView.setText(title.getContent());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
        int[] p = title.getPadding();
        titleView.setPadding(p[0], p[1], p[2], p[3]);
        refresh();
    }

    void setBadge(TabElements.Badge badge) {
        // A null badge hides the count with 0 instead of leaving an earlier number visible; the
        // colour stays as it was.
        if (badge == null) {
            badgeView.setBadgeNumber(0);
            return;
        }
        badgeView.setBadgeColor(badge.getBackgroundColor());
        badgeView.setBadgeNumber(badge.getBadgeNumber());
    }

    public TabElements.Title getTitle() {
        return title;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public BadgeView getBadgeView() {
        return badgeView;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    private void refresh() {
        titleView.setTextColor(title.getColor(checked));
    }

    /**
     * The count on a tab; 0 hides it.
     */
    public static class BadgeView extends TextView {
        private final GradientDrawable background = new GradientDrawable();

        public BadgeView(Context context) {
            super(context);
            setTextColor(0xFFFFFFFF);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            setPadding(pad, 0, pad, 0);
            // A radius far above any badge's half-height makes GradientDrawable round each end
            // fully, giving a pill or a circle.
            background.setCornerRadius(100f);
            setBackground(background);
            setVisibility(View.GONE);
        }

        public void setBadgeColor(int color) {
            background.setColor(color);
        }

        public void setBadgeNumber(int number) {
            setText(String.valueOf(number));
            // Zero and negative numbers both hide the badge; only number > 0 shows it.
            setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        }

        public int getBadgeNumber() {
            CharSequence text = getText();
            // Reads the count back from the shown text, and a hidden badge reports 0 even though
            // its text keeps the last number: after setBadgeNumber(-2) the text is "-2" but this
            // returns 0.
            return getVisibility() == View.VISIBLE && text.length() > 0 ? Integer.parseInt(text.toString()) : 0;
        }
    }
}
