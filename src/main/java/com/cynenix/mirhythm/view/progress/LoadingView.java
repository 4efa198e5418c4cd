/*
 * A vertical layout that centres a default spinner above a text view. setLoadingText changes the
 * text shown beneath the spinner.
 */
package com.cynenix.mirhythm.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a text under it, shown while a screen connects or analyses.
 */
public class LoadingView extends LinearLayout {
    private final TextView textView;

    public LoadingView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so views created in code and views inflated from XML get the
     * same spinner and text view.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        textView = new TextView(context);
        addView(textView);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
