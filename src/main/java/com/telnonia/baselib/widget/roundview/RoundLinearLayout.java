/*
 * A LinearLayout carrying a RoundViewDelegate, reached through getDelegate(). The delegate's
 * setters draw the rounded background; the constructors pass attrs only to LinearLayout.
 */
package com.telnonia.baselib.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout with a rounded background drawn by its delegate.
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
