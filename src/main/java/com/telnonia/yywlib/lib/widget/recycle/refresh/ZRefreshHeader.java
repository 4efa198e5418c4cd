/*
 * Pull-to-refresh header that shows an animated image with a status label. It forwards drag, state
 * and release-animation callbacks to an optional ZSmartRefreshLayout.OnMovingListener. The refresh
 * layout drives it: onStateChanged picks the label for each state, onStartAnimator and onFinish
 * start the AnimationDrawable, and onMoving only relays the drag. setAnimWhileDrawable swaps the
 * image and the text colour, and ZSmartRefreshLayout calls setOnMovingListener when it installs or
 * updates this header.
 */
package com.telnonia.yywlib.lib.widget.recycle.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshHeader;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshKernel;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;

/**
 * @desprition 自定义刷新组件-刷新
 * @file ZRefreshHeader.java
 */


public class ZRefreshHeader extends LinearLayout implements RefreshHeader {
    private View mContainer;
    private ImageView mRefreshIv;
    private TextView mRefreshTv;
    private ZSmartRefreshLayout.OnMovingListener onMovingListener;
    /**
     * The animation shown in mRefreshIv; start() is called on it from onStartAnimator and
     * onFinish.
     */
    private AnimationDrawable mAnimWhileDrawable;

    public ZRefreshHeader(Context context) {super(context);init(context);}

    public ZRefreshHeader(Context context, AttributeSet attrs) {super(context, attrs);init(context);}

    public ZRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(context);}

    private void init(Context context){
        mContainer = LinearLayout.inflate(context, R.layout.layout_refresh_z_header, null);
        this.addView(mContainer,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRefreshIv = mContainer.findViewById(R.id.pull_to_refresh_image);
        mRefreshTv = mContainer.findViewById(R.id.pull_to_refresh_tv);
        // Default animation, used until setAnimWhileDrawable replaces it; the cast requires the
        // resource to be an AnimationDrawable.
        mAnimWhileDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.pull_to_refresh_red, null);
        mRefreshIv.setImageDrawable(mAnimWhileDrawable);
    }// 初始化

    public void setAnimWhileDrawable(int drawableRes, int textColor) {
        // If loading or casting fails, for example because the resource is not an
        // AnimationDrawable, the image is hidden and mAnimWhileDrawable keeps its previous value.
        // Later start() calls then still target the old drawable.
        try {
            mRefreshTv.setTextColor(textColor);
            mAnimWhileDrawable = (AnimationDrawable)getResources().getDrawable(drawableRes);
            mRefreshIv.setImageDrawable(mAnimWhileDrawable);
            mRefreshIv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            mRefreshIv.setImageDrawable(null);
            mRefreshIv.setVisibility(View.GONE);
        }
        mRefreshTv.setTextColor(textColor);
    }

    @Override//返回正式的View视图
    public View getView() {
        return this;
    }

    @Override//返回改属性决定 Header 的使用效果
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override//设置主题颜色
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override//header 初始化的时候调用
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override//手指拖动下拉的时候被调用
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Drag progress is only relayed; this header itself draws nothing from percent or offset.
        if(onMovingListener != null) {
            onMovingListener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override//释放的时候被执行
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override//释放之后 header 执行自己的固定偏移量的时候调用
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The listener is told about the animation before the drawable starts.
        if(onMovingListener != null) {
            onMovingListener.onStartAnimator(layout, height, maxDragHeight);
        }
        // 开始动画
        mAnimWhileDrawable.start();
    }

    @Override//当执行结束的时候调用，return 一个延时时间表示 Header 会多延时显示一段时间
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // 开始动画
        mAnimWhileDrawable.start();
        return 300;//延迟300毫秒之后再弹回
    }

    @Override//Header 状态发生改变的时候回调这个方法，根据状态改变文字
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if(onMovingListener != null) {
            onMovingListener.onStateChanged(layout, oldState, newState);
        }
        // None and PullDownToRefresh share the pull label. States not listed keep whatever text
        // was last set, including text set through setText.
        switch (newState) {
            case None:
            case PullDownToRefresh://下拉刷新
                mRefreshTv.setText("下拉刷新");
                break;
            case Refreshing://正在刷新
                mRefreshTv.setText("正在刷新");
                break;
            case ReleaseToRefresh://释放刷新
                mRefreshTv.setText("松开刷新");
                break;
        }
    }

    @Override//是否支持水平滑动
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override//水平拖动的时候调用
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    // 设置移动列表或状态的监听
    public void setOnMovingListener(ZSmartRefreshLayout.OnMovingListener onMovingListener) {
        // May be null, in which case each callback simply stops forwarding.
        this.onMovingListener = onMovingListener;
    }

    /**
     * The text stays until the next state change that sets a label.
     */
    public void setText(CharSequence text) {this.mRefreshTv.setText(text);}
}
