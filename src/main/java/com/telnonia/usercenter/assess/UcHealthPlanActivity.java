/*
 * Shows a user's health plan page in one of two layouts, chosen by whether the server reports the
 * plan as paid. The paid layout shows management targets, a diet pie chart, sport gains and
 * elapsed days; the unpaid layout lets the user pick a prescription package and go on to order
 * confirmation. initData first picks a layout from the cached account flag, then loadHealthPlan
 * fetches the report and stores it in planData, and bindPlanData redraws the views from it. A
 * payment-finished bus event and the error page's refresh both rerun that load. In the unpaid
 * layout the isSelect flags on the package beans are the shared selection state: the package click
 * handler, the bottom pay button and the participant-user loader all look up the first selected
 * bean, while selectedPosition remembers its index so the previous flag can be cleared.
 */
package com.telnonia.usercenter.assess;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.appbar.AppBarLayout;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.entity.event.BsPaymentFinishEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.baselib.widget.JjSlantTextView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.recyclerview.GridSnapHelper;
import com.telnonia.baselib.widget.recyclerview.PagerGridLayoutManager;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.assess.adapter.UcChufangAdapter;
import com.telnonia.usercenter.assess.adapter.UcChufangUsersAdapter;
import com.telnonia.usercenter.assess.adapter.UcManageTargetAdapter;
import com.telnonia.usercenter.entity.UcChufangUsersEntity;
import com.telnonia.usercenter.entity.UcHealthPlanEntity;
import com.telnonia.usercenter.entity.UcManageTargetItem;
import com.telnonia.usercenter.order.ConfirmOrderActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Network work goes straight through UserCenterRequests with BaseSubscriber callbacks, since
 * initPresenter returns null, and the page state is switched with the base activity's showContent
 * and showErrorPage.
 */
public class UcHealthPlanActivity extends BaseActivity {


    @BindView(4057)
    AppBarLayout mAppBarLayout;

    @BindView(4233)
    ConstraintLayout mClCfAndQy;
    @BindView(4234)
    ConstraintLayout mClmCommonParent;
    @BindView(5099)
    LinearLayout mLlBottom;

    @BindView(4853)
    JingjueImageView mIvIntroduce;

    @BindView(5707)
    NestedScrollView mNestedScrollView;

    @BindView(6475)
    TextView mTvTopTitle;
    @BindView(6474)
    TextView mTvTopTip;
    @BindView(6429)
    TextView mTvTime;

    //管理目标
    @BindView(6250)
    TextView mTvManageTarget;
    @BindView(4769)
    ImageView mIvManageTarget;
    @BindView(5684)
    RecyclerView mRvManageTarget;
    /**
     * Shows either the first three entries of manageTargetItems or all of them;
     * toggleManageTargets picks which by the adapter's current size.
     */
    private UcManageTargetAdapter manageTargetAdapter;
    @BindView(4285)
    CommonTabLayout mCommonTabLayout;
    /**
     * Two tab entries: index 0 is the prescription description and index 1 the participating-users
     * list, and updateLayoutForPlan and showPackage compare getCurrentTab against index 1.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @BindView(6172)
    TextView mTvFoodValue;
    @BindView(6173)
    TextView mTvFoodValue1;
    @BindView(6174)
    TextView mTvFoodValue2;
    @BindView(6175)
    TextView mTvFoodValue3;
    @BindView(6176)
    TextView mTvFoodValue4;
    @BindView(5499)
    PieChart mPcFood;
    /**
     * Labels for the three pie entries in setDietChart; their order must match the protein, fat
     * and carbohydrate rates and the three colors given there.
     */
    protected final String[] nutritionNames = new String[]{
            "蛋白质",
            "脂肪",
            "碳水化合物"
    };
    //获得收益
    @BindView(6390)
    TextView mTvSportEffectiveTime;
    @BindView(6391)
    TextView mTvSportGain;

    @BindView(6343)
    TextView mTvQyTitle;
    @BindView(6341)
    TextView mTvQyCustom;//客制化
    @BindView(6342)
    TextView mTvQyAnalysis;//分析

    @BindView(5117)
    LinearLayout mLlCfAnalysis;
    @BindView(6583)
    View mVCfAnalysisLine;
    @BindView(6092)
    TextView mTvCfAnalysis;

    @BindView(5227)
    LinearLayout mLlSelectCf;
    @BindView(5679)
    RecyclerView mRvChuFang;
    /**
     * Holds the package beans of the unpaid report; their isSelect flags are the selection that
     * onClick and loadChufangUsers read.
     */
    private UcChufangAdapter chufangAdapter;

