/*
 * Shows, hides and checks the soft keyboard through the system InputMethodManager taken from the
 * given context. Each static method stands alone and needs no earlier call.
 */
package com.velbelix.gjyunyingw.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeybordS {

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        // toggleSoftInput flips the keyboard's current state, so what this second call does
        // depends on whether the keyboard is already showing after the implicit request above.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(View mEditText, Context mContext) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works from the window token of whatever view is passed, so any view attached to
        // the same window will do.
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Reports true only when the window has a decor view, the input method manager is active and
     * some view holds focus.
     */
    public static boolean isSoftInputShow(Activity context) {
        // 判断DecorView是否为空
        if (context.getWindow().peekDecorView() != null) {
            InputMethodManager mInputManager =
                    (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (mInputManager.isActive()) {
                // 判断当前获得焦点的view是否为空
                if (context.getWindow().getCurrentFocus() != null) {
                    return true;
                }
            }
        }
        return false;
    }

}
