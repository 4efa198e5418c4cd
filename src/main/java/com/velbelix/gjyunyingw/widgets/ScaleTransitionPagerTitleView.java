/*
 * Scales a pager tab title between MIN_SCALE and full size as the indicator moves. The scale
 * follows the enter or leave fraction the indicator passes in, so a title grows while it becomes
 * current and shrinks while it is left.
 */
package com.velbelix.gjyunyingw.widgets;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that grows to full size when selected and shrinks to MIN_SCALE when left.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from 0.75 at 0 to 1 at 1. For example, enterPercent 0.5 gives 0.75 + 0.25 * 0.5 =
        // 0.875.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter. leavePercent 0.5 gives 1 - 0.25 * 0.5 = 0.875, so a half-way title has
        // the same size in either direction.
        float scale = 1f + (MIN_SCALE - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
