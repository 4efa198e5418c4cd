package com.mellaza.gjyyw.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and screen adaptation: sizes in pt follow a design 750 pt wide.
 */
public class ScreenUtils {
    private static final float DESIGN_WIDTH_PT = 750f;

    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Sets xdpi so that one pt is 1/750 of the screen width; returns the same resources. */
    public static Resources adapteScreen(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.xdpi = dm.widthPixels * 72f / DESIGN_WIDTH_PT;
        return resources;
    }

    public static int pt2Px(int pt) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.round(pt * dm.widthPixels / DESIGN_WIDTH_PT);
    }
}
