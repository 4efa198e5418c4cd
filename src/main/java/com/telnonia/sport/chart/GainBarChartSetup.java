package com.telnonia.sport.chart;

import android.graphics.Color;

import com.telnonia.sport.modle.GainCountItem;
import com.telnonia.sport.view.mpchart.charts.BarChart;
import com.telnonia.sport.view.mpchart.components.Legend;
import com.telnonia.sport.view.mpchart.components.XAxis;
import com.telnonia.sport.view.mpchart.components.YAxis;
import com.telnonia.sport.view.mpchart.data.BarData;
import com.telnonia.sport.view.mpchart.data.BarDataSet;
import com.telnonia.sport.view.mpchart.data.BarEntry;
import com.telnonia.sport.view.mpchart.formatter.ValueFormatter;
import com.telnonia.sport.view.mpchart.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a bar chart of GainCountItem values around zero. Every render reruns configureChart with
 * the current item count, so gainItems must be set before rendering.
 */
public class GainBarChartSetup {
    private BarChart chart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    BarDataSet dataSet;

    List<GainCountItem> gainItems = new ArrayList<GainCountItem>();

    public GainBarChartSetup(BarChart barChart) {
        this.chart = barChart;

        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();

        this.xAxis = chart.getXAxis();
        this.chart.setNoDataText("暂无数据");
    }

    /**
     * Called on every render. It sets the left axis back to 10 and -10; on the update path nothing
     * later replaces those values.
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

        chart.a(10f, 38f, 10f, 10f);

        chart.setDrawBorders(false);
        chart.getDescription().a(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setDragDecelerationEnabled(true);

        Legend legend = chart.getLegend();
        legend.a(Legend.LegendForm.NONE);
        legend.a(11f);
        legend.a(Legend.LegendVerticalAlignment.BOTTOM);
        legend.a(Legend.LegendHorizontalAlignment.LEFT);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.b(false);

        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.d(0.5f);
        xAxis.c(false);
        // -1 and the item count each sit one step outside the indices 0..size-1.
        xAxis.c(-1.0f);
        xAxis.b((float) gainItems.size());
        // Exactly 12 items gives 12 and any other count gives 7, matching the 12-item case of the
        // x formatter.
        xAxis.d(gainItems.size() != 12 ? 7 : 12);
        leftAxis.c(true);
        leftAxis.a(10f, 10f, 0.0f);
        rightAxis.c(0f);

        leftAxis.b(10f);
        leftAxis.c(-10f);

        leftAxis.a(Color.parseColor("#d5d5d5"));
        rightAxis.a(false);
    }

    public void updateData(List<GainCountItem> gainCountItems, List<BarEntry> mBarEntriesTwo, String label, int size){
        // Assigned before renderBars so configureChart and the x formatter read the new list.
        this.gainItems = gainCountItems;
        renderBars(mBarEntriesTwo, label, size);
    }

    private void renderBars(List<BarEntry> valueNew, String label, int size) {
        configureChart();
        // When data already exists, only the entries of the first data set are swapped. Colors,
        // the formatter and the symmetric range below are set on the first build only.
        if (chart.getData() != null &&
                ((BarData) chart.getData()).b() > 0) {
            dataSet = (BarDataSet) ((BarData) chart.getData())
                    .a(0);
            dataSet.b(valueNew);

            dataSet.J0();
            ((BarData) chart.getData()).j();
            chart.j();
        } else {
            dataSet = new BarDataSet(valueNew, label);
            dataSet.a(getBarColors());
            dataSet.a(false);
            dataSet.d(9f);

            dataSet.b(1.0f);
            dataSet.c(15.0f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            if (gainItems.size() > 20) {
                data.a(0.6f);
            } else if (gainItems.size() > 10) {
                data.a(0.3f);
            } else {
                data.a(0.2f);
            }
            xAxis.d(true);

            // Reads the gainItems field at draw time, so lists passed later through updateData are
            // seen even though the formatter is installed once.
            xAxis.a(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    //value是x轴的下标，从0开始，如果x轴下方没有东西
                    // 可以大概判断是没有数据
                    int index = (int) value;
                    // With 12 items the labels are 1 to 12 (value 0 gives "1"). Other counts use
                    // each item's own label. An empty list or an index outside 0..size-1 gives "".
                    if (gainItems.size() == 0) {
                        return "";
                    } else if (gainItems.size() == 12 && index >= 0 && index < gainItems.size()) {
                        return NumberUtil.formatNumber("" + (value + 1), "#.#");
                    } else {
                        if (index < gainItems.size() && index >= 0) {
                            return gainItems.get(index).getLabel();
                        } else {
                            return "";
                        }
                    }

                }
            });

            xAxis.a(Color.parseColor("#d5d5d5"));
            xAxis.c(Color.parseColor("#d5d5d5"));

            leftAxis.c(Color.parseColor("#d5d5d5"));
            leftAxis.b(false);

            // Sorts a copy, so gainItems keeps the order the x formatter indexes by.
            List<GainCountItem> items = new ArrayList<>();
            for (GainCountItem gainCountItem : gainItems) {
                items.add(gainCountItem);
            }
            items = sortByValue(items);

            // The ascending sort puts the smallest value first and the largest last. gainItems
            // must not be empty, or get(0) throws here.
            Double big = items.get(0).getValuePerDay();
            Double little = items.get(items.size() - 1).getValuePerDay();
            // Both ends become magnitudes, so the range covers whichever side reaches farther from
            // zero.
            if (big < 0) {
                big = Double.parseDouble(String.valueOf(big).replace("-", ""));
            }
            if (little < 0) {
                little = Double.parseDouble(String.valueOf(little).replace("-", ""));
            }
            float lowerRange = -10f;
            float upperRange = 10f;
            // The range is ±1.2 times the larger magnitude: values -5 to 3 give ±6.0. If both ends
            // are 0, it stays ±10.
            if (big > little) {
                upperRange = big != 0 ? Float.parseFloat(String.valueOf(big + big * 0.2)) : 10f;
                lowerRange = big != 0 ? -Float.parseFloat(String.valueOf(big + big * 0.2)) : -10f;
                leftAxis.b(upperRange);
                leftAxis.c(lowerRange);
            } else {
                upperRange = little != 0 ? Float.parseFloat(String.valueOf(little + little * 0.2)) : 10f;
                lowerRange = little != 0 ? -Float.parseFloat(String.valueOf(little + little * 0.2)) : -10f;
                leftAxis.b(upperRange);
                leftAxis.c(lowerRange);
            }

            JsonUtils2.toJson(items);
            chart.setData(data);

        }

    }

    // 按照valuePerDay从小到大排序
    private List<GainCountItem> sortByValue(List<GainCountItem> list) {
        // Sorts in place and returns the same list object; renderBars passes a copy.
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
        int[] colors = new int[2];
        colors[1] = Color.parseColor("#C2C2C2");
        colors[0] = Color.parseColor("#47ADED");
        return colors;
    }


}
