/*
 * Shows two growth charts, one for height and one for weight, each plotting five reference
 * percentile curves from a server response against the baby's own measurements by month. A
 * pull-to-refresh, every onResume, and a change of sex or baby id through setmSex all lead into
 * getData. getData fetches the standard data once and then rebuilds both charts with setData and
 * setData1. The response is kept in mBabyStandardData and its chart list is copied into mData, and
 * the marker callbacks read both fields later when a point is highlighted. initViews must set up
 * the refresh header, charts and marker views before any data arrives, because the rebuild methods
 * dereference them.
 */
package com.telnonia.yywlib.growthrecord.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.lib.base.BaseLazyLoadFragment;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.data.BabyStandard;
import com.telnonia.yywlib.lib.data.BabyStandardData;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.NumberFormatterUtil;
import com.telnonia.yywlib.lib.widget.LineChartInViewPager;
import com.telnonia.yywlib.lib.widget.YyMarkerView;
import com.telnonia.yywlib.lib.widget.dialog.YywGrowingLineTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends the lazy-load base fragment typed with ApiServices; the inherited httpService field is
 * what getData calls, and mContext also comes from the base class.
 */
public class GrowingCareLineFragment extends BaseLazyLoadFragment<ApiServices> {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.lineChart)
    LineChartInViewPager mLineChart;
    @BindView(R2.id.lineChart1)
    LineChartInViewPager mLineChart1;
    /**
     * Kept in a field so the last-refresh time can be updated each time a refresh ends, whether or
     * not a request was made.
     */
    private ClassicsHeader mClassicsHeader;
    /**
     * Marker view of the height chart; its callback is replaced on every rebuild so it searches
     * the current standards list.
     */
    private YyMarkerView mMarkerView;
    /**
     * Marker view of the weight chart, handled the same way by setData1.
     */
    private YyMarkerView mMarkerView1;
    /**
     * Last successful response; while it is null, setData and setData1 return without touching the
     * charts.
     */
    private BabyStandardData mBabyStandardData;
    /**
     * Sex selector: "男" picks the boys' standards, and any other value, including null, picks the
     * girls'.
     */
    private String mSex = "男";
    /**
     * Fetching is skipped while this is null or empty.
     */
    private String mBabyId;
    /**
     * Baby measurements shared by both charts and both marker callbacks; the same list is cleared
     * and refilled on each success and is never reassigned.
     */
    private List<BabyGrowingDataBean> mData = new ArrayList<>();
    public static GrowingCareLineFragment newInstance() {
        return new GrowingCareLineFragment();
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_growing_care_line;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initViews() {
        // Order matters: the header must exist before a refresh ends and touches mClassicsHeader,
        // and the marker views created by the chart setup must exist before setData and setData1
        // attach callbacks to them.
        initRefreshLayout();
        initHeightChart();
        initWeightChart();
    }
    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置刷新样式
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);//设置自定义头部
        mSmartRefreshLayout.setHeaderHeight(60);//Header标准高度
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);//设置最大拉伸
        mSmartRefreshLayout.setEnableLoadMore(false);//禁用上拉加载更多
        // Pulling down triggers the same fetch as onResume; when getData decides not to fetch, it
        // closes the spinner itself so the header does not stay open.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Fetches the standard curves plus the baby's measurements and rebuilds both charts. Nothing
     * is requested when the fragment is not resumed or mBabyId is empty, and in that case the
     * refresh spinner is closed right away. Each call issues its own request, so calls made close
     * together can overlap, and whichever success runs last decides what the charts show.
     */
    private void getData() {
        // isResumed holds back setmSex calls made while the fragment is in the background;
        // onResume calls getData again once it is resumed.
        if (isResumed() && !TextUtils.isEmpty(mBabyId)) {
            // Each hook below calls super first so the base observer's own handling still runs
            // before the chart work.
            httpService.getBabyStandard(mBabyId).subscribe(new HttpObserver<Result<BabyStandardData>>(getActivity()) {
                @Override
                protected void start() {
                    super.start();
                }

                @Override
                protected void complete() {
                    super.complete();
                    // Read into a local and null-checked so that a completion arriving while the
                    // bound field holds no view does nothing.
                    SmartRefreshLayout smartRefreshLayout = mSmartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        mClassicsHeader.setLastUpdateTime(new Date());//传入当前时间作为刷新时间
                    }
                }

                @Override
                protected void success(Result<BabyStandardData> result) {
                    super.success(result);
                    // Stored before the rebuild because setData and setData1 read this field
                    // instead of taking a parameter.
                    mBabyStandardData = result.getData();
                    // The baby points of the previous load are dropped first, so an empty or null
                    // chart list leaves both charts without baby points.
                    mData.clear();
                    // A null chart list and an empty one are treated the same: mData stays empty.
                    if (result.getData().getChartList() != null && result.getData().getChartList().size() > 0) {
                        mData.addAll(result.getData().getChartList());
                    }

                    // Height chart first, then weight; both rebuild from the same
                    // mBabyStandardData and mData.
                    setData();
                    setData1();
                }
            });
        } else {
            SmartRefreshLayout smartRefreshLayout = mSmartRefreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());//传入当前时间作为刷新时间
            }
        }
    }
    /**
     * Sets up the height chart once, with fixed axes, a custom legend and a marker view; the data
     * sets themselves are added later by setData.
     */
    private void initHeightChart() {
        mLineChart.setNoDataText("没有数据");
        Description description = new Description();
        // An empty description hides the chart's default description text.
        description.setText("");
        mLineChart.setExtraBottomOffset(10);
        mLineChart.setExtraTopOffset(10);
        mLineChart.setDescription(description);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setHighlightPerDragEnabled(true);
        // Scaling is off while dragging stays on, so the user pans along the fixed 0 to 36 range
        // and drag-highlighting moves the marker from point to point.
        mLineChart.setScaleEnabled(false);
        mLineChart.setDragEnabled(true);

        // The marker's text is filled by the callback that setData installs, not here.
        mMarkerView = new YyMarkerView(mContext, R.layout.yy_custom_marker_view);
        mMarkerView.setChartView(mLineChart);
        mLineChart.setMarker(mMarkerView);

        // Top/centre is set here and then overwritten with bottom/left below; the later calls win.
        Legend legend = mLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // The first two entries have no label, so they show only a circle in the colours of the
        // 3rd/97th and 25th/75th curves; the labelled third and fourth entries stand for the
        // median and the baby line.
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.formColor = ContextCompat.getColor(mContext,R.color.base_color_FF3E3E);
        LegendEntry legendEntry1 = new LegendEntry();
        legendEntry1.formColor = ContextCompat.getColor(mContext,R.color.base_color_FEB34B);
        LegendEntry legendEntry2 = new LegendEntry();
        legendEntry2.label = "标准身长(CM)";
        legendEntry2.formColor = ContextCompat.getColor(mContext,R.color.base_color_4BB47A);

        LegendEntry legendEntry4 = new LegendEntry();
        legendEntry4.label = "宝宝身长(CM)";
        legendEntry4.formColor = ContextCompat.getColor(mContext,R.color.color_DA387E);

        // setCustom replaces the entries the chart would generate from the six data sets with
        // these four.
        legend.setCustom(new LegendEntry[]{legendEntry, legendEntry1,legendEntry2,legendEntry4});
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.color_29));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.color_29));
        // Months 0 to 36 with 9 requested labels places them about every 4.5 months; the label
        // text comes from the formatter attached in setData.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(36);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(9);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.color_29)); // lefts Y-axis label color
        // Height range 30 to 110 with 11 requested labels puts them about 8 apart (30, 38, ...
        // 110).
        leftAxis.setAxisMinimum(30);
        leftAxis.setAxisMaximum(110);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(11);

        // Only the left axis is used, and every data set is tied to it.
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }
    /**
     * Rebuilds the height chart from mBabyStandardData and mData. x is the age in months truncated
     * to an int and y is the height; five curves come from the standards and a sixth from the
     * baby. The first call creates and styles the six data sets, and later calls only swap their
     * values, so the styling is applied once.
     */
    private void setData() {
        // With no response yet it returns before building anything.
        if (mBabyStandardData == null) {
            initData();
            return;
        }

        List<BabyStandard> standards = mBabyStandardData.getGirls();
        if (TextUtils.equals("男", mSex)) {
            standards = mBabyStandardData.getBoys();
        }
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values25 = new ArrayList<>();
        ArrayList<Entry> values50 = new ArrayList<>();
        ArrayList<Entry> values75 = new ArrayList<>();
        ArrayList<Entry> values97 = new ArrayList<>();
        ArrayList<Entry> valuesBaby = new ArrayList<>();

        // Each standard row adds one point to each of the five percentile lists at the same x;
        // intValue drops the fraction, so an age of 2.5 plots at x = 2, in the same column as an
        // age-2 row.
        for (int i = 0; i < standards.size(); i++) {
            values3.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getHignMin().floatValue()));
            values25.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getHighMinority().floatValue()));
            values50.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getHighMiddle().floatValue()));
            values75.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getHighMost().floatValue()));
            values97.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getHighMax().floatValue()));
        }

        // The baby series is empty when mData is empty, which leaves the sixth line blank instead
        // of removing it.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // Each record becomes one point at its truncated month with its height.
                valuesBaby.add(new Entry(new BigDecimal(mData.get(i).getMouth()).intValue(), mData.get(i).getHeight().floatValue()));
            }
        }

        // Copied into a variable that is never reassigned, so the anonymous callback can capture
        // it; standards itself is reassigned above.
        List<BabyStandard> finalResult = standards;
        // Replaced on each rebuild; the callback receives the highlighted x value and fills the
        // shared marker view for that month.
        mMarkerView.setCallBack(new YyMarkerView.CallBack() {
            @Override
            public void onCallBack(float value, String highlight) {
                // Truncation maps a highlight at x = 12.7 to month 12, which is then compared with
                // the truncated ages.
                int pos = (int) value;
                //x轴坐标不能为负数
                if (pos < 0) {
                    return;
                }
                // Out-of-range positions return early and leave the marker's texts as the previous
                // highlight set them.
                if (pos > mLineChart.getXChartMax()) {
                    return;
                }
                // Linear search for the first standard row whose truncated age equals pos; if two
                // rows truncate to the same month, the earlier one is shown.
                BabyStandard standard = null;
                for (int i = 0; i < finalResult.size(); i++) {
                    int age = new BigDecimal(finalResult.get(i).getAge()).intValue() - pos;
                    if (age == 0) {
                        standard = finalResult.get(i);
                        break;
                    }
                }
                // With a matching row, the title shows its age followed by 月 and five lines show
                // the percentiles from 97th down to 3rd; without one, those lines are hidden and
                // the title is left as last set.
                if (standard != null) {
                    mMarkerView.getTvContent1().setVisibility(View.VISIBLE);
                    mMarkerView.getTvContent2().setVisibility(View.VISIBLE);
                    mMarkerView.getTvContent3().setVisibility(View.VISIBLE);
                    mMarkerView.getTvContent4().setVisibility(View.VISIBLE);
                    mMarkerView.getTvContent5().setVisibility(View.VISIBLE);
                    mMarkerView.getTvContent().setText(NumberFormatterUtil.formatDoubleNotShowZero(standard.getAge() + "") + "月");
                    mMarkerView.getTvContent1().setText("97th:" + standard.getHighMax().floatValue());
                    mMarkerView.getTvContent2().setText("75th:" + standard.getHighMost().floatValue());
                    mMarkerView.getTvContent3().setText("50th:" + standard.getHighMiddle().floatValue());
                    mMarkerView.getTvContent4().setText("25th:" + standard.getHighMinority().floatValue());
                    mMarkerView.getTvContent5().setText("  3rd:" + standard.getHignMin().floatValue());
                } else {
                    mMarkerView.getTvContent1().setVisibility(View.GONE);
                    mMarkerView.getTvContent2().setVisibility(View.GONE);
                    mMarkerView.getTvContent3().setVisibility(View.GONE);
                    mMarkerView.getTvContent4().setVisibility(View.GONE);
                    mMarkerView.getTvContent5().setVisibility(View.GONE);
                }

                // Same search over the baby's records by truncated month. A match overwrites the
                // title with the baby's month and shows its height on the sixth line. For example,
                // highlighting x = 6 with both a standard row at age 6 and a record at month 6
                // shows the percentiles and the baby's height together.
                BabyGrowingDataBean babyGrowingDataBean = null;
                if (mData != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        int age = new BigDecimal(mData.get(i).getMouth()).intValue() - pos;
                        if (age == 0) {
                            babyGrowingDataBean = mData.get(i);
                            break;
                        }
                    }
                    if (babyGrowingDataBean != null) {
                        mMarkerView.getTvContent().setText(NumberFormatterUtil.formatDoubleNotShowZero(babyGrowingDataBean.getMouth() + "") + "月");
                        mMarkerView.getTvContent6().setVisibility(View.VISIBLE);
                        mMarkerView.getTvContent6().setText("宝宝:" + babyGrowingDataBean.getHeight().floatValue());
                    } else {
                        mMarkerView.getTvContent6().setVisibility(View.GONE);
                    }
                    // The whole marker is hidden only when neither a standard row nor a baby
                    // record matches this month.
                    if (standard == null && babyGrowingDataBean == null) {
                        mMarkerView.setVisibility(View.GONE);
                    } else {
                        mMarkerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mMarkerView.getTvContent6().setVisibility(View.GONE);
                }
            }
        });

        // Reuse path: the sets are read back by index 0 to 5, which must match the order passed to
        // LineData below (3rd, 25th, 50th, 75th, 97th, baby). Changing one order without the other
        // puts values on the wrong styled line.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mLineChart.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) mLineChart.getData().getDataSetByIndex(3);
            LineDataSet set5 = (LineDataSet) mLineChart.getData().getDataSetByIndex(4);
            LineDataSet set6 = (LineDataSet) mLineChart.getData().getDataSetByIndex(5);
            set1.setValues(values3);
            set2.setValues(values25);
            set3.setValues(values50);
            set4.setValues(values75);
            set5.setValues(values97);
            set6.setValues(valuesBaby);
            // Both notifications are needed: the first recomputes the data object's min and max,
            // and the second makes the chart recompute its axes and offsets before the redraw
            // below.
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // First-time path that builds six styled sets. The standard curves are dashed (10 on,
            // 5 off, phase 0) and drawn without circles. The 3rd and 97th share one colour at
            // width 1, the 25th and 75th share another at width 0.5, and the 50th takes the colour
            // of the labelled legend entry.
            LineDataSet set1 = new LineDataSet(values3, "3rd");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set1.setCircleColor(Color.WHITE);
            set1.setDrawCircles(false);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            LineDataSet set2 = new LineDataSet(values25, "25th");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set2.setCircleColor(Color.WHITE);
            set2.setDrawCircles(false);
            set2.enableDashedLine(10f, 5f, 0f);
            set2.setLineWidth(0.5f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            set2.setDrawCircleHole(false);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values50, "50th");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(ContextCompat.getColor(mContext, R.color.base_color_4BB47A));
            set3.setCircleColor(Color.WHITE);
            set3.setDrawCircles(false);
            set3.enableDashedLine(10f, 5f, 0f);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_4BB47A));
            set3.setHighLightColor(Color.rgb(244, 117, 117));
            set3.setDrawCircleHole(false);
            set3.setDrawValues(false);
            LineDataSet set4 = new LineDataSet(values75, "75th");
            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
            set4.setColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set4.setCircleColor(Color.WHITE);
            set4.setDrawCircles(false);
            set4.enableDashedLine(10f, 5f, 0f);
            set4.setLineWidth(0.5f);
            set4.setCircleRadius(3f);
            set4.setFillAlpha(65);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set4.setHighLightColor(Color.rgb(244, 117, 117));
            set4.setDrawCircleHole(false);
            set4.setDrawValues(false);
            LineDataSet set5 = new LineDataSet(values97, "97th");
            set5.setAxisDependency(YAxis.AxisDependency.LEFT);
            set5.setColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set5.setCircleColor(Color.WHITE);
            set5.enableDashedLine(10f, 5f, 0f);
            set5.setLineWidth(1f);
            set5.setCircleRadius(3f);
            set5.setFillAlpha(65);
            set5.setDrawCircles(false);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set5.setHighLightColor(Color.rgb(244, 117, 117));
            set5.setDrawCircleHole(false);
            set5.setDrawValues(false);
            // The baby line is solid and draws small filled circles, so each measurement stays
            // visible on the curve.
            LineDataSet set6 = new LineDataSet(valuesBaby, "宝宝数据");
            set6.setAxisDependency(YAxis.AxisDependency.LEFT);
            set6.setColor(ContextCompat.getColor(mContext, R.color.color_DA387E));
            set6.setCircleColor(ContextCompat.getColor(mContext, R.color.color_DA387E));
            set6.setLineWidth(1f);
            set6.setCircleRadius(2f);
            set6.setFillAlpha(65);
            set6.setDrawCircles(true);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set6.setFillColor(ColorTemplate.getHoloBlue());
            set6.setHighLightColor(Color.rgb(244, 117, 117));
            set6.setDrawCircleHole(false);
            set6.setDrawValues(false);

            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3, set4, set5,set6);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            XAxis xAxis = mLineChart.getXAxis();
            // Labels are rotated -60 degrees. The formatter turns 6.0 into "6月" and any negative x
            // into an empty label; it is attached only on this first-time path and stays on the
            // axis afterwards.
            xAxis.setLabelRotationAngle(-60);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value >= 0) {
                        return (int)value + "月";
                    }
                    return "";
                }
            });
            // set data
            mLineChart.setData(data);
        }

        // Redraws the chart on both the reuse and the first-time path.
        mLineChart.invalidate();
    }


    /**
     * Same setup as initHeightChart, applied to the weight chart; only the legend labels and the y
     * range differ.
     */
    private void initWeightChart() {
        mLineChart1.setNoDataText("没有数据");
        Description description = new Description();
        description.setText("");
        mLineChart1.setExtraBottomOffset(10);
        mLineChart1.setExtraTopOffset(10);
        mLineChart1.setDescription(description);
        mLineChart1.setDrawGridBackground(false);
        mLineChart1.setTouchEnabled(true);
        mLineChart1.setHighlightPerDragEnabled(true);
        mLineChart1.setScaleEnabled(false);
        mLineChart1.setDragEnabled(true);

        mMarkerView1 = new YyMarkerView(mContext, R.layout.yy_custom_marker_view);
        mMarkerView1.setChartView(mLineChart1);
        mLineChart1.setMarker(mMarkerView1);

        Legend legend = mLineChart1.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.formColor = ContextCompat.getColor(mContext,R.color.base_color_FF3E3E);
        LegendEntry legendEntry1 = new LegendEntry();
        legendEntry1.formColor = ContextCompat.getColor(mContext,R.color.base_color_FEB34B);
        LegendEntry legendEntry2 = new LegendEntry();
        legendEntry2.label = "标准体重(KG)";
        legendEntry2.formColor = ContextCompat.getColor(mContext,R.color.base_color_4BB47A);

        LegendEntry legendEntry4 = new LegendEntry();
        legendEntry4.label = "宝宝体重(KG)";
        legendEntry4.formColor = ContextCompat.getColor(mContext,R.color.color_DA387E);

        legend.setCustom(new LegendEntry[]{legendEntry, legendEntry1,legendEntry2,legendEntry4});
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.color_29));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        XAxis xAxis = mLineChart1.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.color_29));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(36);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(9);

        YAxis leftAxis = mLineChart1.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.color_29)); // lefts Y-axis label color
        // Weight range 0 to 22 with 11 requested labels puts them about 2.2 apart.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(22);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(11);

        YAxis rightAxis = mLineChart1.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Weight counterpart of setData: the same flow, reading the weight fields of each standard row
     * and of mData, and driving mLineChart1 and mMarkerView1.
     */
    private void setData1() {
        if (mBabyStandardData == null) {
            initData();
            return;
        }

        List<BabyStandard> standards = mBabyStandardData.getGirls();
        if (TextUtils.equals("男", mSex)) {
            standards = mBabyStandardData.getBoys();
        }
        ArrayList<Entry> values3 = new ArrayList<>();
        ArrayList<Entry> values25 = new ArrayList<>();
        ArrayList<Entry> values50 = new ArrayList<>();
        ArrayList<Entry> values75 = new ArrayList<>();
        ArrayList<Entry> values97 = new ArrayList<>();
        ArrayList<Entry> valuesBaby = new ArrayList<>();

        for (int i = 0; i < standards.size(); i++) {
            values3.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getWeightMin().floatValue()));
            values25.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getWeightMinority().floatValue()));
            values50.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getWeightMiddle().floatValue()));
            values75.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getWeightMost().floatValue()));
            values97.add(new Entry(new BigDecimal(standards.get(i).getAge()).intValue(), standards.get(i).getWeightMax().floatValue()));
        }

        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                valuesBaby.add(new Entry(new BigDecimal(mData.get(i).getMouth()).intValue(), mData.get(i).getWeight().floatValue()));
            }
        }

        // Same capture copy as in setData, needed because standards is reassigned above.
        List<BabyStandard> finalResult = standards;
        mMarkerView1.setCallBack(new YyMarkerView.CallBack() {
            @Override
            public void onCallBack(float value, String highlight) {
                int pos = (int) value;
                //x轴坐标不能为负数
                if (pos < 0) {
                    return;
                }
                // Bounded by the weight chart's own x maximum.
                if (pos > mLineChart1.getXChartMax()) {
                    return;
                }
                BabyStandard standard = null;
                for (int i = 0; i < finalResult.size(); i++) {
                    int age = new BigDecimal(finalResult.get(i).getAge()).intValue() - pos;
                    if (age == 0) {
                        standard = finalResult.get(i);
                        break;
                    }
                }
                if (standard != null) {
                    mMarkerView1.getTvContent1().setVisibility(View.VISIBLE);
                    mMarkerView1.getTvContent2().setVisibility(View.VISIBLE);
                    mMarkerView1.getTvContent3().setVisibility(View.VISIBLE);
                    mMarkerView1.getTvContent4().setVisibility(View.VISIBLE);
                    mMarkerView1.getTvContent5().setVisibility(View.VISIBLE);
                    mMarkerView1.getTvContent().setText(NumberFormatterUtil.formatDoubleNotShowZero(standard.getAge() + "") + "月");
                    mMarkerView1.getTvContent1().setText("97th:" + standard.getWeightMax().floatValue());
                    mMarkerView1.getTvContent2().setText("75th:" + standard.getWeightMost().floatValue());
                    mMarkerView1.getTvContent3().setText("50th:" + standard.getWeightMiddle().floatValue());
                    mMarkerView1.getTvContent4().setText("25th:" + standard.getWeightMinority().floatValue());
                    mMarkerView1.getTvContent5().setText("  3rd:" + standard.getWeightMin().floatValue());
                } else {
                    mMarkerView1.getTvContent1().setVisibility(View.GONE);
                    mMarkerView1.getTvContent2().setVisibility(View.GONE);
                    mMarkerView1.getTvContent3().setVisibility(View.GONE);
                    mMarkerView1.getTvContent4().setVisibility(View.GONE);
                    mMarkerView1.getTvContent5().setVisibility(View.GONE);
                }

                BabyGrowingDataBean babyGrowingDataBean = null;
                if (mData != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        int age = new BigDecimal(mData.get(i).getMouth()).intValue() - pos;
                        if (age == 0) {
                            babyGrowingDataBean = mData.get(i);
                            break;
                        }
                    }
                    if (babyGrowingDataBean != null) {
                        mMarkerView1.getTvContent().setText(NumberFormatterUtil.formatDoubleNotShowZero(babyGrowingDataBean.getMouth() + "") + "月");
                        mMarkerView1.getTvContent6().setVisibility(View.VISIBLE);
                        mMarkerView1.getTvContent6().setText("宝宝:" + babyGrowingDataBean.getWeight().floatValue());
                    } else {
                        mMarkerView1.getTvContent6().setVisibility(View.GONE);
                    }
                    // Hidden only when no standard row and no baby record match the month.
                    if (standard == null && babyGrowingDataBean == null) {
                        mMarkerView1.setVisibility(View.GONE);
                    } else {
                        mMarkerView1.setVisibility(View.VISIBLE);
                    }
                } else {
                    mMarkerView1.getTvContent6().setVisibility(View.GONE);
                }
            }
        });

        // The sets are read back by index in the order they are created below; the two orders must
        // stay in step.
        if (mLineChart1.getData() != null &&
                mLineChart1.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(2);
            LineDataSet set4 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(3);
            LineDataSet set5 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(4);
            LineDataSet set6 = (LineDataSet) mLineChart1.getData().getDataSetByIndex(5);
            set1.setValues(values3);
            set2.setValues(values25);
            set3.setValues(values50);
            set4.setValues(values75);
            set5.setValues(values97);
            set6.setValues(valuesBaby);
            mLineChart1.getData().notifyDataChanged();
            mLineChart1.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values3, "3rd");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set1.setCircleColor(Color.WHITE);
            set1.setDrawCircles(false);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            LineDataSet set2 = new LineDataSet(values25, "25th");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set2.setCircleColor(Color.WHITE);
            set2.setDrawCircles(false);
            set2.enableDashedLine(10f, 5f, 0f);
            set2.setLineWidth(0.5f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            set2.setDrawCircleHole(false);
            set2.setDrawValues(false);

            LineDataSet set3 = new LineDataSet(values50, "50th");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(ContextCompat.getColor(mContext, R.color.base_color_4BB47A));
            set3.setCircleColor(Color.WHITE);
            set3.setDrawCircles(false);
            set3.enableDashedLine(10f, 5f, 0f);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(65);
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set3.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_4BB47A));
            set3.setHighLightColor(Color.rgb(244, 117, 117));
            set3.setDrawCircleHole(false);
            set3.setDrawValues(false);
            LineDataSet set4 = new LineDataSet(values75, "75th");
            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
            set4.setColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set4.setCircleColor(Color.WHITE);
            set4.setDrawCircles(false);
            set4.enableDashedLine(10f, 5f, 0f);
            set4.setLineWidth(0.5f);
            set4.setCircleRadius(3f);
            set4.setFillAlpha(65);
            set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set4.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FEB34B));
            set4.setHighLightColor(Color.rgb(244, 117, 117));
            set4.setDrawCircleHole(false);
            set4.setDrawValues(false);
            LineDataSet set5 = new LineDataSet(values97, "97th");
            set5.setAxisDependency(YAxis.AxisDependency.LEFT);
            set5.setColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set5.setCircleColor(Color.WHITE);
            set5.enableDashedLine(10f, 5f, 0f);
            set5.setLineWidth(1f);
            set5.setCircleRadius(3f);
            set5.setFillAlpha(65);
            set5.setDrawCircles(false);
            set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set5.setFillColor(ContextCompat.getColor(mContext, R.color.base_color_FF3E3E));
            set5.setHighLightColor(Color.rgb(244, 117, 117));
            set5.setDrawCircleHole(false);
            set5.setDrawValues(false);
            LineDataSet set6 = new LineDataSet(valuesBaby, "宝宝数据");
            set6.setAxisDependency(YAxis.AxisDependency.LEFT);
            set6.setColor(ContextCompat.getColor(mContext, R.color.color_DA387E));
            set6.setCircleColor(ContextCompat.getColor(mContext, R.color.color_DA387E));
            set6.setLineWidth(1f);
            set6.setCircleRadius(2f);
            set6.setFillAlpha(65);
            set6.setDrawCircles(true);
            set6.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set6.setFillColor(ColorTemplate.getHoloBlue());
            set6.setHighLightColor(Color.rgb(244, 117, 117));
            set6.setDrawCircleHole(false);
            set6.setDrawValues(false);
            // create a data object with the data sets
            LineData data = new LineData(set1, set2, set3, set4, set5,set6);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            XAxis xAxis = mLineChart1.getXAxis();
            xAxis.setLabelRotationAngle(-60);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value >= 0) {
                        return (int)value + "月";
                    }
                    return "";
                }
            });
            // set data
            mLineChart1.setData(data);

        }

        mLineChart1.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so the charts refresh each time the fragment comes back; a
        // resume without a baby id only closes any open refresh spinner.
        getData();
    }

    /**
     * Updates sex and baby id and fetches only when at least one of them changed. For example, a
     * call with the current sex and a new id fetches once, while repeating the same pair does
     * nothing. The fetch still waits for the fragment to be resumed.
     */
    public void setmSex(String sex, String babyId) {
        boolean refresh = false;
        if (!TextUtils.equals(mSex, sex)) {
            mSex = sex;
            refresh = true;
        }
        if (!TextUtils.equals(mBabyId, babyId)) {
            mBabyId = babyId;
            refresh = true;
        }
        if (refresh) {
            getData();
        }

    }

    @OnClick({R2.id.tv_question})
    public void onClick(View view) {
        // Shows the growth-line tip dialog when the question text is tapped, building a new dialog
        // on each tap.
        if (view.getId() == R.id.tv_question) {
            YywGrowingLineTipDialog dialog = new YywGrowingLineTipDialog(mContext);
            dialog.show();
        }
    }
}
