/*
 * Renders the home screen: a top card with three stages (assessment, prescription, active service
 * with a gain chart), a draggable floating banner, and a RecyclerView whose DelegateAdapter stacks
 * a step adapter, a food/weight adapter and optional ECG and screening service sections. Data
 * enters through renderHomeEntity, either from JSON cached in SettingData on resume or from
 * HomePresenter through showHome. renderHomeEntity stores the response in homeEntity, which
 * refreshViews and each update helper then read. loadHomeData asks the presenter only when a token
 * exists and the account is logged in, and creates and attaches the presenter on first use. A step
 * broadcast, logout and user-info events, and pull to refresh all feed the same state.
 */
package com.telnonia.jjhostlibrary.module.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsUseTimeEntity;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.UserInfoEntity;
import com.telnonia.baselib.entity.event.BsHomeUnReadCountEvent;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.entity.event.BsUserStatusUpdateEvent;
import com.telnonia.baselib.entity.event.LogoutEvent;
import com.telnonia.baselib.utils.AppConstants;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.StringConfig;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JjDragFloatView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.baselib.widget.vlayout.DelegateAdapter;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;
import com.telnonia.jjhostlibrary.adapter.HomeFoodWeightAdapter;
import com.telnonia.jjhostlibrary.adapter.ServiceHeadAdapter;
import com.telnonia.jjhostlibrary.adapter.ServiceItemAdapter;
import com.telnonia.jjhostlibrary.adapter.SportStepAdapter;
import com.telnonia.jjhostlibrary.entity.EcgInitEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.jjhostlibrary.module.presenter.HomePresenter;
import com.telnonia.jjhostlibrary.module.view.HomeCallback;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportSdk;
import com.cynenix.mirhythm.RencareInstance;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import rx.functions.Action1;

public class HomeFragment extends BaseLazyLoadFragment2<HomePresenter> implements HomeCallback {

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Created in initData; refreshViews and bindServiceClasses add and remove section adapters on
     * it, so initData must run before any render reaches refreshViews.
     */
    private DelegateAdapter delegateAdapter;

    @BindView(4244)
    ConstraintLayout mClTopParent;
    @BindView(4385)
    JjDragFloatView mDragFloatView;

    private ClassicsHeader refreshHeader;
    @BindView(5794)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(5565)
    RecyclerView mRecyclerView;
    @BindView(5663)
    RoundTextView mTvAssessStepOneBg;
    @BindView(5666)
    RoundTextView mTvAssessStepTwoBg;
    @BindView(5012)
    RelativeLayout mRlTitle;
    @BindView(4229)
    ConstraintLayout mClAssessStepOne;
    @BindView(4230)
    ConstraintLayout mClAssessStepTwo;
    @BindView(5078)
    LinearLayout mLlAssessStepThree;
    @BindView(6464)
    TextView mTvTopTitleTips;
    @BindView(6475)
    TextView mTvTopTitle;
    @BindView(6471)
    TextView mTvTodayGain;

    @BindView(4989)
    LineChart mLcGain;

    @BindView(4058)
    AppBarLayout mAppBarLayout;
    /**
     * Built lazily by updateAssessAnimations while its step is visible, and set back to null when
     * the step is hidden or onStop runs, so null means no animation of that step is running.
     */
    private AnimatorSet stepOneAnimator;
    private AnimatorSet stepTwoAnimator;

    private SportStepAdapter homeInfoAdapter;
    private HomeFoodWeightAdapter foodWeightAdapter;
    /**
     * Latest response that carried data; null before the first render and after logout. Every view
     * helper reads this field instead of taking a parameter, so it must be set before refreshViews
     * runs.
     */
    private HomeEntity homeEntity;
    /**
     * Each stays null until bindServiceClasses finds a section with that code and at least one
     * item; removeServiceAdapters detaches and nulls them on every refresh.
     */
    private ServiceHeadAdapter screeningClassAdapter, ecgClassAdapter;
    private ServiceItemAdapter screeningItemAdapter, ecgItemAdapter;

