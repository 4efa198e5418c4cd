// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarChart;

public class BarHighlighter extends ChartHighlighter<BarChart> {
    public BarHighlighter(BarChart chart) { super(chart); }
}
