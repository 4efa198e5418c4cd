package com.telnonia.sport.chart;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes of the screen's bars and dp conversion for the sport screens.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height of the window's title area: the top of the content below the status bar. */
    public static int getTitleBarHeight(Activity activity) {
        int contentTop = activity.getWindow().findViewById(android.R.id.content).getTop();
        return Math.max(0, contentTop);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
