/*
 * Shows a user's blood sugar history as a paged list, under a header with low and high summary
 * values and a line chart of fasting and post-meal readings. A period tab (rolling week, month or
 * year) and a date picker set timeTypeIndex and selectedDate, and a sugar-type tab in the header
 * sets recordType. Each of these changes, and a pull-down refresh, ends in reloadData, which
 * resets to page one and calls loadRecords. loadRecords sends those fields and the page number to
 * HealthServiceClient. The response then feeds showSugarSummary, the adapter and updateChartData,
 * which hands chart entries to populateChart. reloadData uses adapter, so initViews must have run
 * before initData.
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
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.MyMarkerView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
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
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.healthService.entity.HsBloodSugarEntityV1;
import com.telnonia.healthService.entity.HsTabEntity;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.api.BaseSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血糖记录
 */
public class HsBloodSugarRecordActivity extends BaseActivity {

    /**
     * Views bound from the layout: mCommonTabLayout picks the period, and mLlTime holds the date
     * text, which is hidden while the rolling-week tab is selected.
     */
    @BindView(R.id.cl_time_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R.id.sr_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Both lists are filled once by setupTimeTabs; sugarTypeTabs must be filled before the
     * header's tab layout receives it in initViews.
     */
    private ArrayList<CustomTabEntity> timeTabs = new ArrayList<>();//时间Tabs
    private ArrayList<CustomTabEntity> sugarTypeTabs = new ArrayList<>();//血糖类型Tabs
    /**
     * Display patterns for the chosen date, indexed by timeTypeIndex: full day for the week tab,
     * then month, then year.
     */
    private String[] dateFormats = {"yyyy年MM月dd日", "yyyy年MM月", "yyyy年"};
    /**
     * Always 0, 1 or 2, matching the three period tabs; it indexes dateFormats, picks the picker
     * wheels and maps to the request's dateType.
     */
    private int timeTypeIndex;//时间类型：周、月、年

    private ClassicsHeader refreshHeader;
    private JJBaseAdapter adapter;
    private View emptyView;

    /**
     * One-based page counter: load-more increments it, reloadData resets it to 1, and a failed
     * later page rolls it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * selectedDate is always stored as yyyy-MM-dd whatever the tab; only the displayed text
     * changes format. recordType is sent as the request's type and also picks the normal range
     * used to colour rows.
     */
    private String selectedDate, recordType = "glu";//glu:空腹，pbg:餐后

    /**
     * Thresholds for marking a row value as abnormal, read once from settings in initViews.
     */
    private DataRangeEntity dataRange;
    private TextView tvLow, tvHigh;
    private LineChart chart;
    private TextView tvNoData;
    /**
     * One marker instance shared across reloads; populateChart replaces its callback each time so
     * it reads the latest record list.
     */
    private MyMarkerView markerView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_blood_sugar_record;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_sugar_record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    /**
     * Nothing to attach: initPresenter returns null and data is fetched straight from
     * HealthServiceClient in loadRecords.
     */
    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        //初始化日期
        Date curDate = new Date();
        // Starts on today; setTimeText formats it for the current tab (index 0, full day) and
        // triggers the first load.
        selectedDate = DateUtil.formatDate(curDate, "yyyy-MM-dd");
        setTimeText(DateUtil.formatDate(curDate, dateFormats[timeTypeIndex]));
    }

