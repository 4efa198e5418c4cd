/*
 * Builds and refreshes a bar chart of step values whose left axis starts at 0 and is labelled with
 * a "k" suffix. setData stores the items, then renderBars reruns configureChart. On later calls
 * renderBars swaps new entries into the existing first data set; on the first build it creates a
 * SportBarDataSet, the x-axis formatter and the bar width. In both cases the left maximum is the
 * chart's own computed maximum times 1.2. The items supply the x labels, the x extent and the bar
 * width; the entries supply the bars and the maximum.
 */
package com.telnonia.sport.chart;

import android.graphics.Color;

import com.telnonia.sport.modle.StepsCountItem;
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
import java.util.List;

public class StepsBarChartSetup {
    private BarChart chart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    SportBarDataSet barDataSet;

    /**
     * Replaced by reference in setData. The x-axis formatter reads it at draw time, so labels
     * follow later calls.
     */
    List<StepsCountItem> stepItems = new ArrayList<StepsCountItem>();

    public StepsBarChartSetup(BarChart barChart) {
        this.chart = barChart;
        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();

        this.xAxis = chart.getXAxis();
        this.chart.setNoDataText("暂无数据");
    }


    private void configureChart() {
        DecimalFormat df = new DecimalFormat("#,###.##");
        // background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        //绘制值时禁用阴影
        chart.setDrawBarShadow(false);
        chart.setBorderColor(Color.parseColor("#ff0000"));
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragDecelerationEnabled(true);

        chart.setExtraOffsets(10f, 0f, 10f, 10f);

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
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-1f);
        // The x range is padded by one unit at each end, so 7 items give -1 to 7. Exactly 12 items
        // get 12 labels and any other count asks for 7.
        xAxis.setAxisMaximum((float) stepItems.size());
        xAxis.setLabelCount(stepItems.size() != 12 ? 7 : 12);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0.0f);
        // 左轴标签以千步为单位，整数不带小数
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Whole values print without decimals and other values round to one decimal, e.g.
                // 3.0 gives "3k" and 2.96 gives "3.0k". The value itself is not divided here.
                int leftkey = (int) value;
                if ((leftkey-value) == 0){
                    return String.valueOf(leftkey) + "k";
                }
                return Math.round(value * 10) / 10f+ "k";
            }
        });

        rightAxis.setAxisMinimum(0f);
        leftAxis.setAxisMinimum(0f);


        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        rightAxis.setEnabled(false);
    }

    /**
     * items must be stored before renderBars, because configureChart and the bar width read them.
     * entriesTwo becomes the bar values.
     */
    public void setData(List<StepsCountItem> items, List<BarEntry> entriesTwo, String label, int color) {
        this.stepItems = items;
        renderBars(entriesTwo, label, color);
    }


    private void renderBars(List<BarEntry> stepsDetailItems, String label, int color) {
        configureChart();
        // When data already exists, only the entries change. The formatter, colors, the
        // 0.2/0.3/0.6 value below run on the first build only; the 1.2 scale runs on both.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            barDataSet = (SportBarDataSet) chart.getData().getDataSetByIndex(0);


            barDataSet.setValues(stepsDetailItems);


            barDataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            // The reset clears the custom maximum set by the previous render, so
            // notifyDataSetChanged recomputes it from the new entries. Without the reset, the old
            // scaled maximum would be multiplied by 1.2 again on every update.
            chart.getAxisLeft().resetAxisMaximum();
            chart.notifyDataSetChanged();
            chart.getAxisLeft().setAxisMaximum((float) (chart.getAxisLeft().getAxisMaximum() * 1.2));

        } else {

            barDataSet = new SportBarDataSet(stepsDetailItems, label);
            barDataSet.setColors(getBarColors());
            barDataSet.setDrawValues(false);
            barDataSet.setValueTextSize(9f);

            barDataSet.setBarBorderWidth(1.0f);
            barDataSet.setBarCornerRadius(15.0f);

            ArrayList<IBarDataSet> dataSetss = new ArrayList<IBarDataSet>();


            dataSetss.add(barDataSet);
            BarData ba = new BarData(dataSetss);

            xAxis.setGranularityEnabled(true);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    //value是x轴的下标，从0开始，如果x轴下方没有东西
                    // 可以大概判断是没有数据
                    int index = (int) value;
                    if (stepItems.size() == 0) {
                        return "";
                    } else if (stepItems.size() == 12 && index >= 0 && index < stepItems.size()) {
                        // With exactly 12 items the label is numbered from 1: value 0 passes "1.0"
                        // to NumberUtil.formatNumber with pattern "#.#". Otherwise the truncated
                        // index picks getLabel, and -1 or size gives an empty string.
                        return NumberUtil.formatNumber("" + (value + 1), "#.#");
                    } else if (index < stepItems.size() && index >= 0) {
                        return stepItems.get(index).getLabel();
                    } else {
                        return "";
                    }
                }
            });

            xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
            xAxis.setGridColor(Color.parseColor("#d5d5d5"));
            leftAxis.setGridColor(Color.parseColor("#d5d5d5"));
            leftAxis.setDrawAxisLine(false);

            leftAxis.setAxisMinimum(0f);

            // The bar width depends on the item count: 25 gives 0.6, 15 gives 0.3, and 10 or fewer
            // give 0.2. The bounds are exclusive, so exactly 20 gives 0.3.
            if (stepItems.size() > 20) {
                ba.setBarWidth(0.6f);
            } else if (stepItems.size() > 10) {
                ba.setBarWidth(0.3f);
            } else {
                ba.setBarWidth(0.2f);
            }
            // set data
            chart.setData(ba);

            // Runs after setData(ba). It passes 1.2 times the left
            // axis maximum, e.g. 8 gives 9.6.
            chart.getAxisLeft().setAxisMaximum((float) (chart.getAxisLeft().getAxisMaximum() * 1.2));

        }
    }

    private int[] getBarColors() {
        // Index 0 is blue and index 1 is gray; the order of the two assignments has no effect.
        int[] colors = new int[2];

        colors[1] = Color.parseColor("#C2C2C2");
        colors[0] = Color.parseColor("#47ADED");
        return colors;
    }


}
