/*
 * Tab bar that adds a way to show a bare dot on a single tab.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.widget.MsgView;

/**
 * The tab bar of pages that carry message dots.
 */
public class CommonTabScrollLayout extends CommonTabLayout {

    public CommonTabScrollLayout(Context context) {
        super(context);
    }

    public CommonTabScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the badge text so the message view shows as a plain dot; a position whose badge view
     * is null is ignored.
     */
    public void showDot(int position) {
        MsgView dot = tabMsg(position);
        if (dot != null) {
            dot.setText("");
            dot.setVisibility(View.VISIBLE);
        }
    }
}
