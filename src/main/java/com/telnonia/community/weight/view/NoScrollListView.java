/*
 * List view that measures its full content height instead of a scrolling window, so every row is
 * laid out at full size.
 */
package com.telnonia.community.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *  重写onMeasure方法：指定控件测量尺寸
     *  最后设置一个measureSpec值来达到指定listView高度的目的。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in 30 bits, and MAX_VALUE >> 2 fits there; AT_MOST with
        // this bound lets ListView measure all children and report their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
