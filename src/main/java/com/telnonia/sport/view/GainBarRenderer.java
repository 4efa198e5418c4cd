package com.telnonia.sport.view;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bars of the health-gain chart, drawn as the day chart's: entry colours and rounded tops.
 */
public class GainBarRenderer extends SportBarRenderer {
    public GainBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
