// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Declares the entry, range, colour and value-text accessors and setters that the project's chart
 * data sets provide.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    int getEntryIndex(Entry e);
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    int getColor();
    int getColor(int index);
    String getLabel();
    boolean isVisible();
    boolean isDrawValuesEnabled();
    boolean isHighlightEnabled();
    int getValueTextColor();
    float getValueTextSize();
    ValueFormatter getValueFormatter();
    YAxis.AxisDependency getAxisDependency();
    void setValueFormatter(ValueFormatter f);
    void setValueTextColor(int color);
    void setValueTextSize(float size);
    void setDrawValues(boolean enabled);
    void calcMinMax();
}
