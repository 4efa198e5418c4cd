/*
 * Keeps one SpannableStringBuilder and the start index of the last appended piece. All the style
 * setters go through span, and create returns the builder itself, so later appends still change
 * the returned text.
 */
package com.telnonia.yywlib.lib.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtil append(CharSequence text) {
        start = builder.length();
        // A null piece appends nothing, so any setter called after it attaches a zero-length span.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtil setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtil setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtil setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpanUtil setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtil span(Object what) {
        // EXCLUSIVE_EXCLUSIVE keeps later appends out of this span. For example, append("Total
        // ").append("12").setBold() makes only characters 6 to 8 bold.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
