/*
 * Shows one day's step activity: a gain progress bar with four flags, summary figures, a bar or
 * line chart of two-minute slots, and a session list filtered by tabs. The flow runs initData to
 * fetchStepStatistics, whose success calls updateStatistics and then fetchDayList and
 * updateDayList; a calendar pick reruns the same chain for the chosen date. For today it also
 * binds a step service, polls its count every three seconds and rebuilds the bar chart from raw
 * slot data when an update broadcast arrives. statistics, dayList, chartDetails and isToday are
 * shared by these paths, and preferences must be assigned in initViews before initData reads it.
 */
package com.telnonia.sport.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.SportStepInterface;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.sport.ServerConfig;
import com.telnonia.sport.TodayStepService;
import com.telnonia.sport.chart.BarChartRenderer2;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.chart.JsonUtils2;
import com.telnonia.sport.chart.LineChartHelper;
import com.telnonia.sport.chart.ScreenUtil;
import com.telnonia.sport.modle.DaySportStatistics;
import com.telnonia.sport.modle.SportDayListEntity;
import com.telnonia.sport.modle.SportDetail;
import com.telnonia.sport.modle.SportStatistics;
import com.telnonia.sport.modle.SportStatisticsVO;
import com.telnonia.sport.modle.SportStepEntity;
import com.telnonia.sport.modle.TodayStepData;
import com.telnonia.sport.network.SportRequest;
import com.telnonia.sport.view.MyScrollView;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.PointListener;
import com.telnonia.sport.view.SportBarChart;
import com.telnonia.sport.view.SportLineChart;
import com.telnonia.sport.view.SportTargetView;
import com.telnonia.sport.view.calendar.CalendarPopup;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class SportHistoryInfoActivity extends BaseActivity implements MyScrollView.OnScrollListener, View.OnClickListener, PointListener {

    @BindView(R2.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R2.id.sportdatarecyclerview)
    RecyclerView mListView;
    @BindView(R2.id.answerquestions)
    RelativeLayout mAnswerQuestions;

    @BindView(R2.id.backText)
    RelativeLayout mBackText;
    @BindView(R2.id.mSportTitle)
    TextView mSportTitle;
    @BindView(R2.id.titlelinear)
    LinearLayout mTitleLinear;
    @BindView(R2.id.linear)
    RelativeLayout mTitleRela;
    @BindView(R2.id.mBgView)
    View mBgView;
    @BindView(R2.id.mEmptyView)
    LinearLayout mEmptyView;
    @BindView(R2.id.mSportBarChart)
    SportBarChart mSportBarChart;
    /**
     * Date from the launching intent in yyyy-MM-dd form; it is set only in initData, and calendar
     * picks pass their date straight to the fetch methods instead.
     */
    String selectedDay;
    /**
     * Assigned in initViews and read in initData and setupViews, so it must be set before either
     * runs.
     */
    AppPreferences preferences;
    @BindView(R2.id.tvTotalSteps)
    MyTextView mTotalSteps;

    @BindView(R2.id.tvEffectEnergys)
    MyTextView mEffectEnergys;
    @BindView(R2.id.tvEffectTimes)
    MyTextView mEffectTimes;
    @BindView(R2.id.tvEffectSteps)
    MyTextView mEffectSteps;
    @BindView(R2.id.tv_history)
    TextView tv_history;
    @BindView(R2.id.sportTarget)
    SportTargetView sportTarget;
    @BindView(R2.id.myscrollview)
    MyScrollView myScrollView;
    @BindView(R2.id.search01)
    LinearLayout search01;
    @BindView(R2.id.me)
    LinearLayout search02;
    @BindView(R2.id.l1)
    RelativeLayout l1;
    @BindView(R2.id.gainLinear)
    LinearLayout gainLinear;
    @BindView(R2.id.daygainvalue)
    MyTextView daygainvalue;

    @BindView(R2.id.pr)
    ProgressBar pr;
    //    剩余目标
    @BindView(R2.id.remainTarget)
    TextView tv_target;
    @BindView(R2.id.todayZy)
    MyTextView tv_todayZy;

    @BindView(R2.id.llProgress)
    LinearLayout llProgress;
    @BindView(R2.id.llTarget)
    LinearLayout llTarget;

    @BindView(R2.id.iv_qz1)
    ImageView iv_qz1;
    @BindView(R2.id.iv_qz2)
    ImageView iv_qz2;
    @BindView(R2.id.iv_qz3)
    ImageView iv_qz3;
    @BindView(R2.id.iv_qz4)
    ImageView iv_qz4;

    @BindView(R2.id.iv_dabai)
    ImageView iv_dabai;

    @BindView(R2.id.iv_top_bg_left)
    ImageView iv_top_bg_left;
    @BindView(R2.id.iv_top_bg_right)
    ImageView iv_top_bg_right;
//    礼花
    @BindView(R2.id.iv_top_lihua)
    ImageView iv_top_lihua;

    @BindView(R2.id.tv_noPay)
    TextView tv_noPay;

    @BindView(R2.id.ivBack)
    ImageView iv_back;

    @BindView(R2.id.tv_line_chart)
    TextView tv_line_chart;

    @BindView(R2.id.tv_bar_chart)
    TextView tv_bar_chart;

    @BindView(R2.id.lineChart)
    SportLineChart lineChart;

    @BindView(R2.id.ll_bar)
    LinearLayout ll_bar;

    /**
     * Scroll offset in pixels at which the gain panel moves into the pinned header; it stays 0
     * until the window first gains focus.
     */
    private int scrollThreshold;
    JJBaseAdapter<DaySportStatistics> dayAdapter;
    /**
     * Full session list from the last successful day-list fetch. Tab filters build new lists
     * holding these same objects, so a selected flag set through the adapter is also seen here.
     */
    List<DaySportStatistics> dayList = new ArrayList<>();
    CalendarPopup calendarPopup;
    private String baseUrl;
    /**
     * Latest day summary from the server; null until the first successful fetch, and while null
     * updateBarChart draws nothing.
     */
    SportStatistics statistics;
    /**
     * Binder proxy from the step service, null until onServiceConnected; every use checks it
     * first.
     */
    private SportStepInterface stepService;
    private Double userHeight = 0.0;
    private String userToken;
    /**
     * Delay between step count polls in milliseconds, three seconds.
     */
    private long pollInterval = 3 * 1000;
    /**
     * Built while the activity is constructed on the main thread, so poll callbacks run on that
     * thread and may update views directly.
     */
    private Handler pollHandler = new Handler(new StepPollCallback());
    /**
     * Last count read from the step service; shown as total steps only while isToday is true.
     */
    private int todaySteps;
    private float rangeStartY;
    private float sportTargetOffset;

    /**
     * Half of validMax minus validMin, added to validMax to give both charts their top. With
     * validMax 300 and validMin 100 it is 100, so the top is 400.
     */
    private int chartOffset;
    /**
     * Registered in registerStepService and unregistered in onDestroy.
     */
    LocalReceiver receiver;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_today_sport;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * The day is chosen and fetched only when the launching intent carries extras; with none,
     * nothing is fetched and isToday keeps its default of true. The step service is bound in both
     * cases.
     */
    @Override
    protected void initData() {
        baseUrl = preferences.getString("baseUrl", ServerConfig.serverHost);
        userToken = preferences.getString("userToken", "");
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            isToday = false;
            // If extras exist but hisDay is absent, the default is today's date, so the today
            // branch below runs.
            selectedDay = intent.getString("hisDay", DateUtils2.format(new Date(), "yyyy-MM-dd"));
            if (selectedDay != null) {
                if (selectedDay.equals(DateUtils2.format(new Date(), "yyyy-MM-dd"))) {
                    isToday = true;
                    mSportTitle.setText("今天");

                } else {
                    isToday = false;
                    mSportTitle.setText(selectedDay);
                }
                // Pass the formatted date to the statistics fetching method
                fetchStepStatistics(selectedDay);
            }
        }
        registerStepService();
    }

    @Override
    protected void initViews() {
        preferences = new AppPreferences(this);
        // Posting defers the work until the title bar has layout params, then pushes it down by
        // the status bar height so it sits below the status bar.
        mTitleRela.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRela.getLayoutParams();
                int marginTop = ScreenUtil.getStatusBarHeight(mActivity);
                layoutParams.setMargins(0, marginTop, 0, 0);
                mTitleRela.setLayoutParams(layoutParams);
            }
        });
        setupViews();
    }

    @OnClick({R2.id.tv_share, R2.id.tv_power, R2.id.answerquestions, R2.id.backText, R2.id.titlelinear, R2.id.tv_how, R2.id.tv_noPay, R2.id.tv_line_chart, R2.id.tv_bar_chart})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_share) {
            Bundle bundle = new Bundle();
            // The share screen needs a real date, so the today title is mapped back to today's
            // yyyy-MM-dd string; any other title already is one.
            if(mSportTitle.getText().toString().equals("今天")){
                bundle.putString("dateStr",DateUtils2.format(new Date(), "yyyy-MM-dd"));
            }else {
                bundle.putString("dateStr",mSportTitle.getText().toString());
            }
            Intent intent = new Intent(SportHistoryInfoActivity.this, ShareActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_power) {
            startActivity(new Intent(SportHistoryInfoActivity.this, SportDescriptionForm.class));

        } else if (view.getId() == R.id.answerquestions) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://health/base/web/pager?data=confusedAnswer"));
            startActivity(intent);

        } else if (view.getId() == R.id.backText) {
            finish();

        } else if (view.getId() == R.id.titlelinear) {
            // The popup is created once and reused; later clicks only toggle it.
            if (calendarPopup == null) {

                calendarPopup = new CalendarPopup(this, this, baseUrl, userToken, new CalendarPopup.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int dayOfMonth) {
                        // Month and day are zero-padded so the string compares equal to
                        // DateUtils2.format with "yyyy-MM-dd"; month 3 becomes "03".
                        String selectedDate = year + "-"
                                + (month > 9 ? String.valueOf(month) : "0" + month) + "-"
                                + (dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);

                        if (selectedDate.equals(DateUtils2.format(new Date(), "yyyy-MM-dd"))) {
                            mSportTitle.setText("今天");
                            isToday = true;
                        } else {
                            isToday = false;

                            mSportTitle.setText(selectedDate);
                        }
                        // Reloads summary and charts for the picked day and requests its session
                        // list.
                        fetchStepStatistics(selectedDate);
                        fetchDayList(selectedDate);

                    }

                    @Override
                    public void onTodaySelected() {
                        mSportTitle.setText("今天");
                        isToday = true;
                        String today = DateUtils2.format(new Date(), "yyyy-MM-dd");
                        fetchStepStatistics(today);
                        fetchDayList(today);
                    }
                });

                // Hides the dimming overlay however the popup closes, whether by an outside tap or
                // by a second click on the title.
                calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mBgView.setVisibility(View.GONE);
                    }
                });
            }

            // The title click toggles the popup, and the overlay is shown only while it is open.
            if (calendarPopup.isShowing()) {
                calendarPopup.dismiss();
            } else {
                calendarPopup.showAsDropDown(mTitleRela);
                mBgView.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.tv_how) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://health/base/web/pager?data=shareSportPush"));
            startActivity(intent);

        } else if (view.getId() == R.id.tv_noPay) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://health/usercenter/healthPlan"));
            startActivity(intent);

        } else if (view.getId() == R.id.tv_line_chart) {
            showLineChart();
        } else if (view.getId() == R.id.tv_bar_chart) {
            showBarChart();
        }
    }

    /**
     * The receiver's action triggers a rebuild of today's chart; BIND_AUTO_CREATE starts the
     * service if needed, and the connection callback then begins polling.
     */
    private void registerStepService(){
        // 注册当前界面Receiver
        receiver = new LocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.yyw.updateSteps");
        registerReceiver(receiver, filter);
        Intent stepIntent = new Intent(this, TodayStepService.class);
        bindService(stepIntent, stepServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void setupViews() {

        tv_history.setVisibility(View.GONE);

        // Create tab titles
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order must match filterDayList, which maps position 0 to all sessions, 1 to valid, 2
        // to strength and 3 to time.
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mTabLayout.setTabData(tabEntities);

        // updateBarChart and updateLineChart also create these helpers if they are still null, in
        // case data arrives first.
        barChartHelper = new BarChartRenderer2(mSportBarChart);
        lineChartHelper = new LineChartHelper(lineChart);
        // Setup RecyclerView

        mListView.setLayoutManager(new LinearLayoutManager(this));
        dayAdapter = new JJBaseAdapter<DaySportStatistics>(R.layout.listitem_sportr) {

            @Override
            protected void convert(BaseViewHolder helper, DaySportStatistics data) {
                ImageView imageView = helper.getView(R.id.sportImg);
                RelativeLayout relativeLayout = helper.getView(R.id.grouprela);
                if (data.isSelected()) {
                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.graybgbg));
                } else {
                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }

                if (data.getType().equals("time")) {
                    imageView.setImageResource(R.mipmap.ic_sport_time_item);
                } else if (data.getType().equals("valid")) {
                    imageView.setImageResource(R.mipmap.ic_effect_sportr);
                } else {
                    imageView.setImageResource(R.mipmap.ic_sport_qdr);
                }
                // Bind data to other views
                helper.setText(R.id.sporttime, data.getStartTime()+"-"+data.getEndTime())
                        .setText(R.id.timelong, String.valueOf(data.getValidTimes()))
                        .setText(R.id.stepscount, data.getValidSteps())
                        .setText(R.id.energys, String.valueOf(data.getValidConsume()));
                TextView gainValue = (TextView) helper.getView(R.id.gainValue);
                if (data.getGainValue()!=null&&data.getGainValue() > 0) {
                    gainValue.setText("+" + data.getGainValue());
                    gainValue.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    gainValue.setText("+" + 0.0);
                    gainValue.setTextColor(getResources().getColor(R.color.textblack));
                }
            }
        };
        mListView.setAdapter(dayAdapter);
        dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag in dayList is cleared first so only one row stays selected across all
                // tabs, since filtered lists share these objects.
                for (DaySportStatistics daySportStatistics : dayList) {
                    daySportStatistics.setSelected(false);
                }
                DaySportStatistics daySportStatistics = dayAdapter.getItem(position);
                daySportStatistics.setSelected(true);
                // Re-filtering the current tab resets the adapter data, which makes every row
                // redraw with its new background.
                filterDayList(mTabLayout.getCurrentTab());
                showBarChart();
                int value=0;
                int value2=0;
                // Searches chartDetails, the slots of the last drawn chart, for labels equal to
                // the session's HH:mm start and end. An index that is not found stays 0. A start
                // match scrolls both charts so their left edge is 24 slots earlier: a match at
                // slot 300 moves them to x 276.
                for (int i = 0; i < chartDetails.size(); i++) {
                    if (chartDetails.get(i).getLabel().equals(daySportStatistics.getStartTime())) {
                        value=i;
                        mSportBarChart.moveViewToX((float) (i - 24));
                        lineChart.moveViewToX((float) (i - 24));
                    }
                    if (chartDetails.get(i).getLabel().equals(daySportStatistics.getEndTime())) {
                        value2=i;
                    }
                }

                // Marks slots value through value2 on the bar chart, which showBarChart has just
                // made visible.
                barChartHelper.highlightRange(value,value2);
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs only refilters; selection flags are left as they are.
                filterDayList(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        iv_back.setImageResource(R.mipmap.ic_sport_back);

        // The two header backgrounds translate in opposite directions, each with a linear
        // interpolator so their speed stays constant.
        Animation iv_bg_left1 = AnimationUtils.loadAnimation(this, R.anim.translate0_100);
        LinearInterpolator lin = new LinearInterpolator();
        iv_bg_left1.setInterpolator(lin);
        iv_top_bg_right.startAnimation(iv_bg_left1);

        Animation iv_bg_left2 = AnimationUtils.loadAnimation(this, R.anim.translate100_0);
        LinearInterpolator lin2 = new LinearInterpolator();
        iv_bg_left2.setInterpolator(lin2);
        iv_top_bg_left.startAnimation(iv_bg_left2);

        // The cast needs the layout to give iv_dabai an animation-list drawable; start plays its
        // frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_dabai.getDrawable();
        animationDrawable.start();

        // sportStatus defaults to false. In that case progress and target are made INVISIBLE,
        // keeping their space, and an underlined link to the plan screen is shown.
        Boolean sportStatus = preferences.getBoolean("sportStatus", false);

        if (sportStatus) {
            llProgress.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.VISIBLE);
            tv_noPay.setVisibility(View.GONE);


        } else {
            llProgress.setVisibility(View.INVISIBLE);
            llTarget.setVisibility(View.INVISIBLE);
            tv_noPay.setVisibility(View.VISIBLE);

            CharSequence text = Html.fromHtml("<u>" + "制定专属运动膳食方案，获取个性化健康增益目标" + "</u>");
            tv_noPay.setText(text);

        }

        // Both charts report their highlighted range to onRangeChanged.
        mSportBarChart.setGetPointListener(this);
        lineChart.setGetPointListener(this);
    }

    /**
     * isLineChartShown starts true, so the first call switches to bars and later calls return
     * early. ll_bar appears only with the bar chart; showLineChart makes it INVISIBLE so its space
     * is kept.
     */
    private void showBarChart() {
        if (!isLineChartShown) {
            return;
        }
        isLineChartShown = false;
        // setCompoundDrawables draws with the drawable's existing bounds, so bounds are set to the
        // intrinsic minimum size first.
        Drawable drawableLineUnCheck = getResources().getDrawable( R.mipmap.ic_sport_his_line_chart_unchecked);
        drawableLineUnCheck.setBounds(0, 0, drawableLineUnCheck.getMinimumWidth(), drawableLineUnCheck.getMinimumHeight());
        Drawable drawableBarCheck = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_checked);
        drawableBarCheck.setBounds(0, 0, drawableBarCheck.getMinimumWidth(), drawableBarCheck.getMinimumHeight());
        tv_line_chart.setCompoundDrawables(drawableLineUnCheck, null,null,null);
        tv_bar_chart.setCompoundDrawables(drawableBarCheck, null,null,null);

        tv_line_chart.setBackgroundResource(R.drawable.right_menu_noselect);
        tv_bar_chart.setBackgroundResource(R.drawable.left_menu_selected);
        lineChart.setVisibility(View.GONE);
        mSportBarChart.setVisibility(View.VISIBLE);
        ll_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showBarChart: it returns early when the line chart is already showing and
     * otherwise swaps icons, backgrounds and chart visibility.
     */
    private void showLineChart() {
        if (isLineChartShown) {
            return;
        }
        isLineChartShown = true;
        Drawable drawableLineCheck = getResources().getDrawable( R.mipmap.ic_sport_his_line_chart_checked);
        drawableLineCheck.setBounds(0, 0, drawableLineCheck.getMinimumWidth(), drawableLineCheck.getMinimumHeight());
        Drawable drawableBarUnCheck = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_unchecked);
        drawableBarUnCheck.setBounds(0, 0, drawableBarUnCheck.getMinimumWidth(), drawableBarUnCheck.getMinimumHeight());
        tv_line_chart.setCompoundDrawables(drawableLineCheck, null,null,null);
        tv_bar_chart.setCompoundDrawables(drawableBarUnCheck, null,null,null);

        tv_line_chart.setBackgroundResource(R.drawable.right_menu_selected);
        tv_bar_chart.setBackgroundResource(R.drawable.left_menu_noselect);
        lineChart.setVisibility(View.VISIBLE);
        mSportBarChart.setVisibility(View.GONE);
        ll_bar.setVisibility(View.INVISIBLE);
    }


    private void updateStatistics() {
        if (statistics != null) {
            if (statistics.getSportStatisticsVO() != null && statistics.getSportStatisticsVO() != null) {
                SportStatisticsVO sportStatisticsVo = statistics.getSportStatisticsVO();
                tv_todayZy.setText(statistics.getGainValue() + "");
                daygainvalue.setText(statistics.getGainValue() + "");
                tv_target.setText(statistics.getSportStatisticsVO().getTargetGain() + "");
                Double targetGain = statistics.getSportStatisticsVO().getTargetGain();
                // A null or zero target gives 0 percent. Otherwise a gain of 60 against a target
                // of 80 gives 75, which lights three flags and leaves the fourth white.
                double percent = (targetGain != null && targetGain != 0) ? (statistics.getGainValue() / targetGain) * 100 : 0;

                pr.setProgress((int) percent);
                // The four flags turn yellow at 25, 50, 75 and 100 percent of the truncated value;
                // the fireworks image appears and animates only at 100 or more.
                if ((int) percent >= 25) {
                    iv_qz1.setImageResource(R.mipmap.ic_qz_yellow);
                } else {
                    iv_qz1.setImageResource(R.mipmap.ic_qz_white);
                }

                if ((int) percent >= 50) {
                    iv_qz2.setImageResource(R.mipmap.ic_qz_yellow);
                } else {
                    iv_qz2.setImageResource(R.mipmap.ic_qz_white);
                }

                if ((int) percent >= 75) {
                    iv_qz3.setImageResource(R.mipmap.ic_qz_yellow);
                } else {
                    iv_qz3.setImageResource(R.mipmap.ic_qz_white);
                }

                if ((int) percent >= 100) {
                    iv_top_lihua.setVisibility(View.VISIBLE);
                    iv_qz4.setImageResource(R.mipmap.ic_qz_yellow);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_top_lihua.getDrawable();
                    animationDrawable.start();
                } else {
                    iv_qz4.setImageResource(R.mipmap.ic_qz_white);
                    iv_top_lihua.setVisibility(View.GONE);
                }

                SpanUtil spanUtil = null;
                // Zero consumption prints a plain 0 with no unit. Otherwise the value is formatted
                // to two decimals, so 12.345 becomes 12.35, followed by kcal.
                if (sportStatisticsVo.getValidConsume() != 0) {
                    spanUtil = new SpanUtil()
                            .append(String.format("%.2f", sportStatisticsVo.getValidConsume()))
                            .append("kcal")
                            .setFontSize(12, true);
                    mEffectEnergys.setText(spanUtil.create());
                } else {
                    mEffectEnergys.setText(String.valueOf(0));
                }

                if (sportStatisticsVo.getValidTimes() == 0) {
                    mEffectTimes.setText("0");
                } else {
                    spanUtil = new SpanUtil()
                            .append(String.valueOf(sportStatisticsVo.getValidTimes()))
                            .append("min")
                            .setFontSize(12, true);
                    mEffectTimes.setText(spanUtil.create());
                }
                mEffectSteps.setText(String.valueOf(sportStatisticsVo.getValidSteps()));
                // Today's total comes from the live step service rather than from the server
                // summary.
                if (isToday) {
                    mTotalSteps.setText(String.valueOf(todaySteps));
                } else {
                    mTotalSteps.setText(String.valueOf(sportStatisticsVo.getTotalSteps()));
                }
                if (sportStatisticsVo.getTargetGain() != null && sportStatisticsVo.getTargetGain() != 0) {
                    Double myValue = sportStatisticsVo.getTargetGain();
                }
            }
            // Charts are redrawn only when details are non-empty. chartOffset is updated first
            // because both chart methods read it, and each of them replaces chartDetails.
            if (statistics.getDatails() != null && statistics.getDatails().size() > 0) {
                chartOffset = (statistics.getValidMax() - statistics.getValidMin()) / 2;
                updateBarChart(statistics.getDatails());
                updateLineChart(statistics.getDatails());
            }
            // The range band is set even when there are no details to draw.
            mSportBarChart.setBgRange(statistics.getValidMin(), statistics.getValidMax());
            lineChart.setHighlightRange(statistics.getValidMin(), statistics.getValidMax());
        }
    }

    /**
     * Slot groups from the last loadStepData run, replaced wholesale on each run.
     */
    List<List<SportDetail>> validGroups = new ArrayList<>();
    List<List<SportDetail>> strengthGroups = new ArrayList<>();
    List<List<SportDetail>> timeGroups = new ArrayList<>();

    /**
     * Rebuilds today's bar chart from the step service's raw data. Each slot is sorted into one of
     * three kinds in turn: valid, then strength, then time. Each pass removes its slots from
     * lefts, so every slot ends up in exactly one group or stays as an empty slot.
     */
    private void loadStepData() {
        String stepStr = "";
        if (stepService != null) {
            String stepData = "";
            try {
                stepData = stepService.getStepData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // When the service returns null, nothing is redrawn.
            if (stepData != null) {
                TodayStepData todayStepData = JsonUtils2.fromJson(stepData, TodayStepData.class);
                if (todayStepData != null && todayStepData.getStepStr() != null) {
                    JsonUtils2.toJson(todayStepData);
                    // Leading zero slots shift the service data so it starts at its begin time. A
                    // beginTime of 10 gives 5 zeros, the string "0,0,0,0,0," plus the step string,
                    // and the first real value at slot 5, labelled "00:10".
                    int padding = todayStepData.getBeginTime() / 2;
                    for (int i = 0; i < padding; i++) {
                        if (i == 0) {
                            stepStr += "0";
                        } else {
                            stepStr += ",0";
                        }
                    }
                    if (padding > 0) {
                        stepStr += ",";
                    }
                    stepStr += todayStepData.getStepStr();
                    List<String> stepDetails = Arrays.asList(stepStr.split(","));

                    List<SportDetail> temp = new ArrayList<>();
                    List<List<SportDetail>> valids = new ArrayList<>();

                    List<SportDetail> str = new ArrayList<>();

                    List<List<SportDetail>> stengths = new ArrayList<>();

                    List<SportDetail> allSteps = new ArrayList<>();
                    List<SportDetail> lefts = new ArrayList<>();

                    List<SportDetail> totals = new ArrayList<>();
                    // Each comma-separated value is one two-minute slot. Slot i gets time i*2, a
                    // label from formatTime and index i, so slot 45 is "01:30". A non-numeric
                    // value makes parseInt throw.
                    for (int i = 0; i < stepDetails.size(); i++) {
                        SportDetail sportDetail = new SportDetail();
                        sportDetail.setTime(i * 2);
                        sportDetail.setLabel(formatTime(sportDetail.getTime()));
                        sportDetail.setSteps(Integer.parseInt(stepDetails.get(i)));
                        sportDetail.setIndex(i);
                        lefts.add(sportDetail);
                    }
                    JsonUtils2.toJson(lefts);
                    // Valid pass: consecutive slots with at least 200 steps form a run, and
                    // keepRun keeps it only at five or more slots. Steps 250, 300, 210, 220, 205
                    // then 50 give one valid run of five, closed by the 50; a run that reaches the
                    // last slot is closed there.
                    for (int i = 0; i < lefts.size(); i++) {
                        //过滤有效有效运动
                        if (lefts.get(i).getSteps() >= 200) {
                            temp.add(lefts.get(i));
                            if (i == stepDetails.size() - 1) {
                                keepRun(temp, "valid", valids);
                                // A fresh list is needed after each keepRun because kept runs are
                                // stored by reference.
                                temp = new ArrayList<>();
                            }
                        } else {
                            keepRun(temp, "valid", valids);
                            temp = new ArrayList<>();
                        }
                    }

                    JsonUtils2.toJson(valids);
                    //过滤掉记步数据里和已经过滤的数据相同的
                    for (int i = 0; i < valids.size(); i++) {
                        for (int j = 0; j < valids.get(i).size(); j++) {
                            totals.add(valids.get(i).get(j));
                            for (int k = 0; k < lefts.size(); k++) {
                                if (lefts.get(k).getIndex() == valids.get(i).get(j).getIndex()) {
                                    lefts.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    //记步数据里 2分钟每组数据，连续4组以上大于0的，则是强度不足
                    for (int i = 0; i < lefts.size(); i++) {
                        // An index gap, left where valid slots were removed, closes the current
                        // run, so a strength run never bridges a valid session. Runs of
                        // positive-step slots still need five or more slots in keepRun to count.
                        if (!str.isEmpty() && lefts.get(i).getIndex() != str.get(str.size() - 1).getIndex() + 1) {
                            keepRun(str, "strength", stengths);
                            str = new ArrayList<>();
                        }
                        if (lefts.get(i).getSteps() > 0) {
                            str.add(lefts.get(i));
                            if (i == lefts.size() - 1) {
                                keepRun(str, "strength", stengths);
                                str = new ArrayList<>();
                            }
                        } else {
                            keepRun(str, "strength", stengths);
                            str = new ArrayList<>();
                        }
                    }
                    JsonUtils2.toJson(stengths);

                    // Strength slots are moved into totals and removed from lefts in the same way.
                    for (int i = 0; i < stengths.size(); i++) {
                        for (int j = 0; j < stengths.get(i).size(); j++) {
                            totals.add(stengths.get(i).get(j));
                            for (int k = 0; k < lefts.size(); k++) {
                                if (lefts.get(k).getIndex() == stengths.get(i).get(j).getIndex()) {
                                    lefts.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    // Time pass: the remaining positive-step slots form runs of any length, split
                    // only by zero-step slots and not by index gaps. Zero-step slots are marked
                    // empty and stay in lefts.
                    List<List<SportDetail>> times = new ArrayList<>();
                    List<SportDetail> temp1 = new ArrayList<>();
                    for (int i = 0; i < lefts.size(); i++) {
                        if (lefts.get(i).getSteps() > 0) {
                            temp1.add(lefts.get(i));
                            if (i == lefts.size() - 1) {
                                for (SportDetail sportDetail : temp1) {
                                    sportDetail.setColor("time");
                                }
                                times.add(temp1);
                                temp1 = new ArrayList<>();
                            }
                        } else {
                            if (temp1.size() > 0) {
                                for (SportDetail sportDetail : temp1) {
                                    sportDetail.setColor("time");
                                }
                                times.add(temp1);
                            }
                            lefts.get(i).setColor("empty");
                            temp1 = new ArrayList<>();
                        }
                    }
                    JsonUtils2.toJson(times);

                    for (int i = 0; i < times.size(); i++) {
                        for (int j = 0; j < times.get(i).size(); j++) {
                            totals.add(times.get(i).get(j));
                            for (int k = 0; k < lefts.size(); k++) {
                                if (lefts.get(k).getIndex() == times.get(i).get(j).getIndex()) {
                                    lefts.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    // Only the empty zero-step slots are left now, so totals holds every slot
                    // exactly once.
                    totals.addAll(lefts);

                    validGroups.clear();
                    strengthGroups.clear();
                    timeGroups.clear();
                    validGroups.addAll(valids);
                    strengthGroups.addAll(stengths);
                    timeGroups.addAll(times);
                    JsonUtils2.toJson(valids);
                    JsonUtils2.toJson(stengths);
                    JsonUtils2.toJson(times);
                    List<SportDetail> list = new ArrayList<>();
                    // sortByIndex sorts totals in place, so the list passed to updateBarChart is
                    // in slot order.
                    list.addAll(sortByIndex(totals));
                    JsonUtils2.toJson(list);
                    // Only the bar chart is rebuilt here; the line chart keeps the server details.
                    updateBarChart(totals);
                } else {
                    List<SportDetail> sportDetails = new ArrayList<>();
                    // With no step string, the chart shows zero slots up to now: if the helper
                    // returns 600, that is 300 empty slots.
                    int currentMinutes = DateUtils2.getEvenCurrentMinutes() / 2;
                    for (int i = 0; i < currentMinutes; i++) {
                        SportDetail sportDetail = new SportDetail();
                        sportDetail.setTime(i * 2);
                        sportDetail.setLabel(formatTime(sportDetail.getTime()));
                        sportDetail.setSteps(0);
                        sportDetail.setIndex(i);
                        sportDetail.setColor("empty");
                        sportDetails.add(sportDetail);
                    }
                    updateBarChart(sportDetails);
                }
            }
        }
    }

    /**
     * Only today's view shows the live count.
     */
    private void refreshTodaySteps() {
        if (isToday) {
            mTotalSteps.setText(String.valueOf(todaySteps));
        }
    }

    /**
     * Builds a new list of the shared objects for the tab's type, or uses dayList itself for
     * position 0, and shows the empty view when the result has no rows.
     */
    private void filterDayList(int position) {
        if (position == 0) {
            dayAdapter.setNewData(dayList);
            if (dayList.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            List<DaySportStatistics> list = new ArrayList<>();
            for (int i = 0; i < dayList.size(); i++) {
                if (dayList.get(i).getType().equals("valid")) {
                    list.add(dayList.get(i));
                }
            }
            dayAdapter.setNewData(list);
            if (list.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) {
            List<DaySportStatistics> list = new ArrayList<>();
            for (int i = 0; i < dayList.size(); i++) {
                if (dayList.get(i).getType().equals("strength")) {
                    list.add(dayList.get(i));
                }
            }
            dayAdapter.setNewData(list);
            if (list.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List<DaySportStatistics> list = new ArrayList<>();
            for (int i = 0; i < dayList.size(); i++) {
                if (dayList.get(i).getType().equals("time")) {
                    list.add(dayList.get(i));
                }
            }
            dayAdapter.setNewData(list);
            if (list.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRangeChanged(float startY, float endY) {
        // Once rangeStartY and sportTargetOffset are both positive, later range changes are ignored, so only the
        // first positive point reaches sportTarget.
        if (rangeStartY > 0 && sportTargetOffset > 0) {
            return;
        }
        rangeStartY = startY;
        if (statistics != null) {
            int offest = (statistics.getValidMax() - statistics.getValidMin()) / 2;
            // For example, startY of 150 with validMax 300 and validMin 100 gives offest 100 and sportTargetOffset
            // 50.
            sportTargetOffset = (startY / statistics.getValidMax()) * offest;
            sportTarget.setRange(rangeStartY, sportTargetOffset);
        }
    }

    String[] tabTitles = new String[]{"全部", "有效运动", "强度不足", "时间不足"};
    List<SportDetail> chartDetails = new ArrayList<>();
    private boolean isLineChartShown = true;

    /**
     * Called only from updateStatistics after statistics is known to be non-null, because it reads
     * validMax. Each entry's x is the slot index and its y the step count; it also replaces
     * chartDetails and scrolls to the last slot.
     */
    private void updateLineChart(List<SportDetail> list) {
        if (lineChartHelper == null) {
            lineChartHelper = new LineChartHelper(lineChart);
        }
        chartDetails.clear();
        chartDetails.addAll(list);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SportDetail item = list.get(i);
            entries.add(new Entry(item.getIndex(), item.getSteps()));
        }
        lineChartHelper.bindData(entries, "", list, chartOffset+statistics.getValidMax());
        lineChart.moveViewToX(list.size());
    }

    /**
     * Errors are ignored, so the previous list stays. A null payload becomes an empty list so the
     * adapter is always given data.
     */
    private void fetchDayList(String date) {
        SportRequest.getInstance().getSportsStatistics(date, this, new BaseSubscriber<SportDayListEntity>(mActivity) {
            @Override
            protected void onStatusError(HttpStatus errorBean) {

            }

            @Override
            protected void onSuccess(SportDayListEntity daySportStatistics) {
                dayList = daySportStatistics.getData() != null ? daySportStatistics.getData() : new ArrayList<DaySportStatistics>();
                updateDayList();
            }


        });
    }

    /**
     * A new list always resets the tabs to position 0 and shows it in full; an empty or null list
     * clears the adapter and shows the empty view.
     */
    private void updateDayList() {
        if (dayList != null && dayList.size() > 0) {
            mTabLayout.setCurrentTab(0);
            dayAdapter.setNewData(dayList);
            if (dayList.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List<DaySportStatistics> list = new ArrayList<>();
            dayAdapter.setNewData(list);
            if (list.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ascending order by slot index. The list is sorted in place and the same object is returned.
     */
    private List<SportDetail> sortByIndex(List<SportDetail> list) {
        Collections.sort(list, new Comparator<SportDetail>() {
            @Override
            public int compare(SportDetail o1, SportDetail o2) {
                if (o1.getIndex() > o2.getIndex()) {
                    return 1;
                } else if (o1.getIndex() == o2.getIndex()) {
                    return 0;
                }
                return -1;
            }
        });
        return list;
    }

    /**
     * A run of five or more slots becomes a group: each slot is marked with color and the run is
     * added to groups. Shorter runs are dropped.
     */
    private static void keepRun(List<SportDetail> run, String color, List<List<SportDetail>> groups) {
        // The run list itself is stored in groups, so after each call the caller must start a new
        // list, as every call site does.
        if (run.size() >= 5) {
            for (SportDetail sportDetail : run) {
                sportDetail.setColor(color);
            }
            groups.add(run);
        }
    }

    /**
     * Reads statistics for the chart top, so the bars are drawn only once statistics has loaded. It
     * also replaces chartDetails, which item clicks search by label.
     */
    private void updateBarChart(List<SportDetail> list) {
        if (barChartHelper == null) {
            barChartHelper = new BarChartRenderer2(mSportBarChart);
        }
        chartDetails.clear();
        chartDetails.addAll(list);
        List<BarEntry> barEntries = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        colors.add("#999999");//时间不足
        colors.add("#F67D52");//强度不足
        colors.add("#3DABEE");//有效运动
        // Valid maps to colour index 2 and strength to index 1; time and every other colour,
        // including empty, use index 0.
        for (int i = 0; i < list.size(); i++) {
            SportDetail item = list.get(i);
            BarEntry barEntry = new BarEntry(item.getIndex(), item.getSteps());
            if (item.getColor().equals("valid")) {
                //有效运动
                barEntry.setData(colors.get(2));
            } else if (item.getColor().equals("strength")) {
                //强度不足
                barEntry.setData(colors.get(1));
            } else if (item.getColor().equals("time")) {
                barEntry.setData(colors.get(0));
                //时间不足
            } else {
                barEntry.setData(colors.get(0));
            }
            barEntries.add(barEntry);
        }
        // While statistics is null the entries built above are dropped, since the chart top needs
        // validMax.
        if (statistics == null) {
            return;
        }
        barChartHelper.showData(barEntries, "", Color.parseColor("#3DABEE"), list, chartOffset+statistics.getValidMax());
        // Scrolls to the last slot so the latest activity is in view.
        mSportBarChart.moveViewToX(list.size());
    }

    /**
     * On success this replaces statistics, redraws, then fetches the session list for the same
     * date. Errors are ignored, so earlier statistics stay on screen.
     */
    private void fetchStepStatistics(String date){
        SportRequest.getInstance().getPersonalTotalDetails(date, this, new BaseSubscriber<SportStepEntity>(mActivity) {
            @Override
            protected void onStatusError(HttpStatus errorBean) {

            }

            @Override
            protected void onSuccess(SportStepEntity sportStepEntity) {
                statistics = sportStepEntity.getData();
                updateStatistics();
                fetchDayList(date);
            }
        });
    }

    /**
     * Minutes since midnight to HH:mm: 135 gives hour 2 and minute 15, "02:15". Values of a full
     * day or more are not wrapped, so 1440 gives "24:00".
     */
    private String formatTime(int minutes) {
        int hour = minutes / 60;
        int minute = minutes - (hour * 60);
        return (hour > 9 ? String.valueOf(hour) : "0" + hour) + ":" + (minute > 9 ? String.valueOf(minute) : "0" + minute);
    }

    /**
     * Defaults to true. It decides whether total steps come from the service and whether
     * broadcasts rebuild the chart.
     */
    private boolean isToday = true;

    private BarChartRenderer2 barChartHelper;

    private LineChartHelper lineChartHelper;

    /**
     * Recomputed each time focus returns: the bottom of l1 minus 40dp, so the panel is pinned just
     * before l1 scrolls fully out of view.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            scrollThreshold = (int) (l1.getBottom() - dpToPx(getResources(), 40));
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The parent checks move the panel only when the threshold is crossed. It is removed
        // before being added because a view can have only one parent.
        if (scrollY >= scrollThreshold) {
            if (gainLinear.getParent() != search01) {
                search02.removeView(gainLinear);
                search01.addView(gainLinear);
            }
        } else {
            if (gainLinear.getParent() != search02) {
                search01.removeView(gainLinear);
                search02.addView(gainLinear);
            }
        }
    }

    /**
     * The added 0.5 rounds when the caller truncates to int: 40dp at density 3 gives 120.5, stored
     * as 120.
     */
    private float dpToPx(Resources resources, float dp) {
        float density = resources.getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    @Override
    protected void onDestroy() {

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (stepServiceConnection != null) {
            unbindService(stepServiceConnection);
        }
        // Stop polling the step service once the screen is gone
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    ServiceConnection stepServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL interface so counts and slot data can be read across
            // processes.
            stepService = SportStepInterface.Stub.asInterface(service);
            try {
                todaySteps = stepService.getStepCount();
                String str = String.valueOf(todaySteps);
                if (isToday) {
                    mTotalSteps.setText(String.valueOf(todaySteps));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Clearing pending polls before scheduling keeps a reconnect from starting a second
            // poll chain.
            pollHandler.removeMessages(0);
            pollHandler.sendEmptyMessageDelayed(0, pollInterval);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }


    };

    /**
     * Handles only message 0. Every three seconds it reads the count; if the call fails, steps
     * keeps todaySteps, so nothing changes. It refreshes the view only when the count changed, and
     * it always reschedules itself, even while the service is not connected.
     */
    class StepPollCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (stepService != null) {
                    int steps = todaySteps;
                    try {
                        steps = stepService.getStepCount();
                        String stepData = stepService.getStepData();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (todaySteps != steps) {
                        todaySteps = steps;
                        refreshTodaySteps();
                    }
                }
                pollHandler.sendEmptyMessageDelayed(0, pollInterval);
            }
            return false;
        }
    }

    /**
     * The intent's contents are not read; each broadcast rebuilds the chart from service data, and
     * only when today is shown.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isToday) {
                loadStepData();
            }
        }
    }
}
