package com.telnonia.baselib.widget.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: a transparent status bar over the content, dark or light status icons, and a title
 * bar padded down by the status bar's height (a bar of fixed height grows by as much).
 */
public class ImmersionBar2 {

    private Activity activity;
    private View titleBar;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar2(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar2 with(Activity activity) {
        return new ImmersionBar2(activity);
    }

    public ImmersionBar2 titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** Dark icons only where the platform can draw them (Android 6 and later); the alpha is not used. */
    public ImmersionBar2 statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar2 fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildAt(0) != null) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (titleBar != null && titleBar.getTag() == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            // a bar of fixed height grows by the padding, so its content keeps its own height
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setTag(statusBarHeight);
        }
    }

    public void destroy() {
        activity = null;
        titleBar = null;
    }
}
