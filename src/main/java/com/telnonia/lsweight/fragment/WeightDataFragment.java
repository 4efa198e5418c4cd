/*
 * Drives a weight-tracking home screen: it fetches the user's weight records through
 * WeightApiClient, plots them on a scrollable chart and shows the body-composition and
 * body-circumference figures of whichever point is selected. loadData(int) stores the wanted
 * selection, and on success fillChartData rebuilds four parallel label and value lists and hands
 * them to the chart. The chart's scale callback then fills the indicator, the detail cards and
 * selectedIndex from the chosen record. Card taps read homeData and selectedIndex to open detail
 * pages. Every reload started in this file (first load, pull-to-refresh, scale sync event,
 * fragment shown again) asks for the last point.
 */
package com.telnonia.lsweight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.CircleIndicatorView;
import com.telnonia.baselib.widget.ScrollChartView;
import com.telnonia.baselib.widget.WeightTargetLineView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.lsweight.WeightDescActivity;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.LsAddWeightActivity;
import com.telnonia.lsweight.lsdevices.LsFatScaleListActivity;
import com.telnonia.lsweight.lsdevices.LsClaimListActivity;
import com.telnonia.lsweight.lsdevices.LsAddBodyGirthActivity;
import com.telnonia.lsweight.lsdevices.LsHisActivity;
import com.telnonia.lsweight.lsdevices.entity.WeightHomeEntity;
import com.telnonia.lsweight.lsdevices.entity.WeightInfoDto;
import com.telnonia.lsweight.lsdevices.entity.event.LsBleUpdateSuccessEvent;
import com.telnonia.lsweight.lsdevices.popup.MoreMenuPopup;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Views are bound by ButterKnife from the layout in getLayoutResId; the remaining fields are
 * shared state that loadData writes and the click handlers and chart callback read.
 */
public class WeightDataFragment extends BaseLazyLoadFragment2 {
    @BindView(R2.id.mIvBg)
    ImageView mIvBg;
    @BindView(R2.id.topAction)
    RelativeLayout topAction;
    @BindView(R2.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R2.id.tv_jrlv)
    TextView tv_jrlv;
    @BindView(R2.id.mScrollChart)
    ScrollChartView mScrollChart;
    @BindView(R2.id.civ_main)
    CircleIndicatorView civ_main;
    @BindView(R2.id.mtvWeight)
    TextView mtvWeight;
    @BindView(R2.id.mTvBodyRate)
    TextView mTvBodyRate;
    @BindView(R2.id.rl_blc)
    RelativeLayout rl_blc;
    @BindView(R2.id.cv_bmi)
    CardView cv_bmi;
    @BindView(R2.id.tv_xw)
    TextView tv_xw;
    @BindView(R2.id.tv_yw)
    TextView tv_yw;
    @BindView(R2.id.tv_tw)
    TextView tv_tw;
    @BindView(R2.id.tv_sbw)
    TextView tv_sbw;
    @BindView(R2.id.tv_dtw)
    TextView tv_dtw;
    @BindView(R2.id.tv_xtw)
    TextView tv_xtw;
    @BindView(R2.id.tv_bmiScore)
    TextView tv_bmiScore;
    @BindView(R2.id.tv_bmi)
    TextView tv_bmi;
    @BindView(R2.id.tv_targetWeight)
    TextView tv_targetWeight;
    @BindView(R2.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.targetLine)
    WeightTargetLineView targetLine;
    @BindView(R2.id.ll_one)
    LinearLayout ll_one;
    @BindView(R2.id.ll_two)
    LinearLayout ll_two;
    @BindView(R2.id.ll_three)
    LinearLayout ll_three;
    @BindView(R2.id.ll_four)
    LinearLayout ll_four;
    @BindView(R2.id.tv_tzl)
    TextView tv_tzl;
    @BindView(R2.id.tv_jrl)
    TextView tv_jrl;
    @BindView(R2.id.tv_stnl)
    TextView tv_stnl;
    @BindView(R2.id.tv_zfl)
    TextView tv_zfl;
    @BindView(R2.id.tv_nzzfdj)
    TextView tv_nzzfdj;
    @BindView(R2.id.tv_jcdxl)
    TextView tv_jcdxl;
    @BindView(R2.id.tv_qztz)
    TextView tv_qztz;
    @BindView(R2.id.tv_sfl)
    TextView tv_sfl;
    @BindView(R2.id.tv_gl)
    TextView tv_gl;
    @BindView(R2.id.tv_dbz)
    TextView tv_dbz;
    @BindView(R2.id.tv_ggj)
    TextView tv_ggj;
    @BindView(R2.id.v_line_one)
    View v_line_one;
    @BindView(R2.id.v_line_two)
    View v_line_two;
    @BindView(R2.id.iv_weight)
    ImageView iv_weight;

