/*
 * Shows health-gain statistics for a week, a month and a year, each with a line chart and a bar
 * chart, plus two summary figures and a personal-best list. One network request fills gainResult,
 * and its success callback draws all six charts on the UI thread, so bindViews must have run
 * before data arrives. The period tabs and the line/bar toggles go through selectPeriod, which
 * shows one chart and refreshes the summary and list via updateSummary; updateSummary also reads
 * isLineChart and selectedPeriod. Each chart builder stops its series at the entry whose label
 * matches the current date label, so the period still in progress is not drawn.
 */
package com.telnonia.sport.gain;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.sport.ServerConfig;
import com.telnonia.sport.activity.SportHistoryInfoActivity;
import com.telnonia.sport.chart.GainBarChartSetup;
import com.telnonia.sport.chart.GainItemUtil;
import com.telnonia.sport.chart.GainLineChartSetup;
import com.telnonia.sport.chart.NumberUtil;
import com.telnonia.sport.modle.GainCount;
import com.telnonia.sport.modle.GainCountItem;
import com.telnonia.sport.modle.GainCountResult;
import com.telnonia.sport.modle.PersonalBest;
import com.telnonia.sport.modle.SportGainHisEntity;
import com.telnonia.sport.network.SportRequest;
import com.telnonia.sport.view.GainsMarkView;
import com.telnonia.sport.view.GainsPickerDialog;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.SportGainBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class HealthGainFragment extends BaseLazyLoadFragment2 implements View.OnClickListener {
    /**
     * One chart per period and chart type; only one of the six is visible at a time, chosen in
     * selectPeriod.
     */
    LineChart monthLineChart, yearLineChart, weekLineChart;
    SportGainBarChart weekBarChart, monthBarChart, yearBarChart;
    /**
     * Each helper wraps the chart of the same period and type; the show methods feed data to the
     * charts only through these helpers.
     */
    GainLineChartSetup weekLineHelper, monthLineHelper, yearLineHelper;
    GainBarChartSetup weekBarHelper, monthBarHelper, yearBarHelper;
    AppPreferences preferences;
    private RecyclerView recyclerView;
    private ImageView allScreen;
    private TextView barChartTab, lineChartTab;
    /**
     * True shows line charts, false shows bar charts; it also switches where updateSummary takes
     * its two summary figures from.
     */
    private boolean isLineChart=true;
    private TextView weekMenu, monthMenu, yearMenu,statisticsName,personalGoodName;
    private MyTextView allGains, dayGains;
    /**
     * Data from the last successful response; it is null until then, and selectPeriod makes no
     * change to the views while it is null.
     */
    GainCountResult gainResult;
    private JJBaseAdapter<PersonalBest> adapter;
    private NestedScrollView scrollView;
    /**
     * Set when the picker is requested while the fragment is not resumed, so onResume can show it
     * later.
     */
    private boolean pendingGainsPicker = false;
    /**
     * 0 is week, 1 is month, 2 is year; the chart toggles reuse it so that switching chart type
     * keeps the chosen period.
     */
    private int selectedPeriod = 0;

    /**
     * Pairs an x index with a y value for one chart entry; the label argument is accepted but not
     * stored.
     */
    private static class ChartPoint {
        final float index;
        final float value;

        ChartPoint(float index, float value, String label) {
            this.index = index;
            this.value = value;
        }
    }
    /**
     * Builds a zero-padded month/day label that the month series is matched against, e.g. March 5
     * gives month 3 → "03/" and day 5 → "0" + 5, so "03/05".
     */
    private String getCurrentDateLabel() {
        Calendar mCal = Calendar.getInstance();
        // Calendar months start at zero, hence the +1.
        int month = mCal.get(Calendar.MONTH) + 1;
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        String current = (month < 10?"0":"") + month + "/";
        if (day < 10) {
            current += "0";
        }
        return current + day;
    }
    /**
     * Day of the month, 1 to 31; the year charts use it to decide whether the current month is
     * drawn.
     */
    private int getCurrentDay(){
        Calendar mCal = Calendar.getInstance();
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        return day;
    }
    /**
     * Maps Calendar.DAY_OF_WEEK (1 is Sunday through 7 is Saturday) to the label the week series
     * is matched against; if no item carries that label, today stays -1 and the whole series is
     * drawn.
     */
    private String getWeekDayLabel(){
        Calendar mCal = Calendar.getInstance();
        String dayofweek = "";
        int dayOfWeek = mCal.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 1:
                dayofweek = "";
                break;
            case 2:
                dayofweek = "";
                break;
            case 3:
                dayofweek = "";
                break;
            case 4:
                dayofweek ="" ;
                break;
            case 5:
                dayofweek = "";
                break;
            case 6:
                dayofweek ="";
                break;
            case 7:

                dayofweek = "";
                break;
        }
        return dayofweek;
    }
    /**
     * Maps the current month to the label that the year series is matched against; the switch
     * works on 1 to 12 because of the +1 below.
     */
    private String getMonthLabel(){
        Calendar mCal = Calendar.getInstance();
        String monofy = "";
        int month = mCal.get(Calendar.MONTH)+1;
        switch (month) {
            case 1:
                monofy = "";
                break;
            case 2:
                monofy = "";
                break;
            case 3:
                monofy ="";
                break;
            case 4:
                monofy = "";
                break;
            case 5:
                monofy = "";
                break;
            case 6:
                monofy = "";
                break;
            case 7:
                monofy = "";
                break;
            case 8:
                monofy = "";
                break;
            case 9:
                monofy = "";
                break;
            case 10:
                monofy = "";
                break;
            case 11:
                monofy = "";
                break;
            case 12:
                monofy = "";
                break;

        }
        return monofy+"";
    }

    /**
     * Takes no arguments; all data comes from the request started in initListeners.
     */
    public static HealthGainFragment newInstance() {
        HealthGainFragment fragment = new HealthGainFragment();
        return fragment;
    }
    /**
     * Requests the gain counts; on success it stores the data and draws every chart whose section
     * is present, each section on its own, so a missing section leaves its chart as it was. A
     * status error is ignored, which leaves gainResult and the charts unchanged.
     */
    private void loadGainHistory() {

        SportRequest.getInstance().getHealthGainCount(this, new BaseSubscriber<SportGainHisEntity>(mContext) {
            @Override
            protected void onSuccess(SportGainHisEntity result) {
                // Assigned before the null check, so a response without data clears the previous
                // result.
                gainResult = result.getData();

                if(gainResult!=null){
                    // The charts and text views are views, so drawing is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(gainResult.getWeekGainCount()!=null){
                                showWeekBarChart(gainResult.getWeekGainCount());
                            }
                            if(gainResult.getWeekHealthGain()!=null) {
                                // Summary and list are filled from week data here, matching the
                                // week tab that selectedPeriod starts on.
                                updateSummary(gainResult.getWeekGainCount());
                                showWeekLineChart(gainResult.getWeekHealthGain());
                            }
                            if(gainResult.getMonthGainCount()!=null){
                                showMonthBarChart(gainResult.getMonthGainCount());
                            }
                            if(gainResult.getMonthHealthGain()!=null) {
                                showMonthLineChart(gainResult.getMonthHealthGain());
                            }
                            if(gainResult.getYearGainCount()!=null){
                                showYearBarChart(gainResult.getYearGainCount());
                            }
                            if(gainResult.getYearHealthGain()!=null) {
                                showYearLineChart(gainResult.getYearHealthGain());

                            }

                        }
                    });

                }

            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_health_gain;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Finds the views, wires the tab and toggle clicks to onClick, wraps each chart in its setup
     * helper and builds the personal-best list adapter with its click handling.
     */
    private void bindViews(View view) {
        lineChartTab = view.findViewById(R.id.tv_line_chart);
        barChartTab = view.findViewById(R.id.tv_bar_chart);
        lineChartTab.setOnClickListener(this);
        barChartTab.setOnClickListener(this);
        weekLineChart = view.findViewById(R.id.gain_lineChart);

        monthLineChart = view.findViewById(R.id.gain_lineChartmonth);
        yearLineChart = view.findViewById(R.id.gain_lineChartyear);
        weekBarChart = view.findViewById(R.id.gain_barChart);
        monthBarChart = view.findViewById(R.id.gain_barChartmonth);
        yearBarChart = view.findViewById(R.id.gain_barChartyear);

        // The line helpers take a context and the bar helpers do not; both keep the chart they
        // wrap.
        weekLineHelper = new GainLineChartSetup(getContext(), weekLineChart);
        monthLineHelper = new GainLineChartSetup(getContext(), monthLineChart);
        yearLineHelper = new GainLineChartSetup(getContext(), yearLineChart);
        weekBarHelper = new GainBarChartSetup(weekBarChart);
        monthBarHelper = new GainBarChartSetup(monthBarChart);
        yearBarHelper = new GainBarChartSetup(yearBarChart);
        scrollView = view.findViewById(R.id.scrollView);
        weekMenu = view.findViewById(R.id.weekmenu);
        monthMenu = view.findViewById(R.id.mounthmenu);
        TextView date=view.findViewById(R.id.date);
        yearMenu = view.findViewById(R.id.yearmenu);
        statisticsName=view.findViewById(R.id.statisticsname);
        allGains=view.findViewById(R.id.allgains);
        dayGains=view.findViewById(R.id.daygains);
        allScreen=view.findViewById(R.id.allscreen);
        personalGoodName=view.findViewById(R.id.personalgoodname);
        allScreen.setOnClickListener(this);
        weekMenu.setOnClickListener(this);
        monthMenu.setOnClickListener(this);
        yearMenu.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows a date and a value; its title depends only on its position, and the third
        // row's value is shown as a signed number.
        adapter=new JJBaseAdapter<PersonalBest>(R.layout.listitem_sporthis) {
            @Override
            protected void convert(BaseViewHolder helper, PersonalBest item) {
                TextView typeTv = helper.getView(R.id.titlename);

                // Titles are set for positions 0 to 2 only; a row at a later position keeps
                // whatever title its layout or recycled view already had.
                if(helper.getAdapterPosition()==0){
                    typeTv.setText("");
                }else if(helper.getAdapterPosition()==1){
                    typeTv.setText("\u6700\u591a\u6709\u6548\u6b65\u6570");
                }else if(helper.getAdapterPosition()==2){
                    typeTv.setText("");
                }
                 CharSequence tip = item.getValue();
                // Only the third row is signed: the value is parsed, a negative number becomes a
                // coloured span, a positive one gets a "+" prefix (e.g. "1.5" → "+1.5") and zero
                // is shown as received.
                if (!TextUtils.isEmpty(item.getValue()) && helper.getAdapterPosition() == 2) {
                    double value = AppUtils.parseDoubleSafe(item.getValue()) - 0;
                    if (value < 0) {
                        tip = new SpanUtil()
                                .append(item.getValue())
                                .setForegroundColor(Color.parseColor(""))
                                .create();
                    } else if (value > 0) {
                        tip = "+" + item.getValue();
                    }
                }
                helper.setText(R.id.gooddate, item.getMdate());
                helper.setText(R.id.goodvalues, tip);
            }
        };
        recyclerView.setAdapter(adapter);
        // 跳转到记录历史详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PersonalBest item = HealthGainFragment.this.adapter.getItem(position);
            // The row's date is the only data passed to the history detail screen, under the
            // "hisDay" key.
            Bundle bundle = new Bundle();
            bundle.putString("hisDay", item.getMdate());
            Intent intent = new Intent(getActivity(), SportHistoryInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        preferences = new AppPreferences(getActivity());
        preferences.getString("baseUrl", ServerConfig.serverHost);
        preferences.getString("userToken", "");
        // The single request for all periods is started here; later tab clicks only redraw from
        // the stored result.
        loadGainHistory();
    }

    @Override
    protected void initData() {
        // Must run before the request's callback, which draws into the fields set here.
        bindViews(getRootView());

    }
    /**
     * Shows the picker dialog only while the fragment is resumed; otherwise it sets a flag, and
     * onResume calls this method again.
     */
    public void showGainsPicker() {
        if (isResumed()) {
            pendingGainsPicker = false;
            GainsPickerDialog gainsPickerDialog=new GainsPickerDialog();
            gainsPickerDialog.show(getActivity().getSupportFragmentManager(),"");
        } else {
            pendingGainsPicker = true;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.weekmenu){
            weekMenu.setBackgroundResource(R.drawable.right_menu_selected);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_noselect);
            yearMenu.setBackgroundResource(R.drawable.left_menu_noselect);
            weekMenu.setTextColor(getResources().getColor(R.color.white));
            monthMenu.setTextColor(getResources().getColor(R.color.textblack));
            yearMenu.setTextColor(getResources().getColor(R.color.textblack));
            // Both header titles are set before selectPeriod, so they change even when no data has
            // arrived yet.
            setHeaderTexts("", "");
            selectPeriod(0);

        }
        else if(v.getId() == R.id.mounthmenu){
            weekMenu.setBackgroundResource(R.drawable.right_menu_noselect);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_selected);
            yearMenu.setBackgroundResource(R.drawable.left_menu_noselect);
            weekMenu.setTextColor(getResources().getColor(R.color.textblack));
            monthMenu.setTextColor(getResources().getColor(R.color.white));
            yearMenu.setTextColor(getResources().getColor(R.color.textblack));
            setHeaderTexts("", "");
            selectPeriod(1);
        }
        else if(v.getId() == R.id.yearmenu){
            weekMenu.setBackgroundResource(R.drawable.right_menu_noselect);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_noselect);
            yearMenu.setBackgroundResource(R.drawable.left_menu_selected);
            weekMenu.setTextColor(getResources().getColor(R.color.textblack));
            monthMenu.setTextColor(getResources().getColor(R.color.textblack));
            yearMenu.setTextColor(getResources().getColor(R.color.white));
            setHeaderTexts("", "");
            selectPeriod(2);
        }else if(v.getId() == R.id.tv_line_chart){
            if(isLineChart){
                return;
            }
            isLineChart=true;
            // setCompoundDrawables draws with the bounds a drawable already has, so each icon gets
            // bounds equal to its minimum size first.
            Drawable line = getResources().getDrawable(R.mipmap.ic_sport_his_line_chart_checked);
            line.setBounds(0, 0, line.getMinimumWidth(), line.getMinimumHeight());
            Drawable bar = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_unchecked);
            bar.setBounds(0, 0, bar.getMinimumWidth(), bar.getMinimumHeight());
            lineChartTab.setCompoundDrawables(line,
                    null, null, null);
            barChartTab.setCompoundDrawables(bar,
                    null, null, null);
            lineChartTab.setBackgroundResource(R.drawable.right_menu_selected);
            barChartTab.setBackgroundResource(R.drawable.left_menu_noselect);
            // Re-applying the current period swaps which chart of that period is visible and
            // recomputes the summary for the new chart type.
            selectPeriod(selectedPeriod);
        }else if(v.getId() == R.id.tv_bar_chart){
            if(!isLineChart){
                return;
            }
            isLineChart=false;
            Drawable line = getResources().getDrawable(R.mipmap.ic_sport_his_line_chart_unchecked);
            line.setBounds(0, 0, line.getMinimumWidth(), line.getMinimumHeight());
            Drawable bar = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_checked);
            bar.setBounds(0, 0, bar.getMinimumWidth(), bar.getMinimumHeight());
            lineChartTab.setCompoundDrawables(line,
                    null, null, null);
            barChartTab.setCompoundDrawables(bar,
                    null, null, null);
            lineChartTab.setBackgroundResource(R.drawable.right_menu_noselect);
            barChartTab.setBackgroundResource(R.drawable.left_menu_selected);
            selectPeriod(selectedPeriod);
        }else if(v.getId() == R.id.allscreen){


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingGainsPicker) {
            showGainsPicker();
        }
    }



    /**
     * Builds the month bar chart: the items become points (a null value counts as 0), and bars are
     * added from index 0 up to, but not including, the item labelled with today's month/day. With
     * 30 items and today at index 11, bars 0 to 10 are drawn; if no label matches, all 30 are.
     */
    private void showMonthBarChart(GainCount gainResult){

        // The marker view, the helper and GainItemUtil.process all receive this same list object.
        List<GainCountItem> gainItems=new ArrayList<>();
        gainItems.addAll(gainResult.getGainCount());
        GainsMarkView monthGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,gainItems);
        monthGainsMarkView.setChartView(monthBarChart);
        monthBarChart.setMyMarkerView(monthGainsMarkView);
        List<ChartPoint> gainPoints = new ArrayList<>();
        String labelDate=getCurrentDateLabel();

        int today=-1;
        for(int i = 0 ; i <gainItems.size() ; i++){

           GainCountItem action= gainItems.get(i);
           if(TextUtils.equals( labelDate,action.getLabel())){
               today=i;
           }
           if(action.getValuePerDay()!=null) {
               // The value goes through its string form into a float, so any precision beyond
               // float is lost.
               gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
           }else{
               gainPoints.add(new ChartPoint(i,0, "12-29"));
           }
        }

        ArrayList<BarEntry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);
            // The current day is left out, and so is everything after it.
            if(today==i){
                break;
            }else{
                BarEntry barEntry=new BarEntry(point.index,point.value);
                // Each bar is tagged by the sign of its value.
                if(point.value>=0){
                    barEntry.setData("");
                }else{
                    barEntry.setData("");
                }
                barEntryArrayList.add(barEntry);
            }

        }
        monthBarHelper.updateData(gainItems,barEntryArrayList,"",Color.parseColor(""));
        // Runs after updateData has already received the list.
        GainItemUtil.process(gainItems);

    }
    /**
     * Same steps as the month bar chart, but the cut-off is the item whose label matches the
     * current weekday label.
     */
    private void showWeekBarChart(GainCount gainResult){

        List<GainCountItem> gainItems=new ArrayList<>();
        gainItems.addAll(gainResult.getGainCount());
        GainsMarkView weekGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,gainItems);
        weekGainsMarkView.setChartView(weekBarChart);
        weekBarChart.setMyMarkerView(weekGainsMarkView);
        List<ChartPoint> gainPoints = new ArrayList<>();
        String labelDate=getWeekDayLabel();

        int today=-1;
        for(int i = 0 ; i <gainItems.size() ; i++){

            GainCountItem action= gainItems.get(i);
            if(TextUtils.equals( labelDate,action.getLabel())){
                today=i;
            }
            if(action.getValuePerDay()!=null) {
                gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
            }else{
                gainPoints.add(new ChartPoint(i,0, "12-29"));
            }
        }

        ArrayList<BarEntry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);
            if(today==i){
                break;
            }else{
                BarEntry barEntry=new BarEntry(point.index,point.value);
                if(point.value>=0){
                    barEntry.setData("");
                }else{
                    barEntry.setData("");
                }
                barEntryArrayList.add(barEntry);
            }

        }
        weekBarHelper.updateData(gainItems,barEntryArrayList,"",Color.parseColor(""));
        GainItemUtil.process(gainItems);

    }
    /**
     * Year bar chart: the current month is drawn as the last bar, except on the first day of a
     * month, when it is left out. With 12 items and the current month at index 4, bars 0 to 4 are
     * drawn on the 15th and bars 0 to 3 on the 1st.
     */
    private void showYearBarChart(GainCount gainResult){

        List<GainCountItem> gainItems=new ArrayList<>();
        gainItems.addAll(gainResult.getGainCount());
        GainsMarkView yearGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,gainItems);
        yearGainsMarkView.setChartView(yearBarChart);
        yearBarChart.setMyMarkerView(yearGainsMarkView);
        List<ChartPoint> gainPoints = new ArrayList<>();
        String labelDate=getMonthLabel();
        int dayTime=getCurrentDay();
        int today=-1;
        for(int i = 0 ; i <gainItems.size() ; i++){

            GainCountItem action= gainItems.get(i);
            if(TextUtils.equals( labelDate,action.getLabel())){
                today=i;
            }
            if(action.getValuePerDay()!=null) {
                gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
            }else{
                gainPoints.add(new ChartPoint(i,0, "12-29"));
            }
        }

        ArrayList<BarEntry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);

            // On the first day of the month the current month is left out
            if(dayTime==1&&today==i){
                break;
            }else{
                BarEntry barEntry=new BarEntry(point.index,point.value);
                if(point.value>=0){
                    barEntry.setData("");
                }else{
                    barEntry.setData("");
                }
                barEntryArrayList.add(barEntry);
                // After the current month has been added, later months are not drawn.
                if(today==i){
                    break;
                }
            }

        }
        yearBarHelper.updateData(gainItems,barEntryArrayList,"",Color.parseColor(""));
        GainItemUtil.process(gainItems);

    }
    /**
     * Records the period before the null check, so a choice made before data arrives is kept. With
     * data present, it shows only the line or bar chart of that period, hides the other five and
     * refreshes the summary from that period's counts. Any value other than 0 to 2 only records
     * the period.
     */
    private void selectPeriod(int period) {
        selectedPeriod = period;
        if (period == 0) {
            if (gainResult == null) {
                return;
            }
            weekLineChart.setVisibility(isLineChart ? View.VISIBLE : View.GONE);
            monthLineChart.setVisibility(View.GONE);
            yearLineChart.setVisibility(View.GONE);
            weekBarChart.setVisibility(isLineChart ? View.GONE : View.VISIBLE);
            monthBarChart.setVisibility(View.GONE);
            yearBarChart.setVisibility(View.GONE);
            updateSummary(gainResult.getWeekGainCount());
        } else if (period == 1) {
            if (gainResult == null) {
                return;
            }
            weekLineChart.setVisibility(View.GONE);
            monthLineChart.setVisibility(isLineChart ? View.VISIBLE : View.GONE);
            yearLineChart.setVisibility(View.GONE);
            weekBarChart.setVisibility(View.GONE);
            monthBarChart.setVisibility(isLineChart ? View.GONE : View.VISIBLE);
            yearBarChart.setVisibility(View.GONE);
            updateSummary(gainResult.getMonthGainCount());
        } else if (period == 2) {
            if (gainResult == null) {
                return;
            }
            weekLineChart.setVisibility(View.GONE);
            monthLineChart.setVisibility(View.GONE);
            yearLineChart.setVisibility(isLineChart ? View.VISIBLE : View.GONE);
            weekBarChart.setVisibility(View.GONE);
            monthBarChart.setVisibility(View.GONE);
            yearBarChart.setVisibility(isLineChart ? View.GONE : View.VISIBLE);
            updateSummary(gainResult.getYearGainCount());
        }
    }

    /**
     * Turns the week gain entries into items labelled by week name. An item's value is read from
     * valueTotal when valuePerDay is non-empty and is 0 otherwise. Points are then cut off at the
     * item matching today's weekday label, as in the bar chart.
     */
    private void showWeekLineChart(GainCountResult.WeekHealthGainDataBean weekGainResult){
        List<GainCountItem> healthGainDatas=new ArrayList<>();
        for(int i = 0 ; i <weekGainResult.getWeekGain().size() ; i++){
            GainCountItem item=new GainCountItem();
            item.setLabel(weekGainResult.getWeekGain().get(i).getWeekName());
            double value=0.00;
            if(!TextUtils.isEmpty(weekGainResult.getWeekGain().get(i).getValuePerDay())) {
                // Double.parseDouble throws for a total that is null or not a number, which stops
                // building this chart.
                value = Double.parseDouble(weekGainResult.getWeekGain().get(i).getValueTotal());
            }
                item.setValuePerDay(value);

            item.setDayTime(weekGainResult.getWeekGain().get(i).getDayTime());
            healthGainDatas.add(item);
        }
        GainsMarkView weekGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,healthGainDatas);
        weekGainsMarkView.setChartView(weekLineChart);
        // Line charts take their marker through setMarker, while the bar charts use
        // setMyMarkerView.
        weekLineChart.setMarker(weekGainsMarkView);
        List<ChartPoint> gainPoints = new ArrayList<>();
        String labelDate=getWeekDayLabel();

        int today=-1;
        for(int i = 0 ; i <healthGainDatas.size() ; i++){

            GainCountItem action= healthGainDatas.get(i);
            if(TextUtils.equals( labelDate,action.getLabel())){
                today=i;
            }
            if(action.getValuePerDay()!=null) {
                gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
            }else{
                gainPoints.add(new ChartPoint(i,0, "12-29"));
            }
        }

        ArrayList<Entry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);
            // The current day and everything after it are left out of the line.
            if(today==i){
                break;
            }else{
                Entry barEntry=new Entry(point.index,point.value);
                barEntryArrayList.add(barEntry);
            }

        }

        // Here process runs before the helper renders, whereas the bar charts call it after
        // updateData.
        GainItemUtil.process(healthGainDatas);
        weekLineHelper.renderLine(
                barEntryArrayList,
                "",healthGainDatas
        );
    }
    /**
     * Month line chart built the same way as the week one, with items labelled by month label and
     * cut off at the item matching today's month/day label.
     */
    private void showMonthLineChart(GainCountResult.MonthHealthGainDataBean monthGainResult) {
        List<GainCountItem> healthGainDatas=new ArrayList<>();
        for(int i = 0 ; i <monthGainResult.getMonthGain().size() ; i++){
            GainCountItem item=new GainCountItem();
            item.setLabel(monthGainResult.getMonthGain().get(i).getMonthLabel());
            double value=0.00;
            if(!TextUtils.isEmpty(monthGainResult.getMonthGain().get(i).getValuePerDay())) {
                value = Double.parseDouble(monthGainResult.getMonthGain().get(i).getValueTotal());
            }
            item.setValuePerDay(value);

            item.setDayTime(monthGainResult.getMonthGain().get(i).getDayTime());
            healthGainDatas.add(item);
        }


        GainsMarkView monthGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,healthGainDatas);
        monthGainsMarkView.setChartView(monthLineChart);
        monthLineChart.setMarker(monthGainsMarkView);

        List<ChartPoint> gainPoints = new ArrayList<>();
        String labelDate=getCurrentDateLabel();

        int today=-1;
        for(int i = 0 ; i <healthGainDatas.size() ; i++){

            GainCountItem action= healthGainDatas.get(i);
            if(TextUtils.equals( labelDate,action.getLabel())){
                today=i;
            }
            if(action.getValuePerDay()!=null) {
                gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
            }else{
                gainPoints.add(new ChartPoint(i,0, "12-29"));
            }
        }

        ArrayList<Entry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);
            if(today==i){
                break;
            }else{
                // BarEntry extends Entry in MPAndroidChart, so it fits this list of plain entries.
                Entry barEntry=new BarEntry(point.index,point.value);
                barEntryArrayList.add(barEntry);
            }

        }

        GainItemUtil.process(healthGainDatas);
        monthLineHelper.renderLine(
                barEntryArrayList,
                "",healthGainDatas
        );

    }
    /**
     * Year line chart: items are labelled by month and carry the year time. As in the year bar
     * chart, the current month is the last point drawn, except on the first day of a month, when
     * it is left out.
     */
    private void showYearLineChart(GainCountResult.YearHealthGainDataBean yearGainResult){
        List<GainCountItem> healthGainDatas=new ArrayList<>();
        for(int i = 0 ; i <yearGainResult.getYearGain().size() ; i++){
            GainCountItem item=new GainCountItem();
            item.setLabel(yearGainResult.getYearGain().get(i).getMonths());
            double value=0.00;
            if(!TextUtils.isEmpty(yearGainResult.getYearGain().get(i).getValuePerDay())) {
                value = Double.parseDouble(yearGainResult.getYearGain().get(i).getValueTotal());
            }
            item.setValuePerDay(value);

            item.setDayTime(yearGainResult.getYearGain().get(i).getYearTime());
            healthGainDatas.add(item);
        }

        GainsMarkView yearGainsMarkView = new GainsMarkView(getActivity(), R.layout.gains_markview,healthGainDatas);
        yearGainsMarkView.setChartView(yearLineChart);
        yearLineChart.setMarker(yearGainsMarkView);


        List<ChartPoint> gainPoints = new ArrayList<>();
        int dayTime=getCurrentDay();
        String labelDate=getMonthLabel();

        int today=-1;
        for(int i = 0 ; i <healthGainDatas.size() ; i++){

            GainCountItem action= healthGainDatas.get(i);
            if(TextUtils.equals( labelDate,action.getLabel())){
                today=i;
            }
            if(action.getValuePerDay()!=null) {
                gainPoints.add(new ChartPoint(i, Float.parseFloat(String.valueOf(action.getValuePerDay())), "12-29"));
            }else{
                gainPoints.add(new ChartPoint(i,0, "12-29"));
            }


        }

        ArrayList<Entry> barEntryArrayList=new ArrayList<>();
        for (int i = 0 ; i <gainPoints.size() ; i++) {
            ChartPoint point = gainPoints.get(i);

            // On the first day of the month the current month is left out
            if(dayTime==1&&today==i){
                break;
            }else{
                Entry barEntry=new Entry(point.index,point.value);
                barEntryArrayList.add(barEntry);
                // After the current month has been added, later months are not drawn.
                if(today==i){
                    break;
                }
            }

        }

        GainItemUtil.process(healthGainDatas);
        yearLineHelper.renderLine(
                barEntryArrayList,
                "",healthGainDatas
        );

    }

    /**
     * Sets the statistics header and the personal-best header together.
     */
    private void setHeaderTexts(String statisticsTitle, String personalBestTitle) {
        statisticsName.setText(statisticsTitle);
        personalGoodName.setText(personalBestTitle);
    }

    /**
     * Fills the two summary figures and the personal-best list. In line mode the figures come from
     * the health-gain section chosen by selectedPeriod and the gainCount argument is used only for
     * the list; in bar mode they are gainCount's gain and loss. Each figure is formatted with
     * "#.##": a positive value gets a "+" prefix, a negative one a colour span, and zero is shown
     * plain.
     */
    private void updateSummary(GainCount gainCount) {
        double allGainsValue,dayGainsValue;
        SpanUtil allGainsSpan = new SpanUtil();
        SpanUtil dayGainsSpan = new SpanUtil();
        if(isLineChart) {
            switch (selectedPeriod) {
                case 0:
                    // These reads go through gainResult directly, so the section for the selected
                    // period must be present.
                    allGainsValue = NumberUtil.parseDoubleSafe(gainResult.getWeekHealthGain().getWeekCount());
                    dayGainsValue = NumberUtil.parseDoubleSafe(gainResult.getWeekHealthGain().getDayCount());
                    break;
                case 1:
                    allGainsValue = NumberUtil.parseDoubleSafe(gainResult.getMonthHealthGain().getMonthCount());
                    dayGainsValue = NumberUtil.parseDoubleSafe(gainResult.getMonthHealthGain().getDayCount());
                    break;
                case 2:
                // Any period other than 0 or 1 reads the year figures.
                default:
                    allGainsValue = NumberUtil.parseDoubleSafe(gainResult.getYearHealthGain().getYearCount());
                    dayGainsValue = NumberUtil.parseDoubleSafe(gainResult.getYearHealthGain().getDayCount());
                    break;

            }
        }else{
            // In bar mode the first figure shows the gain value and the second the loss value.
            allGainsValue=gainCount.getGainGain();
            dayGainsValue=gainCount.getLossGain();
        }

       if(allGainsValue>0.00){
           // The double is turned into text (e.g. 2.5 → "2.5") before formatting, and the "+" is
           // added in front of the formatted result.
           allGainsSpan.append("+" +  NumberUtil.formatNumber("" + allGainsValue, "#.##"));
       }else if(allGainsValue<0.00){
           allGainsSpan.append(NumberUtil.formatNumber("" + allGainsValue, "#.##")).setForegroundColor(Color.parseColor(""));
       }else{
           allGainsSpan.append(NumberUtil.formatNumber("" + allGainsValue, "#.##"));
       }
        if(dayGainsValue>0.00){
            dayGainsSpan.append("+" + NumberUtil.formatNumber("" + dayGainsValue, "#.##"));
        }else if(dayGainsValue<0.00){
            dayGainsSpan.append(NumberUtil.formatNumber("" + dayGainsValue, "#.##")).setForegroundColor(Color.parseColor(""));
        }else{
            dayGainsSpan.append(NumberUtil.formatNumber("" + dayGainsValue, "#.##"));
        }

        allGains.setText(allGainsSpan.create());
        dayGains.setText(dayGainsSpan.create());
        AppLogger.warn(JsonUtils2.toJson(gainCount.getDateMaxList()));
        // The list is replaced with the chosen period's best entries; scrolling to the top
        // afterwards brings the new figures into view.
        adapter.setNewData(gainCount.getDateMaxList());

        scrollView.smoothScrollTo(0,0);

    }
}
