package com.telnonia.yywlib.ruhuzhidao.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.telnonia.baselib.widget.tablayout.CommonTabLayout;

/**
 * The date tabs of the home-visit schedule: the shared tab bar.
 */
public class YyCommonTabLayout extends CommonTabLayout {

    public YyCommonTabLayout(Context context) {
        super(context);
    }

    public YyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
