/*
 * Shows toasts from the application context, keeping one static Toast per kind so a new message
 * replaces the previous one instead of queuing behind it. The custom toast reuses its inflated
 * layout but is rebuilt on each call, and both plain methods share the longToast field.
 */
package com.telnonia.baselib.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonia.R;

public class ToastUtils {
    private static Toast longToast = null;
    private static Toast customToast = null;

    public static void showCustomToast(String text) {
        // Every custom message is also logged at warn level through AppLogger, prefixed with four
        // dashes.
        AppLogger.warn("----" + text);
        if (customToast == null) {
            //加载Toast布局
            View toastLayout = View.inflate(AppUtils.getApplication(), R.layout.bs_layout_custom_toast, null);
            //初始化布局控件
            TextView toastTextView = (TextView) toastLayout.findViewById(R.id.tv_toast_content);
            //将布局加载到Toast的view中
            customToast = new Toast(AppUtils.getApplication());
            // Placed 100 dp above the bottom edge, converted to pixels by ScreenUtils.
            customToast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dpToPx(AppUtils.getApplication(),100));
            customToast.setView(toastLayout);
            //显示Toast
            toastTextView.setText(text);
            customToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            // The old toast is cancelled and a fresh Toast wraps the same layout view, with only
            // its text replaced.
            customToast.cancel();
            View toastLayout = customToast.getView();
            TextView toastTextView = (TextView) toastLayout.findViewById(R.id.tv_toast_content);
            customToast = new Toast(AppUtils.getApplication());
            customToast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dpToPx(AppUtils.getApplication(),100));
            customToast.setView(toastLayout);
            toastTextView.setText(text);
            customToast.setDuration(Toast.LENGTH_SHORT);
        }
        customToast.show();
    }


    public static void showLongToast(String text) {
        // Null text is shown as an empty toast.
        if (text == null) {
            text = "";
        }
        if (longToast == null) {
            longToast = Toast.makeText(AppUtils.getApplication(), text, Toast.LENGTH_LONG);
        } else {
            // The toast object is reused; only its text and duration change before it is shown
            // again.
            longToast.setText(text);
            longToast.setDuration(Toast.LENGTH_LONG);
        }
        longToast.show();
    }

    public static void showShortToast(String text) {
        if (text == null) {
            text = "";
        }
        if (longToast == null) {
            longToast = Toast.makeText(AppUtils.getApplication(), text, Toast.LENGTH_SHORT);
        } else {
            // Unlike showLongToast, every short message after the first cancels the shared toast
            // and builds a new one.
            longToast.cancel();
            longToast = Toast.makeText(AppUtils.getApplication(), text, Toast.LENGTH_SHORT);
            longToast.setText(text);
            longToast.setDuration(Toast.LENGTH_SHORT);
        }
        longToast.show();
    }
}
