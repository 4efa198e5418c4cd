package com.telnonia.baselib.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most {@code digits} places after the decimal point (two by
 * default), and no second point.
 */
public class DecimalInputFilter implements InputFilter {

    private final int digits;

    public DecimalInputFilter() {
        this(2);
    }

    public DecimalInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) return null;
        if (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) return "";
        return null;
    }
}
