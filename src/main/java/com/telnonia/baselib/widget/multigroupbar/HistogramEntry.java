package com.telnonia.baselib.widget.multigroupbar;

/** One bar of a histogram group: its label and value. */
public class HistogramEntry {
    private String name;
    private float value;

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
