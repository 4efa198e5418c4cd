// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    public PercentFormatter() { }
    public PercentFormatter(PieChart chart) { }

    @Override
    public String getFormattedValue(float value) { return new DefaultValueFormatter(1).getFormattedValue(value) + " %"; }
}
