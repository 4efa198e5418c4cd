/*
 * Shows blood lipid records for a period chosen by tab (last 7 days, month or year) and a date
 * picker. It fetches the records with four abnormal counts, lists each record with out-of-range
 * values in an alert color, and draws four lines in a chart inside the list header. initData, the
 * tab listener, the time picker and pull-to-refresh all go through setTimeAndReload, which clears
 * the list and calls requestData. Its success callback fills the counts, the adapter and fatList,
 * and then updateChart builds the series that drawChartLines binds. dateValue and dateTypeIndex
 * together form the query, and initViews must run before the first reload because it creates the
 * adapter, header views and chart.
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

import androidx.annotation.NonNull;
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
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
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
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.healthService.entity.HsBloodFatEntity;
import com.telnonia.http.api.HealthServiceClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HsBloodFatRecordActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R2.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R2.id.tv_time_value)
    TextView mTvTimeValue;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Tab entries for the three periods; the selected tab's position also becomes dateTypeIndex.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Query date sent as datetime, always in yyyy-MM-dd form, even on the month and year tabs. It
     * is set to today on start and on each tab change, or to the picked date.
     */
    private String dateValue;
    private TextView tvTcCount;
    private TextView tvTgCount;
    private TextView tvHdlcCount;
    private TextView tvLdlcCount;
    private LineChart chart;
    private TextView tvNoData;
    private MyMarkerView markerView;
    /**
     * Selected period: 0 for the last 7 days, 1 for month, 2 for year. It picks the dateFormats
     * entry for the time label, the dateType sent to the server and which picker columns show.
     */
    private int dateTypeIndex;
    /**
     * Label formats indexed by dateTypeIndex; on the month tab, for example, the label shows only
     * year and month while dateValue still holds the full day.
     */
    private String[] dateFormats = {"yyyy年MM月dd日", "yyyy年MM月", "yyyy年"};
    /**
     * Chart copy of the last loaded records, reversed in place by updateChart so that index i
     * matches x position i of every series and the marker callback's index.
     */
    private List<HsBloodFatEntity.DataBean.FatBean> fatList = new ArrayList<>();
    private JJBaseAdapter adapter;
    /**
     * Inflated once and handed to the adapter whenever a response has no records.
     */
    private View emptyView;
    private ClassicsHeader refreshHeader;
    /**
     * Range limits read once in initViews; the row binder compares each value against them to
     * choose the alert color.
     */
    private DataRangeEntity dataRange;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_hs_blood_pressure_record;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; requestData calls HealthServiceClient directly.
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_fat_record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void initData() {
        // Starts on today with the current dateTypeIndex, which is 0 before any tab is chosen, so
        // the first load is the 7-day period. The reload uses the adapter and views created in
        // initViews.
        Date date = new Date();
        dateValue = DateUtil.formatDate(date, "yyyy-MM-dd");
        String title = DateUtil.formatDate(date, dateFormats[dateTypeIndex]);
        setTimeAndReload(title);
    }

    @Override
    protected void initViews() {
        // Cached for the row binder set up in initRecyclerView.
        dataRange = SettingData.getInstance().getDataRange();

        emptyView = View.inflate(mActivity, R.layout.hs_layout_record_empty, null);
        initRefreshLayout();
        initTabLayout();
        initRecyclerView();
    }

    @OnClick({R2.id.tv_time_value})
    public void onClick(View v) {
        // When AppUtils.isFastClick reports a fast click, only a toast is shown and no picker
        // opens.
        if (AppUtils.isFastClick()) {
            ToastUtils.showCustomToast("请勿快速点击");
            return;
        }
        if (v.getId() == R.id.tv_time_value) {
            showTimePicker();
        }
    }

    private void requestData() {
        // Maps dateTypeIndex to the server's period name: 1 gives month, 2 gives year, and any
        // other value stays week.
        String dateType = "week";
        if (dateTypeIndex == 1) {
            dateType = "month";
        } else if (dateTypeIndex == 2) {
            dateType = "year";
        }
        Map<String, String> params = new HashMap<>();
        params.put("datetime", dateValue);
        params.put("dateType", dateType);
        // The period and date go out as a string map. onCompleted stops the pull-to-refresh
        // spinner and stamps the header's last update time.
        HealthServiceClient.getInstance().fetchBloodFatExceptions(params, this, new BaseSubscriber<HsBloodFatEntity>(mActivity, true) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(HsBloodFatEntity dataBean) {
                // Counts are set before the list check, so they update even when the record list
                // is empty.
                showCounts(dataBean);

                // On an empty result the list shows the empty view. fatList is emptied and the
                // chart is swapped for the no-data text.
                if (dataBean.getData().getTclt() == null || dataBean.getData().getTclt().size() == 0) {
                    adapter.setEmptyView(emptyView);
                    fatList.clear();
                    updateChart();
                } else {
                    // The adapter gets the server list while fatList takes a separate copy.
                    // Reversing fatList in updateChart therefore leaves the rows in server order,
                    // and clearing the adapter's data in reloadData leaves fatList intact.
                    adapter.setNewData(dataBean.getData().getTclt());

                    fatList.clear();
                    fatList.addAll(dataBean.getData().getTclt());
                    updateChart();
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * 设置异常次数
     */
    private void showCounts(HsBloodFatEntity dataBean) {
        // Appending an empty string turns each count into a String, so setText shows it as text
        // whatever numeric type the getter returns.
        tvTcCount.setText(dataBean.getData().getTccount() + "");
        tvTgCount.setText(dataBean.getData().getTgcount() + "");
        tvHdlcCount.setText(dataBean.getData().getHdlccount() + "");
        tvLdlcCount.setText(dataBean.getData().getLdlccount() + "");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header carries the four count fields, the chart and the no-data text, and scrolls
        // with the list as the adapter's header.
        View headerView = View.inflate(mActivity, R.layout.hs_layout_blood_fat_record_unusual_item, null);
        // tv_value to tv_value3 hold the total cholesterol, triglyceride, HDL and LDL counts in
        // that order, matching showCounts.
        tvTcCount = headerView.findViewById(R.id.tv_value);
        tvTgCount = headerView.findViewById(R.id.tv_value1);
        tvHdlcCount = headerView.findViewById(R.id.tv_value2);
        tvLdlcCount = headerView.findViewById(R.id.tv_value3);
        tvTcCount.setTypeface(FontUtils.getHeadlineTypeface());
        tvTgCount.setTypeface(FontUtils.getHeadlineTypeface());
        tvHdlcCount.setTypeface(FontUtils.getHeadlineTypeface());
        tvLdlcCount.setTypeface(FontUtils.getHeadlineTypeface());
        chart = headerView.findViewById(R.id.chart);
        tvNoData = headerView.findViewById(R.id.tv_noData);
        // Rows reuse a layout whose ids are named for other readings: tv_sp_and_dp shows HDL/LDL,
        // tv_bo shows triglycerides and tv_pr shows total cholesterol.
        adapter = new JJBaseAdapter<HsBloodFatEntity.DataBean.FatBean>(R.layout.hs_item_blood_pressure) {
            @Override
            protected void convert(BaseViewHolder helper, HsBloodFatEntity.DataBean.FatBean item) {
                super.convert(helper, item);
                // The header takes position 0, so data rows sit at positions 1 to size and the
                // divider is hidden only on the last row. With 3 records, rows at positions 1 and
                // 2 show a divider and position 3 does not.
                helper.setVisible(R.id.v_divider, helper.getLayoutPosition() != getData().size());
                helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_sp_and_dp, R.id.tv_bo, R.id.tv_pr);

                float hdlc = AppUtils.parseFloatSafe(item.getHdlc());
                float ldlc = AppUtils.parseFloatSafe(item.getLdlc());
                //高密度脂蛋白/低密度脂蛋白
                CharSequence text = "-";
                // The pair is shown only when both values parse above zero; otherwise the cell
                // shows a dash.
                if (hdlc > 0 && ldlc > 0) {
                    SpanUtil hdhSpan = new SpanUtil();
                    hdhSpan.append(AppUtils.formatMoney(item.getHdlc()));
                    // HDL is marked when at or below its range value, while LDL, triglycerides and
                    // total cholesterol are marked when at or above theirs.
                    if (hdlc <= dataRange.getHdlcMaxValue()) {
                        hdhSpan.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    hdhSpan.append("/");
                    hdhSpan.append(AppUtils.formatMoney(item.getLdlc()));
                    if (ldlc >= dataRange.getLdlcMaxValue()) {
                        hdhSpan.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    text = hdhSpan.create();
                }

                //甘油三酯
                float tg = AppUtils.parseFloatSafe(item.getTg());
                CharSequence text1 = "-";
                // A triglyceride value not above zero leaves the dash in place; total cholesterol
                // below follows the same rule.
                if (tg > 0) {
                    SpanUtil tgSpan = new SpanUtil();
                    tgSpan.append(AppUtils.formatMoney(item.getTg()));
                    dataRange.getTgMaxValue();
                    if (tg >= dataRange.getTgMaxValue()) {
                        tgSpan.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    text1 = tgSpan.create();
                }

                //总胆固醇
                float tc = AppUtils.parseFloatSafe(item.getTc());
                CharSequence text2 = "-";
                if (tc > 0) {
                    SpanUtil tcSpan = new SpanUtil();
                    tcSpan.append(AppUtils.formatMoney(item.getTc()));
                    if (tc >= dataRange.getTcMaxValue()) {
                        tcSpan.setForegroundColor(ContextCompat.getColor(mContext, R.color.hs_color_F1544A));
                    }
                    text2 = tcSpan.create();
                }
                // Replacing spaces with newlines puts each space-separated part of the time text
                // on its own line in the time column. getTime must not return null here, or
                // replaceAll throws.
                helper.setText(R.id.tv_time, item.getTime().replaceAll(" ","\n"))
                        .setText(R.id.tv_sp_and_dp, text)
                        .setText(R.id.tv_bo, text1)
                        .setText(R.id.tv_pr, text2);
            }
        };
        // The header stays at position 0, which the divider check above relies on. Load more is
        // off because each reload replaces the whole list.
        adapter.setHeaderView(headerView);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // Static chart styling is applied once here; data and the x-axis range are set on each
        // load in drawChartLines.
        configureChart(chart);
    }

    private void initTabLayout() {
        // Filled only when empty, so a repeat call does not duplicate the three tabs.
        if (tabEntities.size() == 0) {
            String[] titles = new String[]{"近7日", "月", "年"};
            for (int i = 0; i < titles.length; i++) {
                tabEntities.add(new HsTabEntity(titles[i]));
            }
        }
        mCommonTabLayout.setTabData(tabEntities);
        // The time bar starts hidden because tab 0, the 7-day view, always uses today and offers
        // no picker.
        mLlTime.setVisibility(View.GONE);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {//用于隐藏时间条
                    mLlTime.setVisibility(View.GONE);
                } else {
                    mLlTime.setVisibility(View.VISIBLE);
                }

                dateTypeIndex = position;
                // Changing tab resets the query to today, so a date picked on another tab is not
                // carried over.
                dateValue = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
                String title = DateUtil.formatDate(new Date(), dateFormats[dateTypeIndex]);
                setTimeAndReload(title);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.FixedFront);

        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        // Pull-to-refresh only: load more is disabled, and a pull reloads with the current tab and
        // date.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
    }

    /**
     * A new picker is built on each tap, so its columns reflect the tab selected at that moment.
     */
    private TimePickerView createTimePicker() {
        //当前时间
        Calendar currentTime = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        // Calendar months start at 0, so this is the first day of the first month; earlier dates
        // fall outside the selectable range.
        startTime.set(2016, 0, 1);
        //创建时间选择器builder
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored as a full day even when only the year and month
                // columns were shown; the label uses the tab's own format.
                dateValue = DateUtil.formatDate(date, "yyyy-MM-dd");
                String title = DateUtil.formatDate(date, dateFormats[dateTypeIndex]);
                setTimeAndReload(title);
            }
        }).setTitleText("选择日期");

        //根据类型显示
        boolean[] showTypes = new boolean[]{true, dateTypeIndex != 2, dateTypeIndex == 0, false, false, false};
        timePickerBuilder.setType(showTypes).isDialog(true).isCyclic(false);

        //设置样式
        timePickerBuilder.setBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.black_4A))
                .setCancelColor(getResources().getColor(R.color.black_4A));

        //设置显示时间的范围
        timePickerBuilder.setRangDate(startTime, currentTime);

        //设置当前时间
        timePickerBuilder.setDate(currentTime);

        //设置年月日单位
        String[] showText = new String[]{"年", "月", "日", "", "", ""};
        // Unit labels are set only for the three date columns; the time columns stay hidden
        // anyway.
        timePickerBuilder.setLabel(showText[0], showText[1], showText[2], showText[3], showText[4], showText[5]);

        TimePickerView timePickerView = timePickerBuilder.isCenterLabel(false).setDividerColor(Color.TRANSPARENT)
                .build();

        // The back key does not dismiss the picker.
        timePickerView.setKeyBackCancelable(false);

        //位置
        Dialog dialog = timePickerView.getDialog();
        // In dialog mode the picker's container is pinned to the bottom at full width. The window
        // is widened to the screen width and given a slide animation.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params2 = window.getAttributes();
                params2.width = ScreenUtils.getScreenWidth(mActivity);
                window.setAttributes(params2);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return timePickerView;
    }

    private void reloadData() {
        // Rows are cleared before the request so the old period's rows do not stay visible while
        // loading; onSuccess then refills them or sets the empty view.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    private void updateChart() {
        // Reverses in place, so each call flips the current order; it runs once per load, right
        // after fatList is refilled. For server order A, B, C the chart shows C at x 0 and A at x
        // 2.
        Collections.reverse(fatList);

        List<String> labels = new ArrayList<>();
        List<String> timeLabels = new ArrayList<>();
        List<Entry> tcEntries = new ArrayList<>();
        List<Entry> tgEntries = new ArrayList<>();
        List<Entry> hdlcEntries = new ArrayList<>();
        List<Entry> ldlcEntries = new ArrayList<>();

        for (int i = 0; i < fatList.size(); i++) {
            labels.add(fatList.get(i).getDateShow());
            timeLabels.add(fatList.get(i).getTimeShow());

            // Empty strings count as zero; a non-empty value that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            float tc = TextUtils.isEmpty(fatList.get(i).getTc()) ? 0f : Float.parseFloat(fatList.get(i).getTc());
            float tg = TextUtils.isEmpty(fatList.get(i).getTg()) ? 0f : Float.parseFloat(fatList.get(i).getTg());
            float hdlc = TextUtils.isEmpty(fatList.get(i).getHdlc()) ? 0f : Float.parseFloat(fatList.get(i).getHdlc());
            float ldlc = TextUtils.isEmpty(fatList.get(i).getLdlc()) ? 0f : Float.parseFloat(fatList.get(i).getLdlc());

            // Points at or below zero are dropped, but the rest keep index i as x. Lines may skip
            // positions while staying aligned with labels and fatList: if B has no triglyceride,
            // that line has points only at x 0 and 2.
            if(tc > 0){
                tcEntries.add(new Entry(i, tc));
            }
            if(tg > 0){
                tgEntries.add(new Entry(i, tg));
            }
            if(hdlc > 0){
                hdlcEntries.add(new Entry(i, hdlc));
            }
            if(ldlc > 0){
                ldlcEntries.add(new Entry(i, ldlc));
            }
        }
        // Even a non-empty list falls back to the no-data text when no value in any series is
        // above zero.
        if (tcEntries.size() > 0 || tgEntries.size() > 0 || hdlcEntries.size() > 0 || ldlcEntries.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            // Total cholesterol gets the passed base color, the same color its legend entry uses.
            drawChartLines(chart, fatList, tcEntries, tgEntries, hdlcEntries, ldlcEntries, labels, timeLabels, getResources().getColor(R.color.base_color_00A4B7));
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
    }

    private void showTimePicker() {
        TimePickerView timePickerView = createTimePicker();
        timePickerView.show();
    }

    private void configureChart(LineChart chart) {
        // The no-data text is blank because the separate tvNoData view covers the empty case.
        chart.setNoDataText("");

        Description description = new Description();
        // An empty description keeps the chart's description label blank.
        description.setText("");
        chart.setDescription(description);

        chart.setDrawGridBackground(false);

        // enable touch gestures 碰触拖动
        chart.setTouchEnabled(true);

        // dragging only, no scaling
        chart.setHighlightPerDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);

        chart.setExtraBottomOffset(10);

        // The marker's text is filled by the callback set in drawChartLines on each load.
        markerView = new MyMarkerView(this, R.layout.jj_bs_custom_marker_view);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //设置自定义图例
        LegendEntry tcLegend = new LegendEntry();
        tcLegend.label = "胆固醇";
        tcLegend.formColor = getResources().getColor(R.color.base_color_00A4B7);

        LegendEntry tgLegend = new LegendEntry();
        tgLegend.label = "甘油三酯";
        tgLegend.formColor = getResources().getColor(R.color.base_color_FE706B);

        LegendEntry hdlcLegend = new LegendEntry();
        hdlcLegend.label = "高密度脂蛋白";
        hdlcLegend.formColor = getResources().getColor(R.color.base_color_4980dc);

        LegendEntry ldlcLegend = new LegendEntry();
        ldlcLegend.label = "低密度脂蛋白";
        ldlcLegend.formColor = getResources().getColor(R.color.base_color_02CFA4);


        legend.setCustom(new LegendEntry[]{tcLegend, tgLegend, hdlcLegend, ldlcLegend});
        legend.setForm(Legend.LegendForm.CIRCLE);

        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.base_black_56));
        XAxis x = chart.getXAxis();
        x.setTextSize(12f);
        x.setTextColor(getResources().getColor(R.color.base_black_56));
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);

        // Starts at 0 to match the first entry's x index.
        x.setAxisMinimum(0f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.base_black_56));
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);

        // Only the left axis shows values; its minimum is set per load in drawChartLines.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Shared path for initData, tab changes and the picker: it updates the label, then reloads
     * with the dateValue and dateTypeIndex the caller has already set.
     */
    private void setTimeAndReload(String title) {
        mTvTimeValue.setText(title);
        reloadData();
    }

    private void drawChartLines(LineChart chart, List<HsBloodFatEntity.DataBean.FatBean> fatBeans, List<Entry> tcValues, List<Entry> tgValues, List<Entry> hdlcValues, List<Entry> ldlcValues,
                                List<String> labels, List<String> timeLabels, int baseColor) {
        // Rebuilds all four data sets on each load and replaces the chart data at the end.
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        float maxPo = 0;
        float minPo = 0;
        for (Entry entry : tcValues) {
            if (entry.getY() > maxPo) {
                maxPo = entry.getY();
            }
            if (entry.getY() < minPo || minPo == 0) {
                minPo = entry.getY();
            }
        }

        // The callback casts the highlighted x value to an index into fatBeans, the reversed
        // fatList, so it matches the entry order; indexes outside the list are ignored. fatBeans
        // is fatList itself, so the callback reads its current contents.
        markerView.setCallBack(new MyMarkerView.ValueCallback2() {
            @Override
            public void onCallBack(float highlightIndex, String value) {
                int selectIndex = (int) highlightIndex;
                if (selectIndex >= 0 && selectIndex < fatBeans.size()) {
                    HsBloodFatEntity.DataBean.FatBean fatBean = fatBeans.get(selectIndex);
                    if (fatBean != null) {
                        markerView.getTvContent().setText(fatBean.getTimeShow());
                        //胆固醇
                        if (!TextUtils.isEmpty(fatBean.getTc())) {
                            markerView.getTvContent1().setVisibility(View.VISIBLE);
                            markerView.getTvContent1().setText("胆固醇：" + AppUtils.formatMoney(fatBean.getTc()) + "mmol/L");
                        } else {
                            markerView.getTvContent1().setVisibility(View.GONE);
                        }
                        //甘油三酯
                        if (!TextUtils.isEmpty(fatBean.getTg())) {
                            markerView.getTvContent2().setVisibility(View.VISIBLE);
                            markerView.getTvContent2().setText("甘油三酯：" + AppUtils.formatMoney(fatBean.getTg()) + "mmol/L");
                        } else {
                            markerView.getTvContent2().setVisibility(View.GONE);
                        }
                        //高密度脂蛋白
                        if (!TextUtils.isEmpty(fatBean.getHdlc())) {
                            markerView.getTvContent3().setVisibility(View.VISIBLE);
                            markerView.getTvContent3().setText("高密度脂蛋白：" + AppUtils.formatMoney(fatBean.getHdlc()) + "mmol/L");
                        } else {
                            markerView.getTvContent3().setVisibility(View.GONE);
                        }
                        //低密度脂蛋白
                        if (!TextUtils.isEmpty(fatBean.getLdlc())) {
                            markerView.getTvContent4().setVisibility(View.VISIBLE);
                            markerView.getTvContent4().setText("低密度脂蛋白：" + AppUtils.formatMoney(fatBean.getLdlc()) + "mmol/L");
                        } else {
                            markerView.getTvContent4().setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        //胆固醇
        LineDataSet lineDataSet1 = new LineDataSet(tcValues, "");
        // All four sets share this styling and differ only in color; their labels are empty, and
        // drawn values and fill are off.
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setFillAlpha(30);
        lineDataSet1.setLineWidth(2f);
        lineDataSet1.setCircleRadius(3f);
        lineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet1.setColor(baseColor);
        lineDataSet1.setCircleColor(baseColor);
        lineDataSet1.setHighLightColor(baseColor);
        lineDataSet1.setDrawCircles(true);
        lineDataSet1.setValueTextColor(0xfff3f3f3);
        lineDataSet1.setDrawValues(false);
        sets.add(lineDataSet1);

        //甘油三酯
        LineDataSet lineDataSet2 = new LineDataSet(tgValues, "");
        lineDataSet2.setDrawFilled(false);
        lineDataSet2.setFillAlpha(30);
        lineDataSet2.setLineWidth(2f);
        lineDataSet2.setCircleRadius(3f);
        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet2.setColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSet2.setCircleColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSet2.setHighLightColor(getResources().getColor(R.color.base_color_FE706B));
        lineDataSet2.setDrawCircles(true);
        lineDataSet2.setValueTextColor(0xfff3f3f3);
        lineDataSet2.setDrawValues(false);
        sets.add(lineDataSet2);

        //高密度脂蛋白
        LineDataSet lineDataSet3 = new LineDataSet(hdlcValues, "");
        lineDataSet3.setDrawFilled(false);
        lineDataSet3.setFillAlpha(30);
        lineDataSet3.setLineWidth(2f);
        lineDataSet3.setCircleRadius(3f);
        lineDataSet3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet3.setColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSet3.setCircleColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSet3.setHighLightColor(getResources().getColor(R.color.base_color_4980dc));
        lineDataSet3.setDrawCircles(true);
        lineDataSet3.setValueTextColor(0xfff3f3f3);
        lineDataSet3.setDrawValues(false);
        sets.add(lineDataSet3);

        //低密度脂蛋白
        LineDataSet lineDataSet4 = new LineDataSet(ldlcValues, "");
        lineDataSet4.setDrawFilled(false);
        lineDataSet4.setFillAlpha(30);
        lineDataSet4.setLineWidth(2f);
        lineDataSet4.setCircleRadius(3f);
        lineDataSet4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet4.setColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSet4.setCircleColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSet4.setHighLightColor(getResources().getColor(R.color.base_color_02CFA4));
        lineDataSet4.setDrawCircles(true);
        lineDataSet4.setValueTextColor(0xfff3f3f3);
        lineDataSet4.setDrawValues(false);
        sets.add(lineDataSet4);

        // When the chart still holds data from a previous load, highlighting is enabled on it and
        // a redraw is requested before the new data below replaces it.
        if (chart.getData() != null) {
            //  retrieve the chart data
            LineData lineData = chart.getData();
            lineData.setHighlightEnabled(true);
            chart.invalidate();
        }

        XAxis xAxis = chart.getXAxis();
        // Both branches set the maximum to the label count, leaving room after the last point at
        // size minus 1. With several labels the view spans at most 6 units and dragging reaches
        // the rest, so 20 records give an axis of 0 to 20 seen 6 at a time.
        if (labels.size() == 1) {
            xAxis.setAxisMaximum(labels.size());
        } else {
            xAxis.setAxisMaximum(labels.size());
            chart.setVisibleXRange(0f, 6f);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions at or past the label count, such as 3 with three labels, get an empty
                // label; the modulo keeps the index within range for the others.
                if (value < labels.size()) {
                    int index = (int) value % labels.size();
                    return labels.get(index);
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        // The y axis always starts at 0, and the chart picks the maximum.
        leftAxis.setAxisMinimum(0f);

        // setData is the last step, so the axis, formatter and marker set up above are already in
        // place when the new series are bound.
        LineData data = new LineData(sets);
        chart.setData(data);
    }
}
