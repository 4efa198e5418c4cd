/*
 * An abstract LinearLayout that gives the classic header and footer shared RefreshHeader defaults,
 * with their children centred. The self-bounded type parameter lets a subclass name itself, as
 * ClassicsFooter does, though no member here uses it. The optional mProgressView is shown in
 * onStartAnimator and hidden in onFinish; both calls check for null, so a subclass that never sets
 * it sees no effect.
 */
package com.telnonia.baselib.widget.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshHeader;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshKernel;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.RefreshState;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The base of the classic header and footer: a centred row with a progress view; subclasses add
 * their text and react to the layout's states.
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshHeader {

    protected View mProgressView;
    /**
     * Translate unless a subclass changes it; it is only returned by getSpinnerStyle.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The same rule as the classic header: the first colour becomes the background, and a call
        // with no colours does nothing.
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
        if (mProgressView != null) mProgressView.setVisibility(VISIBLE);
    }

    /** Hides the progress view; the layout springs back at once. */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no space in the row.
        if (mProgressView != null) mProgressView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
