/*
 * Common activity base: it makes the status bar transparent unless a subclass turns that off,
 * keeps a self reference and a blocking loading dialog for subclasses, hides the soft keyboard
 * when a touch lands outside the focused text field, and passes every resources lookup through the
 * screen adaptation helper.
 */
package com.mellaza.gjyyw.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.mellaza.gjyyw.utils.ScreenUtils;

/**
 * activity基类
 */
public class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected RxDialogLoading loading;
    /**
     * A subclass must set this to false before super.onCreate runs to keep the default status bar.
     */
    protected boolean transparentStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (transparentStatusBar) {
            ScreenUtils.transparentStatusBar(this);
        }

        activity = this;
        loading = new RxDialogLoading(this);
        // Neither back nor outside taps dismiss this dialog, so whatever shows it must dismiss it.
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are strict: for a field at window position (100, 200) sized 300 by 80, a
            // touch at x 250, y 240 is inside and keeps the keyboard, while x 100 counts as
            // outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public Resources getResources() {
        return ScreenUtils.adapteScreen(super.getResources());
    }
}
