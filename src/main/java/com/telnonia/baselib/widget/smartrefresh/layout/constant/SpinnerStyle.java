/*
 * Five fixed instances form an enum-like set compared by reference; the private constructor stops
 * any other instance being made.
 */
package com.telnonia.baselib.widget.smartrefresh.layout.constant;

/**
 * How a refresh header moves while pulled.
 */
public final class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle();
    public static final SpinnerStyle Scale = new SpinnerStyle();
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();
    public static final SpinnerStyle FixedFront = new SpinnerStyle();
    public static final SpinnerStyle MatchLayout = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
