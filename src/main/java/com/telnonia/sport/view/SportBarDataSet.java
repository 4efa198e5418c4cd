package com.telnonia.sport.view;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The bars of a sport chart, drawn with rounded tops of the given radius (px).
 */
public class SportBarDataSet extends BarDataSet {
    private float barCornerRadius;

    public SportBarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarCornerRadius(float radius) {
        barCornerRadius = radius;
    }

    public float getBarCornerRadius() {
        return barCornerRadius;
    }
}
