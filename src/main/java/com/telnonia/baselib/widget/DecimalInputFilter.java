package com.telnonia.baselib.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most the given count of decimals (one by default) and a single point.
 */
public class DecimalInputFilter implements InputFilter {

    private final int decimals;

    public DecimalInputFilter() {
        this(1);
    }

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        return result.matches("\\d*(\\.\\d{0," + decimals + "})?") ? null : "";
    }
}
