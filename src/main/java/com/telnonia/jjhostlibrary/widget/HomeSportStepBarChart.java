package com.telnonia.jjhostlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.BarHighlighter;

/**
 * Bar chart that, during the library's init, installs a RoundBarChartRenderer and a bar
 * highlighter and pads the x axis by half a unit at each end.
 */
public class HomeSportStepBarChart extends BarChart {
    public HomeSportStepBarChart(Context context) {
        super(context);
    }

    public HomeSportStepBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSportStepBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // super.init runs first, so its default renderer and axis exist before they are replaced
        // or adjusted.
        super.init();
        // 设置自定义的Renderer
        mRenderer = new RoundBarChartRenderer(this, mAnimator, mViewPortHandler);
        // 设置Highlighter
        setHighlighter(new BarHighlighter(this));

        // 设置XAxis距离间距空格数
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }
}
