package com.telnonia.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

/**
 * The tab bar of the list screens (income, withdrawal and visit records, the yyw home's activity
 * tabs): the shared tab bar.
 */
public class CommonTabScrollLayout extends CommonTabLayout {

    public CommonTabScrollLayout(Context context) {
        super(context);
    }

    public CommonTabScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
