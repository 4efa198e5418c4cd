package com.telnonia.baselib.widget.smartrefresh.layout.b;

/**
 * The header styles under the names of the {@code b} package.
 */
public final class SpinnerStyle {

    public static final com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle d =
            com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle.d;
    public static final com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle HEADER_DEFAULT =
            com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle.Translate;

    private SpinnerStyle() {
    }
}
