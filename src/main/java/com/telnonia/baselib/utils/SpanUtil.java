/*
 * Builds styled text by appending pieces and styling the most recent one. append records where the
 * new piece starts, and each style method spans from there to the current end, so several styles
 * can stack on one piece.
 */
package com.telnonia.baselib.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

/**
 * 富文本拼接: each style call applies to the text appended last.
 */
public class SpanUtil {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the text appended last; it is 0 before any append, when the end is also 0, so
     * styling at that point covers nothing.
     */
    private int start;

    public SpanUtil append(CharSequence text) {
        start = builder.length();
        // Null is appended as an empty piece, so start equals the end and any styles applied next
        // cover no characters.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtil appendText(CharSequence text) {
        return append(text);
    }

    public SpanUtil appendLine() {
        // The newline becomes the last appended piece, so styles called right after it apply only
        // to the newline.
        return append("\n");
    }

    public SpanUtil setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtil setColor(int color) {
        return setForegroundColor(color);
    }

    public SpanUtil setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtil setSize(int size, boolean isDp) {
        return setFontSize(size, isDp);
    }

    public SpanUtil setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtil setUnderline() {
        return span(new UnderlineSpan());
    }

    public SpanUtil setTypeface(Typeface typeface) {
        return span(new TypefaceSpan(typeface));
    }

    /**
     * Appends nothing itself; it makes the last appended piece clickable.
     */
    public SpanUtil appendClickable(ClickableSpan clickableSpan) {
        return span(clickableSpan);
    }

    public SpannableStringBuilder create() {
        // Returns the builder itself, so later calls on this SpanUtil keep changing the text
        // already handed out.
        return builder;
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    private SpanUtil span(Object what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from being pulled into this span.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
