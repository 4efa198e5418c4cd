/*
 * Shows the user's step history as three stacked bar charts, one each for week, month and year,
 * with a summary and a personal-best list for the chosen period. bindViews finds the charts, wraps
 * each in a StepsBarChartSetup, wires the period tabs and builds the personal-best adapter.
 * initListeners then calls loadStepCount, which fetches a StepCountResult and, on the UI thread,
 * draws each period that is present and shows the week figures in the summary. The result is kept
 * in stepCountResult so that onClick can switch the visible chart and summary without fetching
 * again. The render and summary methods use fields that bindViews sets, so bindViews must have run
 * before the response is handled.
 */
package com.telnonia.sport.gain;

import android.content.Intent;
import android.graphics.Color;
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
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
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
import com.telnonia.sport.chart.LogUtil;
import com.telnonia.sport.chart.StepsBarChartSetup;
import com.telnonia.sport.modle.PersonalBest;
import com.telnonia.sport.modle.SportStepHisEntity;
import com.telnonia.sport.modle.StepCountResult;
import com.telnonia.sport.modle.StepsCount;
import com.telnonia.sport.modle.StepsCountItem;
import com.telnonia.sport.network.SportRequest;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.SportHistoryBarChart;
import com.telnonia.sport.view.StepsMarkView;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

//步数数据界面
public class StepDataFragment extends BaseLazyLoadFragment2 implements View.OnClickListener {

    private TextView weekMenu;
    private TextView monthMenu;
    private TextView yearMenu;
    private TextView statisticsName;
    private TextView personalGoodName;
    private TextView dateText;
    /**
     * Shows the total step count of the period now displayed; showStepsCount sets it.
     */
    private MyTextView allEffectSteps;
    /**
     * Shows the per-day valid step count of the displayed period.
     */
    private MyTextView dayEffectSteps;
    private ImageView allScreenButton;
    private RecyclerView listView;
    private NestedScrollView scrollView;
    List<StepsCountItem> chartItemList = new ArrayList<>();

    /**
     * Each period has its own chart; onClick makes one visible and hides the other two once that
     * period's data exists.
     */
    SportHistoryBarChart weekChart;
    SportHistoryBarChart monthChart;
    SportHistoryBarChart yearChart;

    /**
     * Each helper is built in bindViews around the chart of the same period and takes the bar
     * entries through setData.
     */
    StepsBarChartSetup weekChartHelper;
    StepsBarChartSetup monthChartHelper;
    StepsBarChartSetup yearChartHelper;

    AppPreferences preferences;

    //后台拿到的结果数据
    StepCountResult stepCountResult;

    /**
     * Its rows are replaced with the displayed period's date-max list each time showStepsCount
     * runs.
     */
    private JJBaseAdapter<PersonalBest> bestAdapter;

    //标签下方的时间
    private String getCurrentDateLabel() {
        // Builds today's date as zero-padded "MM/dd" from the device clock. Calendar.MONTH is
        // zero-based, hence the +1; March 5 gives "03/05". renderMonthChart compares this with
        // item labels to find today's bar.
        StringBuilder dateLable = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dateLable.append(month < 10 ? "0" + month : month + "");
        return dateLable.append("/").append(day < 10 ? "0" + day : day + "").toString();
    }

