/*
 * Refresh layout preconfigured for both pull-to-refresh and manual load-more, with a
 * ZRefreshHeader installed at construction. It keeps an OnMovingListener and hands it to the
 * current header. setRefreshHeaderDrawable builds a fresh header that gets the same listener, so
 * the listener follows any header replacement made through this class.
 */
package com.telnonia.yywlib.lib.widget.recycle.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshHeader;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;

/**
 * @desprition 自定义刷新组件，组合下拉刷新与上拉更多
 * @file ZSmartRefreshLayout.java
 */


public class ZSmartRefreshLayout extends SmartRefreshLayout {
    private OnMovingListener onMovingListener;

    public ZSmartRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public ZSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public ZSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setEnableRefresh(true);//是否启用下拉刷新功能
        setEnableLoadMore(true);//是否启用上拉加载功能
        // Load-more then needs a pull at the bottom; reaching the end of the list does not trigger
        // it on its own.
        setEnableAutoLoadMore(false);//是否启用列表滚动到底部时自动加载更多
        setEnableHeaderTranslationContent(true);//是否在列表滚动到顶部并且不能再下拉的时候将事件分发给 Header
        setEnableFooterTranslationContent(true);//是否在列表滚动到底部并且不能再上拉的时候将事件分发给 Footer
        setEnableLoadMoreWhenContentNotFull(true);//在内容不满一页的时候，是否可以上拉加载更多

        // 替换 自定义刷新组件
        setRefreshHeader(new ZRefreshHeader(context));
    }

    // 设置移动列表的监听
    public void setOnMovingListener(OnMovingListener onMovingListener) {
        // The listener is handed to the header present now; setRefreshHeaderDrawable hands it on.
        this.onMovingListener = onMovingListener;
        // 将监听传递到头部
        RefreshHeader refreshHeader = getRefreshHeader();
        // Headers of other types installed through setRefreshHeader do not receive the listener.
        if(refreshHeader!=null && refreshHeader instanceof ZRefreshHeader) {
            ((ZRefreshHeader)refreshHeader).setOnMovingListener(onMovingListener);
        }
    }

    // 设置刷新Header
    public void setRefreshHeaderDrawable(int drawableRes, @ColorInt int textColor) {
        // The new header replaces the current one and receives the stored onMovingListener.
        ZRefreshHeader header = new ZRefreshHeader(getContext());
        // Each call builds a new header instead of updating the current one, so any text set on
        // the old header through setText is lost.
        header.setAnimWhileDrawable(drawableRes, textColor);
        header.setOnMovingListener(onMovingListener);
        setRefreshHeader(header);
    }

    // 监听事件，移动列表或状态
    public interface OnMovingListener {
        /**
         * These callbacks mirror ZRefreshHeader's onMoving, onStateChanged and onStartAnimator,
         * and are called from inside those methods with the same arguments.
         */
        void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

        void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

        void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);
    }

}