    /**
     * Registered in registerStepReceiver and released in onDestroy; only the matching action
     * string is handled, and any other action is ignored.
     */
    private BroadcastReceiver stepReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "action.yyw.updateSteps")) {
                // A broadcast without the extra yields 0, and that 0 is then written over the
                // shown step count.
                stepCount = intent.getIntExtra("updateSteps", 0);
                updateStepCount();
            }
        }
    };
    /**
     * Holds only the latest broadcast value; updateStepCount compares it with the adapter's text
     * and writes it there.
     */
    private int stepCount;

    /**
     * Chooses one of three top-card states from homeEntity, sets padding, visibility and texts for
     * it, then updates the pulse animations to match.
     */
    private void updateTopView() {
        // First state covers no data at all as well as an inactive health plan, so a logged-out
        // user or a fresh account sees the assessment step.
        if (homeEntity == null || homeEntity.getData() == null || !homeEntity.getData().isHealthPlanStatus()) {
            mClTopParent.setPadding(0, ScreenUtils.dip2px(mContext, 30), 0, ScreenUtils.dip2px(mContext, 34));
            // 健康评估
            mClAssessStepOne.setVisibility(View.VISIBLE);
            mClAssessStepTwo.setVisibility(View.GONE);
            mLlAssessStepThree.setVisibility(View.GONE);
            mTvTopTitle.setText("获取健康评估报告");
            // The three leading spaces are set at size 6 before the first line break, giving a
            // small gap above the two tip lines.
            mTvTopTitleTips.setText(new SpanUtil().append("   ").setFontSize(6, true)
                    .append("\n全面评估身体指标及生活习惯\n全方位了解身体状态").create());

        } else if (!homeEntity.getData().isHadPayColl() ) {
            // Reached when the health plan is active but isHadPayColl is false; the second step is
            // shown with its own title and tips.
            mClTopParent.setPadding(0, ScreenUtils.dip2px(mContext, 30), 0, ScreenUtils.dip2px(mContext, 34));
            mClAssessStepOne.setVisibility(View.GONE);
            mClAssessStepTwo.setVisibility(View.VISIBLE);
            mLlAssessStepThree.setVisibility(View.GONE);
            mTvTopTitle.setText("制定专属健康处方");
            mTvTopTitleTips.setText(new SpanUtil().append("   ").setFontSize(6, true)
                    .append("\n根据健康评估结果\n为您量身制定专属运动膳食处方").create());
        } else {
            // 健康服务
            mClTopParent.setPadding(0, ScreenUtils.dip2px(mContext, 14), 0, ScreenUtils.dip2px(mContext, 34));
            // Third state uses 14 instead of 30 dip of top padding and shows the service summary
            // with its day counter and gain chart.
            mClAssessStepOne.setVisibility(View.GONE);
            mClAssessStepTwo.setVisibility(View.GONE);
            mLlAssessStepThree.setVisibility(View.VISIBLE);
            mTvTopTitle.setText(new SpanUtil().append("您的" + homeEntity.getData().getPayTitle()).setFontSize(18, true).create());
            // Both times are parsed with the same pattern, so the difference is in milliseconds.
            long begin = DateUtil.parseMillis(homeEntity.getData().getStarTime(), "yyyy-MM-dd HH:mm:ss");
            long end = DateUtil.parseMillis(homeEntity.getData().getEndTime(), "yyyy-MM-dd HH:mm:ss");
            long distance = end - begin;
            // Integer division truncates to whole days: a difference of 259,200,000 ms divided by
            // 86,400,000 gives 3.
            long days = distance / (24 * 60 * 60 * 1000);
            SpanUtil spanUtil = new SpanUtil().append("已进行  ");
            // Days are padded to two digits: 3 becomes "03", 12 stays "12", and 0 or a negative
            // result shows "0".
            String dayStr = "0";
            if (days > 9) {
                dayStr = days + "";
            } else if (days > 0) {
                dayStr = "0" + days;
            }
            spanUtil.append(dayStr).setBold().append(" 天");
            mTvTopTitleTips.setText(spanUtil.create());

            // The gain value text is shown as received; the chart is drawn only from getGainCount,
            // and drawGainChart returns early on a null list.
            mTvTodayGain.setText(homeEntity.getData().getGainValue());
            // 画图表
            drawGainChart(mLcGain, homeEntity.getData().getGainCount());
        }
        // Must run after the visibilities above are set, because updateAssessAnimations decides
        // what to start or cancel by reading them.
        updateAssessAnimations();
    }

    /**
     * Shows the draggable banner only when the data carries a banner image, with its badge taken
     * from getMsgCount; with no homeEntity the view is hidden.
     */
    private void updateFloatView() {
        if (homeEntity != null && !TextUtils.isEmpty(homeEntity.getData().getFloatBanner())) {
            mDragFloatView.setVisibility(View.VISIBLE);
            mDragFloatView.setImageSrc(homeEntity.getData().getFloatBanner());
            mDragFloatView.setMsgNum(homeEntity.getData().getMsgCount());
        } else {
            mDragFloatView.setVisibility(View.GONE);
        }

    }

    private void resetTrendViews() {

    }

    /**
     * Copies each metric's minimum and maximum from the response into a DataRangeEntity and stores
     * it in SettingData, where other screens can read the ranges.
     */
    private void saveDataRange() {
        DataRangeEntity dataRange = new DataRangeEntity();
        dataRange.setBoMinValue(homeEntity.getData().getBomin());
        dataRange.setBoMaxValue(homeEntity.getData().getBomax());
        dataRange.setPbsMinValue(homeEntity.getData().getPbsmin());
        dataRange.setPbsMaxValue(homeEntity.getData().getPbsmax());
        dataRange.setFbgMinValue(homeEntity.getData().getFbgmin());
        dataRange.setFbgMaxValue(homeEntity.getData().getFbgmax());
        dataRange.setDpMinValue(homeEntity.getData().getDpmin());
        dataRange.setDpMaxValue(homeEntity.getData().getDpmax());
        dataRange.setSpMinValue(homeEntity.getData().getSpmin());
        dataRange.setSpMaxValue(homeEntity.getData().getSpmax());
        dataRange.setPrMinValue(homeEntity.getData().getPrmin());
        dataRange.setPrMaxValue(homeEntity.getData().getPrmax());

        // These five ranges are filled only when the response has this item; otherwise they keep
        // whatever the new DataRangeEntity starts with. All minimums here are fixed at 0 except
        // the ua one, which comes from the item.
        if (homeEntity.getData().getTiZhiItem() != null) {
            // 体质的最小值都是0
            dataRange.setTcMinValue(0);
            dataRange.setTcMaxValue(homeEntity.getData().getTiZhiItem().getTcMax());
            dataRange.setTgMinValue(0);
            dataRange.setTgMaxValue(homeEntity.getData().getTiZhiItem().getTgMax());
            dataRange.setHdlcMinValue(0);
            dataRange.setHdlcMaxValue(homeEntity.getData().getTiZhiItem().getHdlcMax());
            dataRange.setLdlcMinValue(0);
            dataRange.setLdlcMaxValue(homeEntity.getData().getTiZhiItem().getLdlcMax());
            dataRange.setUaMinValue(homeEntity.getData().getTiZhiItem().getUaMin());
            dataRange.setUaMaxValue(homeEntity.getData().getTiZhiItem().getUaMax());
        }
        SettingData.getInstance().setDataRange(dataRange);
    }

    /**
     * Runs a pulse on whichever step background is visible: scale 0.67 to 1.0 while alpha fades 1
     * to 0, repeated without end.
     */
    private void updateAssessAnimations() {
        // 健康评估步骤一放大缩小动画
        if (mClAssessStepOne.getVisibility() == View.VISIBLE) {
            final float start = 0.67f;
            final float end = 1.0f;
            // The set is built once and reused on later calls while its step stays visible, so
            // repeated refreshes only restart it.
            if (stepOneAnimator == null) {
                stepOneAnimator = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvAssessStepOneBg, "scaleX", start, end);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvAssessStepOneBg, "scaleY", start, end);
                scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvAssessStepOneBg, "alpha", 1F, 0F);//透明动画，由实心到空心
                alpha.setRepeatCount(ObjectAnimator.INFINITE);
                // The 1200 ms duration set on the AnimatorSet applies to all three child animators
                // played together.
                stepOneAnimator.setDuration(1200);
                stepOneAnimator.play(scaleX).with(scaleY).with(alpha);
            }
            stepOneAnimator.start();
        } else {
            // Cancelling and nulling here means the next visible state builds a fresh set instead
            // of restarting a cancelled one.
            if (stepOneAnimator != null) {
                stepOneAnimator.cancel();
                stepOneAnimator = null;
                mTvAssessStepOneBg.clearAnimation();
            }
        }

        // 健康方案步骤二动画
        if (mClAssessStepTwo.getVisibility() == View.VISIBLE) {
            final float start = 0.67f;
            final float end = 1.0f;
            if (stepTwoAnimator == null) {
                stepTwoAnimator = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvAssessStepTwoBg, "scaleX", start, end);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvAssessStepTwoBg, "scaleY", start, end);
                scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvAssessStepTwoBg, "alpha", 1F, 0F);//透明动画，由实心到空心
                alpha.setRepeatCount(ObjectAnimator.INFINITE);
                stepTwoAnimator.setDuration(1200);
                stepTwoAnimator.play(scaleX).with(scaleY).with(alpha);
            }
            stepTwoAnimator.start();
        } else {
            if (stepTwoAnimator != null) {
                stepTwoAnimator.cancel();
                stepTwoAnimator = null;
                mTvAssessStepTwoBg.clearAnimation();
            }
        }
    }

    /**
     * Cancels both pulses regardless of visibility; they start again only when updateTopView next
     * runs.
     */
    private void stopAssessAnimations() {
        if (stepOneAnimator != null) {
            stepOneAnimator.cancel();
            stepOneAnimator = null;
            mTvAssessStepOneBg.clearAnimation();
        }
        if (stepTwoAnimator != null) {
            stepTwoAnimator.cancel();
            stepTwoAnimator = null;
            mTvAssessStepTwoBg.clearAnimation();
        }
    }

    /**
     * Writes stepCount into the first adapter item's today-step text and refreshes only that row.
     */
    private void updateStepCount() {
        // Returns before any data has been added, so a broadcast arriving first is kept only in
        // stepCount until the next broadcast.
        if (homeInfoAdapter == null || homeInfoAdapter.getData() == null || homeInfoAdapter.getData().size() <= 0) {
            return;
        }
        // Only the first item of the step adapter is used, since refreshViews adds exactly one
        // data object to it.
        HomeEntity.DataBean.HomeInfoBean homeInfoBean = homeInfoAdapter.getData().get(0).getHomeInfo();
        // Compares as strings, so an unchanged count causes no notify or log.
        if (!TextUtils.equals(homeInfoBean.getmTodayStep(), String.valueOf(stepCount))) {
            AppLogger.warn("HomeSportAdapterV2 updateStepCount:" + stepCount);
            homeInfoBean.setmTodayStep(String.valueOf(stepCount));
            // Position 0 of the DelegateAdapter is the step adapter's row, because that adapter is
            // added first in initData.
            delegateAdapter.notifyItemChanged(0);
        }


    }

    /**
     * Nulling homeEntity before refreshViews makes every helper fall into its empty branch: the
     * banner hides, the top card shows the first step and both adapters stay empty.
     */
    private void clearHomeData() {
        // 清空首页数据并刷新界面
        homeEntity = null;
        refreshViews();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initData() {

        // Adds the status bar height as top padding and grows the title bar by the same amount, so
        // its content keeps its height below the status bar; a 72 px status bar on a 132 px bar
        // gives 204 px.
        mRlTitle.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        mRlTitle.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + mRlTitle.getLayoutParams().height;
        // Subscriptions and the step receiver are set up before the adapters exist, so the
        // receiver relies on updateStepCount's null checks.
        subscribeLogout();
        subscribeUserInfoUpdate();
        // 刷新
        initRefreshLayout();
        // 监听步数更新
        registerStepReceiver();

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(virtualLayoutManager);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Each view type from 0 to 10 keeps at most one recycled view in the shared pool.
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 1);
        viewPool.setMaxRecycledViews(3, 1);
        viewPool.setMaxRecycledViews(4, 1);
        viewPool.setMaxRecycledViews(5, 1);
        viewPool.setMaxRecycledViews(6, 1);
        viewPool.setMaxRecycledViews(7, 1);
        viewPool.setMaxRecycledViews(8, 1);
        viewPool.setMaxRecycledViews(9, 1);
        viewPool.setMaxRecycledViews(10, 1);

        //创建适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        //设置适配器
        mRecyclerView.setAdapter(delegateAdapter);

        // Starts the adapter list empty so the step adapter is position 0 and the food/weight
        // adapter follows it; service sections are appended later by bindServiceClasses.
        LinkedList<DelegateAdapter.Adapter> mDataList = new LinkedList<>();
        delegateAdapter.setAdapters(mDataList);

        homeInfoAdapter = new SportStepAdapter(mContext);
        delegateAdapter.addAdapter(homeInfoAdapter);

        foodWeightAdapter = new HomeFoodWeightAdapter(mContext);
        delegateAdapter.addAdapter(foodWeightAdapter);

        initAdapters();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

    }

    /**
     * Hands each service section adapter to delegateAdapter.removeAdapter and clears its field, so a later
     * bindServiceClasses starts from null fields.
     */
    private void removeServiceAdapters() {
        if (ecgClassAdapter != null) {
            delegateAdapter.removeAdapter(ecgClassAdapter);
            ecgClassAdapter = null;
        }
        if (ecgItemAdapter != null) {
            delegateAdapter.removeAdapter(ecgItemAdapter);
            ecgItemAdapter = null;
        }
        if (screeningClassAdapter != null) {
            delegateAdapter.removeAdapter(screeningClassAdapter);
            screeningClassAdapter = null;
        }
        if (screeningItemAdapter != null) {
            delegateAdapter.removeAdapter(screeningItemAdapter);
            screeningItemAdapter = null;
        }
    }

    /**
     * 订阅注销事件
     */
    private void subscribeLogout() {
        // Composed with bindToLifecycle from the base class, so the subscription is tied to this
        // fragment's lifecycle.
        RxBus.getInstance().observe(LogoutEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent event) {
                        clearHomeData();
                        // Posting a count of 0 lets listeners clear any unread badge after logout.
                        RxBus.getInstance().post(new BsHomeUnReadCountEvent(0));
                    }
                });
    }

    private void registerStepReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter("action.yyw.updateSteps");
            // From API 33, RECEIVER_NOT_EXPORTED keeps other apps from delivering this action;
            // older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(stepReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(stepReceiver, intentFilter);
            }
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Builds the pull-down header, sizes it from the status bar, and loads data on pull only
        // when logged in.
        refreshHeader = new ClassicsHeader(getContext());
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        //设置 Header 高度
        mSmartRefreshLayout.setHeaderHeight(ScreenUtils.px2dip(mContext, ScreenUtils.getStatusBarHeight(getActivity()) * 2) + 60);

        // 设置最大的全局下拉率
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5F);
        // 禁用上拉加载
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // When logged out the refresh ends at once and the header's last update time is
                // still stamped, so the spinner never waits for a request.
                if (SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
                    loadHomeData();
                } else {
                    mSmartRefreshLayout.finishRefresh();
                    refreshHeader.setLastUpdateTime(new Date());
                }
            }
        });
    }

    /**
     * Initializes the sport SDK once per login, only when the setting flag is unset and token,
     * phone and weight are all non-empty; synchronized so two calls cannot both pass the check.
     */
    private synchronized void initSportSdk() {
        if (!SettingData.getInstance().isSportInit() && !TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken()) && !TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone()) && !TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getUserInfo().getPerson_weight())) {
            // Needs the activity for its Application; without it the flag stays unset and a later
            // onResume retries.
            if (getActivity() == null) {
                return;
            }
            String nickName = SettingData.getInstance().getCurrentAccount().getUser().getNickname();
            // The display name falls back to getNameDetail when the nickname is empty.
            SportSdk.init(getActivity().getApplication(), ApiConfig.getHost(),
                    TextUtils.isEmpty(nickName) ? SettingData.getInstance().getCurrentAccount().getUser().getNameDetail() : nickName,
                    SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto(),
                    SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone(),
                    SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
            // Set after init so later resumes skip the call until something clears the flag.
            SettingData.getInstance().setSportInit(true);

            AppLogger.warn("运动初始化成功  nickName:" + nickName + "  nickName:" + SettingData.getInstance().getCurrentAccount().getUser().getNameDetail() + "  Photo:" +
                    SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto() + "  phone:" +
                    SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone() + "  weight:" +
                    SettingData.getInstance().getCurrentAccount().getUserInfo().getPerson_weight() + "  BaseUrl:" + ApiConfig.getHost());
        }
    }

    /**
     * 订阅用户信息更新事件
     */
    private void subscribeUserInfoUpdate() {
        // Any user info change triggers a full reload, subject to the login checks in
        // loadHomeData.
        RxBus.getInstance().observe(BsUpdateUserInfoEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsUpdateUserInfoEvent>() {
                    @Override
                    public void call(BsUpdateUserInfoEvent event) {
                        loadHomeData();
                    }
                });
    }

    /**
     * Cached home JSON is rendered at once when a token exists. Without a token, the logged-out
     * header is drawn instead. In both cases loadHomeData then requests fresh data, which
     * replaces the cached view when it arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化运动SDK
        AppLogger.warn("onResume:" + SettingData.getInstance().isSportInit() + "");
        // Runs on each resume because the SDK preconditions can become true after login or a
        // profile update.
        initSportSdk();

        // 如果有缓存数据直接显示
        String cachedHomeJson = SettingData.getInstance().getString("HomeFragment");
        // Cached JSON is shown only with a token present; otherwise the logged-out top card is
        // drawn from a null or stale homeEntity.
        if (!TextUtils.isEmpty(cachedHomeJson) && !TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            // Deserialized with Gson, matching the Gson serialization renderHomeEntity writes
            // under the same key.
            HomeEntity cachedHomeEntity = new Gson().fromJson(cachedHomeJson, HomeEntity.class);
            renderHomeEntity(cachedHomeEntity);
        } else if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            updateTopView();
        }

        loadHomeData();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the endless pulses while the fragment is not visible; they restart when
        // updateTopView next runs.
        stopAssessAnimations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered on the activity in registerStepReceiver.
        getActivity().unregisterReceiver(stepReceiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.warn(isVisibleToUser + "-------");
        // Reloads when the page becomes visible, but only after the base class marks the view
        // created, so earlier calls do nothing.
        if (isVisibleToUser && mViewCreated) {
            loadHomeData();
        }
    }

    /**
     * Requests both home data and ECG settings; results arrive through showHome, showEcgInit and
     * onRequestCompleted.
     */
    public void loadHomeData() {
        if (!TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken()) && SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
            // The presenter is created and attached on the first call with a valid login, so a
            // logged-out user never creates one.
            if (mPresenter == null) {
                mPresenter = createPresenter();
                initViews();
            }
            mPresenter.loadHomeData(mContext);
            mPresenter.loadEcgInit(mContext);
        }
    }

    @Override
    public void initViews() {
        mPresenter.attachView(this);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({5178, 5177, 5122, 5179, 5121, 5107, 4385, 5662, 5665, 5163, 5255, 5013, 5004})
    public void onClick(View view) {

        int id = view.getId();
        // Fast repeated taps are dropped before any routing.
        if (AppUtils.isFastClick()) {
            return;
        }

        // The floating button sends a user without a token to SMS login; otherwise it needs loaded
        // data.
        if (id == R.id.dragFloatActionButton) {
            if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
                RouteNavigator.openPath(mContext, "/usercenter/loginBySms");
            } else {
                if (homeEntity == null || homeEntity.getData() == null) {
                    return;
                }
                // A native route name wins over the web URL; if the name maps to no path or
                // neither field is set, nothing opens.
                if (!TextUtils.isEmpty(homeEntity.getData().getFloatBannerNative())) {
                    String path = RouteNavigator.getPathForName(homeEntity.getData().getFloatBannerNative());
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.openPath(mContext, path);
                    }
                } else if (!TextUtils.isEmpty(homeEntity.getData().getFloatBannerUrl())) {
                    RouteNavigator.openWebUrl(mContext, WebUrls.appendAccountInfo(homeEntity.getData().getFloatBannerUrl()));
                }
            }

        } else if (id == R.id.rtv_assess_step_one) {
            // 健康评估
            RouteNavigator.openPath(mContext, "/usercenter/assess/healthAssess");
        } else if (id == R.id.rtv_assess_step_two) {
            // 健康方案
            RouteNavigator.openHealthPlanPage(getActivity());
        } else if (id == R.id.ll_gain_line_chart) {
            // 增重体重曲线
            RouteNavigator.openStepAndGainHistory(mContext, 1);
        } else if (id == R.id.ll_today_gain) {
            // 今日增重
            RouteNavigator.openSportOrAssess(getActivity());
        } else if (id == R.id.ll_health_report) {
            // 健康报告
            RouteNavigator.openPath(mContext, "/usercenter/assess/healthAssess");
        } else if (id == R.id.ll_health_plan) {
            // 我的方案
            RouteNavigator.openHealthPlanPage(getActivity());
        } else if (id == R.id.ll_community) {
            // 健康圈子
            RouteNavigator.openPath(mContext, "/community/home");
        } else if (id == R.id.ll_health_service) {
            // 健康服务
            RouteNavigator.openWebUrl(mContext, WebUrls.babyPayCardiacResultUrl());
        } else if (id == R.id.ll_common_diseases || id == R.id.ll_chankang) {
            // Both of these entries only show a toast.
            ToastUtils.showCustomToast("功能还在建设中，敬请期待");
        } else if (id == R.id.lib_tv_back) {
            // Closes the host activity rather than just this fragment.
            getActivity().finish();
        } else if (id == R.id.lib_info) {
            RouteNavigator.openPath(mContext, "/usercenter/healthArchives");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.host_fragment_home;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showCustomToast(msg);
    }

    @Override
    public void showHome(HomeEntity homeEntity) {
        renderHomeEntity(homeEntity);
    }

    @Override
    public void showEcgInit(EcgInitEntity ecgInitEntity) {
        // Copies ECG connection settings into static fields, syncs the sport and diet flags into
        // the stored account, announces the change, and tells the sport SDK.
        if (ecgInitEntity != null) {
            AppConstants.cardEcgHost = ecgInitEntity.getData().getCardEcg().getIp();
            AppConstants.cardEcgAppId = ecgInitEntity.getData().getCardEcg().getAppid();
            AppConstants.cardEcgSecret = ecgInitEntity.getData().getCardEcg().getPassword();
            StringConfig.pasterEcgAddress = ecgInitEntity.getData().getPasterEcg().getIp();
            StringConfig.pasterEcgUserId = ecgInitEntity.getData().getPasterEcg().getUserId();

            // The address is passed on after it has been stored in StringConfig, so both hold the
            // same value.
            RencareInstance.getInstance().setIPAddress(StringConfig.pasterEcgAddress);
            // The account is read, changed and written back through setCurrentAccount so the new
            // flags are persisted.
            UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
            userDataEntity.getUserInfo().setSportStatus(ecgInitEntity.getData().isSportStatus());
            userDataEntity.getUserInfo().setDietStatus(ecgInitEntity.getData().isDietStatus());
            SettingData.getInstance().setCurrentAccount(userDataEntity);
            // 运动、膳食状态更新
            RxBus.getInstance().post(new BsUserStatusUpdateEvent());

            // The SDK is told the same sport status that was just stored, keeping both in step.
            SportSdk.updateSportStatus(AppUtils.getApplication(), ecgInitEntity.getData().isSportStatus());

        }
    }

    @Override
    public void onRequestCompleted() {
        // Called when a request finishes, whatever its result; the null check covers calls after
        // the view is gone.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            refreshHeader.setLastUpdateTime(new Date());
        }
    }

    private void initAdapters() {
    }

    /**
     * A response without data is ignored, so the previous content stays on screen. The field is
     * set first because saveDataRange and refreshViews read this.homeEntity. The JSON is
     * cached last under the key onResume reads back.
     */
    private void renderHomeEntity(HomeEntity homeEntity) {
        if (homeEntity.getData() != null) {
            this.homeEntity = homeEntity;
            // 保存报告数量
            SettingData.getInstance().setString(SettingData.GET_REPORT_NUMBER, homeEntity.getData().getHomeInfo().getReportnum());
            // 更新消息未读数，用于显示在红点上点
            RxBus.getInstance().post(new BsHomeUnReadCountEvent(homeEntity.getData().getCountTrend()));
            //保存数据范围
            saveDataRange();
            // 刷新界面
            refreshViews();
            // 缓存Json字符串
            SettingData.getInstance().setString("HomeFragment", new Gson().toJson(this.homeEntity));
        }
    }

    /**
     * Rebuilds every view from homeEntity; the order matters because the top card and banner read
     * the field directly and the adapters are emptied before being refilled.
     */
    private void refreshViews() {
        updateFloatView();
        resetTrendViews();
        updateTopView();
        // Clearing first means a null homeEntity leaves both rows empty instead of showing old
        // data.
        homeInfoAdapter.clear();
        foodWeightAdapter.clear();

        // Service sections are always removed and only re-added below, so a response without
        // sections removes old ones.
        removeServiceAdapters();
        if (homeEntity != null && homeEntity.getData() != null) {
            homeInfoAdapter.add(homeEntity.getData());// 处理首页的数据
            foodWeightAdapter.add(homeEntity.getData());// 处理首页的数据

            // 更新是否有膳食
            UserInfoEntity userInfoEntity = SettingData.getInstance().getCurrentAccount().getUserInfo();
            // Stores hashabit as true only when the value is 1 (2 becomes false) and writes the
            // account only when the stored flag differs.
            if (userInfoEntity.isHashabit() != (homeEntity.getData().getHashabit() == 1)) {
                userInfoEntity.setHashabit(homeEntity.getData().getHashabit() == 1);
                SettingData.getInstance().setCurrentAccount(userInfoEntity);
            }
            if (homeEntity.getData().getServiceClasses() != null && homeEntity.getData().getServiceClasses().size() > 0) {
                bindServiceClasses(homeEntity.getData().getServiceClasses());
            }
        }
    }

    /**
     * Appends a head and an item adapter for each ECG or screening section that has items; other
     * codes and empty sections are skipped.
     */
    private void bindServiceClasses(List<HomeEntity.DataBean.ServiceClassesBean> serviceClassesBeans) {
        for (int i = 0; i < serviceClassesBeans.size(); i++) {
            if (serviceClassesBeans.get(i).getServicesItems() != null && serviceClassesBeans.get(i).getServicesItems().size() != 0) {
                if (TextUtils.equals("ecg_class", serviceClassesBeans.get(i).getCode())) {
                    // The last argument is computed from the current item count just before each
                    // addAdapter, so it changes as adapters are appended.
                    ecgClassAdapter = new ServiceHeadAdapter(getActivity(), new OffsetLayoutHelper(), delegateAdapter.getItemCount() + 10 + 1);
                    delegateAdapter.addAdapter(ecgClassAdapter);
                    ecgItemAdapter = new ServiceItemAdapter(getActivity(), new OffsetLayoutHelper(), delegateAdapter.getItemCount() + 10 + 1);
                    delegateAdapter.addAdapter(ecgItemAdapter);
                    // Both section kinds share one click listener, which checks login before
                    // routing.
                    ecgItemAdapter.setChildClickListener(serviceItemClickListener);
                    ecgClassAdapter.clear();
                    ecgClassAdapter.add(serviceClassesBeans.get(i));
                    ecgItemAdapter.setData(serviceClassesBeans.get(i).getServicesItems());
                } else if (TextUtils.equals("screening_class", serviceClassesBeans.get(i).getCode())) {
                    // Same pattern as the ECG branch; if two sections share a code, the later
                    // one's adapters replace the fields while the earlier ones stay added.
                    screeningClassAdapter = new ServiceHeadAdapter(getActivity(), new OffsetLayoutHelper(), delegateAdapter.getItemCount() + 10 + 1);
                    delegateAdapter.addAdapter(screeningClassAdapter);
                    screeningItemAdapter = new ServiceItemAdapter(getActivity(), new OffsetLayoutHelper(), delegateAdapter.getItemCount() + 10 + 1);
                    delegateAdapter.addAdapter(screeningItemAdapter);
                    screeningItemAdapter.setChildClickListener(serviceItemClickListener);

                    screeningClassAdapter.clear();
                    screeningClassAdapter.add(serviceClassesBeans.get(i));
                    screeningItemAdapter.setData(serviceClassesBeans.get(i).getServicesItems());

                }
            }
        }

    }

    /**
     * Without a token a tap opens SMS login; with one, it opens the item's Android target, passing
     * its use time as JSON under the key "data".
     */
    ServiceItemAdapter.OnItemClickListener serviceItemClickListener = new ServiceItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(HomeEntity.DataBean.ServiceClassesBean.ServicesItemsBean servicesItemsBean) {
            if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
                RouteNavigator.openPath(mContext, "/usercenter/loginBySms");
                return;
            } else if (!TextUtils.isEmpty(servicesItemsBean.getAndroidTarget())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("data", JsonUtils2.toJson(new BsUseTimeEntity(servicesItemsBean.getUseTime())));
                RouteNavigator.openPathWithBundle(mContext, servicesItemsBean.getAndroidTarget(), mBundle);
            }
        }
    };

    /**
     * 绘制增重折线图
     */
    private void drawGainChart(final LineChart chart, List<String> entityList) {
        // A null list leaves the chart as it was; an empty list draws an empty data set.
        if (entityList == null) {
            return;
        }
        chart.setNoDataText("");
        chart.setVisibility(View.VISIBLE);
        // 描述
        Description description = new Description();
        description.setText("");
        // 边距
        chart.setExtraBottomOffset(10f);
        chart.setExtraTopOffset(10f);
        chart.setDescription(description);
        // 网格
        chart.setDrawGridBackground(false);
        //是否可以触摸
        chart.setTouchEnabled(false);
        //拖拽时是否高亮
        chart.setHighlightPerDragEnabled(false);
        //是否可以缩放
        chart.setScaleEnabled(false);
        //是否可以拖动
        chart.setDragEnabled(false);

        chart.getLegend().setEnabled(false);

        // X轴
        XAxis xAxis = chart.getXAxis();
        // 隐藏x轴
        xAxis.setEnabled(false);
        xAxis.setTextSize(12f);// X轴文字大小
        // 文字颜色
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.base_white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴的位置
        // 设置x轴最大值
        xAxis.setAxisMaximum(7);
        // 设置x轴最小值为0
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(true);//网格线
        xAxis.setLabelCount(7);

        // 左侧Y轴
        YAxis leftYAxis = chart.getAxisLeft();
        // 隐藏左侧y轴的内容
        leftYAxis.setEnabled(false);
        leftYAxis.setTextColor(ContextCompat.getColor(mContext, R.color.base_white));
        leftYAxis.setDrawGridLines(true);//y轴网格线
        leftYAxis.setLabelCount(10);// label数量

        // 右侧y轴
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        //设置数据
        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < entityList.size(); i++) {
            // Each string becomes a point with its index as x; a list of "1", "2.5", "3" gives
            // (0,1), (1,2.5), (2,3).
            entries.add(new Entry(i, AppUtils.parseFloatSafe(entityList.get(i))));
        }

        //判断图表中原来是否有数据
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            //修改数据
            set1.setValues(entries);
            //刷新数据
            chart.getData().notifyDataChanged();
            // The chart data and the chart are both notified so the reused set's new values are
            // recalculated before drawing.
            chart.notifyDataSetChanged();

        } else {
            //创建set1
            LineDataSet set1 = new LineDataSet(entries, "");
            // Styling is applied only when the set is first created; later calls keep this style
            // and replace only the values.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ContextCompat.getColor(mContext, R.color.base_white));
            set1.setCircleColor(ContextCompat.getColor(mContext, R.color.transparent));
            set1.setDrawCircles(true);
            set1.setLineWidth(1f);//设置线宽
            set1.setCircleRadius(5);//设置焦点圆心的大小
            set1.setFillAlpha(255);//设置区域背景透明度
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线为圆滑的线
            set1.setHighLightColor(Color.rgb(244, 117, 117));//设置点击交点后显示高亮线的高亮颜色
            set1.setCircleHoleColor(ContextCompat.getColor(mContext, R.color.base_white));
            set1.setCircleHoleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);//设置是否显示数据点的值  就是每个交点处的数据
            //添加到数据集
            LineData data = new LineData(set1);
            chart.setData(data);
        }

        // Redraws after either branch so the new points appear at once.
        chart.invalidate(); // 更新绘图
    }
}