    @Override
    protected void initViews() {
        //数据边界
        dataRange = SettingData.getInstance().getDataRange();

        // Inflated once and set as the adapter's empty view whenever page one returns no records.
        emptyView = View.inflate(mActivity, R.layout.hs_layout_record_empty, null);

        // setupTimeTabs must run before the header tab layout below, because it fills
        // sugarTypeTabs.
        setupRefreshLayout();
        //TimePicker
        createDatePicker();
        //TimeTabs
        setupTimeTabs();

        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The header scrolls with the list and holds the low/high values, the sugar-type tabs, the
        // chart and its no-data placeholder.
        View headerView = View.inflate(mActivity, R.layout.hs_layout_blood_sugar_record_unusual_item, null);
        tvLow = headerView.findViewById(R.id.tv_value);
        tvHigh = headerView.findViewById(R.id.tv_value1);
        chart = headerView.findViewById(R.id.chart);
        tvNoData = headerView.findViewById(R.id.tv_noData);
        tvLow.setTypeface(FontUtils.getHeadlineTypeface());
        tvHigh.setTypeface(FontUtils.getHeadlineTypeface());

        CommonTabLayout tabLayout = headerView.findViewById(R.id.ct_common_tab_layout_item);
        tabLayout.setTabData(sugarTypeTabs);
        tabLayout.setCurrentTab(0);
        // Position 0 selects fasting (glu), any other position post-meal (pbg); both list and
        // chart reload because recordType goes into the request.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    recordType = "glu";
                    reloadData();
                } else {
                    recordType = "pbg";
                    reloadData();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //数据
        adapter = new JJBaseAdapter<HsBloodSugarEntityV1.DataBean.BssBean>(R.layout.hs_layout_blood_sugar_record_item) {
            @Override
            protected void convert(BaseViewHolder helper, HsBloodSugarEntityV1.DataBean.BssBean item) {
                super.convert(helper, item);
                // Hides the divider for the row whose layout position equals the record count;
                // with the header in front, that is the last record.
                helper.setVisible(R.id.v_divider, helper.getLayoutPosition() == getData().size() ? false : true);
                helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_value);

                // Rows are coloured by the tab active at bind time; for example, with a range of
                // 3.9 to 6.1, a value of "7.2" is shown in red, while "5.0" keeps the default
                // colour.
                float value = AppUtils.parseFloatSafe(item.getValue());//血糖值
                float normalMinValue = 0.0f;//正常最小值
                float normalMaxValue = 0.0f;//正常最大值
                SpanUtil sp = new SpanUtil();
                CharSequence displayValue = null;//显示值
                if (TextUtils.equals("glu", recordType)) {
                    normalMinValue = dataRange.getFbgMinValue();
                    normalMaxValue = dataRange.getFbgMaxValue();
                } else {
                    normalMinValue = dataRange.getPbsMinValue();
                    normalMaxValue = dataRange.getPbsMaxValue();
                }
                // A value that parses to zero or below is shown as "-" with no range check.
                if (value > 0.0f) {
                    sp.append(item.getValue());
                    //是否异常
                    if (value < normalMinValue || value > normalMaxValue) {
                        sp.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    displayValue = sp.create();
                } else {
                    displayValue = "-";
                }
                helper.setText(R.id.tv_value, displayValue).setText(R.id.tv_time, item.getDatetime());
            }
        };
        adapter.setHeaderView(headerView);
        // Paging is driven by the adapter's load-more, not by the refresh layout.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onStatusError steps it back if that
                // page fails.
                pageNo += 1;
                loadRecords();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        //初始化Chart
        setupChart(chart);
    }

