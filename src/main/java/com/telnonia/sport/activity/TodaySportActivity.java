/*
 * Shows one day's sport summary: a live step count, gain progress against a target, a bar or line
 * chart of steps per time slot, and a list of sport periods filtered by tab. On start, today's
 * cached statistics are restored from preferences and shown. Then the statistics request runs, and
 * on success the day-list request follows it; the list callback writes today's cache and may show
 * guide or tip dialogs. A bound step service is polled every refreshIntervalMs, and a
 * "timer_refresh_data" broadcast reloads today. The two charts stay at the same pan position, and
 * the chosen chart mode is kept in preferences.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.ServerConfig;
import com.telnonia.sport.TodayStepService;
import com.telnonia.sport.helper.dialog.GuideDialog;
import com.telnonia.sport.helper.dialog.StatisticsDialog;
import com.telnonia.sport.helper.dialog.TipsDialog;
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
import com.telnonia.sport.modle.TodaySportCache;
import com.telnonia.sport.network.SportRequest;
import com.telnonia.sport.view.MyScrollView;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.PointListener;
import com.telnonia.sport.view.SportBarChart;
import com.telnonia.sport.view.SportLineChart;
import com.telnonia.sport.view.SportTargetView;
import com.telnonia.sport.view.calendar.CalendarPopup;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * Acts as the scroll listener that moves the gain bar between two containers and as the chart
 * gesture listener that keeps both charts at one pan position. Through PointListener it receives
 * onRangeChanged from both charts.
 */
public class TodaySportActivity extends BaseActivity implements MyScrollView.OnScrollListener, OnChartGestureListener, PointListener {

    /**
     * Its drawable is cast to AnimationDrawable and started in setupViews, so the layout must give
     * this view a frame animation.
     */
    @BindView(R2.id.iv_dabai)
    ImageView iv_dabai;
    /**
     * Visible and animated only when progress reaches 100 and the "sportStatus" preference is
     * true; hidden otherwise.
     */
    @BindView(R2.id.iv_top_lihua)
    ImageView iv_top_lihua;
    /**
     * Runs a looping linear translate animation started in setupViews, paired with iv_top_bg_left
     * running the reverse animation.
     */
    @BindView(R2.id.iv_top_bg_right)
    ImageView iv_top_bg_right;

    @BindView(R2.id.iv_top_bg_left)
    ImageView iv_top_bg_left;

    /**
     * The four iv_qz views turn yellow when progress reaches 25, 50, 75 and 100 percent in
     * bindSportStatistics, and white below those thresholds.
     */
    @BindView(R2.id.iv_qz1)
    ImageView iv_qz1;
    @BindView(R2.id.iv_qz2)
    ImageView iv_qz2;
    @BindView(R2.id.iv_qz3)
    ImageView iv_qz3;
    @BindView(R2.id.iv_qz4)
    ImageView iv_qz4;

    /**
     * Created anew on each statistics success and completed with the day list. It is stored as
     * JSON under todayCacheKey only when the loaded date is today, and it is read back at start
     * only if its yyyyMMdd date still equals today.
     */
    private TodaySportCache todayCache;
    /**
     * Comes from the cache or from the latest statistics response. Binding, both charts and
     * onRangeChanged read it.
     */
    SportStatistics sportStatistics;
    /**
     * Holds every period of the displayed day. filterByTab builds new sublists from it, and the
     * tip lookups scan it in order.
     */
    List<DaySportStatistics> daySportList = new ArrayList<>();
    /**
     * Read in loadPrefs and passed, together with userToken, only to the CalendarPopup when the
     * popup is first built.
     */
    private String baseUrl;
    private String userToken;
    AppPreferences prefs;
    //计步事件间隔
    private long refreshIntervalMs = 3000;
    JJBaseAdapter<DaySportStatistics> statisticsAdapter;
    /**
     * Built during field initialisation with no explicit Looper, so it uses the creating thread's
     * looper. Message code 0 drives the poll loop in TimerHandlerCallback.
     */
    private Handler stepHandler = new Handler(new TimerHandlerCallback());
    /**
     * Null until the service connects. The poll skips the query while it is null but keeps
     * rescheduling.
     */
    private SportStepInterface stepService;
    LocalReceiver stepRefreshReceiver = null;
    /**
     * Last count read from the step service. It is shown only while isToday is true; past days
     * show the server's total instead.
     */
    private int totalStepCount; // 总步数
    /**
     * True while the title shows today. It decides whether the live count is shown, whether timer
     * broadcasts reload, and whether guide dialogs may appear.
     */
    boolean isToday = true;

    /**
     * Set by loadPrefs before the first request and cleared by reloadToday. checkGuideAndDialogs
     * does nothing while it is false, so the cached pass in loadCache (which runs before
     * loadPrefs) and timer reloads never open dialogs.
     */
    private boolean needReload;

    /**
     * Tab positions match filterByTab: 0 shows everything, 1 shows type "valid", 2 shows
     * "strength" and 3 shows "time".
     */
    private String[] tabTitles = {"全部", "有效运动", "强度不足", "时间不足"};
    /**
     * Copy of the last chart data. The item click matches period start and end times against its
     * labels to find chart indexes.
     */
    List<SportDetail> sportDetails = new ArrayList<>();
    private float lowestVisibleX;
    /**
     * Offset passed to sportTarget. It is computed once in onRangeChanged and then left alone.
     */
    private float sportTargetOffset;
    /**
     * Reloads today's data on each "timer_refresh_data" broadcast, but only while today is
     * displayed; a past day stays as loaded.
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(isToday){
                reloadToday();
            }
        }
    };
    @BindView(R2.id.daygainvalue)
    MyTextView daygainvalue;
    @BindView(R2.id.titlelinear)
    LinearLayout mTitleLinear;// 标题
    /**
     * Its text holds either the today label or a yyyy-MM-dd date. The share button reads it back
     * to pick the date.
     */
    @BindView(R2.id.sport_title)
    TextView mSportTitle;// 时间
    @BindView(R2.id.backText)
    RelativeLayout mBackText;// 返回

