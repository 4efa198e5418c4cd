/*
 * Converts between dp, sp and pixels with the display density, reads the screen and status-bar
 * sizes, and measures whether text would need folding. Each conversion rounds to the nearest pixel
 * by adding 0.5 before the int cast.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    /** Lines of text shown before a "full text" toggle is needed. */
    private static final int MAX_FOLDED_LINES = 6;

    public static int dp2px(Context context, float dp) {
        // For example, at density 2.75, 10dp gives 27.5 + 0.5 = 28, cast to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Reverses dp2px: 28 px at density 2.75 is 10.18 + 0.5, cast to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return px2dip(context, px);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sp values grow with the system
        // text-size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenWidth() {
        // Uses the system resources' metrics, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Whether the text takes more than MAX_FOLDED_LINES lines at 14sp across the screen less 30dp margins. */
    public static boolean isOverflow(Context context, String content) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(sp2px(context, 14));
        // At density 3 on a 1080 px wide screen this is 1080 - 90 = 990 px; the floor of 1 keeps
        // the layout width positive when the margins exceed the screen width.
        int width = Math.max(1, metrics(context).widthPixels - dp2px(context, 30));
        StaticLayout layout = new StaticLayout(content, paint, width, android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getLineCount() > MAX_FOLDED_LINES;
    }
}
