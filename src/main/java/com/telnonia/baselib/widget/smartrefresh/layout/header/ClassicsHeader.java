/*
 * A vertical, centred pair of text lines that implements RefreshHeader directly. The title follows
 * onStateChanged, and the time line is filled by onFinish, so it stays empty until the first
 * refresh ends or setLastUpdateTime is called. The pull and drag callbacks have empty bodies.
 */
package com.telnonia.baselib.widget.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshHeader;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshKernel;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 经典刷新头: a line of state text and the time of the last update.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleView;
    private final TextView timeView;
    /**
     * Only stored here and returned by getSpinnerStyle; nothing in this class lays out by it.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setText("下拉刷新");
        timeView = new TextView(context);
        addView(titleView);
        addView(timeView);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        // Formats the month and day without leading zeros and a 24-hour time with two-digit
        // fields; the locale is fixed, so the result does not follow the device setting.
        timeView.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(time));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first colour is used; a call with no colours leaves the background unchanged.
        if (colors.length > 0) setBackgroundColor(colors[0]);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stamps the current time, so the time line records when the last refresh ended.
        setLastUpdateTime(new Date());
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // oldState is ignored. Refreshing and ReleaseToRefresh each have their own text, and every
        // other state shows the pull prompt. SmartRefreshLayout sends only Refreshing and None, so
        // with it the title alternates between the refreshing text and the prompt.
        titleView.setText(newState == RefreshState.Refreshing ? "正在刷新" : newState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
