/*
 * Formats a count of elapsed seconds as hours, minutes and seconds, followed by a text, and shows
 * the result as this view's content.
 */
package com.cynenix.mirhythm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the BLE service's status line: the elapsed time and a text.
 */
public class StatusView extends AppCompatTextView {
    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hours are not wrapped at 24, so 90061 s prints 25:01:01. Minutes and seconds each keep two
     * digits.
     */
    public void setStatus(int elapsedSeconds, CharSequence text) {
        setText(String.format(java.util.Locale.ROOT, "%02d:%02d:%02d %s", elapsedSeconds / 3600,
                elapsedSeconds / 60 % 60, elapsedSeconds % 60, text));
    }
}
