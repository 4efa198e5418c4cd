/*
 * Keeps an activity's root layout above the soft keyboard. attach() registers a global-layout
 * listener on the first child of android.R.id.content. On the first layout that listener records
 * the view's height; on every layout it compares the visible window height with the root height.
 * When more than a quarter of the root is covered, the content is shrunk to the visible area;
 * otherwise it is restored to the recorded height.
 */
package com.telnonia.usercenter.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.telnonia.baselib.utils.ScreenUtils;

/**
 * 处理键盘与底部栏冲突的工具类
 */
public class SoftInputAdjuster {

    /**
     * lastVisibleHeight starts at 0, so the first layout pass always runs an adjustment.
     */
    private int lastVisibleHeight, contentHeight,statusBarHeight;
    private boolean isFirstLayout = true;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * The listener registered in the constructor holds the only reference to the new instance,
     * which therefore lives as long as that listener stays on the view tree.
     */
    public static void attach(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    private SoftInputAdjuster(Activity activity) {
        statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        // Takes the activity's inflated layout root, so this must be called after setContentView;
        // before that there is no child to take.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLayout) {
                    // Recorded on the first layout, before the keyboard is assumed to be open, and
                    // used later as the height to restore.
                    contentHeight = contentView.getHeight();
                    isFirstLayout = false;
                }
                adjustContentHeight();
            }
        });
        // Assigned after the listener is registered, but layout callbacks run later on the UI
        // thread, so this is set before adjustContentHeight first reads it.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops a loop, because requestLayout below triggers another
        // global layout pass.
        if (visibleHeight != lastVisibleHeight) {
            int contentRootHeight = contentView.getRootView().getHeight();
            int coveredHeight = contentRootHeight - visibleHeight;
            // Example: root 1920 and visible 1100 give covered 820, which is over 1920 / 4 = 480.
            // On KITKAT and later with a 72 px status bar, the height becomes 1920 - 820 + 72 =
            // 1172.
            if (coveredHeight > contentRootHeight / 4) { //软键盘弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    contentLayoutParams.height = contentRootHeight - coveredHeight + statusBarHeight;
                }else {
                    contentLayoutParams.height = contentRootHeight - coveredHeight;
                }
            } else {
                // Covered 480 px or less counts as the keyboard being closed.
                contentLayoutParams.height = contentHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        // Height of the part of the window not hidden by system UI such as the keyboard; it
        // shrinks when the keyboard opens.
        return visibleFrame.bottom - visibleFrame.top;
    }
}
