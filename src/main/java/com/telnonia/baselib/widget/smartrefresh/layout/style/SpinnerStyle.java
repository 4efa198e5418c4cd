package com.telnonia.baselib.widget.smartrefresh.layout.style;

/**
 * The header styles under the names of the {@code style} package.
 */
public final class SpinnerStyle {

    public static final com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle CLASSICS =
            com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle.Translate;

    private SpinnerStyle() {
    }
}
