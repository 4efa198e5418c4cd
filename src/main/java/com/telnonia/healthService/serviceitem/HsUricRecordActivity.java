/*
 * Shows uric acid records for a chosen period as a list with a line chart in its header: tab 0
 * covers the last 7 days, tab 1 a month and tab 2 a year. Choosing a tab, picking a date or
 * pulling to refresh goes through setDateAndReload or reloadData to requestUricData. That request
 * sends the shared dateText and a date type derived from tabIndex. Its success callback fills the
 * adapter and copies the rows into fatList, which refreshChart turns into chart entries for
 * drawLineChart. The header views, the adapter and the chart must be built in initViews before any
 * reload runs.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.MyMarkerView;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.healthService.entity.HsBloodFatEntity;
import com.telnonia.http.api.HealthServiceClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HsUricRecordActivity extends BaseActivity {

    /**
     * Selected tab: 0 is the 7-day view, 1 month, 2 year. It picks both the request's dateType and
     * the entry of dateFormats used for the displayed date.
     */
    private int tabIndex;

    @BindView(R.id.ct_common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_time_picker)
    LinearLayout mLlTime;//选择时间的布局
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;//时间
    private JJBaseAdapter adapter;
    private ClassicsHeader refreshHeader;
    private TextView tvValue;
    /**
     * Normal uric acid bounds from the settings, read in initViews; list values outside them are
     * drawn in red.
     */
    private DataRangeEntity dataRange;
    /**
     * Date sent to the server, always kept as yyyy-MM-dd whatever the tab, while mTvTimeValue
     * shows the tab's own format.
     */
    private String dateText;
    private LineChart chart;
    private TextView tvNoData;
    private MyMarkerView markerView;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Indexed by tabIndex, so its order must match the tab titles.
     */
    private String[] dateFormats = {"yyyy年MM月dd日", "yyyy年MM月", "yyyy年"};

    private View emptyView;
    /**
     * Chart's copy of the latest rows; refreshChart reverses it in place, so after drawing it is
     * in the opposite order to the adapter list.
     */
    private List<HsBloodFatEntity.DataBean.FatBean> fatList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_hs_blood_pressure_record;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_uric_record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initData() {
        // Starts on today's date for the current tab, which is 0 unless changed, so the first load
        // is the 7-day view.
        Date date = new Date();
        dateText = DateUtil.formatDate(date, "yyyy-MM-dd");
        setDateAndReload(DateUtil.formatDate(date, dateFormats[tabIndex]));
    }

    @Override
    protected void initViews() {
        dataRange = SettingData.getInstance().getDataRange();

        emptyView = View.inflate(mActivity, R.layout.hs_layout_record_empty, null);

        initRefreshLayout();
        initTabLayout();
        initRecyclerView();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_time_value})
    public void onClick(View view) {
        if (AppUtils.isFastClick()) {
            ToastUtils.showCustomToast("请勿快速点击");
            return;
        }

        if (view.getId() == R.id.tv_time_value) {
            showTimePicker();
        }
    }

    /**
     * 获取尿酸数据
     */
    private void requestUricData() {
        // Any index other than 1 or 2 falls back to "week".
        String dateType = (tabIndex == 1) ? "month" : (tabIndex == 2) ? "year" : "week";
        Map<String, String> map = new HashMap<>();
        map.put("datetime", dateText);
        map.put("dateType", dateType);
        HealthServiceClient.getInstance().fetchBloodFatExceptions(map, this, new BaseSubscriber<HsBloodFatEntity>(mActivity, true) {
            @Override
            protected void onSuccess(HsBloodFatEntity entity) {
                // The count header is updated before the list or chart, so it shows the new value
                // even when the list comes back empty.
                showUacount(entity);

                // A null or empty list shows the empty view under the header, empties fatList and
                // swaps the chart for the no-data text.
                if (entity.getData().getUalt() == null || entity.getData().getUalt().size() == 0) {
                    adapter.setEmptyView(emptyView);
                    fatList.clear();
                    refreshChart();
                } else {
                    // The same list is handed to the adapter and copied into fatList, so reversing
                    // fatList for the chart does not reorder the list rows.
                    adapter.setNewData(entity.getData().getUalt());
                    fatList.clear();
                    fatList.addAll(entity.getData().getUalt());
                    refreshChart();
                }
            }

            @Override
            public void onCompleted() {
                // Ends the pull-to-refresh animation started by the user or left running, and
                // stamps the header with the finish time.
                super.onCompleted();
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            // Status errors add no handling here; the list stays as reloadData cleared it and the
            // chart keeps its previous state.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

    /**
     * 初始化RecyclerView并加入header
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Count text, chart and no-data text all live in this header, which scrolls with the rows.
        View headerView = View.inflate(mActivity, R.layout.hs_layout_uric_record_unusual_item, null);

        tvValue = headerView.findViewById(R.id.tv_value);
        tvValue.setTypeface(FontUtils.getHeadlineTypeface());
        chart = headerView.findViewById(R.id.chart);
        tvNoData = headerView.findViewById(R.id.tv_noData);
        adapter = new JJBaseAdapter<HsBloodFatEntity.DataBean.FatBean>(R.layout.hs_item_uric) {
            @Override
            protected void convert(BaseViewHolder helper, HsBloodFatEntity.DataBean.FatBean item) {
                super.convert(helper, item);
                // The header takes position 0, so rows sit at 1..size and the last row's position
                // equals the data size; with 3 rows the divider is hidden only on row 3.
                helper.setVisible(R.id.v_divider, helper.getLayoutPosition() != getData().size());
                helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_uric);
                CharSequence ua;
                // A missing or unparseable value gives 0 or less here and shows "-" instead of a
                // number.
                double uaValue = AppUtils.parseDoubleSafe(item.getUa());
                if (uaValue > 0) {
                    SpanUtil spanUtil = new SpanUtil();
                    spanUtil.append(AppUtils.formatDecimal(item.getUa()) + "");
                    // A value below the minimum or above the maximum of dataRange is coloured red;
                    // values equal to a bound keep the default colour.
                    if (uaValue < dataRange.getUaMinValue() || uaValue > dataRange.getUaMaxValue()) {
                        spanUtil.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    ua = spanUtil.append("μmol/L").setFontSize(14, true).create();
                } else {
                    ua = "-";
                }
                // A time containing spaces is split onto separate lines, one per space.
                helper.setText(R.id.tv_time, item.getTime().replaceAll(" ", "\n"))
                        .setText(R.id.tv_uric, ua);

            }
        };
        adapter.setHeaderView(headerView);
        // Load-more is off both here and on the refresh layout because each request returns the
        // whole period at once.
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // The chart is styled once here; each reload only swaps its data in drawLineChart.
        setupChart(chart);
    }

    /**
     * 初始化选项卡，并监听选择反馈
     */
    private void initTabLayout() {
        // Only fills the titles on the first call, so calling again does not add duplicate tabs.
        if (tabEntities.size() == 0) {
            String[] tabTitles = {"近7日", "月", "年"};
            for (int i = 0; i < tabTitles.length; i++) {
                tabEntities.add(new HsTabEntity(tabTitles[i]));
            }
        }
        mCommonTabLayout.setTabData(tabEntities);
        // Hidden at start to match the default tab 0, which always means the last 7 days up to
        // today.
        mLlTime.setVisibility(View.GONE);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0){
                    mLlTime.setVisibility(View.GONE);
                }else {
                    mLlTime.setVisibility(View.VISIBLE);
                }
                tabIndex = position;
                // Every tab switch resets to today, dropping any date picked on another tab.
                dateText = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                setDateAndReload(DateUtil.formatDate(new Date(), dateFormats[tabIndex]));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * 初始化下拉刷新组件
     */
    private void initRefreshLayout() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
    }

    private TimePickerView createTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2016, the earliest selectable date.
        startDate.set(2016, 0, 1);

        // A new picker is built on every tap, so the wheel columns always match the tabIndex
        // current at that moment.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored in full for the request, while the label uses the
                // coarser format of the current tab.
                dateText = DateUtil.formatDate(date, "yyyy-MM-dd");
                setDateAndReload(DateUtil.formatDate(date, dateFormats[tabIndex]));
            }
        }).setTitleText("选择日期")
                .setType(new boolean[]{true, tabIndex != 2, tabIndex == 0, false, false, false})//年始终显示，月、日按选项卡显示
                .isCyclic(true)
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvTime.setKeyBackCancelable(false);

        // The layout and window changes apply only when the picker supplies a dialog; otherwise it
        // is shown as built.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams windowLP = dialogWindow.getAttributes();
                // Sets the dialog window to the full screen width so the picker spans the bottom
                // edge with no side margins.
                windowLP.width = ScreenUtils.getScreenWidth(mActivity);
                dialogWindow.setAttributes(windowLP);//  设置Window


                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        return pvTime;
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        // Clears the old rows before the request so stale data from another period does not stay
        // on screen while loading.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        requestUricData();
    }

    private void refreshChart() {
        // Reversal puts the rows in the opposite order to the list, and each entry's x is its
        // index in this reversed list.
        Collections.reverse(fatList);
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();

        //所有的 entries值
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < fatList.size(); i++) {
            dates.add(fatList.get(i).getDateShow());
            times.add(fatList.get(i).getTimeShow());
            // A non-empty value that is not a number counts as 0, as in the list cells, and is not
            // plotted.
            float ua = TextUtils.isEmpty(fatList.get(i).getUa()) ? 0 : (float) AppUtils.parseDoubleSafe(fatList.get(i).getUa());
            // Rows with no positive value are skipped but their date is still added, so x
            // positions stay aligned with dates and the line bridges the gap; e.g. rows valued 5,
            // 0, 7 plot at x 0 and 2.
            if (ua > 0) {
                values.add(new Entry(i, ua));
            }
        }
        // The chart is shown only when at least one row has a positive value; otherwise the
        // no-data text replaces it.
        if (values.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            drawLineChart(chart, fatList, values, dates, times, getResources().getColor(R.color.base_color_00A4B7));
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
    }

    /**
     * 展示时间选择控件
     */
    private void showTimePicker() {
        // Reached only through onClick, which drops taps that AppUtils.isFastClick reports as too
        // quick.
        createTimePicker().show();
    }

    /**
     * 设置图表属性
     */
    private void setupChart(LineChart mChart) {
        // The library's own empty message is blanked because tvNoData is shown instead when there
        // is nothing to plot.
        mChart.setNoDataText("");
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);

        // enable touch gestures
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(true);
        mChart.setHighlightPerDragEnabled(true);
        // Zoom is off but dragging is on, so a long period is browsed by scrolling the window set
        // in drawLineChart.
        mChart.setScaleEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setExtraBottomOffset(10f);

        markerView = new MyMarkerView(this, R.layout.jj_bs_custom_marker_view);
        markerView.setChartView(mChart); // For bounds control
        mChart.setMarker(markerView); // Set the marker to the chart

        // get the legend
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // A single custom legend entry is used since the data set itself is created with an empty
        // label.
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = "尿酸";
        legendEntry.formColor = getResources().getColor(R.color.base_color_00A4B7);
        l.setCustom(new LegendEntry[]{legendEntry});
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(6f);

        l.setTextColor(getResources().getColor(R.color.base_black_56));

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);

        mChart.getAxisRight().setEnabled(false);
    }

    /**
     * 设置时间并刷新数据
     * @param text
     */
    private void setDateAndReload(String text) {
        mTvTimeValue.setText(text);
        reloadData();
    }

    /**
     * 展示尿酸数量
     * @param entity
     */
    private void showUacount(HsBloodFatEntity entity) {
        // Concatenating with an empty string turns the count into text before it is set on the
        // view.
        tvValue.setText(entity.getData().getUacount() + "");

    }

    /**
     * 绘制表格
     * @param lineChart 表格
     * @param fatList 原始数据集合
     * @param values 需要绘制的数据集合
     * @param dates 日期
     * @param times 时间
     * @param color 画笔颜色
     */
    private void drawLineChart(LineChart lineChart, List<HsBloodFatEntity.DataBean.FatBean> fatList, List<Entry> values, List<String> dates, List<String> times, int color) {

        List<ILineDataSet> dataSets = new ArrayList<>();

        float maxValue = 0; //数据的最大值
        float minValue = 0; //数据的最小值

        for (Entry e : values) {
            if (e.getY() > maxValue) {
                maxValue = e.getY();
            }
            if (e.getY() < minValue || minValue == 0) {
                minValue = e.getY();
            }
        }

        // The marker's value is an entry's x, which is an index into the reversed fatList, so its
        // time label matches the point tapped.
        markerView.setCallBack(new MyMarkerView.ValueCallback2() {
            @Override
            public void onCallBack(float value, String result) {
                markerView.getTvContent().setText(fatList.get((int) value).getTimeShow());
                if (!TextUtils.isEmpty(result)) {
                    markerView.getTvContent1().setVisibility(View.VISIBLE);
                    markerView.getTvContent1().setText("尿酸：" + AppUtils.formatDecimal(result) + "μmol/L");
                } else {
                    markerView.getTvContent1().setVisibility(View.GONE);
                }
            }
        });

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setDrawFilled(false);//设置包括的范围区域填充颜色
        set1.setFillAlpha(30);//设置填充区域颜色的透明度 (0-255)
        set1.setLineWidth(2f);//线宽

        set1.setCircleRadius(3f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//连接线模式，贝塞尔曲线
        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setHighLightColor(color);
        set1.setDrawCircles(true);//是否绘制圆圈
        set1.setValueTextColor(0xFFF3F3F3);//设置数字颜色
        set1.setDrawValues(false);//隐藏数据点上方的文字

        dataSets.add(set1);

        // Acts on any data from an earlier draw before it is replaced below.
        if (lineChart.getData() != null) {
            lineChart.getData().setHighlightEnabled(true);
            lineChart.invalidate();
        }

        XAxis xAxis = lineChart.getXAxis();
        // The axis always runs to the number of dates; with more than one date, only 6 x units are
        // visible at a time and the rest is reached by dragging.
        if (dates.size() == 1) {
            xAxis.setAxisMaximum(dates.size());
        } else {
            xAxis.setAxisMaximum(dates.size());
            lineChart.setVisibleXRange(0, 6);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are given only for positions inside dates; the extra slot at the axis
                // maximum stays blank.
                if (value < dates.size()) {
                    int v = ((int) value) % dates.size();
                    return dates.get(v);
                }
                return "";
            }
        });

        //设置最小值为0，不能小于0
        lineChart.getAxisLeft().setAxisMinimum(0);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
    }
}
