/*
 * Wraps an MPAndroidChart LineChart and prepares it to show one curve whose x values are indexes
 * into a list of SportDetail items. The constructor caches the chart's three axes in fields, and
 * both setupChart and bindData configure the chart through them. bindData calls setupChart first
 * for the shared look and touch behaviour, then overrides some x-axis settings, builds a single
 * dataset and sets the data. It also installs a label formatter that reads from the details list,
 * and fixes the left axis to the range 0 to maxValue.
 */
package com.telnonia.sport.chart;

import android.graphics.Color;

import com.telnonia.sport.modle.SportDetail;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 折线图帮助工具类
public class LineChartHelper {
    /**
     * Set once in the constructor. The axis fields below are fetched from this chart there and
     * reused by every later call.
     */
    private LineChart mLineChart;
    private YAxis mLeftAxis,mRightAxis;
    private XAxis mXAxis;

    public LineChartHelper(LineChart lineChartView) {
        new ArrayList<>();
        mLineChart=lineChartView;
        mLeftAxis = lineChartView.getAxisLeft();
        mRightAxis = mLineChart.getAxisRight();
        mXAxis = mLineChart.getXAxis();

        // An empty no-data text keeps the chart blank until bindData supplies entries.
        mLineChart.setNoDataText("");
    }

    /**
     * Sets the base style, and runs again on every bindData call. Any setting that bindData
     * changes afterwards takes precedence over the value set here.
     */
    private void setupChart(){
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setBorderColor(Color.parseColor("#ff0000"));

        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        // Dragging stays on while every zoom path is off, so the user can only pan within the
        // window set by setVisibleXRangeMaximum in bindData.
        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setDragDecelerationEnabled(true);
        mLineChart.setDrawBorders(false);
// 不要描述文字
        mLineChart.getDescription().setEnabled(false);
// enable hardware acceleration  手机硬件加速
        mLineChart.setHardwareAccelerationEnabled(true);
// 拖动减速
        mLineChart.setDragDecelerationEnabled(true);
        // With the legend form set to NONE, no colour key appears beside the dataset name.
        mLineChart.getLegend().setForm(Legend.LegendForm.NONE);//设置图例颜色不可见
        // X轴显示在底部
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置 标签出现间隔.数据拥挤的时候使用
        mXAxis.setGranularity(0.2f);
        // 不绘制网格线
        mXAxis.setDrawGridLines(false);

        // 不绘制网格线
        mLeftAxis.setDrawGridLines(false);
        // Y轴最小值为0
        mRightAxis.setAxisMinimum(0f);
        // Both y axes start at 0, but the right axis is disabled just below, so only the left axis
        // is drawn.
        mLeftAxis.setAxisMinimum(0f);
        mLeftAxis.setGridColor(Color.parseColor("#d5d5d5"));
        mRightAxis.setEnabled(false);

        mLineChart.getAxisLeft().setDrawZeroLine(true);
    }
    /*绑定数据*/
    public void bindData(List<Entry> value, String name, final List<SportDetail> details, int maxValue){
        // Each Entry's x value should be an index into details, because the x-axis formatter turns
        // x back into a details position. maxValue becomes the fixed top of the left axis.
        setupChart();
        LineDataSet dataSet=new LineDataSet(value,name);
        dataSet.setColor(Color.parseColor("#3DABEE"));
        dataSet.setDrawCircleHole(false);//圆点不填充
        dataSet.setCircleRadius(9f);//圆圈的大小
        dataSet.setLineWidth(1f);
        mLineChart.getAxisLeft().setSpaceTop(15f);//距离上部边距
        dataSet.setDrawValues(false);//不绘制点的值
        // HORIZONTAL_BEZIER smooths the line between points instead of drawing straight segments.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线,默认是直线

        dataSet.setDrawFilled(false);//不绘制渲染
        dataSet.setDrawCircles(true);//绘制圆点
        List<ILineDataSet> dataSets=new ArrayList<>();

        dataSets.add(dataSet);

        LineData lineData=new LineData(dataSets);
/* X轴显示值 格式化
* X轴显示值颜色
* */
        mXAxis.setDrawLabels(true);
        // Replaces the 0.2 granularity from setupChart, because setupChart runs first. Axis
        // labels stay at least one entry index apart.
        mXAxis.setGranularity(1f); //轴颗粒度
        mXAxis.setGranularityEnabled(true);
        mXAxis.setDrawAxisLine(true); // 显示x坐标轴线
        mXAxis.setAvoidFirstLastClipping(true);
        // Centred labels are placed between grid positions rather than on them.
        mXAxis.setCenterAxisLabels(true);
        // 只显示整 00、20、40 的时间标签
        mXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to a details index, so 3.7 becomes index 3. A label
                // ending in "00", "20" or "40" (for example "08:20") is shown, while "08:25" gives
                // "". An empty list or an out-of-range index also gives "". Each label must be at
                // least two characters long for the substring call.
                int index=(int)value;
                  if(details.size()==0) return "";
                  if(index<details.size()&&index>=0){
                      String label=details.get(index).getLabel();
                      String str=label.substring(label.length()-2);
                      return str.equals("00")||str.equals("20")||str.equals("40")?label:"";
                  }
                return "";
            }
        });

        mXAxis.setGridColor(Color.parseColor("#d5d5d5"));
        mXAxis.setTextColor(Color.parseColor("#d5d5d5"));
        // 纵坐标值颜色
        mLeftAxis.setTextColor(Color.parseColor("#d5d5d5"));
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setAxisMaximum(maxValue); //设置最大值
        mLeftAxis.setAxisMinimum(0f);
        // setData followed by notifyDataSetChanged makes the chart recompute its ranges from the
        // new dataset before the visible x range is capped at 55 units.
        mLineChart.setData(lineData);
// 刷新图表
        mLineChart.notifyDataSetChanged();
// X轴最大可见范围

        mLineChart.setVisibleXRangeMaximum(55);

    }
}