    /**
     * Returns no presenter; the screen calls SportRequest directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Created lazily on the first title tap and reused after that, so its listener and dismiss
     * handler are attached only once.
     */
    CalendarPopup calendarPopup;
    /**
     * Half the valid span (validMax minus validMin, integer-divided by 2). It is added to validMax
     * as the chart ceiling; validMin 80 and validMax 120 give 20, so the ceiling is 140.
     */
    private int halfRange;
    /**
     * Set from the "fromNotification" intent extra. When it is true, leaving this screen first
     * opens the "/host/main" route.
     */
    private boolean fromNotification;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_today_sport;
    }

    @Override
    protected void initData() {

    }

    @BindView(R2.id.title_relative)
    RelativeLayout mTitleRela;

    /**
     * Order matters here. prefs must exist before setupViews reads it. setupViews must build the
     * adapter and chart helpers before loadCache binds data into them. loadCache runs before
     * loadPrefs, so the cached values appear while the network request is in flight.
     */
    @Override
    protected void initViews() {
        fromNotification = getIntent().getBooleanExtra("fromNotification",false);
        prefs = new AppPreferences(this);

        // Posted so it runs once the title view is attached. It pushes the title below the status
        // bar by setting a top margin equal to the status bar height.
        mTitleRela.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleRela.getLayoutParams();
                lp.setMargins(0, ScreenUtil.getStatusBarHeight(mActivity), 0, 0);
                mTitleRela.setLayoutParams(lp);
            }
        });

        setupViews();
        loadCache();
        loadPrefs();
        registerStepReceiver();
        registerReceiver(timerReceiver, new IntentFilter("timer_refresh_data"));
    }

    /**
     * When opened from a notification, the main route is opened before the normal back handling
     * finishes this screen.
     */
    @Override
    protected void onBack(){
        if(fromNotification){
            RouteNavigator.openPath(this,"/host/main");
        }
        super.onBack();

    }

    /**
     * Dispatches every bound click by view id. The back button repeats onBack's notification
     * routing before calling finish.
     */
    @OnClick({R2.id.tv_share, R2.id.tv_history, R2.id.tv_power,R2.id.answerquestions,R2.id.backText,R2.id.titlelinear,R2.id.tv_how,R2.id.tv_noPay,
    R2.id.tv_line_chart,R2.id.tv_bar_chart})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_share) {

            Bundle bundle = new Bundle();
            // The today label cannot be sent as a date, so today is formatted as yyyy-MM-dd. For
            // any other day the title already holds that format.
            if (mSportTitle.getText().toString().equals("今天")) {
                bundle.putString("dateStr", DateUtils2.format(new Date(), "yyyy-MM-dd"));
            } else {
                bundle.putString("dateStr", mSportTitle.getText().toString());
            }
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent);

        } else if (view.getId() == R.id.tv_history) {

            this.startActivity(new Intent(this, SportHistoryActivity.class));

        }else if (view.getId() == R.id.tv_power) {

            this.startActivity(new Intent(this, SportDescriptionForm.class));

        }else if (view.getId() == R.id.answerquestions) {
            RouteNavigator.openWebUrl(this, WebUrls.buildUrl(WebUrls.confusedAnswerPath));

        }else if (view.getId() == R.id.backText) {
            if(fromNotification){
                RouteNavigator.openPath(this,"/host/main");
            }
            finish();
        }else if (view.getId() == R.id.titlelinear) {
            // The popup is built only once, with both listeners setting isToday and the title
            // before reloading, so the step label and timer reloads follow the chosen day.
            if(calendarPopup == null) {
                calendarPopup = new CalendarPopup(this, this, baseUrl, userToken, new CalendarPopup.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // Pads month and day to two digits, so month 3 becomes "03" and 12 stays
                        // "12". The string must match DateUtils2.format's yyyy-MM-dd output exactly for the
                        // today check to succeed.
                        String dateStr = year+"-"+(month > 9 ? String.valueOf(month) : ("0" + month))+"-"+(day > 9 ? String.valueOf(day) : ("0" + day));
                        if(dateStr.equals(DateUtils2.format(new Date(),"yyyy-MM-dd"))){
                            mSportTitle.setText("今天");
                            isToday = true;
                        } else {
                            isToday = false;
                            mSportTitle.setText(dateStr);
                        }
                        // Starts the statistics request. Its success starts the day-list request
                        // for the same date.
                        loadSportStatistics(dateStr);
                    }

                    @Override
                    public void onTodaySelected() {
                        mSportTitle.setText("今天");
                        isToday = true;
                        String dateStr = DateUtils2.format(new Date(),"yyyy-MM-dd");
                        loadSportStatistics(dateStr);
                    }
                });
                // Hides the dim background however the popup closes, whether by a second title tap
                // or by touching outside.
                calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mBgView.setVisibility(View.GONE);
                    }
                });
            }
            // A title tap toggles the popup. Showing it also shows the dim background view.
            if(calendarPopup.isShowing()){
                calendarPopup.dismiss();
            }else{
                calendarPopup.showAsDropDown(mTitleRela);
                mBgView.setVisibility(View.VISIBLE);
            }

        }else if (view.getId() == R.id.tv_how) {
            // The first tap shows the guide dialog and records "isShowHow"; every later tap opens
            // the web page instead.
            if(!prefs.getBoolean("isShowHow",false)) {
                GuideDialog.getInstance().show(this);
                prefs.put("isShowHow",true);
            } else {
                RouteNavigator.openWebUrl(this, WebUrls.buildUrl(WebUrls.shareSportPushPath));
            }
        }else if (view.getId() == R.id.tv_noPay) {
            //去付费
            RouteNavigator.openFoodHabitPage(this);
        }else if (view.getId() == R.id.tv_line_chart) {
            //显示折线图
            showLineChart();
        }else if (view.getId() == R.id.tv_bar_chart) {
            //显示柱状图
            showBarChart();
        }
    }

    @Override
    protected void attachView() {

    }

    /**
     * Poll loop for the step service. Each code-0 message queries the service and then schedules
     * the next one, so the loop runs until onDestroy removes all messages. If the remote call
     * throws, current keeps the old total and the label is left unchanged.
     */
    class TimerHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (stepService != null) {
                        int current = totalStepCount;
                        try {
                            current = stepService.getStepCount();
                            stepService.getStepData();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Updates the label only when the count changed, so an unchanged count
                        // causes no UI work.
                        if (totalStepCount != current) {
                            totalStepCount = current;
                            updateTotalSteps();
                        }
                    }
                    stepHandler.sendEmptyMessageDelayed(0, refreshIntervalMs);
                    break;

                default:
                    break;
            }
            return false;
        }

    }

    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * On connect it reads the first count, shows it if today is displayed, and then starts the
     * poll loop.
     */
    ServiceConnection stepServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            stepService = SportStepInterface.Stub.asInterface(service);
            try {
                totalStepCount = stepService.getStepCount();
                String.valueOf(totalStepCount);
                if(isToday) {
                    mTotalSteps.setText(String.valueOf(totalStepCount));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Removing pending code-0 messages first ensures only one poll chain runs if the
            // service connects more than once.
            stepHandler.removeMessages(0);
            stepHandler.sendEmptyMessageDelayed(0, refreshIntervalMs);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Shows the live total only for today; past days keep the server total set by
     * bindSportStatistics.
     */
    private void updateTotalSteps() {
        String.valueOf(totalStepCount);
        if(isToday) {
            mTotalSteps.setText(String.valueOf(totalStepCount));
        }
    }

    /**
     * Clears needReload so a timer-driven reload refreshes the data without reopening guide or tip
     * dialogs.
     */
    private void reloadToday(){
        needReload = false;
        loadSportStatistics(DateUtils2.format(new Date(),"yyyy-MM-dd"));
    }

    /**
     * Stops the poll loop before unbinding, so no queued message reaches the service afterwards.
     * Both receivers registered in initViews are unregistered here.
     */
    @Override
    protected void onDestroy() {
        stepHandler.removeCallbacksAndMessages(null);
        if(stepRefreshReceiver != null) {
            unregisterReceiver(stepRefreshReceiver);
        }

        if (stepServiceConnection != null) {
            unbindService(stepServiceConnection);
        }

        if(timerReceiver != null){
            unregisterReceiver(timerReceiver);
        }
        super.onDestroy();
    }

    @BindView(R2.id.myScrollView)
    MyScrollView myScrollView;

    @BindView(R2.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R2.id.gainLinear)
    LinearLayout gainLinear;
    /**
     * Moves gainLinear into search01 once the scroll passes gainThresholdY, and back into search02
     * above it. Each move first removes the view from its old parent, because a view that still
     * has a parent cannot be added to another. The parent checks keep every scroll event from
     * repeating the move.
     */
    @Override
    public void onScroll(int top) {
        if(top >= gainThresholdY) {
            if(gainLinear.getParent() != search01) {
                search02.removeView(gainLinear);
                search01.addView(gainLinear);
            }
        } else {
            if(gainLinear.getParent() != search02) {
                search01.removeView(gainLinear);
                search02.addView(gainLinear);
            }
        }
    }


    /**
     * Scroll offset at which the gain bar switches container. It stays 0 until the window first
     * gains focus.
     */
    private int gainThresholdY;
    /**
     * Recomputed on each focus gain, after layout, as contentLayout's bottom minus 40dp. A bottom
     * of 900 px at density 3 gives 900 − 120.5 = 779.5, which is cast to 779.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            gainThresholdY = (int) (contentLayout.getBottom() - dpToPx(getResources(), 40));
        }
    }

    /**
     * Shows at most one prompt per call, chosen in priority order: the guide route, then the
     * yesterday-gain tip when the list is empty, then the over-intensity tip (type 4), the valid
     * tip (type 1), the strength tip (type 2), and finally the yesterday-gain tip. Each branch
     * stores its preference flag before showing, so each prompt appears only once across launches.
     */
    private void checkGuideAndDialogs(){
        if(isToday && needReload){
            if(!isGoGuideShown()){
                prefs.put("isGoGuide",true);
                RouteNavigator.openPath(this,"/host/guide");
            } else if(daySportList == null || daySportList.size() == 0 ) {
                showYesterdayGain();
            } else if(!isOverTipDone()) {
                // Tells filterByTab to move the over-intensity item to the first row when
                // scrollToItem switches to tab 1.
                pendingOverSelect = true;
                prefs.put("isHasOver",true);
                TipsDialog dialog = new TipsDialog();
                dialog.show(this, 4, new TipsDialog.TipListener() {
                    @Override
                    public void onTipDismissed(int tipType) {
                        // On dismissal, switches to tab 1, scrolls to the list and explains the
                        // first valid item marked over.
                        scrollToItem(1,getOverValidDescription(),getOverValidStatistic());
                    }
                });
            } else if(!isValidTipDone()) {
                pendingValidSelect = true;
                prefs.put("isHasvalid",true);
                TipsDialog dialog = new TipsDialog();
                dialog.show(this, 1, new TipsDialog.TipListener() {
                    @Override
                    public void onTipDismissed(int tipType) {
                        scrollToItem(1, getValidDescription(),getValidStatistic());
                    }
                });
            } else if(!isStrengthTipDone()) {
                // No reorder flag is needed for strength: tab 2 keeps list order, so its first row
                // is the same item getStrengthStatistic returns.
                prefs.put("isHasStrength",true);

                TipsDialog dialog = new TipsDialog();
                dialog.show(this, 2, new TipsDialog.TipListener() {
                    @Override
                    public void onTipDismissed(int tipType) {

                        scrollToItem(2, getStrengthDescription(),getStrengthStatistic());
                    }
                });
            } else {
                showYesterdayGain();
            }
        }
    }

    /**
     * With data, resets the tab to "all" and shows the full list. With a null or empty list, it
     * shows an empty list and the empty view and leaves the selected tab unchanged.
     */
    private void refreshList(){
        if(daySportList != null && daySportList.size() > 0){
            mTabLayout.setCurrentTab(0);

            statisticsAdapter.setNewData(daySportList);

            if(daySportList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            List<DaySportStatistics> list = new ArrayList<>();
            statisticsAdapter.setNewData(list);
            if(list.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows tip type 3 once, and only when yesterday's gain is negative; dismissing it opens
     * history with "isFirstGain". The flag is stored only when the tip is shown, so a day without
     * a negative gain leaves it unset and a later check can still trigger it.
     */
    private void showYesterdayGain(){
        if(!prefs.getBoolean("isHasShowYestoday", false)) {
            if(sportStatistics.getZuoRiGain() != null && sportStatistics.getZuoRiGain().getGain() < 0) {

                prefs.put("isHasShowYestoday",true);

                TipsDialog dialog = new TipsDialog();
                dialog.show(this, 3, new TipsDialog.TipListener() {
                    @Override
                    public void onTipDismissed(int tipType) {
                        prefs.getBoolean("isHasShowYestoday",true);
                        Intent intent = new Intent(TodaySportActivity.this,SportHistoryActivity.class);
                        intent.putExtra("isFirstGain",true);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Posted so it runs after pending layout. It selects the tab, refilters the list, then scrolls
     * using the list's on-screen y compared with the title bar plus action bar height. Finally it
     * opens a StatisticsDialog whose button clicks the first row.
     */
    private void scrollToItem(int tab,final String description,final DaySportStatistics statistics){
        mListView.post(new Runnable() {
            @Override
            public void run() {

                mTabLayout.setCurrentTab(tab);
                filterByTab(tab);

                int[] location = new int[2];
                mListView.getLocationOnScreen(location);

                int y = location[1];
                int gravityBottomHeight = ScreenUtil.getTitleBarHeight(TodaySportActivity.this)+ ScreenUtil.getActionBarHeight(TodaySportActivity.this);

                // Worked example at density 3 with bars 200 px tall: y 150 gives 204 − 50 = 154,
                // while y 500 takes the other branch and gives 306 + 300 = 606. A non-positive
                // result skips the scroll.
                if(y < gravityBottomHeight){
                    int top = ScreenUtil.dp2px(TodaySportActivity.this,68) - (gravityBottomHeight - y);
                    if(top > 0) {
                        myScrollView.smoothScrollTo(0, top);
                    }
                } else {
                    int top = ScreenUtil.dp2px(TodaySportActivity.this,102) + (y - gravityBottomHeight);
                    if(top > 0) {
                        myScrollView.smoothScrollTo(0, top);
                    }
                }

                StatisticsDialog dialog = new StatisticsDialog();
                dialog.show(TodaySportActivity.this, description, statistics, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Child 0 is the first attached row, which filterByTab made the tip's
                        // item. performClick runs the adapter's item click, which selects that
                        // period and highlights it in the bar chart.
                        View view = mListView.getChildAt(0);
                        BaseViewHolder viewHolder = (BaseViewHolder) mListView.getChildViewHolder(view);

                        viewHolder.itemView.performClick();

                    }
                });
            }
        });
    }

    private boolean isGoGuideShown(){
       return prefs.getBoolean("isGoGuide",false);
    }

    /**
     * True once the flag is set, or when no valid item is marked over; so the tip is needed only
     * when an over-intensity valid period exists and has not been shown yet.
     */
    private boolean isOverTipDone(){
        if(prefs.getBoolean("isHasOver",false)){
            return true;
        }

        boolean hasOver = false;
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid")){
                if(statistics.isOver()){
                    hasOver = true;
                    break;
                }
            }
        }
        return !hasOver;
    }

    /**
     * baseUrl falls back to ServerConfig.serverHost and userToken to an empty string. needReload
     * is set just before today's request, so that request's list callback may show dialogs.
     */
    private void loadPrefs() {
        baseUrl = prefs.getString("baseUrl", ServerConfig.serverHost);

        userToken = prefs.getString("userToken", "");

        needReload = true;
        loadSportStatistics(DateUtils2.format(new Date(),"yyyy-MM-dd"));
    }

    private String todayCacheKey = "todayCache";
    /**
     * Cached data is used only when its yyyyMMdd date equals today's; an older cache is ignored
     * and the screen waits for the network. The checkGuideAndDialogs call here is a no-op, because
     * needReload is still false at this point.
     */
    private void loadCache(){
        String json = prefs.getString(todayCacheKey, "");
        if(!TextUtils.isEmpty(json)){

            todayCache = JsonUtils2.fromJson(json,TodaySportCache.class);
            if(todayCache != null && todayCache.getDate().equals(DateUtils2.format(new Date(),"yyyyMMdd"))){
                sportStatistics = todayCache.getSportStatistics();
                daySportList = todayCache.getListstatistic();
                bindSportStatistics();
                checkGuideAndDialogs();
                refreshList();
            }
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE starts TodayStepService if it is not running. The poll loop
     * begins in the connection callback, not here.
     */
    private void registerStepReceiver() {
        stepRefreshReceiver = new LocalReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.yyw.updateSteps");
        registerReceiver(stepRefreshReceiver, intentFilter);
        Intent sintent = new Intent(this, TodayStepService.class);
        bindService(sintent, stepServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts true. The initial showLineChart call in setupViews therefore only stores the
     * preference and returns, leaving the toggle as the layout defines it.
     */
    private boolean isLineChartMode = true;
    /**
     * One-shot flags consumed by filterByTab(1). They reorder the valid tab so the tip's item
     * becomes the first row.
     */
    private boolean pendingOverSelect;
    private boolean pendingValidSelect;

    /**
     *
     * 事件布局
     */
    private void setupViews() {

        // One tab entity per title, with no icons; the index is captured as a final copy for the
        // anonymous class.
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            tabEntityList.add(new CustomTabEntity() {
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
        mTabLayout.setTabData(tabEntityList);

        barChartHelper = new BarChartRenderer2(mSportBarChart);
        lineChartHelper = new LineChartHelper(lineChart);

        // Both charts report gestures here, so onChartGestureEnd can align the hidden chart with
        // the visible one.
        mSportBarChart.setOnChartGestureListener(this);
        lineChart.setOnChartGestureListener(this);

        myScrollView.setOnScrollListener(this);

        //事件列表
        mListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Binds each period row: grey background when selected, an icon chosen by type, an orange
        // suffix for valid periods marked over, and the gain value.
        statisticsAdapter = new JJBaseAdapter<DaySportStatistics>(R.layout.listitem_sportr) {
            @Override
            protected void convert(BaseViewHolder holder, DaySportStatistics daySportStatistics) {

                ImageView iv_sportImg = holder.getView(R.id.sportImg);
                RelativeLayout rl_grouprela = holder.getView(R.id.grouprela);
                if (daySportStatistics.isSelected()) {
                    rl_grouprela.setBackgroundColor(getResources().getColor(R.color.graybgbg));
                } else {
                    rl_grouprela.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (daySportStatistics.getType().equals("time")) {
                    iv_sportImg.setImageResource(R.mipmap.ic_sport_time_item);
                } else if (daySportStatistics.getType().equals("valid")) {
                    iv_sportImg.setImageResource(R.mipmap.ic_effect_sportr);
                } else {
                    iv_sportImg.setImageResource(R.mipmap.ic_sport_qdr);
                }
                if (daySportStatistics.getType().equals("valid") && daySportStatistics.isOver()) { // 如果是有效运动中，属于强度过大

                    holder.setText(R.id.sporttime, new SpanUtil()
                                    .append(daySportStatistics.getStartTime() +"-"+daySportStatistics.getEndTime())
                                    .setFontSize(12, true)
                                    .setForegroundColor(getResources().getColor(R.color.base_color_999999))
                                    .append(" (强度过大)")
                                    .setFontSize(12, true)
                                    .setForegroundColor(getResources().getColor(R.color.base_color_F67D52))
                                    .create())
                            .setText(R.id.timelong, String.valueOf(daySportStatistics.getValidTimes()))
                            .setText(R.id.stepscount, daySportStatistics.getValidSteps())
                            .setText(R.id.energys, String.valueOf(daySportStatistics.getValidConsume()));
                } else {
                    holder.setText(R.id.sporttime, daySportStatistics.getStartTime() +
                                    "-" + daySportStatistics.getEndTime())
                            .setText(R.id.timelong, String.valueOf(daySportStatistics.getValidTimes()))
                            .setText(R.id.stepscount, daySportStatistics.getValidSteps())
                            .setText(R.id.energys, String.valueOf(daySportStatistics.getValidConsume()));
                }
                TextView gainValue = holder.getView(R.id.gainValue);
                // A null or non-positive gain shows "+0.0" in black; for example, a gain of 1.5
                // shows "+1.5" in blue.
                if(daySportStatistics.getGainValue() != null && daySportStatistics.getGainValue() > 0.0){

                    gainValue.setText("+"+daySportStatistics.getGainValue());
                    gainValue.setTextColor(getResources().getColor(R.color.blue));
                }else{
                    gainValue.setText("+0.0");
                    gainValue.setTextColor(getResources().getColor(R.color.textblack));
                }
            }
        };
        mListView.setAdapter(statisticsAdapter);

        // Clears selection on every period, marks the tapped one, and refilters the current tab so
        // rows rebind with the new background. It then switches to the bar chart and highlights
        // the slots between the period's start and end labels. If no label matches, start and end
        // stay 0.
        statisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (DaySportStatistics da : daySportList) {
                    da.setSelected(false);
                }
                DaySportStatistics dayData = statisticsAdapter.getItem(position);
                dayData.setSelected(true);

                filterByTab(mTabLayout.getCurrentTab());
                showBarChart();

                int start = 0;
                int end = 0;
                for (int i = 0; i < sportDetails.size(); i++) {
                    if (sportDetails.get(i).getLabel().equals(dayData.getStartTime())) {

                        start = i;
                        // Places the start slot 24 slots to the right of the left edge; a start at
                        // index 40 moves both charts to x 16.
                        float offset = i - 24;
                        mSportBarChart.moveViewToX(offset);
                        lineChart.moveViewToX(offset);
                    }

                    if (sportDetails.get(i).getLabel().equals(dayData.getEndTime())) {
                        end = i;
                    }
                }
                barChartHelper.highlightRange(start, end);
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                filterByTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        iv_back.setImageResource(R.mipmap.ic_sport_back);

        // The two background images slide in opposite directions at a constant speed.
        Animation right = AnimationUtils.loadAnimation(this, R.anim.translate0_100);
        LinearInterpolator lir = new LinearInterpolator();
        right.setInterpolator(lir);
        iv_top_bg_right.startAnimation(right);

        Animation left = AnimationUtils.loadAnimation(this, R.anim.translate100_0);
        left.setInterpolator(new LinearInterpolator());
        iv_top_bg_left.startAnimation(left);

        AnimationDrawable animationDrawable = (AnimationDrawable) iv_dabai.getDrawable();
        animationDrawable.start();

        // With "sportStatus" set, the progress bar and target are shown. Otherwise they become
        // invisible, keeping their space, and the underlined text link to the diet page is shown
        // instead.
        if (prefs.getBoolean("sportStatus", false) == true){
            llProgress.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.VISIBLE);
            tv_noPay.setVisibility(View.GONE);
        }
        else {
            llProgress.setVisibility(View.INVISIBLE);
            llTarget.setVisibility(View.INVISIBLE);
            tv_noPay.setVisibility(View.VISIBLE);
            tv_noPay.setText(Html.fromHtml("<u>" + "制定专属运动膳食方案，获取个性化健康增益目标" + "</u>"));

        }


        // Both charts call onRangeChanged on this activity, which positions sportTarget.
        mSportBarChart.setGetPointListener(this);
        lineChart.setGetPointListener(this);

        // Restores the chart type chosen last time, which showBarChart and showLineChart store in
        // preferences.
        if(prefs.getBoolean("isSelectBar", false)){
            showBarChart();
        } else {
            showLineChart();
        }

    }

    /**
     * Builds a new list for the chosen tab, keeping daySportList order. Positions 1, 2 and
     * anything else select types "valid", "strength" and "time". The empty view is shown whenever
     * the result has no items.
     */
    private void filterByTab(int position) {
        if (position == 0) {
            statisticsAdapter.setNewData(daySportList);
            if(daySportList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            List<DaySportStatistics> itemDataList = new ArrayList<>();
            for (int i = 0; i < daySportList.size(); i++) {
                if (daySportList.get(i).getType().equals("valid")) {
                    itemDataList.add(daySportList.get(i));
                }
            }

            if(pendingOverSelect){
                // The tip's item is moved to the first filtered row, so child 0 is the item the
                // tip described. When the flag comes from the tip, the tip's condition ensures
                // that item exists. Both flags are one-shot and cleared here.
                DaySportStatistics selected = getOverValidStatistic();
                itemDataList.remove(selected);
                itemDataList.add(0, selected);
                pendingOverSelect = false;
            } else if(pendingValidSelect){
                DaySportStatistics selected = getValidStatistic();
                itemDataList.remove(selected);
                itemDataList.add(0, selected);
                pendingValidSelect = false;
            }

            statisticsAdapter.setNewData(itemDataList);
            if(itemDataList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (position == 2) {
            List<DaySportStatistics> itemDataList = new ArrayList<>();
            for (int i = 0; i < daySportList.size(); i++) {
                if (daySportList.get(i).getType().equals("strength")) {
                    itemDataList.add(daySportList.get(i));
                }
            }
            statisticsAdapter.setNewData(itemDataList);

            if(itemDataList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            List<DaySportStatistics> itemDataList = new ArrayList<>();
            for (int i = 0; i < daySportList.size(); i++) {
                if (daySportList.get(i).getType().equals("time")) {
                    itemDataList.add(daySportList.get(i));
                }
            }
            statisticsAdapter.setNewData(itemDataList);

            if(itemDataList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First valid item that is not over, or null when there is none.
     */
    private DaySportStatistics getValidStatistic() {
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid") && !statistics.isOver()){
                return statistics;
            }
        }
        return null;
    }

    /**
     * Description of the first valid period that is not over, or an empty string when there is
     * none.
     */
    private String getValidDescription(){
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid")){
                if(!statistics.isOver()){
                    return statistics.getDescriptionInfo();
                }
            }
        }
        return "";
    }

    /**
     * True once the flag is set, or when there is no valid period below over intensity to point
     * at.
     */
    private boolean isValidTipDone(){
        if(prefs.getBoolean("isHasvalid",false)){
            return true;
        }
        boolean hasValid = false;
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid")){
                if(!statistics.isOver()){
                    hasValid = true;
                    break;
                }
            }
        }
        return !hasValid;
    }

    /**
     * True once the flag is set, or when the day has no strength period.
     */
    private boolean isStrengthTipDone(){
        if(prefs.getBoolean("isHasStrength",false)){
            return true;
        }
        boolean hasStrength = false;
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("strength")){
                hasStrength = true;
                break;
            }
        }
        return !hasStrength;
    }

    /**
     * First valid period marked over, or null when there is none.
     */
    private DaySportStatistics getOverValidStatistic() {
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid")){
                if(statistics.isOver()){
                    return statistics;
                }
            }
        }
        return null;
    }

    /**
     * Description of the first valid period marked over, or an empty string when there is none.
     */
    private String getOverValidDescription(){
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("valid")){
                if(statistics.isOver()){
                    return statistics.getDescriptionInfo();
                }
            }
        }
        return "";
    }

    /**
     * First period of type "strength", or null when there is none.
     */
    private DaySportStatistics getStrengthStatistic(){
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("strength")){
                return statistics;
            }
        }
        return null;
    }

    private String getStrengthDescription(){
        for(DaySportStatistics statistics : daySportList){
            if(statistics.getType().equals("strength")){
                return statistics.getDescriptionInfo();
            }
        }
        return "";
    }

    /**
     * Stores the bar choice on every call, then returns early if bar mode is already shown.
     * Otherwise it swaps the toggle icons and backgrounds, hides the line chart and shows the bar
     * chart and its legend.
     */
    private void showBarChart() {
        prefs.put("isSelectBar", true);
        if(!isLineChartMode){
            return;
        }

        isLineChartMode = false;

        Drawable lineChartUnChecked = getResources().getDrawable(R.mipmap.ic_sport_his_line_chart_unchecked);
        // setCompoundDrawables uses each drawable's bounds as given, so the bounds are set to the
        // minimum size first; without them the icons would not show correctly.
        lineChartUnChecked.setBounds(0, 0, lineChartUnChecked.getMinimumWidth(), lineChartUnChecked.getMinimumHeight());
        Drawable barChartChecked = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_checked);
        barChartChecked.setBounds(0, 0, barChartChecked.getMinimumWidth(), barChartChecked.getMinimumHeight());

        tv_line_chart.setCompoundDrawables(lineChartUnChecked, null, null, null);
        tv_bar_chart.setCompoundDrawables(barChartChecked, null, null, null);

        tv_line_chart.setBackgroundResource(R.drawable.right_menu_noselect);
        tv_bar_chart.setBackgroundResource(R.drawable.left_menu_selected);

        lineChart.setVisibility(View.GONE);
        mSportBarChart.setVisibility(View.VISIBLE);
        ll_bar.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showBarChart. The bar legend becomes INVISIBLE rather than GONE, so the
     * layout height stays the same.
     */
    private void showLineChart() {
        prefs.put("isSelectBar", false);
        if(isLineChartMode){
            return;
        }

        isLineChartMode = true;

        Drawable lineChartChecked = getResources().getDrawable(R.mipmap.ic_sport_his_line_chart_checked);
        lineChartChecked.setBounds(0, 0, lineChartChecked.getMinimumWidth(), lineChartChecked.getMinimumHeight());
        Drawable barChartUnChecked = getResources().getDrawable(R.mipmap.ic_sport_his_bar_chart_unchecked);
        barChartUnChecked.setBounds(0, 0, barChartUnChecked.getMinimumWidth(), barChartUnChecked.getMinimumHeight());
        tv_line_chart.setCompoundDrawables(lineChartChecked, null, null, null);
        tv_bar_chart.setCompoundDrawables(barChartUnChecked, null, null, null);
        tv_line_chart.setBackgroundResource(R.drawable.right_menu_selected);
        tv_bar_chart.setBackgroundResource(R.drawable.left_menu_noselect);
        lineChart.setVisibility(View.VISIBLE);
        mSportBarChart.setVisibility(View.GONE);
        ll_bar.setVisibility(View.INVISIBLE);
    }

    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.tv_line_chart)
    TextView tv_line_chart;
    @BindView(R2.id.tv_bar_chart)
    TextView tv_bar_chart;
    @BindView(R2.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R2.id.ll_target)
    LinearLayout llTarget;
    @BindView(R2.id.tv_noPay)
    TextView tv_noPay;
    @BindView(R2.id.progress)
    ProgressBar progressBar;
    @BindView(R2.id.view_background)
    View mBgView;

    @BindView(R2.id.answerquestions)
    RelativeLayout mAnswerQuestions;
    @BindView(R2.id.tv_todayZy)
    MyTextView tv_todayZy;
    @BindView(R2.id.tv_target)
    TextView tv_target;
    @BindView(R2.id.mListView)
    RecyclerView mListView;
    @BindView(R2.id.emptyView)
    LinearLayout mEmptyView;
    @BindView(R2.id.tabLayout)
    CommonTabLayout mTabLayout;

    @BindView(R2.id.llBar)
    LinearLayout ll_bar;
    @BindView(R2.id.sportBarChart)
    SportBarChart mSportBarChart;
    @BindView(R2.id.lineChart)
    SportLineChart lineChart;
    @BindView(R2.id.sportTarget)
    SportTargetView sportTarget;
    @BindView(R2.id.search02)
    LinearLayout search02;
    @BindView(R2.id.search01)
    LinearLayout search01;
    @BindView(R2.id.totalSteps)
    MyTextView mTotalSteps;//总步数
    @BindView(R2.id.effectEnergys)
    MyTextView mEffectEnergys;//有效热量
    @BindView(R2.id.effectTimes)
    MyTextView mEffectTimes;//有效时长
    @BindView(R2.id.effectSteps)
    MyTextView mEffectSteps;//有效步数
    BarChartRenderer2 barChartHelper;
    LineChartHelper lineChartHelper;
    /**
     * Copies the details into the shared field, then makes one bar per slot with x from the
     * detail's index and its step count. Each bar carries a colour string chosen by the detail's
     * type. The y ceiling is validMax plus halfRange, and the view scrolls to the newest slots.
     */
    private void showBarData(List<SportDetail> sportDetails) {
        if (barChartHelper == null) {
            barChartHelper = new BarChartRenderer2(mSportBarChart);
        }
        // The parameter shadows the field; the field copy is what the item click searches for time
        // labels.
        this.sportDetails.clear();
        this.sportDetails.addAll(sportDetails);
        List<BarEntry> entries = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        colors.add("#999999");
        colors.add("#F67D52");
        colors.add("#3DABEE");
        for (int i = 0; i < sportDetails.size(); i++) {
            SportDetail detail = sportDetails.get(i);
            BarEntry barEntry = new BarEntry(detail.getIndex(), detail.getSteps());

            if(detail.getColor().equals("valid")){
                barEntry.setData(colors.get(2)); // 有效运动，蓝色
            } else if(detail.getColor().equals("strength")){
                barEntry.setData(colors.get(1)); // 强度不足，橙色
            } else if(detail.getColor().equals("time")){
                barEntry.setData(colors.get(0)); // 时间不足，灰色
            } else {
                barEntry.setData(colors.get(0)); // 非运动，灰色
            }

            entries.add(barEntry);
        }
        // With validMin 80 and validMax 120, halfRange is 20 and the ceiling passed here is 140.
        barChartHelper.showData(entries, "", Color.parseColor("#3DABEE"),sportDetails,sportStatistics.getValidMax()+halfRange);
        // Moving to x equal to the slot count puts the left edge at the end of the data, showing
        // the most recent slots.
        mSportBarChart.moveViewToX(sportDetails.size());
    }

    /**
     * Same data flow as showBarData but builds plain line entries with no colours, and refills the
     * same shared sportDetails list.
     */
    private void showLineData(List<SportDetail> sportDetails) {
        if (lineChartHelper == null) {
            lineChartHelper = new LineChartHelper(lineChart);
        }
        this.sportDetails.clear();
        this.sportDetails.addAll(sportDetails);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < sportDetails.size(); i++) {
            SportDetail detail = sportDetails.get(i);
            Entry entry = new Entry(detail.getIndex(), detail.getSteps());
            entries.add(entry);
        }
        lineChartHelper.bindData(entries, "", sportDetails,sportStatistics.getValidMax()+halfRange);
        lineChart.moveViewToX(sportDetails.size());
    }

    /**
     * First positive startY reported by a chart. Together with sportTargetOffset, it stops later
     * onRangeChanged calls.
     */
    private float rangeStartY;
    /**
     * Only the first call where startY and the computed offset are both positive sets the target
     * view. After that both fields stay positive and later calls return early. The offset scales
     * startY by half the valid span over validMax. Example: validMin 80, validMax 120, startY 60
     * gives half 20 and an offset of 60/120*20 = 10.
     */
    @Override
    public void onRangeChanged(float startY, float endY) {
        //偏移量对应到目标，把startY转换为半范围偏移量
        if(this.rangeStartY > 0 && sportTargetOffset > 0){
            return;
        }

        this.rangeStartY = startY;

        if(sportStatistics != null) {
            int half = (sportStatistics.getValidMax() - sportStatistics.getValidMin()) / 2;
            sportTargetOffset = startY / sportStatistics.getValidMax() * half;

            sportTarget.setRange(this.rangeStartY, this.sportTargetOffset);
        }
    }

    /**
     * First of two chained requests. On success it replaces sportStatistics, starts a fresh cache
     * stamped with today's date, binds the summary and charts, and only then requests the day list
     * for the same date.
     */
    private void loadSportStatistics(final String dateStr) {

        SportRequest.getInstance().getPersonalTotalDetails(dateStr,this, new BaseSubscriber<SportStepEntity>(mActivity) {

            @Override
            protected void onSuccess(SportStepEntity sportStepEntity) {
                sportStatistics = sportStepEntity.getData();

                // The stamp is always today's date, even when a past day is loaded; loadDaySports
                // writes the cache to preferences only when the loaded date is today.
                todayCache = new TodaySportCache();
                todayCache.setDate(DateUtils2.format(new Date(), "yyyyMMdd"));
                todayCache.setSportStatistics(sportStatistics);

                bindSportStatistics();
                //日期标题，日期之间切换去加载对应的数据
                loadDaySports(dateStr);
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });

    }

    /**
     * On success it replaces daySportList, stores the cache if the date is today, checks the
     * prompts, and refreshes the list.
     */
    private void loadDaySports(final String dateStr) {

        SportRequest.getInstance().getSportsStatistics(dateStr, this, new BaseSubscriber<SportDayListEntity>(mActivity) {

            @Override
            protected void onSuccess(SportDayListEntity sportDayListEntity) {
                daySportList = sportDayListEntity.getData();
                // The cache is written only for today's date, after both requests succeed.
                // todayCache is created by the statistics callback, which always runs first. On a
                // failed request the error callbacks do nothing and the screen keeps its previous
                // data.
                todayCache.setListstatistic(daySportList);
                // dateStr is yyyy-MM-dd, while the cache stamp uses yyyyMMdd; each is compared
                // only with the same format.
                if(dateStr.equals(DateUtils2.format(new Date(),"yyyy-MM-dd"))) {
                    prefs.put(todayCacheKey, JsonUtils2.toJson(todayCache));
                }

                checkGuideAndDialogs();
                refreshList();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });

    }

    /**
     * Fills the gain, target and progress views, the milestone icons, and the valid energy, time
     * and step totals. It redraws both charts when there are slot details, and always applies the
     * valid band to both charts.
     */
    private void bindSportStatistics() {
        if (sportStatistics != null) {
            if (sportStatistics.getSportStatisticsVO() != null) {
                SportStatisticsVO sportStatisticsVO = sportStatistics.getSportStatisticsVO();

                tv_todayZy.setText(""+sportStatistics.getGainValue());

                daygainvalue.setText(""+sportStatistics.getGainValue());

                tv_target.setText(""+sportStatistics.getSportStatisticsVO().getTargetGain());

                // Gain over target as a percentage, truncated to an int; for example, gain 30 and
                // target 120 give 25.0, so progress is 25 and only the first milestone turns
                // yellow.
                double percent = sportStatistics.getGainValue() / sportStatistics.getSportStatisticsVO().getTargetGain() * 100;
                int progress = (int) percent;
                progressBar.setProgress(progress);

                // The thresholds are inclusive; progress 74 lights two milestones and progress 75
                // lights three.
                if(progress >= 25){
                    iv_qz1.setImageResource(R.mipmap.ic_qz_yellow);
                }else {
                    iv_qz1.setImageResource(R.mipmap.ic_qz_white);
                }
                if (progress >= 50){
                    iv_qz2.setImageResource(R.mipmap.ic_qz_yellow);
                }else {
                    iv_qz2.setImageResource(R.mipmap.ic_qz_white);
                }
                if (progress >= 75){
                    iv_qz3.setImageResource(R.mipmap.ic_qz_yellow);
                }else {
                    iv_qz3.setImageResource(R.mipmap.ic_qz_white);
                }
                if (progress >= 100 && prefs.getBoolean("sportStatus", false) == true){
                    iv_top_lihua.setVisibility(View.VISIBLE);
                    iv_qz4.setImageResource(R.mipmap.ic_qz_yellow);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_top_lihua.getDrawable();
                    animationDrawable.start();
                }else {
                    iv_qz4.setImageResource(R.mipmap.ic_qz_white);
                    iv_top_lihua.setVisibility(View.GONE);
                }

                // Two decimals followed by "kcal", so 12.3456 shows as 12.35kcal; zero shows a
                // plain "0" with no unit.
                if (sportStatisticsVO.getValidConsume() != 0d) {
                    mEffectEnergys.setText(new SpanUtil()
                            .append(String.format("%.2f", sportStatisticsVO.getValidConsume()))
                            .append("kcal")
                            .setFontSize(12, true)
                            .create());
                }else {
                    mEffectEnergys.setText(String.valueOf(0));
                }

                // Zero minutes shows "0"; any other value shows the minutes with a smaller "min"
                // suffix.
                mEffectTimes.setText(
                        sportStatisticsVO.getValidTimes() == 0 ? "0" :
                        new SpanUtil().append(String.valueOf(sportStatisticsVO.getValidTimes())).append("min").setFontSize(12, true)
                                .create()
                );
                mEffectSteps.setText(String.valueOf(sportStatisticsVO.getValidSteps()));
                // Today shows the live service count; a past day shows the server's total.
                if(isToday) {
                    mTotalSteps.setText(String.valueOf(totalStepCount));
                } else {
                    mTotalSteps.setText(String.valueOf(sportStatisticsVO.getTotalSteps()));
                }

                if (sportStatisticsVO.getTargetGain() != null && sportStatisticsVO.getTargetGain().doubleValue() != 0) {
                    sportStatisticsVO.getTargetGain();
                }
            }

            // halfRange is computed before the charts are drawn, because both draw methods use it
            // for the ceiling. Integer division drops the odd unit: 80 to 121 gives 20.
            if(sportStatistics.getDatails() != null && sportStatistics.getDatails().size() > 0) {

                halfRange = (sportStatistics.getValidMax() - sportStatistics.getValidMin())/2;
                showBarData(sportStatistics.getDatails());
                showLineData(sportStatistics.getDatails());
            }

            // The valid band is applied even when there are no details, so each chart's band
            // always matches the current statistics.
            mSportBarChart.setBgRange(sportStatistics.getValidMin(),sportStatistics.getValidMax());
            lineChart.setHighlightRange(sportStatistics.getValidMin(),sportStatistics.getValidMax());
        }

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dx, float dy) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartScale(MotionEvent me, float dx, float dy) {

    }

    /**
     * Reads the leftmost visible x of the chart on screen and moves the hidden chart there, so
     * switching charts keeps the same time window.
     */
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture gesture) {
        lowestVisibleX = isLineChartMode ? lineChart.getLowestVisibleX() : mSportBarChart.getLowestVisibleX();
        if(isLineChartMode){
            mSportBarChart.moveViewToX(lowestVisibleX);
        } else {
            lineChart.moveViewToX(lowestVisibleX);
        }
    }

    @Override
    public void onChartFling(MotionEvent me, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture gesture) {

    }


    /**
     * Converts dp to pixels with density plus 0.5, so a caller's int cast rounds to the nearest
     * pixel; 40dp at density 2.75 gives 110.5, which casts to 110.
     */
    private float dpToPx(Resources res, float dp)  {
        final float scale = res.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

}
