/*
 * Builds and refreshes a bar chart of gain values, with the left axis symmetric around zero.
 * updateData stores the items and calls renderBars, which first reruns configureChart to reapply
 * styling and reset the left axis to ±10. After that it either swaps the entries into the chart's
 * existing first data set or, on the first build, creates a SportBarDataSet, the bar width and the
 * x-axis label formatter. In both branches applySymmetricRange then widens the left axis from the
 * items' getValuePerDay values. The entries only decide the bars, while gainItems decides the
 * labels, the x extent, the bar width and the y range.
 */
package com.telnonia.sport.chart;

import android.graphics.Color;

import com.telnonia.sport.modle.GainCountItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.telnonia.sport.view.SportBarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GainBarChartSetup {
    private BarChart chart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    /**
     * Reassigned on every render: on later calls it is the chart's first data set, and on the
     * first build it is the newly created one.
     */
    SportBarDataSet dataSet;

    /**
     * Replaced by reference in updateData rather than copied. The x-axis formatter reads this
     * field when it draws, so later updates change the labels without a new formatter.
     */
    List<GainCountItem> gainItems = new ArrayList<GainCountItem>();

    /**
     * Only keeps the chart and axis handles here; all styling waits until the first render.
     */
    public GainBarChartSetup(BarChart barChart) {
        this.chart = barChart;

        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();

        this.xAxis = chart.getXAxis();
        this.chart.setNoDataText("暂无数据");
    }

    /**
     * Called on every render. It sets the left axis back to 10 and -10; renderBars then replaces
     * those values with the range of the current items.
     */
    private void configureChart() {
        DecimalFormat df = new DecimalFormat("#,###.##");
        // background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        //绘制值时禁用阴影
        chart.setDrawBarShadow(false);
        chart.setBorderColor(Color.parseColor("#ff0000"));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragDecelerationEnabled(true);

        chart.setExtraOffsets(10f, 38f, 10f, 10f);

        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setDragDecelerationEnabled(true);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(0.5f);
        xAxis.setDrawGridLines(false);
        // The x range runs one unit past each end, so 7 items give -1 to 7, which leaves room
        // around the bars at x 0 and x 6.
        xAxis.setAxisMinimum(-1.0f);
        xAxis.setAxisMaximum((float) gainItems.size());
        // Exactly 12 items get 12 labels, matching the numeric branch of the formatter; any other
        // count asks for 7.
        xAxis.setLabelCount(gainItems.size() != 12 ? 7 : 12);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0.0f);
        rightAxis.setAxisMinimum(0f);

        leftAxis.setAxisMaximum(10f);
        leftAxis.setAxisMinimum(-10f);

        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        rightAxis.setEnabled(false);
    }

    /**
     * gainItems must be set before renderBars, because configureChart and applySymmetricRange both
     * read it. mBarEntriesTwo becomes the bar values and is assumed to line up with the items by
     * index.
     */
    public void updateData(List<GainCountItem> gainCountItems, List<BarEntry> mBarEntriesTwo, String label, int color){
        this.gainItems = gainCountItems;
        renderBars(mBarEntriesTwo, label, color);
    }

    private void renderBars(List<BarEntry> valueNew, String label, int color) {
        configureChart();
        // When data already exists, only the entries of the first data set are swapped and the
        // symmetric range is recomputed. Colors and the formatter are set on the first build only.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // The cast holds because the only data this class installs is a SportBarDataSet from
            // the branch below.
            dataSet = (SportBarDataSet) chart.getData()
                    .getDataSetByIndex(0);
            dataSet.setValues(valueNew);

            dataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            // With no items the left axis keeps the ±10 that configureChart just set.
            if (!gainItems.isEmpty()) {
                applySymmetricRange();
            }
            chart.notifyDataSetChanged();
        } else {
            dataSet = new SportBarDataSet(valueNew, label);
            dataSet.setColors(getBarColors());
            dataSet.setDrawValues(false);
            dataSet.setValueTextSize(9f);

            dataSet.setBarBorderWidth(1.0f);
            dataSet.setBarCornerRadius(15.0f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            // The bar width depends on the item count: 25 items give 0.6, 15 give 0.3, and 10 or
            // fewer give 0.2. The bounds are exclusive, so exactly 20 gives 0.3.
            if (gainItems.size() > 20) {
                data.setBarWidth(0.6f);
            } else if (gainItems.size() > 10) {
                data.setBarWidth(0.3f);
            } else {
                data.setBarWidth(0.2f);
            }
            xAxis.setGranularityEnabled(true);

            // Registered once on the first build, but it reads gainItems at draw time, so the
            // labels follow later updateData calls.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    //value是x轴的下标，从0开始，如果x轴下方没有东西
                    // 可以大概判断是没有数据
                    int index = (int) value;
                    if (gainItems.size() == 0) {
                        return "";
                    } else if (gainItems.size() == 12 && index >= 0 && index < gainItems.size()) {
                        return NumberUtil.formatNumber("" + (value + 1), "#.#");
                    } else {
                        // The float is truncated to an index, so -1 and size, which are the padded
                        // axis ends, fall through to an empty label.
                        if (index < gainItems.size() && index >= 0) {
                            return gainItems.get(index).getLabel();
                        } else {
                            return "";
                        }
                    }

                }
            });

            xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
            xAxis.setGridColor(Color.parseColor("#d5d5d5"));

            leftAxis.setGridColor(Color.parseColor("#d5d5d5"));
            leftAxis.setDrawAxisLine(false);

            // With no items the method returns before chart.setData, so the chart keeps no data
            // and the next call runs this build branch again.
            if (gainItems.isEmpty()) {
                return;
            }

            applySymmetricRange();
            chart.setData(data);

        }

    }

    /**
     * Sets the left axis to the symmetric range of gainItems, which must not be empty.
     */
    private void applySymmetricRange() {
        // Sorts a copy, so the order of gainItems is left alone and the x labels still match the
        // bars.
        List<GainCountItem> items = new ArrayList<>();
        for (GainCountItem gainCountItem : gainItems) {
            items.add(gainCountItem);
        }
        items = sortByValue(items);

        // The ascending sort puts the smallest value first and the largest last. gainItems
        // must not be empty.
        Double lowest = items.get(0).getValuePerDay();
        Double highest = items.get(items.size() - 1).getValuePerDay();
        // Negative extremes are turned into their magnitude by removing the minus sign from their
        // string form, e.g. -15.0 becomes 15.0.
        if (lowest < 0) {
            lowest = Double.parseDouble(String.valueOf(lowest).replace("-", ""));
        }
        if (highest < 0) {
            highest = Double.parseDouble(String.valueOf(highest).replace("-", ""));
        }
        float lowerRange = -10f;
        float upperRange = 10f;
        // The larger magnitude wins and is padded by 20% on both sides. For example, values -15, 3
        // and 8 give 15 against 8, so the axis runs from -18 to 18. If the winning magnitude is 0,
        // the axis falls back to ±10.
        if (lowest > highest) {
            upperRange = lowest != 0 ? Float.parseFloat(String.valueOf(lowest + lowest * 0.2)) : 10f;
            lowerRange = lowest != 0 ? -Float.parseFloat(String.valueOf(lowest + lowest * 0.2)) : -10f;
            leftAxis.setAxisMaximum(upperRange);
            leftAxis.setAxisMinimum(lowerRange);
        } else {
            upperRange = highest != 0 ? Float.parseFloat(String.valueOf(highest + highest * 0.2)) : 10f;
            lowerRange = highest != 0 ? -Float.parseFloat(String.valueOf(highest + highest * 0.2)) : -10f;
            leftAxis.setAxisMaximum(upperRange);
            leftAxis.setAxisMinimum(lowerRange);
        }

        JsonUtils2.toJson(items);
    }

    // 按照valuePerDay从小到大排序
    private List<GainCountItem> sortByValue(List<GainCountItem> list) {
        // Sorts in place and returns the same list. getValuePerDay returns a boxed Double, so a
        // null value throws when the comparison unboxes it.
        Collections.sort(list, new Comparator<GainCountItem>() {
            public int compare(GainCountItem arg0, GainCountItem arg1) {
                if (arg0.getValuePerDay() > arg1.getValuePerDay()) {
                    return 1;
                } else if (arg0.getValuePerDay().doubleValue() == arg1.getValuePerDay().doubleValue()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list;
    }


    private int[] getBarColors() {
        // Index 0 is blue and index 1 is gray; the order of the two assignments has no effect.
        int[] colors = new int[2];
        colors[1] = Color.parseColor("#C2C2C2");
        colors[0] = Color.parseColor("#47ADED");
        return colors;
    }


}
