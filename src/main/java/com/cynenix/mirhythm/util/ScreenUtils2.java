/*
 * Reads the default display's metrics once, in the constructor, and derives orientation, a layout
 * scale factor and dialog sizes from them. The metrics are not re-read, so an instance keeps the
 * size seen at construction after a rotation. setTranslucentStatus is a static helper that needs
 * no instance.
 */
package com.cynenix.mirhythm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 分辨率管理.
 *
 */
public class ScreenUtils2 {

    private Context context;
    private WindowManager windowManager;
    private DisplayMetrics metrics;

    public ScreenUtils2(Context context) {
        this.context = context;
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * A square screen counts as portrait.
     */
    public boolean isLandscape() {
        return getScreenWidth() > getScreenHeight();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    // 按屏幕短边计算布局缩放倍数
    public float getDpScale() {
        // Example: a 1080×1920 portrait screen has a short edge of 1080, which divides by 110 to
        // about 9.82; a short edge of 480 divides by 80 to 6.0. The divisor switch makes the scale
        // drop at 600: 599/80≈7.49 but 600/110≈5.45.
        int shortEdge = isLandscape() ? getScreenHeight() : getScreenWidth();
        float standard = shortEdge < 600 ? 80 : 110;
        return shortEdge / standard;
    }

    public float getDensity() {
        return metrics.density;
    }

    /**
     * set activity status bar translucent.
     */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 对话框宽为屏幕宽的96%，高为屏幕高的82%.
     */
    public void setDialogSize(Dialog dialog) {
        if (dialog != null) {
            // The casts truncate: 1080×1920 gives 1036×1574. A null dialog is ignored.
            dialog.getWindow().setLayout(
                    (int) (0.96 * metrics.widthPixels),
                    (int) (0.82 * metrics.heightPixels)
            );
        }
    }

    /**
     * 对话框宽为屏幕宽的96%，高度自适应.
     */
    public void setDialogWidth(Dialog dialog) {
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    (int) (0.96 * metrics.widthPixels),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

}
