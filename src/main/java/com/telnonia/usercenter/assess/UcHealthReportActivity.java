/*
 * Shows a health assessment report. initViews reads the optional family member name from the
 * intent and sets up an adapter for each section. initData then fetches the report and fills the
 * lifestyle, risk, abnormal indicator, diet and disease screen sections and their tip texts. The
 * loaded report is kept in mReportData, which onClick reads to choose a web page or the next
 * assessment step. When familyUserName is set, the plan button, the mLlZytz entry and the reassess
 * action are hidden, and links open without account info appended. A confirmed reassess, any
 * UcAssessSuccessEvent on the bus, or the error page's refresh reloads or leaves the page.
 */
package com.telnonia.usercenter.assess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.event.BsReassessEvent;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.recyclerview.GridSnapHelper;
import com.telnonia.baselib.widget.recyclerview.PagerGridLayoutManager;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.adapter.UcLifeStyleAdapter;
import com.telnonia.usercenter.assess.adapter.UcAnomalyIndexAdapter;
import com.telnonia.usercenter.assess.adapter.UcDiseaseScreensAdapter;
import com.telnonia.usercenter.assess.adapter.UcFoodAdapter;
import com.telnonia.usercenter.assess.adapter.UcRiskAssessAdapter;
import com.telnonia.usercenter.entity.HealthReportDetailsEntity;
import com.telnonia.usercenter.entity.UcHealthReportEntity;
import com.telnonia.usercenter.entity.event.UcAssessSuccessEvent;
import com.telnonia.usercenter.entity.event.UcReasssessEntity;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Layout, title, title bar and error page come from the BaseActivity overrides below, and
 * initPresenter returns null, so the page talks to UserCenterRequests directly instead of through
 * a presenter.
 */
public class UcHealthReportActivity extends BaseActivity {