    /**
     * Kept as a field so the request's onCompleted can stamp the last update time on the same
     * header that setupRefreshLayout installed.
     */
    private ClassicsHeader refreshHeader;
    /**
     * These four lists are parallel: index i in each refers to record i of homeData's weight list,
     * and fillChartData rebuilds all of them together on every successful load.
     */
    private List<String> hourMinLabels;
    private List<String> monthDayLabels;
    private List<Float>  weights;
    private List<Float>  bodyFatRates;
    /**
     * Null until the first successful response; onClick and checkBodyCircumference return early
     * while it is null.
     */
    private WeightHomeEntity.DataBean homeData;
    /**
     * Written by loadData, replaced with the real point index by the chart's scale callback, and
     * read by the metric-card taps; while it is still -1 those taps are ignored.
     */
    public int selectedIndex = -1;//当前选中点 -1 为最后一个

    /**
     * Opens the circumference editor only when no circumference record exists; once one exists,
     * tapping a circumference card does nothing. Does nothing until homeData has loaded.
     */
    private void checkBodyCircumference() {
        // A tap before the first response arrives is dropped rather than opening the editor.
        if (homeData == null) {
            return;
        }
        if (homeData.getLeXinBodyCircumferenceVO() == null) {
            startActivity(new Intent(mContext, LsAddBodyGirthActivity.class));
        }
    }

