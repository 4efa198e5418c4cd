/*
 * Load-more footer that keeps its inflated content hidden while more data can load, and shows it
 * once the refresh layout reports there is no more data. setNoMoreData switches mNoMoreData. While
 * it is false, the finish and start-animation callbacks defer to the base class and state changes
 * keep the content hidden. While it is true, the base animations are skipped and the content is
 * revealed when the state returns to None.
 */
package com.telnonia.yywlib.lib.widget.recycle.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshFooter;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.footer.ClassicsFooter;
import com.telnonia.baselib.widget.smartrefresh.layout.internal.InternalClassics;

/**
 * @desprition 自定义刷新组件-更多
 * @file ZRefreshFooter.java
 */


public class ZRefreshFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    private View mContainer, mRootView;
    /**
     * Changed only by setNoMoreData; it decides how onFinish, onStartAnimator and onStateChanged
     * behave.
     */
    protected boolean mNoMoreData = false;

    public ZRefreshFooter(Context context) {this(context, null);}

    public ZRefreshFooter(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public ZRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(context);}

    private void init(Context context){
        mProgressView = new ImageView(context);//设置进度View
        mContainer = View.inflate(context, R.layout.layout_refresh_z_footer_more, null);//设置内容View
        this.addView(mContainer,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView = mContainer.findViewById(R.id.z_footer_root);
        // Hidden from the start; it becomes visible only through onStateChanged reaching None
        // while mNoMoreData is true.
        mRootView.setVisibility(View.GONE);
    }// 初始化View

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // While more data remains, the base class picks the delay; once the data has run out, a
        // fixed 300 ms is returned instead.
        if (!mNoMoreData) {
            return super.onFinish(layout, success);
        }
        return 300;//延迟300毫秒之后再弹回
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Skipped once the data has run out, so no loading animation plays when nothing more can
        // load.
        if (!mNoMoreData) {
            super.onStartAnimator(layout,height,extendHeight);
        }
    }

    @Override//状态改变
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if(!mNoMoreData) {
            // Hides the content in None, Refreshing, LoadReleased and Loading; the pull and
            // release states leave its visibility as it is.
            switch (newState) {
                case None:
                    mRootView.setVisibility(View.GONE);
                    break;
                case PullDownToRefresh://下拉刷新
                    break;
                case Refreshing://正在刷新
                    mRootView.setVisibility(View.GONE);
                    break;
                case ReleaseToRefresh://释放刷新
                    break;
                case LoadReleased:
                    mRootView.setVisibility(View.GONE);
                    break;
                case Loading://加载中
                    mRootView.setVisibility(View.GONE);
                    break;
                case ReleaseToLoad:
                    break;
                default:
                    break;
            }
        } else {
            switch (newState) {
                case None:
                    // Shown only when the layout settles back to its None state, so the content
                    // appears once loading is over rather than while a load is still on screen.
                    if (mRootView.getVisibility() != View.VISIBLE) {
                        mRootView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Repeated calls with the same value do nothing. Turning the flag off hides the content at
        // once, but turning it on does not show it; that waits for the next None state. The method
        // always reports true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if(!noMoreData) {
                mRootView.setVisibility(View.GONE);
            }
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colours reach the base class only when the spinner style is FixedBehind; otherwise they
        // are ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
