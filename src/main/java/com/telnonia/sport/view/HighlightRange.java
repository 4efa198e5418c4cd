package com.telnonia.sport.view;

/**
 * A band of y values (start to end) drawn behind a sport chart in its colour.
 */
public class HighlightRange {
    private final float start;
    private final float end;
    private final int color;
    private final boolean dashed;

    public HighlightRange(float start, float end, int color, boolean dashed) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.dashed = dashed;
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    public int getColor() {
        return color;
    }

    public boolean isDashed() {
        return dashed;
    }
}
