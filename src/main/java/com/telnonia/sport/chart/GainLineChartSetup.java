package com.telnonia.sport.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.sport.modle.GainCountItem;
import com.telnonia.sport.view.mpchart.charts.SportGainLineChart;
import com.telnonia.sport.view.mpchart.components.Legend;
import com.telnonia.sport.view.mpchart.components.XAxis;
import com.telnonia.sport.view.mpchart.components.YAxis;
import com.telnonia.sport.view.mpchart.data.Entry;
import com.telnonia.sport.view.mpchart.data.LineData;
import com.telnonia.sport.view.mpchart.data.LineDataSet;
import com.telnonia.sport.view.mpchart.formatter.IFillFormatter;
import com.telnonia.sport.view.mpchart.formatter.ValueFormatter;
import com.telnonia.sport.view.mpchart.highlight.Highlight;
import com.telnonia.sport.view.mpchart.interfaces.dataprovider.LineDataProvider;
import com.telnonia.sport.view.mpchart.interfaces.datasets.ILineDataSet;
import com.telnonia.sport.view.mpchart.listener.OnChartValueSelectedListener;
import com.telnonia.sport.view.mpchart.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a line chart with a fill below the line. X labels come from gainItems by index.
 */
public class GainLineChartSetup {
    private SportGainLineChart chart;
    private Context context;

    private YAxis leftAxis;
    private YAxis rightAxis;

    List<GainCountItem> gainItems = new ArrayList<GainCountItem>();
    private XAxis xAxis;
    LineDataSet lineDataSet;
    /**
     * Sorts in place by c(), ascending, and returns the same list; renderLine passes a copy.
     */
    private List<Entry> sortEntries(List<Entry> newAddList) {
        Collections.sort(newAddList, new Comparator<Entry>() {
            public int compare(Entry arg0, Entry arg1) {
                if (arg0.c() > arg1.c()) {
                    return 1;
                } else if (arg0.c() == arg1.c()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        return newAddList;
    }
    public GainLineChartSetup(Context context, SportGainLineChart sportGainLineChart) {
        this.chart = sportGainLineChart;
        this.context = context;

        this.leftAxis = chart.getAxisLeft();
        this.rightAxis = chart.getAxisRight();

        this.xAxis = chart.getXAxis();
        this.chart.setNoDataText("暂无数据");

    }

    /**
     * The list is stored first because configureChart reads its size and the x formatter reads
     * this field at draw time.
     */
    public void setItems(List<GainCountItem> gainItems) {
        this.gainItems = gainItems;
        configureChart();
    }

    /**
     * Rerun on every renderLine. It sets the left axis back to 10 and -10; the first build then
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
        chart.a(10f,38f,10f,10f);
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
        xAxis.c(-1f);
        xAxis.b((float) gainItems.size());
        // 12 items gives 12 and any other count gives 7, in step with the 12-item labels of the x
        // formatter.
        xAxis.d(gainItems.size() != 12 ? 7 : 12);

        leftAxis.c(true);
        leftAxis.a(10f, 10f, 0.0f);
        leftAxis.b(10f);
        leftAxis.c(-10f);
        leftAxis.a(Color.parseColor("#d5d5d5"));

        rightAxis.c(0f);
        rightAxis.a(false);

    }

    public void renderLine(List<Entry> valueNew, String label, List<GainCountItem> items) {
        setItems(items);


        // When data already exists, the first data set gets the new entries and keeps its styling,
        // listener, formatter and axis values. Otherwise all of these are built once.
        if (chart.getData() != null &&
                ((LineData) chart.getData()).b() > 0) {


            lineDataSet = (LineDataSet) ((LineData) chart.getData()).a(0);

            lineDataSet.b(valueNew);

            lineDataSet.J0();
            ((LineData) chart.getData()).j();
            chart.j();


        } else {


            lineDataSet = new LineDataSet(valueNew, label);
            lineDataSet.a(new int[]{Color.parseColor("#3DABEE")});
            lineDataSet.a(false);
            lineDataSet.d(9f);

            lineDataSet.b(1.0f);
            lineDataSet.c(15.0f);


            lineDataSet.f(true);
            lineDataSet.e(0.5f);
            lineDataSet.g(3f);
            lineDataSet.b(new int[]{Color.parseColor("#3DABEE")});
            lineDataSet.i(Color.parseColor("#ffffff"));
            lineDataSet.f(2f);
            lineDataSet.a(LineDataSet.Mode.LINEAR);
            lineDataSet.d(true);
            lineDataSet.c(false);
            lineDataSet.a(10.0f, 5.0f, 10f);
            lineDataSet.g(Color.parseColor("#979797"));
            lineDataSet.e(true);


            // Registered only on the first build. It reads the lineDataSet field, so it acts on
            // whichever set that field holds when a value is picked.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    lineDataSet.f(0f);
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Evaluated when the fill is drawn, so it uses the left axis m() value at that time.
            lineDataSet.a(new IFillFormatter() {

                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().m();
                }
            });
            //设置折线图填充
            if (Utils.e() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.sport_his_gain_chart_fill);
                // mutate() comes first so the alpha of 137 (about 54% of 255) stays on this
                // drawable and does not change other users of the same resource.
                drawable.mutate().setAlpha(137);
                lineDataSet.a(drawable);
            } else {
                lineDataSet.h(Color.parseColor("#3DABEE"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            xAxis.d(true);
            // Same label rule as the bar charts: 12 items show 1 to 12, other counts use item
            // labels by index, and an empty list or out-of-range index gives "".
            xAxis.a(new ValueFormatter() {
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

            xAxis.a(Color.parseColor("#d5d5d5"));
            xAxis.c(Color.parseColor("#d5d5d5"));

            leftAxis.c(Color.parseColor("#d5d5d5"));
            leftAxis.b(false);

            // Sorts a copy, so the valueNew list given to the data set keeps its order.
            List<Entry> entries = new ArrayList<>();
            for (Entry entry : valueNew) {
                entries.add(entry);
            }
            entries = sortEntries(entries);

            // After the ascending sort, the first entry has the smallest c() and the last has the
            // largest. valueNew must hold at least one entry, or get(0) throws.
            Float big = entries.get(0).c();
            Float little = entries.get(entries.size() - 1).c();
            // The largest c() is raised by 20% and the smallest lowered by 20%: c() from 50 to 100
            // gives 120 and 40.
            leftAxis.b(Float.parseFloat(String.valueOf(little + little * 0.2)));
            leftAxis.c((Float.parseFloat(String.valueOf(big - big * 0.2))));

            JsonUtils2.toJson(entries);

            // set data
            chart.setData(data);
        }

    }

}