    /**
     * Returns today's short Chinese weekday name, for example "周三" on a Wednesday. renderWeekChart
     * matches it against the week items' labels to know where to stop.
     */
    private String getWeekDayLabel() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String day = "";
        switch (week) {
            case Calendar.MONDAY:// 星期一
                day = "周一";
                break;
            case Calendar.TUESDAY:// 星期二
                day = "周二";
                break;
            case Calendar.WEDNESDAY:// 星期三
                day = "周三";
                break;
            case Calendar.THURSDAY:// 星期四
                day = "周四";
                break;
            case Calendar.FRIDAY:// 星期五
                day = "周五";
                break;
            case Calendar.SATURDAY:// 星期六
                day = "周六";
                break;
            case Calendar.SUNDAY:// 星期日
                day = "周日";
                break;
            default:
                break;
        }
        return day;
    }


    /**
     * Returns the current month's Chinese name plus "月". In October Calendar.MONTH is 9, so case
     * 10 gives "十月". renderYearChart matches this against the year items' labels.
     */
    private String getMonthLabel() {
        Calendar calendar = Calendar.getInstance();
        String month = "";
        switch (calendar.get(Calendar.MONTH) + 1) {
            case 1:
                month = "一";
                break;
            case 2:
                month = "二";
                break;
            case 3:
                month = "三";
                break;
            case 4:
                month = "四";
                break;
            case 5:
                month = "五";
                break;
            case 6:
                month = "六";
                break;
            case 7:
                month = "七";
                break;
            case 8:
                month = "八";
                break;
            case 9:
                month = "九";
                break;
            case 10:
                month = "十";
                break;
            case 11:
                month = "十一";
                break;
            case 12:
                month = "十二";
                break;
            default:
                break;
        }
        //一月 二月 三月 四月 五月六月 七月八月九月十月十一月十二月
        return month + "月";
    }

    /**
     * Takes no arguments, so nothing is put into a Bundle.
     */
    public static StepDataFragment newInstance(){
        return new StepDataFragment();
    }

    /**
     * Sends one request through SportRequest, passing this fragment. A null getData() result does
     * nothing, so every chart and the summary stay as they were.
     */
    private void loadStepCount() {
        SportRequest.getInstance().getStepCount(this, new BaseSubscriber<SportStepHisEntity>(mContext) {

            @Override
            protected void onSuccess(SportStepHisEntity entity) {
                stepCountResult = entity.getData();
                if(stepCountResult!=null){
                    // The views are touched below, so the work is posted to the main thread
                    // whatever thread the subscriber calls back on.
                    getActivity(). runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each period is drawn only if its StepsCount is present. Only the
                            // week data goes to showStepsCount here, so the summary shows week
                            // figures until a tab is clicked.
                            if(stepCountResult.getWeekStepsCount()!=null){
                                showStepsCount(stepCountResult.getWeekStepsCount());
                                renderWeekChart(stepCountResult.getWeekStepsCount());
                            }
                            if(stepCountResult.getMonthStepsCount()!=null){
                                renderMonthChart(stepCountResult.getMonthStepsCount());
                            }
                            if(stepCountResult.getYearStepsCount()!=null){
                                renderYearChart(stepCountResult.getYearStepsCount());
                            }
                        }
                    });
                }
            }

            // Left empty, so an error status draws nothing and leaves stepCountResult unchanged.
            @Override
            protected void onStatusError(HttpStatus status) {
            }


        });
    }

    @Override
    protected void initListeners() {
        preferences = new AppPreferences(getActivity());
        String baseUrl = preferences.getString("baseUrl", ServerConfig.serverHost);
        String userToken = preferences.getString("userToken", "");

        // Starts the single request whose result feeds all three charts and the summary.
        loadStepCount();
    }

    @Override
    protected void initData() {
        // Every view and chart field is assigned inside bindViews, so the render methods depend on
        // this step.
        bindViews(getRootView());
    }

    /**
     * Left empty; the data request is started from initListeners instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stepdata;
    }

    /**
     * Each tab branch gives its own tab the selected background and white text, gives the other
     * two the unselected look, and sets both section titles. Chart visibility and the summary
     * change only when that period's data is already loaded. A click before the response arrives
     * therefore changes only the tab styling and the titles.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.weekmenu) {
            weekMenu.setBackgroundResource(R.drawable.right_menu_selected);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_noselect);
            yearMenu.setBackgroundResource(R.drawable.left_menu_noselect);
            weekMenu.setTextColor(getResources().getColor(R.color.white));
            monthMenu.setTextColor(getResources().getColor(R.color.textblack));
            yearMenu.setTextColor(getResources().getColor(R.color.textblack));
            statisticsName.setText("近7日统计");
            personalGoodName.setText("近7日个人最佳");
            if(stepCountResult!=null&&stepCountResult.getWeekStepsCount()!=null){
                weekChart.setVisibility(View.VISIBLE);
                monthChart.setVisibility(View.GONE);
                yearChart.setVisibility(View.GONE);
                showStepsCount(stepCountResult.getWeekStepsCount());
            }
        } else if (view.getId() == R.id.mounthmenu) {
            weekMenu.setBackgroundResource(R.drawable.right_menu_noselect);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_selected);
            yearMenu.setBackgroundResource(R.drawable.left_menu_noselect);
            weekMenu.setTextColor(getResources().getColor(R.color.textblack));
            monthMenu.setTextColor(getResources().getColor(R.color.white));
            yearMenu.setTextColor(getResources().getColor(R.color.textblack));
            statisticsName.setText("月统计");
            personalGoodName.setText("月个人最佳");
            if(stepCountResult!=null&&stepCountResult.getMonthStepsCount()!=null){
                weekChart.setVisibility(View.GONE);
                monthChart.setVisibility(View.VISIBLE);
                yearChart.setVisibility(View.GONE);
                showStepsCount(stepCountResult.getMonthStepsCount());
            }
        } else if (view.getId() == R.id.yearmenu) {
            weekMenu.setBackgroundResource(R.drawable.right_menu_noselect);
            monthMenu.setBackgroundResource(R.drawable.middle_menu_noselect);
            yearMenu.setBackgroundResource(R.drawable.left_menu_selected);
            weekMenu.setTextColor(getResources().getColor(R.color.textblack));
            monthMenu.setTextColor(getResources().getColor(R.color.textblack));
            yearMenu.setTextColor(getResources().getColor(R.color.white));
            statisticsName.setText("年统计");
            personalGoodName.setText("年个人最佳");
            if(stepCountResult!=null&&stepCountResult.getYearStepsCount()!=null){
                weekChart.setVisibility(View.GONE);
                monthChart.setVisibility(View.GONE);
                yearChart.setVisibility(View.VISIBLE);
                showStepsCount(stepCountResult.getYearStepsCount());
            }
        }
    }

    /**
     * Copies the month items and hands the list to the chart and to a new marker view. It then
     * builds one stacked bar per item, in list order, until the item labelled with today's
     * "MM/dd". Later days get no bar, but the full item list still goes to setData together with
     * the shorter entry list.
     */
    private void renderMonthChart(StepsCount stepsCount) {
        List<BarEntry> itemList = new ArrayList<>();
        List<StepsCountItem> chartItemList = new ArrayList<>();
        chartItemList.addAll(stepsCount.getStepsCount());

        monthChart.setItemList(chartItemList);
        StepsMarkView stepsMarkView = new StepsMarkView(getActivity(), R.layout.steps_markview, chartItemList);
        stepsMarkView.setChartView(monthChart);
        monthChart.setMyMarkerView(stepsMarkView);
        String dateLabel = getCurrentDateLabel();
        // An empty list skips setData, so the chart keeps whatever it showed before.
        if (chartItemList.size() > 0) {
            for (int i = 0; i < chartItemList.size(); i++) {
                //根据系统时间过滤出它的记步
                float yall = 0;
                float effect = 0;
                float uneffect = 0;
                // The cast comes before the division by 1000, so the bar is in thousands with a
                // fraction. With 8500 total and 6000 valid steps, the non-valid part is 2500/1000
                // = 2.5 rather than a truncated 2.
                yall = (float) (chartItemList.get(i).getDayTotalSteps() - chartItemList.get(i).getDayValidSteps()) / 1000;
                effect = (float) (chartItemList.get(i).getDayValidSteps()) / 1000;
                uneffect = yall;
                // The x position is the item index. The valid part is stacked first and the rest
                // on top; the 8500/6000 example gives {6.0, 2.5}, a bar 8.5 high.
                itemList.add(new BarEntry(i, new float[]{effect, uneffect}));
                // The break comes after the add, so today's bar is included and any later items
                // get none.
                if (TextUtils.equals(dateLabel, chartItemList.get(i).getLabel()))
                    break;
            }

            // create a dataset and give it a type
            monthChartHelper.setData(chartItemList,itemList,"", Color.parseColor("#233454"));
        }
        // Logs the copied item list.
        LogUtil.e(chartItemList);
    }

    /**
     * Works like renderMonthChart, but stops at the item whose label equals today's weekday name
     * and passes its own bar colour to setData.
     */
    private void renderWeekChart(StepsCount stepsCount) {
        List<BarEntry> itemList = new ArrayList<>();
        List<StepsCountItem> chartItemList = new ArrayList<>();
        chartItemList.addAll(stepsCount.getStepsCount());

        weekChart.setItemList(chartItemList);
        StepsMarkView stepsMarkView = new StepsMarkView(getActivity(), R.layout.steps_markview, chartItemList);
        stepsMarkView.setChartView(weekChart);
        weekChart.setMyMarkerView(stepsMarkView);
        // On a Wednesday this is "周三", so the loop stops after the item labelled "周三".
        String todayLabel = getWeekDayLabel();
        if (chartItemList.size() > 0) {
            for (int i = 0; i < chartItemList.size(); i++) {
                //根据系统时间过滤出它的记步
                float yall = 0;
                float effect = 0;
                float uneffect = 0;
                // Total minus valid steps, in thousands, becomes the upper segment of the stack.
                yall = (float) (chartItemList.get(i).getDayTotalSteps() - chartItemList.get(i).getDayValidSteps()) / 1000;
                effect = (float) (chartItemList.get(i).getDayValidSteps()) / 1000;
                uneffect = yall;
                itemList.add(new BarEntry(i, new float[]{effect, uneffect}));
                if (TextUtils.equals(todayLabel, chartItemList.get(i).getLabel()))
                    break;
            }

            // create a dataset and give it a type
            weekChartHelper.setData(chartItemList,itemList,"", Color.parseColor("#cccccc"));
        }
        // Logs the copied week items.
        LogUtil.e(chartItemList);

    }

    /**
     * Works like the other renderers, with one bar per item up to the one labelled with the
     * current month's name, such as "十月" in October.
     */
    private void renderYearChart(StepsCount stepsCount) {
        List<BarEntry> itemList = new ArrayList<>();
        List<StepsCountItem> chartItemList = new ArrayList<>();
        chartItemList.addAll(stepsCount.getStepsCount());

        yearChart.setItemList(chartItemList);
        StepsMarkView stepsMarkView = new StepsMarkView(getActivity(), R.layout.steps_markview, chartItemList);
        stepsMarkView.setChartView(yearChart);
        yearChart.setMyMarkerView(stepsMarkView);
        String todayLabel = getMonthLabel();
        if (chartItemList.size() > 0) {
            for (int i = 0; i < chartItemList.size(); i++) {
                //根据系统时间过滤出它的记步
                float yall = 0;
                float effect = 0;
                float uneffect = 0;
                // Non-valid steps for the item, in thousands; 12000 total and 9000 valid give 3.0.
                yall = (float) (chartItemList.get(i).getDayTotalSteps() - chartItemList.get(i).getDayValidSteps()) / 1000;
                effect = (float) (chartItemList.get(i).getDayValidSteps()) / 1000;
                uneffect = yall;
                // The index i is the x position, so bars line up with the order of the server's
                // items.
                itemList.add(new BarEntry(i, new float[]{effect, uneffect}));
                if (TextUtils.equals(todayLabel, chartItemList.get(i).getLabel()))
                    break;
            }

            // create a dataset and give it a type
            yearChartHelper.setData(chartItemList, itemList,"", Color.parseColor("#233454"));
        }
        // Logs the copied year items.
        LogUtil.e(chartItemList);
    }

    //根据总步数及个人活动步数信息进行页面渲染 周、月、年最高步数记录
    private void showStepsCount(StepsCount stepsCount) {
        // Writes the period's total and per-day valid steps as plain numbers.
        allEffectSteps.setText(String.valueOf(stepsCount.getTotalSteps()));
        dayEffectSteps.setText(stepsCount.getPerDayValidSteps() + "");
        // The range runs from the first item's getDayTime to the last item's. It needs a non-empty
        // getStepsCount list, because get(0) throws on an empty one.
        dateText.setText(stepsCount.getStepsCount().get(0).getDayTime() + "~" + stepsCount.getStepsCount().get(stepsCount.getStepsCount().size() - 1).getDayTime());
        // Logs the personal-best list as JSON before it is shown.
        AppLogger.warn(JsonUtils2.toJson(stepsCount.getDateMaxList()));

        //个人最佳
        bestAdapter.setNewData(stepsCount.getDateMaxList());
        //重置列表滑动
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Charts and their helpers are created first, then the text views, tab listeners and
     * personal-best list.
     */
    private void bindViews(View view) {
        weekChart = view.findViewById(R.id.barChart);
        monthChart = view.findViewById(R.id.barChartmonth);
        yearChart = view.findViewById(R.id.barChartyear);

        // Each helper keeps a reference to its chart, so a later setData call on the helper draws
        // on that chart.
        weekChartHelper = new StepsBarChartSetup(weekChart);
        monthChartHelper = new StepsBarChartSetup(monthChart);
        yearChartHelper = new StepsBarChartSetup(yearChart);

        weekMenu = (TextView) view.findViewById(R.id.weekmenu);
        monthMenu = (TextView) view.findViewById(R.id.mounthmenu);
        yearMenu = (TextView) view.findViewById(R.id.yearmenu);
        dateText = view.findViewById(R.id.date);
        scrollView = view.findViewById(R.id.scrollView);
        statisticsName = view.findViewById(R.id.statisticsname);
        allEffectSteps = (MyTextView) view.findViewById(R.id.alleffectsteps);
        dayEffectSteps = (MyTextView) view.findViewById(R.id.dayeffectsteps);
        allScreenButton = view.findViewById(R.id.allscreen);
        personalGoodName = view.findViewById(R.id.personalgoodname);


        // All four views share this fragment as listener, and onClick tells them apart by view id.
        allScreenButton.setOnClickListener(this);
        weekMenu.setOnClickListener(this);
        monthMenu.setOnClickListener(this);
        yearMenu.setOnClickListener(this);
        listView = view.findViewById(R.id.listview);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row's title comes from its adapter position. Position 0 is most steps, 1 is most
        // valid steps and 2 is highest gain.
        bestAdapter = new JJBaseAdapter<PersonalBest>(R.layout.listitem_sporthis) {
            @Override
            protected void convert(BaseViewHolder helper, PersonalBest item) {
                TextView text = helper.getView(R.id.titlename);
                if(helper.getAdapterPosition()==0){
                    text.setText("最多步数");
                } else if(helper.getAdapterPosition()==1){
                    text.setText("最多有效步数");
                } else if(helper.getAdapterPosition()==2){
                    text.setText("最高获取增益");
                }
                CharSequence charSequence = item.getValue();
                // Only the gain row (position 2) with a non-empty value is reformatted. It is
                // parsed with AppUtils.parseDoubleSafe: "-12.5" is coloured through SpanUtil, "3"
                // becomes "+3", and zero stays as it is.
                if (!TextUtils.isEmpty(item.getValue())&&helper.getAdapterPosition()==2){
                    double value = AppUtils.parseDoubleSafe(item.getValue())-0;
                    if(value<0){
                        charSequence = new SpanUtil()
                                .append(item.getValue())
                                .setForegroundColor(Color.parseColor("#F78962"))
                                .create();
                    } else if(value>0){
                        charSequence =  "+" + item.getValue();
                    }
                }
                // Sets the row's date and its value, either the plain text or the formatted one.
                helper.setText(R.id.gooddate, item.getMdate())
                        .setText(R.id.goodvalues, charSequence);
            }
        };
        listView.setAdapter(bestAdapter);
        // A tap passes the row's getMdate value under the key "hisDay" in a Bundle and opens
        // SportHistoryInfoActivity for that day.
        bestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonalBest personalBest = bestAdapter.getItem(position);
                String hisDay = personalBest.getMdate();
                Bundle bundle = new Bundle();
                bundle.putString("hisDay",hisDay);
                Intent intent = new Intent(getActivity(), SportHistoryInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

}
