package com.velbelix.gjyunyingw.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar styling, handed on to AndroidUtilCode's BarUtils.
 */
public class StatusBarUtil {

    /** Makes the status bar transparent over the content. */
    public static void setTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /** Tints the status bar black at statusBarAlpha (0-255) over the content; needOffsetView moves below it. */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        BarUtils.setStatusBarColor(activity, Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) BarUtils.addMarginTopEqualStatusBarHeight(needOffsetView);
    }
}