    @OnClick({R.id.tv_time_value,})
    public void onClick(View v) {
        //快速点击
        if (AppUtils.isFastClick()) {
            ToastUtils.showCustomToast("请勿快速点击");
            return;
        }
        switch (v.getId()) {
            //日期选择
            case R.id.tv_time_value:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    private void setupTimeTabs() {
        //血糖类型Tabs
        if(sugarTypeTabs.size() == 0) {
            String[] sugarTypeTitles = {"空腹", "餐后"};
            for (int i = 0; i < 2; i++) {
                sugarTypeTabs.add(new HsTabEntity(sugarTypeTitles[i]));
            }
        }
        //时间Tabs
        if(timeTabs.size() == 0) {
            String[] timeTitles = {"近7日", "月", "年"};
            for (int i = 0; i < 3; i++) {
                timeTabs.add(new HsTabEntity(timeTitles[i]));
            }
        }

        mCommonTabLayout.setTabData(timeTabs);
        // Tab 0 is the starting tab and shows no date row; the month and year tabs make it
        // visible.
        mLlTime.setVisibility(View.GONE);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    mLlTime.setVisibility(View.GONE);
                } else {
                    mLlTime.setVisibility(View.VISIBLE);
                }
                timeTypeIndex = position;
                // Switching tabs resets the date to today, and setTimeText reloads. So a month
                // picked on the month tab is replaced by the current year after switching to the
                // year tab.
                selectedDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                setTimeText(DateUtil.formatDate(new Date(), dateFormats[timeTypeIndex]));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void setupRefreshLayout() {
        //下拉刷新
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60F);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);

        // Only pull-down refresh is used here; loading further pages belongs to the adapter.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts from page one; the spinner is stopped in the request's
                // onCompleted.
                reloadData();
            }
        });
    }

    private TimePickerView createDatePicker(){
        Calendar curCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Start of the selectable range; Calendar months are zero-based, so 0 is January. The
        // range ends at the current moment.
        startCalendar.set(2016,0,1);
        //时间选择器，按当前时间类型显示年/月/日
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                setTimeText(DateUtil.formatDate(date, dateFormats[timeTypeIndex]));
            }
        }).setTitleText("选择日期").setType(new boolean[]{true, timeTypeIndex != 2, timeTypeIndex == 0, false, false, false}
        ).isCyclic(true).isDialog(false).setBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.black_4A)).setTextColorCenter(getResources().getColor(R.color.black_4A)).setRangDate(startCalendar, curCalendar).setDate(curCalendar).setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setOutSideColor(Color.TRANSPARENT).build();
        pvTime.setKeyBackCancelable(false);
        Dialog mDialog = pvTime.getDialog();
        // Runs only when the picker supplies a dialog: it stretches the content full width at the
        // bottom with a slide animation.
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
                WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
                wlp.width = ScreenUtils.getScreenWidth(mActivity);
                dialogWindow.setAttributes(wlp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        return pvTime;
    }

    //重置
    private void reloadData() {
        // Page 1 is set and old rows are cleared and redrawn before the request, so stale rows
        // never sit above new results. Any older later-page response is then ignored by the
        // requestPage check.
        pageNo = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    private void showDatePicker(){
        // Rebuilt on every tap so the wheels follow the current tab: the year wheel always shows,
        // month unless the year tab is active, and day only on the week tab.
        TimePickerView pvTime = createDatePicker();
        pvTime.show();
    }

    public void loadRecords() {
        // Tab 0 maps to "week", 1 to "month", 2 to "year".
        String dateType = timeTypeIndex == 1 ? "month" : timeTypeIndex == 2 ? "year" : "week";

        Map<String, String> params = new HashMap<>();
        params.put("datetime", selectedDate);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        params.put("dateType", dateType);
        params.put("type", recordType);//空腹(glu)、餐后（pbg）

        // Logs the outgoing parameters as JSON.
        AppLogger.warn(JsonUtils2.toJson(params));

        // Captures the page this request is for. If pageNo has changed by the time a reply
        // arrives, the reply is dropped; for example, a page-2 reply arriving after a refresh
        // reset pageNo to 1 is ignored.
        final int requestPage = pageNo;
        HealthServiceClient.getInstance().fetchBloodSugarList(params, HsBloodSugarRecordActivity.this, new BaseSubscriber<HsBloodSugarEntityV1>(mActivity, true){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs whether the reply was used or not, so the refresh spinner always stops and
                // the header shows a fresh update time.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }
            @Override
            protected void onSuccess(HsBloodSugarEntityV1 entity) {
                if (requestPage != pageNo) {
                    return;
                }
                //监测总结
                showSugarSummary(entity);

                // Page one replaces the list; later pages append to it.
                if (pageNo == 1) {
                    if (entity.getData().getRecords() == null || entity.getData().getRecords().size() == 0) {
                        adapter.setEmptyView(emptyView);
                        // An empty list clears the chart by showing the no-data placeholder.
                        updateChartData(new ArrayList<>());
                    } else {
                        // The list shows only this page's records, while the chart plots
                        // getRecordsAll, the whole period's data.
                        adapter.setNewData(entity.getData().getRecords());

                        //Show Chart Data
                        updateChartData(entity.getData().getRecordsAll());
                    }
                } else {
                    // Later pages end the loading state first, then append only when the reply
                    // carries records.
                    adapter.loadMoreComplete();
                    if(entity.getData() != null && entity.getData().getRecords() != null) {
                        adapter.addData(entity.getData().getRecords());
                    }
                }
                // A short page means nothing follows: with a pageSize of 20, a reply of 13 records
                // ends load-more, on page one too.
                if (entity.getData().getRecords() == null || entity.getData().getRecords().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
            @Override
            protected void onStatusError(HttpStatus status) {
                if (requestPage != pageNo) {
                    return;
                }
                // Rolls a failed later page back, so the next load-more asks for the same page
                // again; a failure on page 3 sets pageNo to 2, and the retry increments it back to
                // 3.
                if (pageNo > 1) {
                    pageNo -= 1;
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void setTimeText(String time){
        mTvTimeValue.setText(time);
        // Every date or tab change passes through here, so any label update also reloads from page
        // one.
        reloadData();

    }

    private void showSugarSummary(HsBloodSugarEntityV1 entity) {
        // Concatenation hands setText a CharSequence, so a numeric value is shown as text rather
        // than read as a resource id.
        tvLow.setText("" + entity.getData().getSugarlow());
        tvHigh.setText("" + entity.getData().getSugarhigh());
    }

    private void updateChartData(List<HsBloodSugarEntityV1.DataBean.BssBean> list) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<String> timeShows = new ArrayList<>();
        ArrayList<Entry> postData2s = new ArrayList<Entry>();
        ArrayList<Entry> beforeData2s = new ArrayList<Entry>();
        // The x position of each point is the record's index in the list, shared by both series,
        // so fasting and post-meal readings from one record line up vertically.
        for (int i = 0; i < list.size(); i++) {
            xVals.add(list.get(i).getDateShow());
            timeShows.add(list.get(i).getTimeShow());

            // An empty string counts as 0; any non-empty value must parse as a float.
            float val1 = TextUtils.isEmpty(list.get(i).getGlu()) ? 0f :Float.valueOf(list.get(i).getGlu());
            float val2 = TextUtils.isEmpty(list.get(i).getGlu2h()) ? 0f :Float.valueOf(list.get(i).getGlu2h());
            //空腹
            if(val1 > 0){
                beforeData2s.add(new Entry(i, val1));
            }
            //餐后
            if(val2 > 0) {
                postData2s.add(new Entry(i, val2));
            }
        }
        // The chart shows only when at least one series has two or more points. With readings at
        // indexes 0 and 2, fasting qualifies; a single reading in each series shows the
        // placeholder.
        if(beforeData2s.size() > 1 || postData2s.size() > 1){
            tvNoData.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            // The colour passed here is used for the fasting series; post-meal uses its own fixed
            // colour.
            populateChart(chart, list, beforeData2s, postData2s, xVals, timeShows, getResources().getColor(R.color.base_color_00A4B7));
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
    }

    private void setupChart(final LineChart chart){
        // One-time chart setup: touch and dragging stay on but scaling is off, so the user pans a
        // fixed-width window.
        chart.setNoDataText("没有数据");

        Description description = new Description();
        description.setText("");

        chart.setDescription(description);
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);

        // The marker's text is filled by the callback that populateChart installs.
        markerView = new MyMarkerView(this, R.layout.bs_custom_marker_view);
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // A fixed two-entry legend with the same colours as the series, so both labels appear even
        // when a series is too short to draw.
        LegendEntry entry1 = new LegendEntry();
        entry1.label = "空腹";
        entry1.formColor = getResources().getColor(R.color.base_color_00A4B7);
        LegendEntry entry2 = new LegendEntry();
        entry2.label = "餐后";
        entry2.formColor = getResources().getColor(R.color.base_color_FE706B);
        LegendEntry[] customLegends = new LegendEntry[ 2];
        customLegends[0] = entry1;
        customLegends[1] = entry2;
        legend.setCustom(customLegends);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.base_black_56));

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // The x axis starts at 0 to match the first record index.
        xAxis.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis carries values.
        rightAxis.setEnabled(false);
    }

    private void populateChart(final LineChart chart, final  List<HsBloodSugarEntityV1.DataBean.BssBean> records, List<Entry> data1s, List<Entry> data2s, List<String> xVals, List<String> timeShows, int color) {
        List<ILineDataSet> dataSets = new ArrayList<>();

        float maxLineData = 0.0f, minLineData = 0.0f;
        for (Entry data : data1s) {
            if (data.getY() > maxLineData) {
                maxLineData = data.getY();
            }
            if (data.getY() < minLineData || 0.0f == minLineData) {
                minLineData = data.getY();
            }
        }

        // The highlighted x value is a record index into the list the chart was built from, so the
        // marker reads that record and shows its time plus whichever readings are present.
        markerView.setCallBack(new MyMarkerView.ValueCallback2() {
            @Override
            public void onCallBack(float value, String msg) {
                // The marker value is an x index. It is the record's index in the full list, so
                // the record is read directly at that index.
                int index = (int) value;
                if (index >= 0 && index < records.size()) {
                    HsBloodSugarEntityV1.DataBean.BssBean item = records.get(index);
                    if(item != null) {
                        markerView.getTvContent().setText(item.getTimeShow());
                        if(!TextUtils.isEmpty(item.getGlu())) {
                            markerView.getTvContent1().setVisibility(View.VISIBLE);
                            markerView.getTvContent1().setText("空腹：" + item.getGlu());
                        } else {
                            markerView.getTvContent1().setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(item.getGlu2h())) {
                            markerView.getTvContent2().setVisibility(View.VISIBLE);
                            markerView.getTvContent2().setText("餐后：" + item.getGlu2h());
                        } else {
                            markerView.getTvContent2().setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // A series is drawn only with more than one point, the same threshold updateChartData uses
        // to show the chart.
        if (data1s.size() > 1) {
            LineDataSet set1 = new LineDataSet(data1s, "空腹");
            set1.setDrawFilled(false);
            set1.setFillAlpha(30);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setColor(color);
            set1.setCircleColor(color);
            set1.setHighLightColor(color);
            set1.setDrawCircles(true);
            set1.setValueTextColor(0xfff3f3f3);
            set1.setDrawValues(false);
            dataSets.add(set1);
        }

        // Post-meal uses the fixed colour that the legend's second entry also uses.
        if (data2s.size() > 1) {
            LineDataSet set2 = new LineDataSet(data2s, "餐后");
            set2.setDrawFilled(false);
            set2.setFillAlpha(30);
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setColor(getResources().getColor(R.color.base_color_FE706B));
            set2.setCircleColor(getResources().getColor(R.color.base_color_FE706B));
            set2.setHighLightColor(getResources().getColor(R.color.base_color_FE706B));
            set2.setDrawCircles(true);
            set2.setValueTextColor(0xfff3f3f3);
            set2.setDrawValues(false);
            dataSets.add(set2);
        }

        // Applies only to data left from an earlier call; on the first call getData is null.
        if(chart.getData() != null) {
            chart.getData().setHighlightEnabled(true);
            chart.invalidate();
        }

        final XAxis xAxis = chart.getXAxis();
        // Labels each x index with the record's date text; a value outside the list gets an empty
        // label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= 0 && value < xVals.size()) {
                    return xVals.get((int)value);
                }
                return "";
            }
        });
        // The axis ends at the last index: 5 records give an x range of 0 to 4.
        xAxis.setAxisMaximum(xVals.size() - 1);

        // Up to six units wide (seven indexes) are visible at once; the rest is reached by
        // dragging.
        chart.setVisibleXRange(0f, 6f);
        // Values are measured from zero so that low readings are not exaggerated.
        chart.getAxisLeft().setAxisMinimum(0f);

        // Setting the data last lets the axis and formatter settings above apply to this draw.
        LineData data = new LineData(dataSets);
        chart.setData(data);
    }
}