    //参与用户
    @BindView(5689)
    RecyclerView mRvUsers;
    /**
     * Filled by loadChufangUsers for the selected package and emptied on a status error.
     */
    private UcChufangUsersAdapter chufangUsersAdapter;

    //价格
    @BindView(6332)
    TextView mTvPrice;
    @BindView(6333)
    JjSlantTextView mTvPrice1;
    @BindView(5073)
    LinearLayout mLlAllService;
    @BindView(5141)
    LinearLayout mLlCustomerService;

    /**
     * Full list of target rows built in bindPlanData; the adapter gets a copy, so trimming the
     * adapter to three rows leaves this list whole.
     */
    List<UcManageTargetItem> manageTargetItems = new ArrayList<>();
    /**
     * Index in chufangAdapter of the package whose flag is set, or -1 when none is; it is reset on
     * each bind and range-checked before use because the adapter list can be replaced.
     */
    private int selectedPosition = -1;
    /**
     * Last successful report payload; bindPlanData and showElapsedDays read it, so it must be set
     * before either runs.
     */
    private UcHealthPlanEntity.DataBean planData;


    @Override
    protected int getTitleResId() { return R.string.uc_health_plan_title; }
    /**
     * Red-header title bar; initViews hides its right-hand view.
     */
    @Override
    protected TitleBar getTitleView() { return new RedHeaderTitleBar(mActivity); }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_plan;
    }
    /**
     * Enables the base activity's error page, so showErrorPage takes effect and its refresh action
     * reaches onErrorRefresh.
     */
    @Override
    protected boolean hasErrorPage() { return true; }
    @Override
    protected void attachView() {
    }
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
    /**
     * The cached account flag decides the layout until the response arrives; bindPlanData then
     * reapplies updateLayoutForPlan with the server's isPlan, which wins if the two disagree.
     */
    @Override
    protected void initData() {
        //先按账户的支付状态显示布局
        updateLayoutForPlan(SettingData.getInstance().getCurrentAccount().getUserInfo().isHadPayColl());
        loadHealthPlan();
    }
    @Override
    protected void initViews() {
        mTitleView.getRightView().setVisibility(View.GONE);
        // Subscribed once here; the subscription is bound to the activity lifecycle.
        subscribePaymentEvent();
        setupFoodPieChart();
        //管理目标
        manageTargetAdapter = new UcManageTargetAdapter();
        mRvManageTarget.setLayoutManager(new LinearLayoutManager(this));
        mRvManageTarget.setAdapter(manageTargetAdapter);

        //处方分析相关
        String[] mTitles = {"关于处方", "参与用户"};
        this.tabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            this.tabEntities.add(new HsTabEntity(mTitles[i]));
        }
        mCommonTabLayout.setTabData(this.tabEntities);
        // Switching tabs scrolls back to the top and swaps the intro image and analysis block (tab
        // 0) with the user list (tab 1); updateLayoutForPlan repeats the same visibility rules for
        // the unpaid layout, so both must be kept in step.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mNestedScrollView.fullScroll(View.FOCUS_UP);
                mIvIntroduce.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mClCfAndQy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mRvUsers.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The user list depends on the selected package, so it is fetched each time tab 1
                // is chosen; with no package selected nothing is requested.
                if(position == 1) {
                    //加载用户
                    loadChufangUsers();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts on the description tab.
        mCommonTabLayout.setCurrentTab(0);

        //处方相关
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(
                1, 1, 1);
        // One cell per page until bindPlanData knows the package count and installs a layout with
        // up to three columns.
        mRvChuFang.setLayoutManager(pagerGridLayoutManager);
        GridSnapHelper pageSnapHelper = new GridSnapHelper();
        //将分页咬合上RecyclerView
        pageSnapHelper.attachToRecyclerView(mRvChuFang);
        chufangAdapter = new UcChufangAdapter();
        mRvChuFang.setAdapter(chufangAdapter);
        chufangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected package does nothing. Otherwise the old flag is
                // cleared, the new one is set and the whole list is redrawn so both cells repaint;
                // e.g. moving from index 0 to 2 unsets bean 0 and sets bean 2, so the first
                // selected bean found later is bean 2.
                if(selectedPosition != position) {
                    // selectedPosition is -1 when nothing is selected and may point past a shorter
                    // list after new data, so it is range-checked first.
                    if(selectedPosition >=0
                            && selectedPosition < adapter.getData().size()) {
                        chufangAdapter.getData().get(selectedPosition).setSelect(false);
                    }
                    // The flag must be set before showPackage runs, because showPackage may call
                    // loadChufangUsers, which finds the package id by scanning for the first set
                    // flag.
                    chufangAdapter.getData().get(position).setSelect(true);
                    chufangAdapter.notifyDataSetChanged();
                    selectedPosition = position;
                    showPackage(chufangAdapter.getData().get(position));
                    AppLogger.warn(JsonUtils2.toJson(chufangAdapter.getData().get(position)));
                }
            }
        });

        //参与用户相关
        mRvUsers.setLayoutManager(new LinearLayoutManager(mActivity));
        chufangUsersAdapter = new UcChufangUsersAdapter();
        mRvUsers.setAdapter(chufangUsersAdapter);
    }

    /**
     * Dispatches the bound clicks by R.id across six branches; five of them only toggle the target
     * list or open a route, and the bottom bar starts the order flow.
     */
    @OnClick({5198,
            6389, 6165, 6101,
            5099,
            6526})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_manage_target_more) { //管理目标展开/收起
            toggleManageTargets();

        } else if (v.getId() == R.id.tv_sport_details) { //运动详情
            RouteNavigator.openPath(this, "/base/sports");

        } else if (v.getId() == R.id.tv_food_input) { //补录饮食
            RouteNavigator.openPath(this, "/healthService/food");

        } else if (v.getId() == R.id.tv_contact_customer_service) { //联系客服
            RouteNavigator.openPath(this, "/chat/main");

        } else if (v.getId() == R.id.tv_what_gain) { //什么是获得收益
            // Builds the help page address from the web base and opens it through RouteNavigator's
            // web route.
            String url = WebUrls.buildUrl(WebUrls.confusedAnswerPath);
            RouteNavigator.openWebUrl(this, url);

        } else if (v.getId() == R.id.ll_bottom) { // 底部区域,选处方去支付
            // Uses the first package whose flag is set. An empty id means no package is chosen,
            // e.g. when the report had no default and the user has not tapped one, and then only a
            // toast is shown.
            String planID = "";
            for (int i = 0; i < chufangAdapter.getData().size(); i++) {
                if (chufangAdapter.getData().get(i).isSelect()) {
                    planID = chufangAdapter.getData().get(i).getId();
                    break;
                }
            }
            if(TextUtils.isEmpty(planID)) {
                ToastUtils.showCustomToast("请选择对应处方");
                return;
            }
            Bundle bundle = new Bundle();
            // The package id is passed to the order screen under the key serverID.
            bundle.putString("serverID", planID);
            startActivity(new Intent(this, ConfirmOrderActivity.class).putExtras(bundle));
        }
    }

    /**
     * The error page's refresh reruns the full report load.
     */
    @Override
    protected void onErrorRefresh() {
        //加载数据
        loadHealthPlan();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自定义方法
    /////////////////////////////////////////////////////////////////////////
    /** 订阅支付事件 */
    private void subscribePaymentEvent() {
        //监听支付完成事件
        RxBus.getInstance().observe(BsPaymentFinishEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsPaymentFinishEvent>() {
                    // A finished payment reloads the report, so the layout follows whatever isPlan
                    // the fresh report carries.
                    @Override
                    public void call(BsPaymentFinishEvent event) {
                        //支付完成再次请求健康计划主页显示
                        loadHealthPlan();
                    }
                });
    }

    /**
     * Requires planData from a successful load. It applies the server's isPlan through
     * updateLayoutForPlan, then fills the paid sections from the pay-service report or the package
     * picker from the no-pay report; a null section leaves those views as they were.
     */
    private void bindPlanData() {
        boolean isPlan = planData.isPlan();
        //需要去除的单位符号
        String[] units = new String[]{"kg", "cm", "mmHg", "mmol/L", "umol/L"};
        updateLayoutForPlan(isPlan);
        if(isPlan){
            UcHealthPlanEntity.DataBean.PlanHealthPayServiceReportBean payServiceReportBean = planData.getPlanHealthPayServiceReport();
            if(payServiceReportBean != null) {
                //计划内标题
                mTvTopTitle.setText(TextUtils.isEmpty(planData.getPlanHealthPayServiceReport().getPayTitle()) ? "" : planData.getPlanHealthPayServiceReport().getPayTitle());
                mTvTopTip.setText(TextUtils.isEmpty(planData.getPlanHealthPayServiceReport().getPayText()) ? "" : planData.getPlanHealthPayServiceReport().getPayText());
                //目标数据
                if(payServiceReportBean.getCurrent() != null) {
                    // Rebuilt from scratch on each bind, so a reload does not append a second set
                    // of rows. The current blood pressure joins systolic and diastolic, e.g. 130
                    // and 85 give '130/85', while the target takes only the plan's systolic value.
                    manageTargetItems.clear();
                    manageTargetItems.add(new UcManageTargetItem("体重", "（kg）",
                            payServiceReportBean.getCurrent().getWeight(),
                            payServiceReportBean.getHealthPlan().getWeight()));
                    manageTargetItems.add(new UcManageTargetItem("腰围", "（cm）",
                            payServiceReportBean.getCurrent().getKb(),
                            payServiceReportBean.getHealthPlan().getKb()));
                    manageTargetItems.add(new UcManageTargetItem("血压", "（mmHg）",
                            payServiceReportBean.getCurrent().getSbp() + "/" + payServiceReportBean.getCurrent().getDbp(),
                            payServiceReportBean.getHealthPlan().getSbp()));
                    manageTargetItems.add(new UcManageTargetItem("空腹血糖", "（mmol/L）",
                            payServiceReportBean.getCurrent().getGlu(),
                            payServiceReportBean.getHealthPlan().getGlu()));
                    manageTargetItems.add(new UcManageTargetItem("胆固醇", "（mmol/L）",
                            payServiceReportBean.getCurrent().getTc(),
                            payServiceReportBean.getHealthPlan().getTc()));
                    manageTargetItems.add(new UcManageTargetItem("甘油三酯", "（mmol/L）",
                            payServiceReportBean.getCurrent().getTg(),
                            payServiceReportBean.getHealthPlan().getTg()));
                    manageTargetItems.add(new UcManageTargetItem("高密度脂蛋白", "（mmol/L）",
                            payServiceReportBean.getCurrent().getHdlc(),
                            payServiceReportBean.getHealthPlan().getHdlc()));
                    manageTargetItems.add(new UcManageTargetItem("低密度脂蛋白", "（mmol/L）",
                            payServiceReportBean.getCurrent().getLdlc(),
                            payServiceReportBean.getHealthPlan().getLdlc()));
                    manageTargetItems.add(new UcManageTargetItem("同型半胱氨酸", "（umol/L）",
                            payServiceReportBean.getCurrent().getHcy(),
                            payServiceReportBean.getHealthPlan().getHcy()));

                    //移除单位符号
                    for (int i = 0; i < manageTargetItems.size(); i++) {
                        // Strips unit text from each non-empty target value, since the unit is
                        // already passed as each row's second argument; e.g. '120mmHg' becomes
                        // '120' and '5.6mmol/L' becomes '5.6'.
                        UcManageTargetItem targetItem = manageTargetItems.get(i);
                        if (!TextUtils.isEmpty(targetItem.getTargetValue())) {
                            String targetValue = targetItem.getTargetValue();
                            for (int j = 0; j < units.length; j++) {
                                targetValue = targetValue.replace(units[j], "");
                            }
                            targetItem.setTargetValue(targetValue);
                        }
                    }
                    // Two toggles in a row push the new list into the adapter and keep the
                    // previous expanded state. From a collapsed adapter (three rows or fewer), the
                    // first call shows all nine rows and the second cuts back to three with
                    // '查看更多'. From an expanded one, the first call cuts the old rows to three and
                    // the second shows all nine new rows.
                    toggleManageTargets();
                    toggleManageTargets();
                }

                //饮食
                if(payServiceReportBean.getDietPlan() != null) {
                    // Meal values are set as given, and setDietChart then draws the three nutrient
                    // rates.
                    mTvFoodValue.setText(payServiceReportBean.getDietPlan().getTotal());
                    mTvFoodValue1.setText(payServiceReportBean.getDietPlan().getBreakfast());
                    mTvFoodValue2.setText(payServiceReportBean.getDietPlan().getLunch());
                    mTvFoodValue3.setText(payServiceReportBean.getDietPlan().getDinner());
                    mTvFoodValue4.setText(payServiceReportBean.getDietPlan().getOther());
                    //设置图表
                    setDietChart(payServiceReportBean.getDietPlan());
                }

                // Called only here, where the pay-service report is known to be non-null, because
                // showElapsedDays reads it from planData without a check.
                showElapsedDays();
                //有效时间
                if(!TextUtils.isEmpty(payServiceReportBean.getTargetGainSportTime()))
                    mTvSportEffectiveTime.setText(new SpanUtil().append(payServiceReportBean.getTargetGainSportTime()).append("min").setFontSize(14, true).create());
                //运动时长收益
                if(!TextUtils.isEmpty(payServiceReportBean.getTargetGainSport()))
                    mTvSportGain.setText(new SpanUtil().append(payServiceReportBean.getTargetGainSport()).append("增益").setFontSize(14, true).create());
                //客制化,专业分析
                if(payServiceReportBean.getPackageRemark() != null)
                    showPackageRemark(payServiceReportBean.getPackageRemark());
            }
        } else { //非已计划
            UcHealthPlanEntity.DataBean.NoPayServiceReportBean noPayServiceReportBean = planData.getNoPayServiceReport();
            if(noPayServiceReportBean != null) {
                //介绍图片
                if(!TextUtils.isEmpty(noPayServiceReportBean.getImgUrl())) {
                    // The aspect ratio is width over height cut to two decimals, e.g. 750 by 1334
                    // gives 0.56. A zero height skips the ratio, since BigDecimal division by zero
                    // throws, but the image is still loaded.
                    float width = AppUtils.parseFloatSafe(noPayServiceReportBean.getImgWidth());
                    float height = AppUtils.parseFloatSafe(noPayServiceReportBean.getImgHeight());
                    if(height != 0)
                        mIvIntroduce.setAspectRatio(new BigDecimal(width).divide(new BigDecimal(height), 2, RoundingMode.DOWN).floatValue());
                    mIvIntroduce.setImageURL(noPayServiceReportBean.getImgUrl());
                }

                //处方相关,根据处方个数设置单行显示个数
                if (noPayServiceReportBean.getPlanNoPayPackage()!=null
                        && noPayServiceReportBean.getPlanNoPayPackage().size()>0) {
                    // The new package list replaces any earlier one, and selectedPosition is reset
                    // because an old index would point into the previous list.
                    chufangAdapter.setNewData(noPayServiceReportBean.getPlanNoPayPackage());
                    selectedPosition = -1;
                    //查找默认处方，设置下标
                    for (int i = 0; i < noPayServiceReportBean.getPlanNoPayPackage().size(); i++) {
                        UcHealthPlanEntity.DataBean.PlanNoPayPackageBean packageBean = noPayServiceReportBean.getPlanNoPayPackage().get(i);
                        if (packageBean.isDefaultX()) {
                            // Storing the default's index lets the first tap on another package
                            // clear this flag. Without a default, selectedPosition stays -1.
                            selectedPosition = i;
                            // The flag is set before showPackage so that loadChufangUsers, run
                            // from showPackage on tab 1, finds this package.
                            noPayServiceReportBean.getPlanNoPayPackage().get(i).setSelect(true);
                            showPackage(noPayServiceReportBean.getPlanNoPayPackage().get(i));
                            AppLogger.warn("i--------" + i);
                            break;
                        }
                    }

                    // One row of at most three packages, e.g. two packages give two columns and
                    // five give three.
                    int spanCount = (noPayServiceReportBean.getPlanNoPayPackage().size() < 3) ? noPayServiceReportBean.getPlanNoPayPackage().size() : 3;
                    //水平，一排最多3个
                    PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(
                            1, spanCount, 1);
                    // Replaces the one-cell layout installed in initViews.
                    mRvChuFang.setLayoutManager(pagerGridLayoutManager);
                    GridSnapHelper pageSnapHelper = new GridSnapHelper();
                    //这里一定要先把OnFlingListener置空，否则会报错
                    //java.lang.IllegalStateException: An instance of OnFlingListener already set.
                    mRvChuFang.setOnFlingListener(null);
                    //将分页咬合上RecyclerView
                    pageSnapHelper.attachToRecyclerView(mRvChuFang);
                }
            }
        }
    }
    /** 管理目标展开/收起 */
    private void toggleManageTargets() {
        // Size decides the direction: three rows or fewer counts as collapsed, so all of
        // manageTargetItems is shown and the arrow turns 180 degrees. Otherwise rows are removed
        // from the end down to index 3, e.g. nine rows lose indices 8 to 3 and keep 0 to 2.
        // Removing from the end keeps the remaining indices valid while looping.
        if(manageTargetAdapter.getData().size() <= 3){ //添加更多
            mTvManageTarget.setText("收起");
            mIvManageTarget.setRotation(180);
            // The copy lets later remove calls trim the adapter's list without touching
            // manageTargetItems.
            List<UcManageTargetItem> tempList = new ArrayList<>();
            tempList.addAll(manageTargetItems);
            manageTargetAdapter.setNewData(tempList);
        } else { //删除更多
            for (int i = manageTargetAdapter.getData().size()-1; i >= 3; i--) {
                manageTargetAdapter.remove(i);
            }
            mTvManageTarget.setText("查看更多");
            mIvManageTarget.setRotation(0);
        }
    }

    /**
     * Every exit of the request sets the page state: a null payload or a status error shows the
     * error page with a message, other failures show it with code -1 after the base handling, and
     * only a full payload shows the content and binds it.
     */
    private void loadHealthPlan() {
        showErrorPage(2);
        UserCenterRequests.getInstance().fetchPlanReport(this, new BaseSubscriber<UcHealthPlanEntity>(this) {
            @Override
            protected void onSuccess(UcHealthPlanEntity data) {
                if(data == null || data.getData() == null) { //没数据
                    showErrorPage(1, "一不小心出错了");
                    return;
                }
                //显示主页
                showContent();
                // planData is stored before bindPlanData, which reads it.
                planData = data.getData();
                bindPlanData();
            }
            @Override
            protected void onStatusError(HttpStatus status) {
                //网络状态错误
                showErrorPage(1,  status.getMessage());
            }
            @Override
            protected void onFailed(Throwable error) {
                super.onFailed(error);
                showErrorPage(-1);
            }
        });
    }


    //加载参与用户
    private void loadChufangUsers() {
        // Uses the same first-selected-flag lookup as the bottom pay button; with no flag set it
        // returns early and the list keeps its old rows.
        String planId = "";
        for (int i = 0; i < chufangAdapter.getData().size(); i++) {
            if (chufangAdapter.getData().get(i).isSelect()) {
                planId = chufangAdapter.getData().get(i).getId();
                break;
            }
        }

        if(TextUtils.isEmpty(planId))
            return;

        UserCenterRequests.getInstance().fetchJoinUsers(planId,
                this, new BaseSubscriber<UcChufangUsersEntity>(this, true) {
            @Override
            protected void onSuccess(UcChufangUsersEntity data) {
                // Replaces the list with the rows for this package.
                chufangUsersAdapter.setNewData(data.getData());
            }

            // Status errors clear the user list; the base subscriber shows the message.
            @Override
            protected void onStatusError(HttpStatus status) {
                chufangUsersAdapter.setNewData(new ArrayList<>());
            }
        });
    }

    /** 设置饮食图表 */
    private void setupFoodPieChart() {
        // Shown until setDietChart gives the chart data.
        this.mPcFood.setNoDataText("未开通服务");
        this.mPcFood.getDescription().setEnabled(false);

        //是否显示百分比
        this.mPcFood.setUsePercentValues(true);
        //是否在中间画出PieChart的名字
        this.mPcFood.setDrawCenterText(true);
        //是否在中间画一个空心圆或者实心圆
        this.mPcFood.setDrawHoleEnabled(false);

        // An angle of -90 degrees, the same as 270, starts the first slice at the top.
        this.mPcFood.setRotationAngle(-90);
        // 禁止触摸旋转
        this.mPcFood.setRotationEnabled(false);
        // Tapping a slice highlights it, shifted by the selection shift set in setDietChart.
        this.mPcFood.setHighlightPerTapEnabled(true);
        this.mPcFood.setEntryLabelColor(Color.WHITE);
        //文字大小
        this.mPcFood.setEntryLabelTextSize(12f);
        //是否显示标签
        this.mPcFood.setDrawEntryLabels(false);

        //控制图例是否显示
        this.mPcFood.getLegend().setEnabled(false);

        // Padding for left, top, right and bottom, with extra room below.
        this.mPcFood.setExtraOffsets(5.f, 5.f, 5.f, 10.f);
    }
    /** 设置饮食图表数据 */
    private void setDietChart(UcHealthPlanEntity.DataBean.DietPlanBean dietData) {
        // Entries are added in protein, fat, carbohydrate order, matching nutritionNames and the
        // three colors below. With percent values on, each slice shows its share of the total,
        // e.g. rates 1, 1 and 1 each show 33.33.
        ArrayList<PieEntry> yVals = new ArrayList<>();
        //数据
        yVals.add(new PieEntry(dietData.getPrate(), nutritionNames[0]));
        yVals.add(new PieEntry(dietData.getFrate(), nutritionNames[1]));
        yVals.add(new PieEntry(dietData.getCrate(), nutritionNames[2]));

        PieDataSet dataSet = new PieDataSet(yVals, "");
        //是否绘制PieChart内部的图标
        dataSet.setDrawIcons(false);
        //设置饼状图之间的距离
        dataSet.setSliceSpace(1f);
        //设置图标偏移
        dataSet.setIconsOffset(new MPPointF(0, 40));
        //选中时的偏离距离
        dataSet.setSelectionShift(2f);

        // One color per entry, in entry order.
        dataSet.setColors(ContextCompat.getColor(this, R.color.base_color_5AD8A6),
                ContextCompat.getColor(this, R.color.base_color_D7E1E7),
                ContextCompat.getColor(this, R.color.base_color_5B8FF9));

        PieData data = new PieData(dataSet);
        // Overrides the percent formatter to print only the number with the 0.## pattern, e.g.
        // 33.333 as 33.33 and 25.0 as 25; negative values print nothing.
        data.setValueFormatter(new PercentFormatter(mPcFood) {
            @Override
            public String getFormattedValue(float value) {
                if(value >= 0)
                    return AppUtils.formatDecimalPattern(value + "", "0.##");
                return "";
            }
        });//设置百分比的格式

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPcFood.setData(data);

        // undo all highlights
        mPcFood.highlightValues(null);

        // Redraws the chart with the new data.
        mPcFood.invalidate();
    }

    /** 更新布局，切换已开通/未开通健康计划相关控件的显隐
     * @param isPlan 是否已开通
     */
    private void updateLayoutForPlan(boolean isPlan){
        // Paid: hides every purchase-related block, shows the analysis, service and contact areas,
        // and sets the analysis title to normal weight.
        if(isPlan){ //已计划
            //已计划标题显示常规，未计划显示粗体
            mTvQyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mClmCommonParent.setVisibility(View.GONE); //最上区域图片
            mLlSelectCf.setVisibility(View.GONE); //选处方区域
            mIvIntroduce.setVisibility(View.GONE); //下方介绍图片
            mLlBottom.setVisibility(View.GONE); //底部去支付区域
            mRvUsers.setVisibility(View.GONE); //参与用户
            mLlCfAnalysis.setVisibility(View.GONE); //处方分析
            mClCfAndQy.setVisibility(View.VISIBLE); //专业分析
            mVCfAnalysisLine.setVisibility(View.VISIBLE); //处方分析
            mLlAllService.setVisibility(View.VISIBLE); //所有服务区域
            mLlCustomerService.setVisibility(View.VISIBLE); //联系区域
        } else {
            // Unpaid: the title is bold, the picker and pay bar are shown, and the intro, analysis
            // and user list follow the current tab exactly as the tab listener sets them, so a
            // layout switch never contradicts the selected tab. The elapsed-days text is hidden
            // here, and only showElapsedDays makes it visible again.
            mTvQyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            boolean isShowProcess = mCommonTabLayout.getCurrentTab() == 1; //参与用户
            mClmCommonParent.setVisibility(View.VISIBLE);
            mLlSelectCf.setVisibility(View.VISIBLE); //选处方区域
            mLlCfAnalysis.setVisibility(View.VISIBLE); //处方分析
            mIvIntroduce.setVisibility(isShowProcess ? View.GONE : View.VISIBLE); //下方介绍图片
            mClCfAndQy.setVisibility(isShowProcess ? View.GONE : View.VISIBLE); //专业分析
            mRvUsers.setVisibility(isShowProcess ? View.VISIBLE : View.GONE); //参与用户
            mLlBottom.setVisibility(View.VISIBLE); //底部去支付区域
            mLlAllService.setVisibility(View.GONE); //所有服务区域
            mVCfAnalysisLine.setVisibility(View.GONE); //处方分析
            mLlCustomerService.setVisibility(View.GONE); //联系区域
            mTvTime.setVisibility(View.GONE);
        }
    }
    //显示服务已进行的天数
    private void showElapsedDays() {
        mTvTime.setVisibility(View.VISIBLE);
        //计划时间差
        long starTime = DateUtil.parseMillis(planData.getPlanHealthPayServiceReport().getStarTime(), "yyyy-MM-dd HH:mm:ss");
        long endTime = DateUtil.parseMillis(planData.getPlanHealthPayServiceReport().getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // This is the time since the plan started, now minus start.
        long diffTime = System.currentTimeMillis() - starTime;

        // Builds '已进行  ', then the day count in large bold dark text, then ' 天'.
        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append("已进行  ");
        //确保daysText格式的天前0补全2位
        String daysText = 0 + "";
        // Whole days between the start time and now, rounded down, at 86,400,000 ms per day. For
        // example, 36 hours gives 1 day, shown as "01", and 12 days is shown as "12". A span of
        // zero or a negative span shows "0".
        long elapsedDays = (diffTime / (24 * 60 * 60 * 1000));
        if (elapsedDays > 9)
            daysText = elapsedDays + "";
        else if (elapsedDays > 0)
            daysText = 0 + "" + elapsedDays;

        spanUtil.append(daysText).setForegroundColor(ContextCompat.getColor(this, R.color.base_color_33)).setFontSize(36, true).setBold().append(" 天");

        mTvTime.setText(spanUtil.create());
    }
    //选择处方后的处理
    private void showPackage(UcHealthPlanEntity.DataBean.PlanNoPayPackageBean packageBean) {
        //tab选中参与用户时加载数据
        if(mCommonTabLayout.getCurrentTab() == 1)
            loadChufangUsers();

        //标题
        mTvTopTitle.setText(TextUtils.isEmpty(packageBean.getPackageTitle()) ? "" : packageBean.getPackageTitle());
        //副标题
        mTvTopTip.setText(TextUtils.isEmpty(packageBean.getNoPayText()) ? "" : packageBean.getNoPayText());
        //大处方
        if(!TextUtils.isEmpty(packageBean.getPrescription())) {
            // Prescription text uses '#' as a line break: 'A#B#C' gives three lines with A in 16
            // bold as a heading, while 'A' alone stays plain. A string made only of '#' splits
            // into an empty array, so the length check below leaves the text empty.
            CharSequence chufang = "";
            SpanUtil spanUtil = new SpanUtil();
            String[] arr = packageBean.getPrescription().split("#");
            for (int i = 0; i < arr.length; i++) {
                if(i != 0)
                    spanUtil.appendLine();
                spanUtil.append(arr[i]);

                // The heading style applies only when more lines follow.
                if(i == 0 && arr.length > 1)
                    spanUtil.setFontSize(16, true).setBold();
            }
            if(arr.length > 0)
                chufang = spanUtil.create();

            //大处方
            mTvCfAnalysis.setText(chufang);
        } else
            mTvCfAnalysis.setText("");

        // Called with the package's remark even when that remark is null; showPackageRemark then
        // returns and the earlier remark text stays.
        showPackageRemark(packageBean.getPackageRemark());

        //原价格
        if(!TextUtils.isEmpty(packageBean.getPackagePirce())){
            //优惠价格
            if(!TextUtils.isEmpty(packageBean.getPreferentialPirce())) {
                // With a discount, the current price goes in the main view and the original price
                // in the slanted view; without one, the main view shows the price with '元立即订购' and
                // the slanted view is hidden. An empty original price leaves both views untouched.
                mTvPrice.setText("现价" + AppUtils.formatDecimal(packageBean.getPreferentialPirce()) + "元");
                mTvPrice1.setText("原价" + AppUtils.formatDecimal(packageBean.getPackagePirce()) + "元");
                mTvPrice1.setVisibility(View.VISIBLE);
            } else {
                mTvPrice.setText(AppUtils.formatDecimal(packageBean.getPackagePirce()) + "元立即订购");
                mTvPrice1.setVisibility(View.GONE);
            }
        }
    }
    //显示选择处方后的客制化专业分析
    private void showPackageRemark(UcHealthPlanEntity.DataBean.PlanNoPayPackageBean.PackageRemarkBean packageRemark) {
        // A null remark returns at once and leaves both views as they were, whereas a null
        // professional or analyze part clears only its own view.
        if(packageRemark == null)
            return;

        if(packageRemark.getProfessional() != null) {
            // The bold title is appended first, but the text is built and shown only when content
            // exists; with a title and no content the view is set empty.
            CharSequence customText = "";
            SpanUtil spanUtil = new SpanUtil();
            //客制化
            if (!TextUtils.isEmpty(packageRemark.getProfessional().getTitle()))
                spanUtil.append(packageRemark.getProfessional().getTitle()).setBold();
            if (!TextUtils.isEmpty(packageRemark.getProfessional().getConent()))
                customText = spanUtil.append(packageRemark.getProfessional().getConent()).create();
            mTvQyCustom.setText(customText);
        } else
            mTvQyCustom.setText("");
        //专业分析
        if(packageRemark.getAnalyze() != null){
            CharSequence analysis = "";
            SpanUtil spanUtil = new SpanUtil();
            // isEmpty records whether any title or content was appended, so a list of empty items
            // yields an empty view. Each item adds its bold title, then its content followed by a
            // line break, so two full items give two lines.
            boolean isEmpty = true;
            for (int i = 0; i < packageRemark.getAnalyze().size(); i++) {
                if (!TextUtils.isEmpty(packageRemark.getAnalyze().get(i).getTitle())) {
                    spanUtil.append(packageRemark.getAnalyze().get(i).getTitle()).setBold();
                    isEmpty = false;
                }
                if (!TextUtils.isEmpty(packageRemark.getAnalyze().get(i).getConent())) {
                    spanUtil.append(packageRemark.getAnalyze().get(i).getConent()).appendLine();
                    isEmpty = false;
                }
            }
            if(!isEmpty)
                analysis = spanUtil.create();
            mTvQyAnalysis.setText(analysis);
        } else {
            mTvQyAnalysis.setText("");
        }
    }
}
