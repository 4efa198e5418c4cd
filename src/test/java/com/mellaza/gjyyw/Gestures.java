package com.mellaza.gjyyw;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Pulls a refresh layout down (refresh) or up (load more) the way a finger does. */
public final class Gestures {
    public static void pull(View layout, boolean down) {
        float x = layout.getWidth() / 2f, from = down ? 100 : 900, to = down ? 900 : 100;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
    }
}
