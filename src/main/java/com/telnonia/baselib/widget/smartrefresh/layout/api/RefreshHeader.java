/*
 * Declares the callbacks a header view receives over a pull and refresh. Within this code
 * SmartRefreshLayout calls only onStateChanged and onFinish, and ignores onFinish's return value;
 * ClassicsHeader and InternalClassics implement the rest, several as empty bodies.
 */
package com.telnonia.baselib.widget.smartrefresh.layout.api;

import android.view.View;

import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A refresh header: its view, and the layout's calls as the pull and the refresh go on.
 */
public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * Both implementations use only the first colour, as the background.
     */
    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
