/*
 * Shows one text line whose wording follows the load states, unless the no-more-data flag is on;
 * then the end message stays until the flag is cleared.
 */
package com.telnonia.baselib.widget.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshFooter;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.internal.InternalClassics;

/**
 * 经典加载尾: the line of text under a list that loads more.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTitleText = new TextView(context);
        mTitleText.setText("上拉加载更多");
        addView(mTitleText);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Keeps the end message from being overwritten by state changes.
        if (mNoMoreData) return;
        // Loading and LoadReleased share the loading text, ReleaseToLoad gets the release text,
        // and every other state falls back to the pull prompt.
        mTitleText.setText(newState == RefreshState.Loading || newState == RefreshState.LoadReleased ? "正在加载..."
                : newState == RefreshState.ReleaseToLoad ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) mTitleText.setText("没有更多数据了");
        else if (mNoMoreData) mTitleText.setText("上拉加载更多");
        mNoMoreData = noMoreData;
        return true;
    }
}
