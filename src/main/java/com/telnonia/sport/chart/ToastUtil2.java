package com.telnonia.sport.chart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil2 {

    /**
     * One shared Toast is reused, so a new message replaces the text on screen instead of queuing.
     */
    static Toast lastToast;

    /**
     * 高效toast提示：复用上一个Toast
     * @param utf8Text
     */
    public static void showToast(Context context, String utf8Text) {
        try {

            if (lastToast != null) {
                lastToast.setText(utf8Text);
            } else {
                lastToast = Toast.makeText(context, utf8Text, Toast.LENGTH_SHORT);
            }
            lastToast.show();
        } catch (Exception e) {
            // Fallback for a thread with no Looper: the toast is shown from the main thread, and
            // this thread returns at once.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, utf8Text, Toast.LENGTH_SHORT).show());
        }
    }
}