    @BindView(R2.id.rv_life_style)
    RecyclerView mRvLifeStyle;
    @BindView(R2.id.rv_food)
    RecyclerView mRvFood;
    @BindView(R2.id.rv_risk_assess)
    RecyclerView mRvRiskAssess;
    @BindView(R2.id.rv_anomaly_index)
    RecyclerView mRvAnomalyIndex;
    @BindView(R2.id.rv_disease_screens)
    RecyclerView mRvDiseaseScreens;
    @BindView(R2.id.cl_risk_assess)
    ConstraintLayout mClRiskAssess;
    @BindView(R2.id.ll_zytz)
    LinearLayout mLlZytz;
    @BindView(R2.id.tv_button)
    TextView mTvBtn;
    @BindView(R2.id.tv_anomaly_index)
    TextView mTvAnomalyIndex;
    @BindView(R2.id.tv_risk_assess_tip)
    TextView mTvRiskAssessTip;
    @BindView(R2.id.tv_anomaly_index_tip)
    TextView mTvAnomalyIndexTip;
    @BindView(R2.id.tv_life_style_tip)
    TextView mTvLifeStyleTip;
    @BindView(R2.id.iv_anomaly_index_details)
    ImageView mIvAnomalyIndexDetails;
    @BindView(R2.id.iv_food_details)
    ImageView mIvFoodDetails;
    private UcLifeStyleAdapter mLifeStyleAdapter;
    /**
     * Empty list passed to the lifestyle adapter's constructor; rows arrive only later, through
     * addData in onSuccess.
     */
    private List<UcHealthReportEntity.DataBean.WayOfLifesBean.SleepBean> mSleepList = new ArrayList<>();
    private AppCompatImageView mShareView;
    private UcRiskAssessAdapter mRiskAssessAdapter;
    private UcAnomalyIndexAdapter mAnomalyIndexAdapter;
    private UcFoodAdapter mFoodAdapter;
    private UcDiseaseScreensAdapter mDiseaseScreensAdapter;
    /**
     * Empty list passed to the disease screen adapter's constructor; its rows are likewise
     * appended in onSuccess.
     */
    private List<UcHealthReportEntity.DataBean.DiseaseScreensBean.HighBloodPressureBean> mHighBloodPressureList = new ArrayList<>();
    /**
     * Set from the intent in initViews and sent with the report request in initData, so it must be
     * read before initData runs or the request goes out with null; an empty value means the
     * signed-in user's own report.
     */
    private String familyUserName;//家成员的userName
    /**
     * Null until the first successful load, and onClick returns early while it is null; its null
     * or empty tip texts are replaced with "" in onSuccess.
     */
    private UcHealthReportEntity.DataBean mReportData;//报告数据
    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_report;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_report_title;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedHeaderTitleBar(mActivity);
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        // Asks for the latest assessment report of familyUserName; the callbacks below either fill
        // every section or switch to the error page.
        UserCenterRequests.getInstance().fetchNewAssessReport(familyUserName,this, new BaseSubscriber<UcHealthReportEntity>(this,true) {

            @Override
            protected void onSuccess(UcHealthReportEntity entity) {
                // A response with no data body shows the error page with code 1, the same code
                // used for server status errors, while transport failures use -1.
                if(entity == null || entity.getData() == null) {
                    showErrorPage(1,"数据异常");
                    return;
                }
                // The report is stored before any section is filled, so onClick can use it once
                // the page shows.
                showContent();
                mReportData = entity.getData();

                // The rows of both appended sections start empty, so a reload does not repeat them.
                mLifeStyleAdapter.setNewData(new ArrayList<>());
                mDiseaseScreensAdapter.setNewData(new ArrayList<>());
                //生活方式干预
                if(entity.getData().getWayOfLifes() != null){
                    // Rows are added in the fixed order diet, sport, smoke, drink, sleep,
                    // psychological, and a missing part is skipped, which shifts later rows
                    // forward. Diet is added without setType, while sport through psychological
                    // are tagged 1 to 5 in that order.
                    if(entity.getData().getWayOfLifes().getDiet()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getDiet());
                    }
                    if(entity.getData().getWayOfLifes().getSport()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getSport().setType(1));
                    }
                    if(entity.getData().getWayOfLifes().getSmoke()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getSmoke().setType(2));
                    }
                    if(entity.getData().getWayOfLifes().getDrink()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getDrink().setType(3));
                    }
                    if(entity.getData().getWayOfLifes().getSleep()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getSleep().setType(4));
                    }
                    if(entity.getData().getWayOfLifes().getPsychological()!= null){
                        mLifeStyleAdapter.addData(entity.getData().getWayOfLifes().getPsychological().setType(5));
                    }
                }

                //与健康息息相关的风险评估
                if(entity.getData().getAssessment() != null && entity.getData().getAssessment().size() > 0){
                    // A null or empty list hides the recycler. The adapter is not reset in that
                    // branch, so it keeps the rows of an earlier load. The indicator and diet
                    // sections below follow the same rule.
                    mRvRiskAssess.setVisibility(View.VISIBLE);
                    mRiskAssessAdapter.setNewData(entity.getData().getAssessment());
                }else{
                    mRvRiskAssess.setVisibility(View.GONE);
                }

                // Null or empty tip texts are normalised to "" in mReportData itself, not only on
                // screen; the indicator and lifestyle tips below do the same.
                if(TextUtils.isEmpty(mReportData.getDiseaseText())){
                    mReportData.setDiseaseText("");
                }
                mTvRiskAssessTip.setText(mReportData.getDiseaseText());

                //异常指标
                if(TextUtils.isEmpty(mReportData.getIndicatorsText())){
                    mReportData.setIndicatorsText("");
                }
                mTvAnomalyIndexTip.setText(mReportData.getIndicatorsText());

                //生活方式干预
                if(TextUtils.isEmpty(mReportData.getLifeText())){
                    mReportData.setLifeText("");
                }
                mTvLifeStyleTip.setText(mReportData.getLifeText());

                //异常指标
                if(entity.getData().getIndicators() != null && entity.getData().getIndicators().size() > 0){
                    mRvAnomalyIndex.setVisibility(View.VISIBLE);
                    mAnomalyIndexAdapter.setNewData(entity.getData().getIndicators());
                }else{
                    mRvAnomalyIndex.setVisibility(View.GONE);
                }

                //饮食分析
                if(entity.getData().getDietAnalysis() != null && entity.getData().getDietAnalysis().size() > 0){
                    mRvFood.setVisibility(View.VISIBLE);
                    mFoodAdapter.setNewData(entity.getData().getDietAnalysis());
                }else{
                    mRvFood.setVisibility(View.GONE);
                }
                //慢病筛查
                if(entity.getData().getDiseaseScreens() != null){
                    // High blood pressure is added first and without setType; diabetes,
                    // cardiovascular and cerebrovascular follow with types 1, 2 and 3.
                    if(entity.getData().getDiseaseScreens().getHigh_blood_pressure() != null){
                        mDiseaseScreensAdapter.addData(entity.getData().getDiseaseScreens().getHigh_blood_pressure());
                    }
                    if(entity.getData().getDiseaseScreens().getDiabetes() != null){
                        mDiseaseScreensAdapter.addData(entity.getData().getDiseaseScreens().getDiabetes().setType(1));
                    }
                    if(entity.getData().getDiseaseScreens().getCardiovascular_disease() != null){
                        mDiseaseScreensAdapter.addData(entity.getData().getDiseaseScreens().getCardiovascular_disease().setType(2));
                    }
                    if(entity.getData().getDiseaseScreens().getCerebrovascular_disease() != null){
                        mDiseaseScreensAdapter.addData(entity.getData().getDiseaseScreens().getCerebrovascular_disease().setType(3));
                    }
                }

            }

            @Override
            protected void onStatusError(HttpStatus status) {
                // Server status errors show the message carried in the status, under error code 1.
                showErrorPage(1,status.getMessage());
            }

            @Override
            protected void onFailed(Throwable e) {
                // The base handling runs first, then the error page opens with code -1 and no
                // message.
                super.onFailed(e);
                showErrorPage(-1);
            }
        });
    }

    @Override
    protected void initViews() {
        // Registered during view setup so that later UcAssessSuccessEvent posts reload the report.
        subscribeAssessSuccess();
        familyUserName = getIntent().getStringExtra("familyUserName");
        // For a family member's report the plan button is removed from layout (GONE), while
        // mLlZytz only turns INVISIBLE and so keeps its space.
        if(!TextUtils.isEmpty(familyUserName)) {
            mTvBtn.setVisibility(View.GONE);
            mLlZytz.setVisibility(View.INVISIBLE);
        } else {
            // Only for the user's own report, the title bar's share view is shown and reused as
            // the reassess button with its own icon.
            mShareView = mTitleView.getShareView();
            mShareView.setVisibility(View.VISIBLE);
            mShareView.setImageResource(R.drawable.uc_ic_reassess);
            //重新评估
            mShareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog alertDialog = new AlertDialog(mActivity);
                    // requestReassess runs only from the positive button. The negative button gets
                    // no listener here.
                    alertDialog.setTitle("重新评估，将无法查看历史评估记录。是否确认继续重新评估？").setNegativeText("取消").setPositiveText("确定").setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestReassess();
                        }
                    }).show();
                }
            });
        }

        //与健康息息相关的风险评估
        mRvRiskAssess.setLayoutManager(new LinearLayoutManager(mActivity));
        // The risk adapter also receives familyUserName, the same value that decides below whether
        // links get account info.
        mRiskAssessAdapter = new UcRiskAssessAdapter(familyUserName);
        mRvRiskAssess.setAdapter(mRiskAssessAdapter);
        mRiskAssessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with an empty url do nothing. For the own report the url goes through
                // WebUrls.appendAccountInfo, and for a family member it opens unchanged; onClick
                // applies the same rule to the indicator and food links.
                if(!TextUtils.isEmpty(mRiskAssessAdapter.getData().get(position).getUrl())) {
                    if(TextUtils.isEmpty(familyUserName)){
                        RouteNavigator.openWebUrl(mActivity, WebUrls.appendAccountInfo(mRiskAssessAdapter.getData().get(position).getUrl()));
                    }else {
                        RouteNavigator.openWebUrl(mActivity, mRiskAssessAdapter.getData().get(position).getUrl());
                    }
                }
            }
        });

        //异常指标
        mRvAnomalyIndex.setLayoutManager(new LinearLayoutManager(mActivity));
        mAnomalyIndexAdapter = new UcAnomalyIndexAdapter();
        mRvAnomalyIndex.setAdapter(mAnomalyIndexAdapter);

        //相关食物分析
        mRvFood.setLayoutManager(new LinearLayoutManager(mActivity));
        mFoodAdapter = new UcFoodAdapter();
        mRvFood.setAdapter(mFoodAdapter);

        //生活方式干预
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(2,3, 1);
        mRvLifeStyle.setLayoutManager(pagerGridLayoutManager);
        GridSnapHelper snapHelper = new GridSnapHelper();
        snapHelper.attachToRecyclerView(mRvLifeStyle);
        // These adapters must exist before the report response arrives, because onSuccess calls
        // setNewData and addData on them without null checks.
        mLifeStyleAdapter = new UcLifeStyleAdapter(mSleepList);
        mRvLifeStyle.setAdapter(mLifeStyleAdapter);

        //慢病筛查
        PagerGridLayoutManager pagerGridLayoutManager2 = new PagerGridLayoutManager(1,4, 1);
        mRvDiseaseScreens.setLayoutManager(pagerGridLayoutManager2);
        GridSnapHelper snapHelper2 = new GridSnapHelper();
        snapHelper2.attachToRecyclerView(mRvDiseaseScreens);
        mDiseaseScreensAdapter = new UcDiseaseScreensAdapter(mHighBloodPressureList);
        mRvDiseaseScreens.setAdapter(mDiseaseScreensAdapter);
        //详情条目，构建后未使用
        List<HealthReportDetailsEntity> assessReportDetails = new ArrayList<>();
        assessReportDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_report_details3,"脑卒中评估", WebUrls.strokeReportUrl()));
        assessReportDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_report_details4,"冠心病评估", WebUrls.heartReportUrl()));
        assessReportDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_report_details5,"代谢紊乱评估", WebUrls.metabolicReportUrl()));

        List<HealthReportDetailsEntity> healthOverviewDetails = new ArrayList<>();
        healthOverviewDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_summary,"健康信息汇总", WebUrls.healthReportUrl()));
        healthOverviewDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_shaicha,"慢病人群筛查",WebUrls.diseaseReportUrl()));
        healthOverviewDetails.add(new HealthReportDetailsEntity(R.drawable.uc_ic_health_report_details7,"健康分析",WebUrls.healthAnalysisReportUrl()));





    }

    @Override
    protected void onErrorRefresh() {
        // Retry reruns the whole fetch. onSuccess resets the appended sections with empty lists
        // first, so a reload does not duplicate lifestyle or screen rows.
        initData();
    }

    @OnClick({R2.id.tv_button,R2.id.ll_food,R2.id.ll_anomaly_index,R2.id.ll_zytz})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listeners that the binding
        // class installs on the same views.
        if (AppUtils.isFastClick()) return;
        int id = view.getId();
        if(id == R.id.tv_button){
            RouteNavigator.openHealthPlanPage(this);
        }else if(id == R.id.ll_zytz){//中医体质分析
            // The mLlZytz entry needs a loaded report; before that, taps do nothing.
            if(mReportData == null) return;
            // If isZytz is true, the web report at WebUrls.tcmReportUrl opens. Otherwise the
            // step-two assessment route opens with type 4 and this report's batchNo.
            if(mReportData.isZytz()){
                RouteNavigator.openWebUrl(this, WebUrls.tcmReportUrl());
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("type",4);
                bundle.putString("batchNo",mReportData.getBatchNo());
                RouteNavigator.openPathWithBundle(this,"/usercenter/assess/stepTwo",bundle);
            }
        }else if(id == R.id.ll_anomaly_index){
            // The indicator section opens the report's disease risk url, with account info
            // appended only for the own report. A missing report or empty url ignores the tap.
            if(mReportData == null || TextUtils.isEmpty(mReportData.getDiseaseRisk())) return;
            if(TextUtils.isEmpty(familyUserName)){
                RouteNavigator.openWebUrl(this,WebUrls.appendAccountInfo(mReportData.getDiseaseRisk()));
            }else{
                RouteNavigator.openWebUrl(this,mReportData.getDiseaseRisk());
            }
        }else if(id == R.id.ll_food){
            // The food section opens the dietary analysis url under the same rule: own report gets
            // account info, family report opens as is, and an empty url is ignored.
            if(mReportData == null || TextUtils.isEmpty(mReportData.getDietaryanalysis())) return;
            if(TextUtils.isEmpty(familyUserName)){
                RouteNavigator.openWebUrl(this,WebUrls.appendAccountInfo(mReportData.getDietaryanalysis()));
            }else{
                RouteNavigator.openWebUrl(this,mReportData.getDietaryanalysis());
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends the redo request. On success it toasts and posts RefreshUserInfoEvent. If
     * isIsServiceNumber is false, it also posts BsReassessEvent with that flag, which is false in
     * this branch, and opens UcPaymentAssessActivity with targetNative set to the health assess
     * route. The activity then finishes in both branches. The status error handler is empty, so
     * the page stays as it is.
     */
    private void requestReassess(){
        UserCenterRequests.getInstance().redoQuestion(this, new BaseSubscriber<UcReasssessEntity>(mActivity,true) {
            @Override
            protected void onSuccess(UcReasssessEntity entity) {
                ToastUtils.showCustomToast("提交成功");
                RxBus.getInstance().post(new RefreshUserInfoEvent());
                if(!entity.getData().isIsServiceNumber()){
                    RxBus.getInstance().post(new BsReassessEvent(entity.getData().isIsServiceNumber()));
                    Bundle bundle = new Bundle();
                    bundle.putString("targetNative", "/usercenter/assess/healthAssess");
                    startActivity(new Intent(mActivity, UcPaymentAssessActivity.class).putExtras(bundle));
                }
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * Each posted UcAssessSuccessEvent reruns initData. bindToLifecycle ties the subscription to
     * the activity's lifecycle, and initViews calls this method once.
     */
    public void subscribeAssessSuccess(){
        RxBus.getInstance().observe(UcAssessSuccessEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<UcAssessSuccessEvent>() {
                    @Override
                    public void call(UcAssessSuccessEvent ucAssessSuccessEvent) {
                        initData();
                    }
                });
    }
}
