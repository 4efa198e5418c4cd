// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Picks the entry whose x lies nearest to the touched x, over all visible sets. */
public class ChartHighlighter<T extends BarLineChartBase> implements IHighlighter {
    protected T mChart;

    public ChartHighlighter(T chart) { mChart = chart; }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null) return null;
        float xVal = mChart.valueForTouchX(x);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mChart.getData().getDataSetCount(); i++) {
            IDataSet<?> set = mChart.getData().getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = Math.abs(e.getX() - xVal);
                if (d < bestDist) { bestDist = d; best = new Highlight(e.getX(), e.getY(), i); }
            }
        }
        return best;
    }
}
