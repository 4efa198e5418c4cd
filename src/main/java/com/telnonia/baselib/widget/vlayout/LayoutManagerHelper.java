/*
 * Wraps vlayout's layout-manager helper so this package's layout helpers see a narrower set of
 * calls. Most methods forward unchanged to the wrapped helper. getDelegate hands the wrapped
 * object back for calls into vlayout's own base classes. LayoutHelper and BaseLayoutHelper create
 * a new wrapper on each call from vlayout, so the wrapper holds nothing beyond that one reference.
 */
package com.telnonia.baselib.widget.vlayout;

import android.view.View;

/**
 * What a layout helper asks of the layout manager, handed on to vlayout's LayoutManagerHelper.
 */
public class LayoutManagerHelper {

    final com.alibaba.android.vlayout.LayoutManagerHelper helper;

    public LayoutManagerHelper(com.alibaba.android.vlayout.LayoutManagerHelper helper) {
        this.helper = helper;
    }

    public com.alibaba.android.vlayout.LayoutManagerHelper getDelegate() {
        return helper;
    }

    public int getOrientation() {
        return helper.getOrientation();
    }

    public boolean isEnableMarginOverLap() {
        return helper.isEnableMarginOverLap();
    }

    public boolean isDoLayoutRTL() {
        return helper.isDoLayoutRTL();
    }

    public View findViewByPosition(int position) {
        return helper.findViewByPosition(position);
    }

    public int getContentWidth() {
        return helper.getContentWidth();
    }

    public int getContentHeight() {
        return helper.getContentHeight();
    }

    public int getPaddingLeft() {
        return helper.getPaddingLeft();
    }

    public int getPaddingRight() {
        return helper.getPaddingRight();
    }

    public int getPaddingTop() {
        return helper.getPaddingTop();
    }

    public int getPaddingBottom() {
        return helper.getPaddingBottom();
    }

    /**
     * Returns a measure spec for a child of the requested size (for example lp.height) within
     * parentSize. GridHelper passes true for canScroll along the list.
     */
    public int getChildMeasureSpec(int parentSize, int size, boolean canScroll) {
        return helper.getChildMeasureSpec(parentSize, size, canScroll);
    }

    public void measureChild(View view, int widthSpec, int heightSpec) {
        helper.measureChild(view, widthSpec, heightSpec);
    }

    public void measureChildWithMargins(View view, int widthSpec, int heightSpec) {
        helper.measureChildWithMargins(view, widthSpec, heightSpec);
    }

    /**
     * Builds a fresh wrapper around vlayout's main-orientation helper on every call. GridHelper
     * fetches it once per row and reuses it for both measurement and layout.
     */
    public OrientationHelper getOrientationHelper() {
        return new OrientationHelper(helper.getMainOrientationHelper());
    }
}
