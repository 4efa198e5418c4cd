// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    private String[] mStackLabels = new String[0];
    private float mBarBorderWidth;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }

    @Override public boolean isStacked() {
        for (BarEntry e : mEntries) if (e.isStacked()) return true;
        return false;
    }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    public void setStackLabels(String[] labels) { mStackLabels = labels; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
}
