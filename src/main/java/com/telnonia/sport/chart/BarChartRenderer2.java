/*
 * Draws a single-set bar chart on a SportBarChart, labels its bottom axis from a parallel list of
 * SportDetail labels, and marks a run of bars on request. The constructor captures the chart's
 * axes. showData must run before highlightRange, because it stores the entries that highlightRange
 * and the axis label formatter both index into, plus the details list the formatter reads labels
 * from. Taps come back through onValueSelected, which clears any highlight.
 */
package com.telnonia.sport.chart;

import android.graphics.Color;
import android.graphics.RectF;

import com.telnonia.sport.modle.SportDetail;
import com.telnonia.sport.view.SportBarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.telnonia.sport.view.SportBarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChartRenderer2 implements OnChartValueSelectedListener {

    /**
     * Shared by showData, the x-axis formatter and highlightRange. The formatter reads it at draw
     * time, so replacing it in showData also changes the labels.
     */
    private List<BarEntry> entries = new ArrayList<BarEntry>();

    private SportBarChart chart;

    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Parallel to entries: the formatter reads details.get(index) for every index below
     * entries.size(), so this list must be at least as long.
     */
    private List<SportDetail> details;

    public BarChartRenderer2(SportBarChart barChart) {
        this.chart = barChart;
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();
        // An empty no-data text leaves the chart blank until showData supplies entries.
        chart.setNoDataText("");
    }
    /**
     * Runs on every showData call. It turns off every kind of zoom but keeps dragging with
     * deceleration, so the user pans sideways through the window set in showData. It also hides
     * the legend form, the right axis and the description, and registers this object as the
     * value-selection listener.
     */
    private void configureChart() {
        DecimalFormat df = new DecimalFormat("#,###.##");
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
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
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setDragDecelerationEnabled(true);
        chart.getLegend().setForm(Legend.LegendForm.NONE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(0.2f);
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        rightAxis.setSpaceBottom(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        rightAxis.setEnabled(false);
        chart.getAxisLeft().setDrawZeroLine(true);

        chart.setOnChartValueSelectedListener(this);
    }

    public void showData(List<BarEntry> entries, String text, int barColor, List<SportDetail> slist,
                         int leftAxisMinimum) {
        this.entries = entries;
        details = slist;
        configureChart();
        // Old data is cleared first so the new set replaces, rather than joins, what is shown.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            chart.clear();
        }
        SportBarDataSet set = new SportBarDataSet(entries, text);
        //bar color
        set.setColor(Color.parseColor("#3DABEE"));
        set.setDrawValues(false);
        set.setValueTextSize(9.0f);
        set.setBarBorderWidth(1.0f);
        set.setBarCornerRadius(15f);
        set.setHighlightEnabled(true);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.7f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(entries.size());
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularityEnabled(true);

        // 只显示整 00、20、40 分的标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an entry index; for example, a value of 3.6 reads
                // details at index 3.
                int index = (int) value;
                if (BarChartRenderer2.this.entries.size() == 0) {
                    return "";
                }
                if (index < BarChartRenderer2.this.entries.size() && index >= 0) {
                    String label = details.get(index).getLabel();
                    // Keeps a label only if its last two characters are 00, 20 or 40. For labels
                    // "08:20" and "08:10", the first is returned and the second becomes blank.
                    // Labels must have at least two characters.
                    String substring = label.substring(label.length() - 2);
                    if (substring.equals("00") || substring.equals("20") || substring.equals("40")) {
                        return label;
                    }
                }
                return "";
            }
        });
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        xAxis.setGridColor(Color.parseColor("#d5d5d5"));
        leftAxis.setGridColor(Color.parseColor("#d5d5d5"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum((float) leftAxisMinimum);
        leftAxis.setSpaceBottom(0f);

        chart.setData(data);
        chart.notifyDataSetChanged();
        // At most 55 x units, about 55 bars, are visible at once; the rest is reached by dragging.
        float countXValues = 5.5f * 10.0f;
        chart.setVisibleXRangeMaximum(countXValues);

        // Resets the renderer's highlight style after new data; highlightRange later sets its own
        // color and width.
        chart.getDataRenderer().setHighlightColor("#00000000");
        chart.getDataRenderer().setHighlightWidth(0);
    }

    /**
     * Highlights the bars with an index above start and up to end, in the color stored as the data
     * of entry start. For example, start 2 and end 5 mark entries 3, 4 and 5. start must be a
     * valid index and that entry's data a String, or the call throws.
     */
    public void highlightRange(int start, int end) {

        List<Highlight> highlightList= new ArrayList<Highlight>();
        for (int i =0; i < entries.size(); i++){
            if (i > start && i <= end){
                BarEntry barEntry = entries.get(i);
                //高亮添加x轴的偏移值
                highlightList.add(new Highlight(barEntry.getX(),0f,0));
            }
        }
        Highlight[] highlights = new Highlight[highlightList.size()];
        //划分路段画单个高亮
        chart.getDataRenderer().setHighlightColor((String) entries.get(start).getData());
        chart.getDataRenderer().setHighlightWidth(36);

        chart.highlightValues(highlightList.toArray(highlights));
    }

    private final RectF selectionRect = new RectF();

    /**
     * 选中柱状图数值时回调
     */
    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        if (entry == null) {
            return;
        }
        RectF selectionRect = this.selectionRect;
        // Fills the reused rectangle with the tapped bar's bounds, so no new rectangle is
        // allocated per tap.
        chart.getBarBounds((BarEntry) entry, selectionRect);
        chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX());
        chart.getAxisLeft().getValueFormatter().getFormattedValue(entry.getY());
        // Clears every highlight, including a range set by highlightRange, so a tap leaves no bar
        // marked.
        chart.highlightValues((Highlight[]) null);

        MPPointF position= chart.getPosition(entry, YAxis.AxisDependency.LEFT);
        selectionRect.toString();
        position.toString();
        chart.getLowestVisibleX();
        chart.getHighestVisibleX();
        // The point came from MPPointF's pool and is returned to it here, so it must not be used
        // after this line.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }
}
