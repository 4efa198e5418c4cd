/*
 * An AppCompatTextView carrying a RoundViewDelegate, reached through getDelegate(). The delegate's
 * setters draw the rounded background; the constructors pass attrs only to the text view.
 */
package com.telnonia.baselib.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a rounded background drawn by its delegate.
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
