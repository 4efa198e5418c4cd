/*
 * Wraps a PopupWindow that apply() creates lazily. apply() calls initAttributes() so the subclass
 * can set layout, size and options through the chained setters, then inflates the layout, builds
 * the window and passes the view to initViews once. Both show methods call apply() first, so
 * settings given before the first show take effect; after that, only setWidth still reaches the
 * window. When dimming is enabled and the context is an activity, showing lowers the activity
 * window's alpha, and the window's dismiss listener restores it before calling the user's
 * listener.
 */
package com.telnonia.baselib.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built in two steps: the subclass sets its layout and options in
 * {@link #initAttributes()}, {@link #apply()} builds the window and hands the inflated view to
 * {@link #initViews}. While shown it may dim the activity behind it.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private int mLayoutId;
    /**
     * WRAP_CONTENT by default; showAtAnchorView measures the content when a size is not positive.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * Used both as the window's focusable flag and as its outside-touchable flag.
     */
    private boolean mFocusAndOutside;
    private boolean mDimEnable;
    /**
     * Dim strength: the activity's alpha becomes 1 - value, so 0.7 gives 0.3.
     */
    private float mDimValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public BasePopup(Context context) {
        mContext = context;
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public Context getmContext() {
        return mContext;
    }

    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        // The unchecked cast lets subclass setters chain, provided each subclass names itself as
        // T.
        return (T) this;
    }

    public T setWidth(int width) {
        mWidth = width;
        // Width is also pushed to a window that is already built; the other setters only affect
        // the next apply().
        if (mPopupWindow != null) mPopupWindow.setWidth(width);
        return (T) this;
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return (T) this;
    }

    public T setBackgroundDimEnable(boolean enable) {
        mDimEnable = enable;
        return (T) this;
    }

    public T setDimValue(float value) {
        mDimValue = value;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return (T) this;
    }

    public T apply() {
        // Builds only once; later calls just return this.
        if (mPopupWindow == null) {
            // Runs before inflation so the subclass can call setContentView here.
            initAttributes();
            // Inflated without a parent, so the root's layout params are dropped and the size
            // comes from mWidth and mHeight.
            View view = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            mPopupWindow = new PopupWindow(view, mWidth, mHeight, mFocusAndOutside);
            mPopupWindow.setOutsideTouchable(mFocusAndOutside);
            // Transparent, so only the inflated layout's own background shows.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOnDismissListener(() -> {
                // Restores full opacity; dim() does nothing when dimming is off.
                dim(1f);
                if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            });
            initViews(view, (T) this);
        }
        return (T) this;
    }

    private void dim(float alpha) {
        // An activity is needed to reach a window; any other context skips dimming.
        if (!mDimEnable || !(mContext instanceof Activity)) return;
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View anchor) {
        apply();
        dim(1f - mDimValue);
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows beside {@code anchor}: vertical 0 centre, 1 above, 2 below, 3 aligned top, 4 aligned
     * bottom; horizontal 0 centre, 1 left of, 2 right of, 3 aligned left, 4 aligned right; then
     * moved by x and y.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        apply();
        View content = mPopupWindow.getContentView();
        // Measured unspecified to learn the natural size when width or height is WRAP_CONTENT or
        // MATCH_PARENT, both of which are negative.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mWidth > 0 ? mWidth : content.getMeasuredWidth();
        int h = mHeight > 0 ? mHeight : content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int left = loc[0], top = loc[1];
        // Example: anchor at left 100 with width 200 and popup width 80 gives 160 centred, 20 left
        // of, 300 right of, and 220 aligned right.
        switch (horizGravity) {
            case 1: left -= w; break;
            case 2: left += anchor.getWidth(); break;
            case 3: break;
            case 4: left += anchor.getWidth() - w; break;
            default: left += (anchor.getWidth() - w) / 2;
        }
        switch (vertGravity) {
            case 1: top -= h; break;
            case 2: top += anchor.getHeight(); break;
            case 3: break;
            case 4: top += anchor.getHeight() - h; break;
            default: top += (anchor.getHeight() - h) / 2;
        }
        // Dims just before showing, after all measuring is done.
        dim(1f - mDimValue);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left + x, top + y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }
}