    private void setupRefreshLayout() {
        refreshHeader = new ClassicsHeader(getContext());
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        // The header height is twice the status bar height, converted from pixels to dp because
        // setHeaderHeight takes dp.
        mSmartRefreshLayout.setHeaderHeight(ScreenUtils.px2dp(mContext, ScreenUtils.getStatusBarHeight(getActivity()) * 2));
        // The header can be dragged to 1.5 times its own height before the drag stops growing.
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5F);
        // Only pull-down refresh is used; the list is loaded whole, so there is nothing to page
        // in.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is stopped in the request's onCompleted, not here.
                loadData(-1);
            }
        });
    }

    /**
     * Takes no arguments; all content comes from the network after the view is created.
     */
    public static WeightDataFragment newInstance() {
        WeightDataFragment fragment = new WeightDataFragment();
        return fragment;
    }

    private void subscribeBleUpdate() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so events stop
        // reaching a fragment whose views are gone.
        RxBus.getInstance().observe(LsBleUpdateSuccessEvent.class)
                .compose(this.<LsBleUpdateSuccessEvent>bindToLifecycle())
                .subscribe(new Action1<LsBleUpdateSuccessEvent>() {
                    @Override
                    public void call(LsBleUpdateSuccessEvent event) {
                        // A successful scale sync means new records exist on the server, so the
                        // list is refetched and the newest point is selected.
                        loadData(-1);
                    }
                });
    }

    /**
     * One handler serves the toolbar, the circumference cards, the links and every
     * body-composition card; branches are chosen by view id.
     */
    @OnClick({R2.id.lib_tv_back, R2.id.lib_iv_right_img, R2.id.rl_tw, R2.id.cv_xw, R2.id.cv_yw, R2.id.cv_tw, R2.id.cv_sbw, R2.id.cv_dtw, R2.id.cv_xtw, R2.id.tv_history, R2.id.tv_howTarget, R2.id.rl_tips,
            R2.id.cv_bmi, R2.id.cv_tzl, R2.id.cv_jrl, R2.id.cv_stnl, R2.id.cv_zfl, R2.id.cv_nzzfdj, R2.id.cv_jcdxl, R2.id.cv_qztz, R2.id.cv_jrlv, R2.id.cv_sfl, R2.id.cv_gl, R2.id.cv_dbz, R2.id.cv_ggj})
    public void onClick(View view) {
        // The back button closes the whole host activity, not just this fragment.
        if (view.getId() == R.id.lib_tv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.lib_iv_right_img) {
            // The popup is positioned by offsets from the anchor: x is 20dp minus half the
            // anchor's width, and y centres the anchor within the toolbar height left after the
            // status bar, plus 10dp. For example, with a 200px toolbar, 72px status bar, 90px
            // anchor and 10dp = 30px, y = (200 - 72 - 90) / 2 + 30 = 49.
            int xOffset = ScreenUtils.dp2px(mContext, 20.0F) - view.getWidth() / 2;
            int yOffset = (topAction.getHeight() - ScreenUtils.getStatusBarHeight(getActivity()) - view.getHeight()) / 2 + ScreenUtils.dp2px(getActivity(), 10.0F);
            final MoreMenuPopup moreMenuPopup = new MoreMenuPopup(mContext);
            moreMenuPopup.apply().setItemClickListener(new MoreMenuPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Positions 0 to 3 open add weight, history, the device web page and the
                    // scale list.
                    switch (position) {
                        case 0:
                            startActivity(new Intent(mContext, LsAddWeightActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(mContext, LsHisActivity.class));
                            break;
                        case 2:
                            // The device page is a web page, opened through the router rather than
                            // as an activity.
                            String url = WebUrls.buildUrl(WebUrls.lexinDevPath);
                            RouteNavigator.openWebUrl(mContext, url);
                            break;
                        case 3:
                            startActivity(new Intent(mContext, LsFatScaleListActivity.class));
                            break;
                    }
                }
            }).showAtAnchorView(view, 2, 4, xOffset,
                    yOffset);
        } else if (view.getId() == R.id.rl_tw) {
            // This entry opens the circumference editor unconditionally, unlike the six
            // circumference cards, which go through checkBodyCircumference.
            startActivity(new Intent(mContext, LsAddBodyGirthActivity.class));
        } else if (view.getId() == R.id.cv_xw || view.getId() == R.id.cv_yw || view.getId() == R.id.cv_tw || view.getId() == R.id.cv_sbw
                || view.getId() == R.id.cv_dtw || view.getId() == R.id.cv_xtw) {
            //维度信息
            checkBodyCircumference();
        } else if (view.getId() == R.id.tv_history) {
            // Same destination as the history item in the more-menu.
            startActivity(new Intent(mContext, LsHisActivity.class));
        } else if (view.getId() == R.id.tv_howTarget) {
            RouteNavigator.openHealthPlanPage(getActivity());
        } else if (view.getId() == R.id.rl_tips) {
            //进入冒认列表
            startActivity(new Intent(this.mContext, LsClaimListActivity.class));
        } else if (view.getId() == R.id.cv_bmi || view.getId() == R.id.cv_tzl || view.getId() == R.id.cv_jrl
                || view.getId() == R.id.cv_stnl || view.getId() == R.id.cv_zfl || view.getId() == R.id.cv_nzzfdj
                || view.getId() == R.id.cv_jcdxl || view.getId() == R.id.cv_qztz || view.getId() == R.id.cv_jrlv
                || view.getId() == R.id.cv_sfl || view.getId() == R.id.cv_gl || view.getId() == R.id.cv_dbz || view.getId() == R.id.cv_ggj) {
            // Requires loaded data and a selection that is within the list. For example,
            // selectedIndex -1 or an index equal to the list size both return here with no page
            // opened.
            if (homeData == null || homeData.getWeightInfoDto() == null
                    || selectedIndex < 0 || homeData.getWeightInfoDto().size() <= selectedIndex) {
                return;
            }
            WeightInfoDto weightInfoDto = homeData.getWeightInfoDto().get(selectedIndex);
            // A record without BMI has no body-composition figures; bindWeightDetail hides these
            // cards in that case, so a tap on them is also ignored.
            if (TextUtils.isEmpty(weightInfoDto.getBmi())) {
                return;
            }
            // Every detail page gets the record id, a display name for the metric and the metric's
            // raw string value; only the name and value depend on which card was tapped.
            Bundle bundle = new Bundle();
            bundle.putString("dataId", weightInfoDto.getId());
            if (view.getId() == R.id.cv_bmi) {
                bundle.putString("typeName", "BMI");
                bundle.putString("value", weightInfoDto.getBmi());
            } else if (view.getId() == R.id.cv_tzl) {
                bundle.putString("typeName", "体脂率");
                bundle.putString("value", weightInfoDto.getBodyFatRate());
            } else if (view.getId() == R.id.cv_jrl) {
                bundle.putString("typeName", "肌肉量");
                bundle.putString("value", weightInfoDto.getMuscle());
            } else if (view.getId() == R.id.cv_stnl) {
                bundle.putString("typeName", "身体年龄");
                bundle.putString("value", weightInfoDto.getBodyAge());
            } else if (view.getId() == R.id.cv_zfl) {
                bundle.putString("typeName", "脂肪量");
                bundle.putString("value", weightInfoDto.getBfm());
            } else if (view.getId() == R.id.cv_nzzfdj) {
                bundle.putString("typeName", "内脏脂肪等级");
                bundle.putString("value", weightInfoDto.getVisceralFat());
            } else if (view.getId() == R.id.cv_jcdxl) {
                bundle.putString("typeName", "基础代谢量");
                bundle.putString("value", weightInfoDto.getBasalMetabolism());
            } else if (view.getId() == R.id.cv_qztz) {
                bundle.putString("typeName", "去脂体重");
                bundle.putString("value", weightInfoDto.getFfm());
            } else if (view.getId() == R.id.cv_jrlv) {
                bundle.putString("typeName", "肌肉率");
                bundle.putString("value", weightInfoDto.getRateOfMuscle());
            } else if (view.getId() == R.id.cv_sfl) {
                bundle.putString("typeName", "水分率");
                bundle.putString("value", weightInfoDto.getWater());
            } else if (view.getId() == R.id.cv_gl) {
                bundle.putString("typeName", "骨量");
                bundle.putString("value", weightInfoDto.getBone());
            } else if (view.getId() == R.id.cv_dbz) {
                bundle.putString("typeName", "蛋白质");
                bundle.putString("value", weightInfoDto.getProtein());
            } else if (view.getId() == R.id.cv_ggj) {
                bundle.putString("typeName", "骨骼肌");
                bundle.putString("value", weightInfoDto.getSkeletonMuscle());
            }
            // The intent is started even if no branch above matched, in which case only dataId is
            // in the extras.
            startActivity(new Intent(mContext, WeightDescActivity.class).putExtras(bundle));
        }
    }

    /**
     * With show/hide fragment transactions the view is not recreated, so the data is refetched
     * each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadData(-1);
        }
    }

    /**
     * Exactly these three labels count as healthy and are drawn blue; any other label, null
     * included since TextUtils.equals is null-safe, is drawn red.
     */
    private boolean isHealthyLabel(String label) {
        return TextUtils.equals(label, "理想")
                || TextUtils.equals(label, "标准")
                || TextUtils.equals(label, "年轻");
    }

    /**
     * @param selectedIndex 选中点下标，-1 为最后一个
     */
    public void loadData(int selectedIndex) {
        //记录标识
        this.selectedIndex = selectedIndex;
        // The request is bound to this fragment; the subscriber's callbacks update the views
        // directly and therefore rely on them still being bound.
        WeightApiClient.getInstance().queryWeightList(this, new BaseSubscriber<WeightHomeEntity>(mContext) {
            @Override
            public void onCompleted() {
                // Views are unbound once the fragment's view is destroyed, so the null check keeps
                // a late completion from touching a released layout.
                super.onCompleted();
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    refreshHeader.setLastUpdateTime(new Date());
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }

            @Override
            protected void onSuccess(WeightHomeEntity data) {
                // The whole home model is replaced on each success; getData() is dereferenced
                // directly, so a response without data throws here.
                homeData = data.getData();
                // A remind value of 1 shows the claim-list banner; any other value hides it.
                if (homeData.getRemind() == 1) {
                    rl_tips.setVisibility(View.VISIBLE);
                } else {
                    rl_tips.setVisibility(View.GONE);
                }
                //目标体重
                if (!TextUtils.isEmpty(homeData.getTargetStart()) && !TextUtils.isEmpty(homeData.getTargetEnd()) &&
                        SettingData.getInstance().getCurrentAccount().getUserInfo().isHadPayColl()) {
                    //已购
                    tv_targetWeight.setText("目标：" + homeData.getTargetStart() + "-" + homeData.getTargetEnd() + "kg");
                } else {
                    //未购
                    tv_targetWeight.setText("目标：-");
                }
                // With no records at all, the chart, indicator, target line and every detail block
                // are hidden and only the placeholder image is shown.
                if (homeData.getWeightInfoDto() == null || homeData.getWeightInfoDto().size() <= 0) {
                     //没有体重数据
                    mScrollChart.setVisibility(View.GONE);
                    civ_main.setVisibility(View.GONE);
                    targetLine.setVisibility(View.GONE);
                    rl_blc.setVisibility(View.GONE);
                    cv_bmi.setVisibility(View.GONE);
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.GONE);
                    ll_three.setVisibility(View.GONE);
                    ll_four.setVisibility(View.GONE);
                    v_line_one.setVisibility(View.GONE);
                    v_line_two.setVisibility(View.GONE);
                    iv_weight.setVisibility(View.VISIBLE);
                } else {
                    // The chart is filled before it is made visible, and fillChartData scrolls it
                    // to the selected point, which in turn fills the detail cards.
                    fillChartData(homeData.getWeightInfoDto());

                    mScrollChart.setVisibility(View.VISIBLE);
                    civ_main.setVisibility(View.VISIBLE);
                    targetLine.setVisibility(View.VISIBLE);
                    rl_blc.setVisibility(View.VISIBLE);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.VISIBLE);
                    ll_three.setVisibility(View.VISIBLE);
                    ll_four.setVisibility(View.VISIBLE);
                    cv_bmi.setVisibility(View.VISIBLE);
                    v_line_one.setVisibility(View.VISIBLE);
                    v_line_two.setVisibility(View.VISIBLE);
                    iv_weight.setVisibility(View.GONE);
                }
                //维度信息
                if (homeData.getLeXinBodyCircumferenceVO() == null) {
                    // No circumference record means every card shows an add prompt instead of a
                    // value.
                    setAddHint(tv_yw, "腰围");
                    setAddHint(tv_xw, "胸围");
                    setAddHint(tv_tw, "臀围");
                    setAddHint(tv_sbw, "上臂围");
                    setAddHint(tv_dtw, "大腿围");
                    setAddHint(tv_xtw, "小腿围");
                } else {
                    // A record exists, but individual measurements may still be empty;
                    // setCircumferenceText shows "-" for those.
                    setCircumferenceText(tv_yw, "腰围", homeData.getLeXinBodyCircumferenceVO().getWaistline());
                    setCircumferenceText(tv_xw, "胸围", homeData.getLeXinBodyCircumferenceVO().getBust());
                    setCircumferenceText(tv_tw, "臀围", homeData.getLeXinBodyCircumferenceVO().getHipline());
                    setCircumferenceText(tv_sbw, "上臂围", homeData.getLeXinBodyCircumferenceVO().getUpHipline());
                    setCircumferenceText(tv_dtw, "大腿围", homeData.getLeXinBodyCircumferenceVO().getThighs());
                    setCircumferenceText(tv_xtw, "小腿围", homeData.getLeXinBodyCircumferenceVO().getSmallThighs());
                }
            }
        });
    }

    /**
     * The first load starts here; later loads come from refresh, the sync event and
     * onHiddenChanged.
     */
    @Override
    protected void initListeners() {
        //加载数据
        loadData(-1);
    }

    @Override
    protected void initData() {
        // The sync subscription is made once per view setup, before any refresh can happen.
        subscribeBleUpdate();
        // Posted so the change runs after the view has been laid out; it pushes the toolbar below
        // the status bar by giving it a top margin of the status bar height.
        topAction.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topAction.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
                topAction.setLayoutParams(layoutParams);
            }
        });
        // The background image is kept faint at 13% opacity.
        mIvBg.setAlpha(0.13f);
        //下拉刷新
        setupRefreshLayout();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through WeightApiClient.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryRequest() {
        super.onRetryRequest();

    }

    @Override
    protected int getLayoutResId() {
        // Every @BindView id above must exist in this layout.
        return R.layout.ls_fragment_weight_home;
    }

    /**
     * 加载数据
     *
     * @param weightInfos
     */
    private void fillChartData(List<WeightInfoDto> weightInfos) {
        // All four lists are built in the record order of weightInfos, which keeps them
        // index-aligned with homeData's list.
        hourMinLabels = new ArrayList<>();
        for (int i = 0; i < weightInfos.size(); i++) {
            hourMinLabels.add(weightInfos.get(i).getHourMin());
        }
        monthDayLabels = new ArrayList<>();
        for (int i = 0; i < weightInfos.size(); i++) {
            monthDayLabels.add(weightInfos.get(i).getMonthDay());
        }
        weights = new ArrayList<>();
        for (int i = 0; i < weightInfos.size(); i++) {
            // Each record's weight and body-fat strings must be numeric; a null or non-numeric
            // value throws while parsing and stops the chart from being filled.
            weights.add(Float.valueOf(weightInfos.get(i).getWeight()));
        }

        bodyFatRates = new ArrayList<>();
        for (int i = 0; i < weightInfos.size(); i++) {
            bodyFatRates.add(Float.parseFloat(weightInfos.get(i).getBodyFatRate()));
        }

        // A missing target bound becomes 0. For example, targetStart "50" with an empty targetEnd
        // gives max 0 and min 50.
        float max = TextUtils.isEmpty(homeData.getTargetEnd()) ? 0 : Float.parseFloat(homeData.getTargetEnd());
        float min = TextUtils.isEmpty(homeData.getTargetStart()) ? 0 : Float.parseFloat(homeData.getTargetStart());

        // Note the order of the last two arguments: the upper bound is passed before the lower
        // bound.
        mScrollChart.setData(hourMinLabels, monthDayLabels, weights, bodyFatRates, max, min);
        // The chart reports the index of the point brought into focus; that one index is used for
        // the label lists, the value lists, the chart's point lists and homeData's records alike.
        mScrollChart.setOnScaleListener(new ScrollChartView.OnScaleListener() {
            @Override
            public void onScale(int index) {
                // The first line shows the date label, then the time label; the second shows the
                // weight and "kg". The weight is a Float turned into text, so 65 appears as
                // "65.0kg".
                mtvWeight.setText(new SpanUtil()
                        .append(monthDayLabels.get(index) + " " + hourMinLabels.get(index)).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_008DF0)).setFontSize(16, true).appendLine()
                        .append(weights.get(index) + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_008DF0)).setFontSize(40, true)
                        .setBold().append("kg").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_008DF0)).setFontSize(10, true)
                        .create());
                // Visibility is decided by getPbf, while the text shown comes from getBodyFatRate.
                if (!TextUtils.isEmpty(homeData.getWeightInfoDto().get(index).getPbf())) {
                    mTvBodyRate.setVisibility(View.VISIBLE);
                    mTvBodyRate.setText(new SpanUtil().append(homeData.getWeightInfoDto().get(index).getBodyFatRate() + "%")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_33)).setFontSize(16, true).appendLine()
                            .append("体脂率").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_33)).setFontSize(16, true)
                            .create());
                } else {
                    mTvBodyRate.setVisibility(View.GONE);
                }

                // The chart's own weight and rate points at the same index give the two endpoints
                // of the circular indicator.
                ScrollChartView.ChartPoint chartPoint = mScrollChart.getList().get(index);
                ScrollChartView.ChartPoint ratePoint = mScrollChart.getRateList().get(index);
                civ_main.setEndpoints(chartPoint.value, ratePoint.value);
                //基础信息
                bindWeightDetail(homeData.getWeightInfoDto().get(index));
                // Recording the index lets the metric-card taps open the record the user is
                // currently looking at.
                selectedIndex = index;
            }
        });
        // -1 means the newest point. For example, with five records it scrolls to index 4; any
        // other stored value is used as given.
        mScrollChart.scrollToIndex(this.selectedIndex == -1 ? weights.size() - 1 : this.selectedIndex);

        // The target line is drawn only for accounts with the paid flag, the same flag that
        // decides whether the target range text is shown.
        if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHadPayColl()) {
            //目标线
            targetLine.setTargetPoints(mScrollChart.getTargetTopPoint(), mScrollChart.getTargetBottomPoint());
        }
    }

    /**
     * Without BMI the BMI card, the four metric rows and the first divider are hidden; v_line_two
     * is left as loadData set it.
     */
    private void bindWeightDetail(WeightInfoDto weightInfo) {
        if (TextUtils.isEmpty(weightInfo.getBmi())) {
            cv_bmi.setVisibility(View.GONE);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
            ll_four.setVisibility(View.GONE);
            v_line_one.setVisibility(View.GONE);
        } else {
            cv_bmi.setVisibility(View.VISIBLE);
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.VISIBLE);
            ll_four.setVisibility(View.VISIBLE);
            v_line_one.setVisibility(View.VISIBLE);
            tv_bmiScore.setText(weightInfo.getBmi());
            tv_bmi.setText(weightInfo.getBmiLabel());
            // The BMI label colour follows the same healthy-label rule as the metric levels.
            tv_bmi.setTextColor(isHealthyLabel(weightInfo.getBmiLabel()) ? getResources().getColor(R.color.base_color_3DABEE) : getResources().getColor(R.color.base_color_FE706B));
            // Each card gets its title (ending in a line break), its value, its unit and its level
            // label.
            tv_tzl.setText(buildMetricText("体脂率\n", weightInfo.getBodyFatRate(), "%", weightInfo.getBodyFatRateLabel()));
            tv_jrl.setText(buildMetricText("肌肉量\n", weightInfo.getMuscle(), "kg", weightInfo.getMuscleLabel()));
            tv_stnl.setText(buildMetricText("身体年龄\n", weightInfo.getBodyAge(), "岁", weightInfo.getAgeOffsetLabel()));
            tv_zfl.setText(buildMetricText("脂肪量\n", weightInfo.getBfm(), "kg", weightInfo.getBfmLabel()));
            tv_nzzfdj.setText(buildMetricText("内脏脂肪等级\n", weightInfo.getVisceralFat(), "等级", weightInfo.getVisceralFatLabel()));
            tv_jcdxl.setText(buildMetricText("基础代谢量\n", weightInfo.getBasalMetabolism(), "大卡", weightInfo.getBasalMetabolismLabel()));
            tv_qztz.setText(buildMetricText("去脂体重\n", weightInfo.getFfm(), "kg", weightInfo.getFfmLabel()));
            tv_jrlv.setText(buildMetricText("肌肉率\n", weightInfo.getRateOfMuscle(), "%", weightInfo.getRateOfMuscleLabel()));
            tv_sfl.setText(buildMetricText("水分率\n", weightInfo.getWater(), "%", weightInfo.getWaterLabel()));
            tv_gl.setText(buildMetricText("骨量\n", weightInfo.getBone(), "kg", weightInfo.getBoneLabel()));
            tv_dbz.setText(buildMetricText("蛋白质\n", weightInfo.getProtein(), "%", weightInfo.getProteinLabel()));
            tv_ggj.setText(buildMetricText("骨骼肌\n", weightInfo.getSkeletonMuscle(), "kg", weightInfo.getSkeletonMuscleLabel()));
        }
    }

    /**
     * The text is built from the title in grey, then the level label coloured by isHealthyLabel if
     * it is not empty, and then the value with pattern "#.##" (up to two decimals) followed by a
     * small grey unit. For example, value "21.5", unit "%", level "标准" gives a blue 标准 followed by
     * 21.5%.
     */
    private SpannableStringBuilder buildMetricText(String title, String value, String unit, String level) {
        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append(title).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_999999)).setFontSize(14, true);

        if (!TextUtils.isEmpty(level)) {
            spanUtil.append(level).setForegroundColor(isHealthyLabel(level) ? ContextCompat.getColor(mContext, R.color.base_color_3DABEE) : ContextCompat.getColor(mContext, R.color.base_color_FE706B)).setFontSize(14, true).appendLine();
        }

        spanUtil.appendLine().append(AppUtils.formatDecimalPattern(value, "#.##")).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_33)).setFontSize(24, true).append(unit)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_999999)).setFontSize(10, true);
        return spanUtil.create();
    }

    /**
     * Gravity is set on every call because the same TextView switches between the centred add
     * prompt and the left-aligned value.
     */
    private void setAddHint(TextView textView, String title) {
        textView.setGravity(Gravity.CENTER);
        textView.setText(new SpanUtil()
                .append("+ 添加").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_EC6A9C)).setFontSize(18, true).appendLine()
                .append(title).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_999999)).setFontSize(14, true)
                .create());
    }

    private void setCircumferenceText(TextView textView, String title, String value) {
        // Resets the alignment the add prompt may have centred earlier. An empty value is shown as
        // "-" followed by cm; otherwise it is formatted with "#.##".
        textView.setGravity(Gravity.LEFT);
        textView.setText(new SpanUtil()
                .append(title).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_999999)).setFontSize(14, true).appendLine()
                .append(TextUtils.isEmpty(value) ? "-" : AppUtils.formatDecimalPattern(value, "#.##")).setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_33)).setFontSize(22, true).append("cm").setForegroundColor(ContextCompat.getColor(mContext, R.color.base_color_999999)).setFontSize(10, true)
                .create());
    }
}
