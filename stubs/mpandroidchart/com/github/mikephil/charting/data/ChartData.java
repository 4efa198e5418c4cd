// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax, mYMin, mXMax, mXMin;

    public ChartData() { mDataSets = new ArrayList<>(); }
    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); notifyDataChanged(); }
    public ChartData(List<T> sets) { mDataSets = sets; notifyDataChanged(); }

    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mYMax = Math.max(mYMax, set.getYMax()); mYMin = Math.min(mYMin, set.getYMin());
            mXMax = Math.max(mXMax, set.getXMax()); mXMin = Math.min(mXMin, set.getXMin());
        }
    }

    /** The entry a highlight points at: the one at its x in its data set. */
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Needs an exact float match on x and takes the first such entry, else null, unlike
            // MPAndroidChart, which looks up the entry closest to the highlight's x and y.
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    public int getDataSetCount() { return mDataSets.size(); }
    public List<T> getDataSets() { return mDataSets; }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    public void addDataSet(T d) { mDataSets.add(d); notifyDataChanged(); }
    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }
    public float getYMax() { return mYMax; }
    public float getYMin() { return mYMin; }
    public float getXMax() { return mXMax; }
    public float getXMin() { return mXMin; }
    public void setValueFormatter(ValueFormatter f) { for (T set : mDataSets) set.setValueFormatter(f); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }
    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setHighlightEnabled(enabled);
    }
    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }
}
