/*
 * Shows and hides the soft keyboard through the system InputMethodManager, and estimates whether
 * it is on screen by comparing the window height with its visible frame.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils2 {

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        // The view takes focus first, since showSoftInput acts on the focused view.
        view.requestFocus();
        manager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        manager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(Activity activity) {
        // A toggle flips the current state, so an already open keyboard gets hidden.
        manager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view supplies a window token when nothing has focus.
        if (view == null) view = activity.getWindow().getDecorView();
        manager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard counts as shown when it hides more than a quarter of the window. */
    public static boolean isSoftInputVisible(Context context) {
        if (!(context instanceof Activity)) return false;
        View root = ((Activity) context).getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: a root of 2000 px with visible bottom 1200 leaves 800 hidden, more than 500, so
        // this returns true.
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }
}
