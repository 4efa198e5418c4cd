/*
 * Shows blood pressure records for a chosen period. A tab picks week, month or year and a date
 * picker picks the reference day; both go through showDate, which resets paging and calls
 * requestRecords. Each response fills a list header with four summary counts. On the first page it
 * also feeds the full record set to a four-line chart, and the rows are paged into the adapter,
 * whose load-more listener raises pageNo and requests again. The fields timeTabIndex, currentDate
 * and pageNo are the shared state every request reads, and the adapter and header views must exist
 * before showDate first runs because reload uses them.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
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
import com.telnonia.healthService.entity.HsBloodPressureEntityV1;
import com.telnonia.healthService.entity.HsTabEntity;
import com.telnonia.http.api.HealthServiceClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血压记录页面
 */
public class HsBloodPressureRecordActivity extends BaseActivity {
    @BindView(R.id.tablayoutHeaderTab)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R.id.rv_wrapper)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Pull-to-refresh header created in initRefresh; requestRecords writes the last update time
     * into it when a request completes, so initRefresh must run before any request.
     */
    private ClassicsHeader refreshHeader;
    /**
     * Period tab entries, filled once; positions 0, 1 and 2 line up with the three datePatterns
     * and with the week, month and year request types.
     */
    private ArrayList<CustomTabEntity> timeTabs = new ArrayList<>();
    private ArrayList<CustomTabEntity> mainTabs = new ArrayList<>();
    /**
     * Normal minimum and maximum for each measure, read from settings in initViews; every list row
     * compares its readings against these bounds to pick the warning colour.
     */
    private DataRangeEntity dataRange;
    /**
     * Selected period tab, 0 to 2; it indexes datePatterns, chooses dateType in requestRecords and
     * decides which columns the date picker shows.
     */
    private int timeTabIndex;

    /**
     * Reference day sent to the server, always formatted yyyy-MM-dd whatever the tab, while the
     * label shows the same day through the tab's coarser pattern.
     */
    private String currentDate;
    private String[] datePatterns = {"yyyy年MM月dd日", "yyyy年MM月", "yyyy年"};
    /**
     * Page being shown or loaded, starting at 1; reload resets it, load-more raises it and a
     * failed load-more lowers it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Summary count views that live in the list header inflated by initAdapter, so they exist only
     * after that method has run.
     */
    private TextView bpLowText;
    private TextView bpHighText;
    private TextView prText;
    private TextView boText;

    private JJBaseAdapter adapter;
    private View emptyView;

    private LineChart chart;
    private TextView noDataText;

    /**
     * Tooltip for a highlighted chart point; setupChart creates it once and drawChart replaces its
     * callback for every new record set.
     */
    private MyMarkerView markerView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_hs_blood_pressure_record;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_pressure_record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Starts on today: sets the request day and shows it in the current tab's pattern, and
        // showDate then triggers the first reload, so the adapter and refresh header must already
        // be set up.
        Date date = new Date();
        currentDate = DateUtil.formatDate(date, "yyyy-MM-dd");
        showDate(DateUtil.formatDate(date, datePatterns[timeTabIndex]));
    }

    @Override
    protected void initViews() {
        dataRange = SettingData.getInstance().getDataRange();

        // Inflated once and reused whenever the first page comes back with no records.
        emptyView = View.inflate(mActivity, R.layout.hs_layout_record_empty, null);

        initRefresh();
        initTabs();
        initAdapter();
    }

    @Override
    protected void attachView() {
    }

    @OnClick(R.id.tv_time_value)
    public void onClick(View v) {
        // Rapid repeat taps are ignored with a toast, so only one date picker opens per burst of
        // taps.
        if (AppUtils.isFastClick()) {
            ToastUtils.showCustomToast("请勿快速点击");
            return;
        }

        switch (v.getId()) {
            case R.id.tv_time_value:
                showTimePicker();
                break;
            default:
                break;
        }
    }

    // 请求记录列表
    private void requestRecords() {
        // Maps the tab to the server's period name: index 1 sends month, index 2 sends year, and 0
        // or any other index keeps week.
        String dateType = "week";
        switch (timeTabIndex) {
            case 1:
                dateType = "month";
                break;
            case 2:
                dateType = "year";
                break;
        }

        Map<String, String> args = new HashMap<>();
        args.put("datetime", currentDate);
        args.put("pageNo", pageNo + "");
        args.put("pageSize", pageSize + "");
        args.put("dateType", dateType);
        // Captures the page this request is for, so the callbacks can compare it with pageNo when
        // the response arrives.
        final int requestPage = pageNo;
        HealthServiceClient.getInstance().fetchBloodPressureList(args, this, new BaseSubscriber<HsBloodPressureEntityV1>(mActivity, true) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the pull-to-refresh spinner and stamps the header with the current time.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(HsBloodPressureEntityV1 entity) {
                // Drops a response whose page no longer matches pageNo, for example page 3 still
                // arriving after a pull-to-refresh has reset pageNo to 1.
                if (requestPage != pageNo) {
                    return;
                }
                showSummary(entity);
                // The first page replaces the list and redraws the chart from getRecordsAll; later
                // pages only append rows and leave the chart as it was drawn.
                if (pageNo == 1) {
                    if (entity.getData().getRecords() == null || entity.getData().getRecords().size() == 0) {
                        adapter.setEmptyView(emptyView);
                        bindChart(new ArrayList<>());
                    } else {
                        bindChart(entity.getData().getRecordsAll());
                        adapter.setNewData(entity.getData().getRecords());
                    }
                } else {
                    adapter.loadMoreComplete();

                    if (entity.getData().getRecords() != null) {
                        adapter.addData(entity.getData().getRecords());
                    }
                }

                // A missing or short page ends paging: with pageSize 20, a page of 13 records
                // tells the adapter that no further load-more is needed.
                if(entity.getData().getRecords() == null || entity.getData().getRecords().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
                if (requestPage != pageNo) {
                    return;
                }
                // A failed load-more steps pageNo back, so after page 2 fails pageNo returns to 1
                // and the next load-more asks for page 2 again; a failed first page changes
                // nothing here.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    // 初始化列表（recyclerview）
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The summary counts and the chart sit in one header view added to the adapter, so that
        // header occupies adapter position 0 above the records.
        View headerView = View.inflate(mActivity, R.layout.hs_layout_blood_pressure_record_unusual_item, null);
        bpLowText = headerView.findViewById(R.id.tv_value);
        bpHighText = headerView.findViewById(R.id.tv_value1);
        prText = headerView.findViewById(R.id.tv_value2);
        boText = headerView.findViewById(R.id.tv_value3);
        bpLowText.setTypeface(FontUtils.getHeadlineTypeface());
        bpHighText.setTypeface(FontUtils.getHeadlineTypeface());
        prText.setTypeface(FontUtils.getHeadlineTypeface());
        boText.setTypeface(FontUtils.getHeadlineTypeface());

        chart = headerView.findViewById(R.id.chart);
        noDataText = headerView.findViewById(R.id.tv_noData);

        adapter = new JJBaseAdapter<HsBloodPressureEntityV1.DataBean.BpsBean>(R.layout.hs_item_blood_pressure) {
            @Override
            protected void convert(BaseViewHolder helper, HsBloodPressureEntityV1.DataBean.BpsBean item) {
                super.convert(helper, item);
                // Hides the divider on the last row: the header takes position 0, so with 5
                // records the rows sit at positions 1 to 5 and the last equals getData().size().
                helper.setVisible(R.id.v_divider, helper.getLayoutPosition() == getData().size() ? false : true);
                // Placeholders kept when a reading is missing or not positive.
                CharSequence sp_dp = "-";
                CharSequence bo = "-";
                CharSequence pr = "-";

                helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_sp_and_dp,R.id.tv_bo, R.id.tv_pr);
                double spDouble = AppUtils.parseDoubleSafe(item.getSp());
                double dpDouble = AppUtils.parseDoubleSafe(item.getDp());
                // The pair shows only when both readings parse to a positive number. Each reading
                // takes the warning colour when it lies strictly outside its dataRange bounds, so
                // a value equal to a bound stays normal.
                if (spDouble > 0 && dpDouble > 0) {
                    SpanUtil spu = new SpanUtil();
                    spu.append(item.getSp());
                    if (spDouble < dataRange.getSpMinValue() || spDouble > dataRange.getSpMaxValue()) {
                        spu.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    spu.append("/");
                    spu.append(item.getDp());
                    if (dpDouble < dataRange.getDpMinValue() || dpDouble > dataRange.getDpMaxValue()) {
                        spu.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    sp_dp = spu.create();
                }

                double boDouble = AppUtils.parseDoubleSafe(item.getBo());
                // Oxygen and pulse below follow the same rule as the pressure pair: positive
                // values are shown and coloured when outside their own bounds.
                if (boDouble > 0) {
                    SpanUtil spu = new SpanUtil();
                    spu.append(item.getBo());
                    if (boDouble < dataRange.getBoMinValue() || boDouble > dataRange.getBoMaxValue()) {
                        spu.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    bo = spu.create();
                }

                double prDouble = AppUtils.parseDoubleSafe(item.getPr());
                if (prDouble > 0) {
                    SpanUtil spu = new SpanUtil();
                    spu.append(item.getPr());
                    if (prDouble < dataRange.getPrMinValue() || prDouble > dataRange.getPrMaxValue()) {
                        spu.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    pr = spu.create();
                }

                // Every space becomes a line break, so a date and time separated by a space show
                // on two lines in the time cell.
                helper.setText(R.id.tv_time, item.getDatetime().replaceAll(" ", "\n"))
                        .setText(R.id.tv_sp_and_dp, sp_dp)
                        .setText(R.id.tv_bo, bo)
                        .setText(R.id.tv_pr, pr);
            }
        };
        adapter.setHeaderView(headerView);
        // Paging is driven by the adapter's load-more footer, which is why the refresh layout's
        // own load-more stays disabled in initRefresh.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page before requesting; onStatusError undoes the step if this page
                // fails.
                pageNo ++;
                requestRecords();
            }
        },mRecyclerView );
        mRecyclerView.setAdapter(adapter);

        setupChart(chart);
    }

    // 初始化选项卡（空腹、血糖，近7日、月、年）
    private void initTabs() {
        // Both tab lists are filled only when empty, so calling initTabs again does not duplicate
        // entries.
        if (mainTabs.size() == 0) {
            String[] mainTabTitles = {"空腹", "血糖"};
            for (int i = 0; i < mainTabTitles.length; i++) {
                mainTabs.add(new HsTabEntity(mainTabTitles[i]));
            }
        }

        if (timeTabs.size() == 0) {
            String[] timeTabTitles = {"近7日", "月", "年"};
            for (int i = 0; i < timeTabTitles.length; i++) {
                timeTabs.add(new HsTabEntity(timeTabTitles[i]));
            }
        }

        mCommonTabLayout.setTabData(timeTabs);
        // Tab 0 starts selected, and it hides the date row; only the month and year tabs let the
        // user pick a day.
        mLlTime.setVisibility(View.GONE);

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mLlTime.setVisibility(View.GONE);
                } else {
                    mLlTime.setVisibility(View.VISIBLE);
                }
                // Switching tabs resets the day to today and calls showDate, which reloads from
                // page 1 for the new period.
                timeTabIndex = position;
                currentDate = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                showDate(DateUtil.formatDate(new Date(), datePatterns[timeTabIndex]));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    // 初始化刷新控件
    private void initRefresh() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        // Header is 60 units tall and can be dragged to one and a half times that before
        // refreshing.
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);

        // Disabled because paging is handled by the adapter's load-more listener.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
    }

    //DatePicker
    private TimePickerView createTimePicker() {
        //控制时间范围
        Calendar currentTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable day; Calendar months count from 0, and the latest day and the
        // initial selection are both the current time.
        startDate.set(2016, 0, 1);
        // A picked day becomes the new request day and, through showDate, reloads the list from
        // page 1.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                showDate(DateUtil.formatDate(date, datePatterns[timeTabIndex]));
            }
        })
                .setTitleText("选择日期")
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, timeTabIndex == 2 ? false : true, timeTabIndex == 0 ? true : false, false, false, false})
                .isCyclic(true)
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setRangDate(startDate, currentTime)
                .setDate(currentTime)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();

        // The back key does not dismiss the picker.
        pvTime.setKeyBackCancelable(false);
        Dialog mDialog = pvTime.getDialog();
        // When the picker has a dialog, its content is pinned to the bottom with no side margins
        // and the window is stretched to the full screen width with a slide animation.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改底部dialog宽度
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(mActivity);
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pvTime;
    }

    // 重新加载数据
    private void reload() {
        // Resets to page one and empties the list before requesting, so stale rows vanish during
        // the request and the first page starts from a clean list.
        pageNo = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        requestRecords();
    }

    // 打开时间选择器
    private void showTimePicker() {
        // A new picker is built on every open so its columns follow the timeTabIndex in force at
        // that moment.
        TimePickerView timePicker = createTimePicker();
        timePicker.show();
    }

    // 图表相关设置
    private void setupChart(LineChart chart){

        chart.setNoDataText("没有数据");

        // An empty description keeps the chart from drawing a description label.
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);

        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        // Zoom is off but dragging is on, which lets the user scroll sideways through the window
        // of points set in drawChart.
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);


        markerView = new MyMarkerView(this, R.layout.bs_custom_marker_view);
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        // The legend is custom because every data set is created with an empty label; each entry
        // colour must match its line colour in drawChart, the systolic one matching the lineColor
        // that bindChart passes.
        LegendEntry legendEntry1 = new LegendEntry();
        legendEntry1.label = "收缩压";
        legendEntry1.formColor = getResources().getColor(R.color.base_color_00A4B7);
        LegendEntry legendEntry2 = new LegendEntry();
        legendEntry2.label = "舒张压";
        legendEntry2.formColor = getResources().getColor(R.color.base_color_FE706B);
        LegendEntry legendEntry3 = new LegendEntry();
        legendEntry3.label = "脉率";
        legendEntry3.formColor = getResources().getColor(R.color.base_color_4980dc);
        LegendEntry legendEntry4 = new LegendEntry();
        legendEntry4.label = "血氧";
        legendEntry4.formColor = getResources().getColor(R.color.base_color_02CFA4);
        legend.setCustom(new LegendEntry[] {legendEntry1, legendEntry2, legendEntry3, legendEntry4});

        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.base_black_56));

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // The x axis starts at 0, the index of the first record.
        xAxis.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    // 显示时间
    private void showDate(String dateValue) {
        // Every call reloads, so each tab switch, picker choice and initial load leads to a fresh
        // first-page request.
        mTvTimeValue.setText(dateValue);
        reload();
    }

    // 显示概览
    private void showSummary(HsBloodPressureEntityV1 entity) {
        // Appending an empty string turns each summary value into text before it is set on the
        // view.
        bpLowText.setText(entity.getData().getBplow() + "");
        bpHighText.setText(entity.getData().getBphigh() + "");
        prText.setText(entity.getData().getPrbad() + "");
        boText.setText(entity.getData().getBobad() + "");
    }

    // 血压数据列表
    private void bindChart(List<HsBloodPressureEntityV1.DataBean.BpsBean> bpsBeans) {
        List<String> dateShows = new ArrayList<>();
        List<String> timeShows = new ArrayList<>();
        List<Entry> upperValues = new ArrayList<Entry>();

        List<Entry> floorValues = new ArrayList<Entry>();

        List<Entry> prValues = new ArrayList<Entry>();
        List<Entry> boValues = new ArrayList<Entry>();
        // Each series uses the record's position i as its x value, so a skipped reading leaves a
        // gap but keeps every point aligned with dateShows; an empty string counts as 0 and is not
        // plotted.
        for(int i = 0; i < bpsBeans.size(); i++) {
            dateShows.add(bpsBeans.get(i).getDateShow());
            timeShows.add(bpsBeans.get(i).getTimeShow());
            float upper = TextUtils.isEmpty(bpsBeans.get(i).getUpper()) ? 0 :Float.valueOf(bpsBeans.get(i).getUpper());
            float floor = TextUtils.isEmpty(bpsBeans.get(i).getFloor()) ? 0 :Float.valueOf(bpsBeans.get(i).getFloor());
            float pr = TextUtils.isEmpty(bpsBeans.get(i).getPr()) ? 0 :Float.valueOf(bpsBeans.get(i).getPr());
            float bo = TextUtils.isEmpty(bpsBeans.get(i).getBo()) ? 0 :Float.valueOf(bpsBeans.get(i).getBo());
            if(upper > 0) {
                upperValues.add(new Entry(i, upper));
            }
            if (floor > 0) {
                floorValues.add(new Entry(i, floor));
            }
            if (pr > 0) {
                prValues.add(new Entry(i, pr));
            }
            if (bo > 0) {
                boValues.add(new Entry(i, bo));
            }
        }
        // The chart appears only if at least one series has two or more points: three records
        // whose only positive readings are one systolic and one pulse value show the no-data text
        // instead.
        if (upperValues.size() <= 1 && floorValues.size() <= 1 && prValues.size() <= 1 && boValues.size() <= 1) {
            noDataText.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            drawChart(chart, bpsBeans, upperValues, floorValues, prValues, boValues, dateShows, timeShows, getResources().getColor(R.color.base_color_00A4B7));
        }
    }

    private void drawChart(LineChart chart, List<HsBloodPressureEntityV1.DataBean.BpsBean> bpsBeans, List<Entry> upperValues, List<Entry> floorValues, List<Entry> prValues, List<Entry> boValues, List<String> dateShows, List<String> timeShows, int lineColor) {
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // Scans the systolic points for the largest and smallest y; valueMin starts at 0, and the
        // valueMin == 0 test lets the first point set it.
        float valueMax = 0;
        float valueMin = 0;
        for(Entry entry : upperValues) {
            if(entry.getY() > valueMax) {
                valueMax = entry.getY();
            }
            if(entry.getY() < valueMin || valueMin == 0) {
                valueMin = entry.getY();
            }
        }

        // The callback captures this draw's record list, so the tooltip reads the records that
        // produced the points now on screen.
        markerView.setCallBack(new MyMarkerView.ValueCallback2() {
            @Override
            public void onCallBack(float value, String label) {
                // The marker reports the x value, which is the record index, so the record is
                // taken directly by that index.
                int index = (int) value;
                if (index >= 0 && index < bpsBeans.size()) {
                    HsBloodPressureEntityV1.DataBean.BpsBean bps = bpsBeans.get(index);
                    if (bps != null) {
                        markerView.getTvContent().setText(bps.getTimeShow());
                        // Each tooltip line shows only when its field is non-empty, and the field
                        // is parsed as a whole number before the unit is added.
                        if(!TextUtils.isEmpty(bps.getUpper())) {
                            markerView.getTvContent1().setVisibility(View.VISIBLE);
                            markerView.getTvContent1().setText("收缩压：" + Integer.parseInt(bps.getUpper()) + "mmHg");
                        } else {
                            markerView.getTvContent1().setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bps.getFloor())) {
                            markerView.getTvContent2().setVisibility(View.VISIBLE);
                            markerView.getTvContent2().setText("舒张压：" + Integer.parseInt(bps.getFloor()) + "mmHg");
                        } else {
                            markerView.getTvContent2().setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bps.getPr())) {
                            markerView.getTvContent3().setVisibility(View.VISIBLE);
                            markerView.getTvContent3().setText("脉率：" + Integer.parseInt(bps.getPr()) + "次/min");
                        } else {
                            markerView.getTvContent3().setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bps.getBo())) {
                            markerView.getTvContent4().setVisibility(View.VISIBLE);
                            markerView.getTvContent4().setText("血氧：" + Integer.parseInt(bps.getBo()) + "%");
                        } else {
                            markerView.getTvContent4().setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The four data sets share one style and differ only in colour; they are added as
        // systolic, diastolic, pulse and oxygen, the same order as the legend entries.
        LineDataSet lineDataSethigh = new LineDataSet(upperValues, "");
        lineDataSethigh.setDrawFilled(false);
        lineDataSethigh.setFillAlpha(30);
        lineDataSethigh.setLineWidth(2f);
        lineDataSethigh.setCircleRadius(3f);
        lineDataSethigh.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSethigh.setColor(lineColor);
        lineDataSethigh.setCircleColor(lineColor);
        lineDataSethigh.setHighLightColor(lineColor);
        lineDataSethigh.setDrawCircles(true);
        lineDataSethigh.setValueTextColor(0xfff3f3f3);
        lineDataSethigh.setDrawValues(false);
        dataSets.add(lineDataSethigh);

        LineDataSet lineDataSetlow = new LineDataSet(floorValues, "");
        lineDataSetlow.setDrawFilled(false);
        lineDataSetlow.setFillAlpha(30);
        lineDataSetlow.setLineWidth(2f);
        lineDataSetlow.setCircleRadius(3f);
        lineDataSetlow.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSetlow.setColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSetlow.setCircleColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSetlow.setHighLightColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSetlow.setDrawCircles(true);
        lineDataSetlow.setValueTextColor(0xfff3f3f3);
        lineDataSetlow.setDrawValues(false);
        dataSets.add(lineDataSetlow);

        LineDataSet lineDataSetPr = new LineDataSet(prValues, "");
        lineDataSetPr.setDrawFilled(false);
        lineDataSetPr.setFillAlpha(30);
        lineDataSetPr.setLineWidth(2f);
        lineDataSetPr.setCircleRadius(3f);
        lineDataSetPr.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSetPr.setColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSetPr.setCircleColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSetPr.setHighLightColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSetPr.setDrawCircles(true);
        lineDataSetPr.setValueTextColor(0xfff3f3f3);
        lineDataSetPr.setDrawValues(false);
        dataSets.add(lineDataSetPr);

        LineDataSet lineDataSetBo = new LineDataSet(boValues, "");
        lineDataSetBo.setDrawFilled(false);
        lineDataSetBo.setFillAlpha(30);
        lineDataSetBo.setLineWidth(2f);
        lineDataSetBo.setCircleRadius(3f);
        lineDataSetBo.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSetBo.setColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSetBo.setCircleColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSetBo.setHighLightColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSetBo.setDrawCircles(true);
        lineDataSetBo.setValueTextColor(0xfff3f3f3);
        lineDataSetBo.setDrawValues(false);
        dataSets.add(lineDataSetBo);

        // Any data still on the chart from the previous draw gets highlighting enabled and a
        // redraw before it is replaced below.
        if(chart.getData() != null) {
            LineData lineData = chart.getData();
            lineData.setHighlightEnabled(true);
            chart.invalidate();

        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x position back to its record's date label; positions outside the list,
                // such as those reached by dragging past either end, get an empty label.
                if(value >= 0 && value < dateShows.size()){
                    return dateShows.get((int) value);
                } else {
                    return "";
                }
            }
        });
        // The axis ends at the last record index, so 10 records give 0 to 9, and a visible range
        // of 6 units shows up to seven index positions at once.
        xAxis.setAxisMaximum(dateShows.size() - 1);
        chart.setVisibleXRange(0,6);
        // The y axis starts at zero, so every reading is drawn from a common baseline.
        chart.getAxisLeft().setAxisMinimum(0f);
        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);
        // The data is set last, after the axis formatter and ranges are in place for the new
        // record list.
        chart.setData(lineData);
    }
}
