package com.telnonia.baselib.widget.smartrefresh.layout.constant;

/**
 * How a refresh header moves while pulled. d is Translate under its compiled name.
 */
public final class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle();
    public static final SpinnerStyle Scale = new SpinnerStyle();
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();
    public static final SpinnerStyle FixedFront = new SpinnerStyle();
    public static final SpinnerStyle MatchLayout = new SpinnerStyle();
    public static final SpinnerStyle d = Translate;
    public static final SpinnerStyle CLASSIC = Translate;
    public static final SpinnerStyle HEADER_STYLE = Translate;

    private SpinnerStyle() {
    }
}
