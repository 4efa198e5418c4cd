/*
 * Turns a list of short samples into a hellocharts line chart: one cubic blue series whose x
 * values start at offset, two invisible one-point series that stretch the value range past the
 * data, and a bottom axis with one labelled tick. Everything is built and handed to the chart only
 * through setAxisLabel, which inserts a blank axis value at offset, then runs buildSeries, which
 * swaps it for the labelled one, then applyToChart.
 */
package com.cynenix.mirhythm.view.draw;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class LineChartDataBuilder {
    public static final String TAG = "c";
    private List<Short> samples;
    private LineChartView chartView;

    private boolean pointsVisible = true;

    private List<Line> seriesList;
    /**
     * Never cleared, so each setAxisLabel call inserts one more axis value.
     */
    private List<AxisValue> axes = new ArrayList<AxisValue>();
    private int offset = 0;
    private LineChartData chartData;
    private String axisLabel = "";


    public LineChartDataBuilder(LineChartView chartView, List<Short> samples) {
        super();
        this.chartView = chartView;
        this.samples = samples;
    }

    public LineChartDataBuilder() {
        super();
    }

    /**
     * 包含最大最小值
     */
    private void addExtremaPoints(short maxY, short minY) {
        List<PointValue> points;
        int intMaxY = maxY + 20;
        // E.g. max 12 and min -3 give invisible points at 32 and -23, the latter raised to 0
        // below.
        int intMinY = (short) (minY - 20);
        final Line line = new Line();
        points = new ArrayList<PointValue>();
        // Both extra points sit one step past the last sample's x.
        points.add(new PointValue(samples.size() + offset, (short) intMaxY));
        line.setValues(points);
        line.setColor(Color.TRANSPARENT); // 透明
        line.setStrokeWidth(1); // 线厚
        seriesList.add(line);

        final Line line2 = new Line();
        points = new ArrayList<PointValue>();
        if (intMinY < 0) {
            intMinY = 0;
        }
        points.add(new PointValue(samples.size() + offset, (short) intMinY));
        line2.setValues(points);
        line2.setColor(Color.TRANSPARENT); // transparent
        line2.setStrokeWidth(1); // line thickness
        seriesList.add(line2);
    }


    private void buildSeries() {
        chartData = new LineChartData();
        seriesList = new ArrayList<Line>();
        List<PointValue> points = new ArrayList<PointValue>();

        // Both start at 0, so the max is never below 0 and the min never above 0, e.g.
        // all-positive samples keep min at 0.
        short maxY = 0, minY = 0;
        final int end = samples.size() + offset;
        for (int k = offset; k < end; k++) {
            short direct = samples.get(k-offset);
            if (direct > maxY) {
                maxY = direct;
            } else if (direct < minY) {
                minY = direct;
            }
            points.add(new PointValue(k, direct));
        }


        if (end > 2) {
            AxisValue timeAxis = new AxisValue(offset).setLabel(axisLabel);
            // Replaces the blank entry setAxisLabel put at index offset; with size plus offset of
            // 2 or less it stays blank.
            axes.set(offset, timeAxis);

        }

        Line line = new Line(points);
        line.setColor(Color.rgb(28, 155, 207));
        line.setCubic(true);
        line.setHasLabels(false);
        line.setStrokeWidth(1);
        line.setHasLines(true);
        line.setHasPoints(pointsVisible);
        seriesList.add(line);

        addExtremaPoints(maxY, minY);

        chartData.setLines(seriesList);
    }

    public void applyToChart() {
        Axis axisX = new Axis(axes);
        axisX.setTextColor(Color.BLACK);
        Axis axisY = new Axis().setHasLines(true);
        axisY.setTextColor(Color.BLACK);
        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);
        chartData.setBaseValue(Float.NEGATIVE_INFINITY);
        chartView.setLineChartData(chartData);
    }


    public void setAxisLabel(String label) {
        axisLabel = label;
        AxisValue timeAxis = new AxisValue(offset).setLabel("");
        axes.add(offset, timeAxis);
        buildSeries();
        applyToChart();
    }
}
