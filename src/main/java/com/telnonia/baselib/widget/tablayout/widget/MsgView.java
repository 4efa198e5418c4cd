/*
 * Styles a TextView as a small badge: white 10sp text centred over a rounded, solid background.
 */
package com.telnonia.baselib.widget.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab's message mark: a red dot, or a red pill when it holds a count.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        // 8dp in pixels, for example 16 at density 2.0; as the minimum width and height it makes
        // an empty badge a dot.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        setMinWidth(size);
        setMinHeight(size);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F44336"));
        // A corner radius of at least half the height rounds the ends, so wider text gives a pill.
        background.setCornerRadius(size);
        setBackground(background);
    }
}
