// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN, formLineWidth = Float.NaN;
    public int formColor = 0x00112233;

    public LegendEntry() { }

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, Object dash, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formColor = formColor;
    }
}
