/*
 * Builds and refreshes a filled line chart of gain entries. renderLine first calls setItems, which
 * stores the items and reruns configureChart, resetting styling and the left axis to ±10. On later
 * calls the new entries go into the chart's existing first LineDataSet. On the first build the
 * data set, fill, highlight styling, selection listener and x-axis label formatter are all created
 * once. In both branches applyRange then sets the left axis from the entries' y values, padded by
 * 20%. The items supply only the x labels and the x extent.
 */
package com.telnonia.sport.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.sport.modle.GainCountItem;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GainLineChartSetup {
    private LineChart chart;
    private Context context;

    private YAxis leftAxis;
    private YAxis rightAxis;

    /**
     * Replaced by reference in setItems. The x-axis formatter reads it at draw time, so labels
     * follow the latest items.
     */
    List<GainCountItem> gainItems = new ArrayList<GainCountItem>();
    private XAxis xAxis;
    /**
     * The selection listener closes over this field rather than a local variable, so it always
     * acts on the data set assigned by the latest renderLine.
     */
    LineDataSet lineDataSet;
    /**
     * Sorts in place by y, ascending, and returns the same list; renderLine passes a copy.
     */
    private List<Entry> sortEntries(List<Entry> newAddList) {
        Collections.sort(newAddList, new Comparator<Entry>() {
            public int compare(Entry arg0, Entry arg1) {
                if (arg0.getY() > arg1.getY()) {
                    return 1;
                } else if (arg0.getY() == arg1.getY()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        return newAddList;
    }
    /**
     * Only keeps the handles; styling happens in setItems and renderLine.
     */
    public GainLineChartSetup(Context context, LineChart sportGainLineChart) {
        this.chart = sportGainLineChart;
        this.context = context;

        this.leftAxis = chart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();

        this.xAxis = chart.getXAxis();
        this.chart.setNoDataText("暂无数据");

    }

    /**
     * Calling this on its own, without renderLine, still resets the left axis to ±10 through
     * configureChart, and the range stays there until applyRange runs again.
     */
    public void setItems(List<GainCountItem> gainItems) {
        this.gainItems = gainItems;
        configureChart();
    }

    /**
     * Rerun on every renderLine. It sets the left axis back to 10 and -10; renderLine then
     * replaces these values using the entries.
     */
    private void configureChart() {
        DecimalFormat df = new DecimalFormat("#,###.##");

        // background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);

        chart.setBorderColor(Color.parseColor("#ff0000"));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragDecelerationEnabled(true);
        chart.setDrawBorders(false);
        chart.setExtraOffsets(10f,38f,10f,10f);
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
        // The x range is padded by one unit at each end, so 5 items give -1 to 5. Exactly 12 items
        // get 12 labels and any other count asks for 7.
        xAxis.setAxisMinimum(-1f);
        xAxis.setAxisMaximum((float) gainItems.size());
        xAxis.setLabelCount(gainItems.size() != 12 ? 7 : 12);

        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0.0f);
        leftAxis.setAxisMaximum(10f);
        leftAxis.setAxisMinimum(-10f);
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));

        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

    }

    /**
     * items must line up with valueNew by index for the labels to match the points. The y range
     * comes from valueNew alone.
     */
    public void renderLine(List<Entry> valueNew, String label, List<GainCountItem> items) {
        setItems(items);


        // When data already exists, the first data set gets the new entries and keeps its styling,
        // listener and formatter; the left axis range is recomputed. Otherwise all of these are built once.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {


            // The cast relies on this class only ever installing a LineDataSet as the first set.
            lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);

            lineDataSet.setValues(valueNew);

            // Empty entries leave the ±10 range from configureChart.
            if (!valueNew.isEmpty()) {
                applyRange(valueNew);
            }

            lineDataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();


        } else {


            lineDataSet = new LineDataSet(valueNew, label);
            lineDataSet.setColors(new int[]{Color.parseColor("#3DABEE")});
            lineDataSet.setDrawValues(false);
            lineDataSet.setValueTextSize(9f);

            lineDataSet.setLineWidth(1.0f);
            lineDataSet.setFormSize(15.0f);


            lineDataSet.setDrawFilled(true);
            lineDataSet.setHighlightLineWidth(0.5f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setCircleColors(new int[]{Color.parseColor("#3DABEE")});
            lineDataSet.setCircleHoleColor(Color.parseColor("#ffffff"));
            lineDataSet.setCircleHoleRadius(2f);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.enableDashedHighlightLine(10.0f, 5.0f, 10f);
            lineDataSet.setHighLightColor(Color.parseColor("#979797"));
            lineDataSet.setDrawHorizontalHighlightIndicator(true);


            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The first selected value sets the highlight line width to 0.
                    // onNothingSelected does nothing, so the 0.5 width set above applies only
                    // until a value is first selected.
                    lineDataSet.setHighlightLineWidth(0f);
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Evaluated when the fill is drawn, so it uses the left axis minimum at that time.
            lineDataSet.setFillFormatter(new IFillFormatter() {

                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            //设置折线图填充
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.sport_his_gain_chart_fill);
                // mutate gives this drawable its own state, so the alpha of 137 out of 255 does
                // not carry over to other users of the same resource.
                drawable.mutate().setAlpha(137);
                lineDataSet.setFillDrawable(drawable);
            } else {
                lineDataSet.setFillColor(Color.parseColor("#3DABEE"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            xAxis.setGranularityEnabled(true);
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
                    } else if (index < gainItems.size() && index >= 0) {
                        return gainItems.get(index).getLabel();
                    } else {
                        return "";
                    }

                }
            });

            xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
            xAxis.setGridColor(Color.parseColor("#d5d5d5"));

            leftAxis.setGridColor(Color.parseColor("#d5d5d5"));
            leftAxis.setDrawAxisLine(false);

            // With no entries the method returns before chart.setData, so the chart stays empty
            // and the next call runs this build branch again.
            if (valueNew.isEmpty()) {
                return;
            }
            applyRange(valueNew);

            // set data
            chart.setData(data);
        }

    }

    /**
     * Sets the left axis from the entries, which must not be empty. The largest y is raised by
     * 20% and the smallest lowered by 20%: y from 50 to 100 gives 120 and 40.
     */
    private void applyRange(List<Entry> valueNew) {
        // Sorts a copy, so the caller's valueNew, which is now the data set's values, keeps its x
        // order.
        List<Entry> entries = new ArrayList<>();
        for (Entry entry : valueNew) {
            entries.add(entry);
        }
        entries = sortEntries(entries);

        // After the ascending sort, the first entry has the smallest y and the last has the
        // largest.
        Float lowest = entries.get(0).getY();
        Float highest = entries.get(entries.size() - 1).getY();
        // Padding uses the absolute value, so the range still grows outward for negative values.
        // For example, y from -30 to -10 gives a maximum of -8 and a minimum of -36, and when
        // every y is 0 both bounds are 0.
        leftAxis.setAxisMaximum(Float.parseFloat(String.valueOf(highest + Math.abs(highest) * 0.2)));
        leftAxis.setAxisMinimum((Float.parseFloat(String.valueOf(lowest - Math.abs(lowest) * 0.2))));

        JsonUtils2.toJson(entries);
    }

}
