/*
 * Created by with, set up by titleBar and statusBarDarkFont, then applied by init. init lays the
 * window out under a transparent status bar and makes its icons dark when asked. It pushes the
 * title bar down by the system status_bar_height once per instance. destroy drops the activity and
 * view, so any later init does nothing.
 */
package com.telnonia.yywlib.lib.widget.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the activity under a transparent status bar, pads the title bar by the status bar's
 * height and chooses dark or light status bar icons.
 */
public class ImmersionBar {

    private Activity mActivity;
    private View mTitleBar;
    private boolean mDarkFont;
    private boolean mTitlePadded;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * The alpha that some libraries lay over a light bar without dark-icon support; icons follow
     * {@code isDarkFont} here.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons need API 23; on older versions the flag is not set and the icons stay light.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (mTitleBar != null && !mTitlePadded) {
            // If the resource is missing, id is 0 and no padding is added.
            int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + height,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
            // Only a fixed positive height is increased. MATCH_PARENT and WRAP_CONTENT are
            // negative, and for a wrap_content bar the extra padding alone makes it taller.
            if (mTitleBar.getLayoutParams() != null && mTitleBar.getLayoutParams().height > 0) {
                mTitleBar.getLayoutParams().height += height;
            }
            // Stops the height from being added twice when init runs again.
            mTitlePadded = true;
        }
    }

    public void destroy() {
        mActivity = null;
        mTitleBar = null;
    }
}
