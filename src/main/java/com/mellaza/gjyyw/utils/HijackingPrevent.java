package com.mellaza.gjyyw.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Anti-hijacking notice: when the app leaves the foreground the user is told it now runs in the background,
 * unless one of its screens comes back first or the notice is removed.
 */
public class HijackingPrevent {
    private static final HijackingPrevent INSTANCE = new HijackingPrevent();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public static HijackingPrevent getInstance() {
        return INSTANCE;
    }

    public void notifyBackground(final Context context) {
        removeNotify();
        pending = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), "国家孕婴网已进入后台运行", Toast.LENGTH_SHORT).show();
            }
        };
        handler.postDelayed(pending, 500);
    }

    public void removeNotify() {
        if (pending != null) handler.removeCallbacks(pending);
        pending = null;
    }
}
