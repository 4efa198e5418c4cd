/*
 * Fills one home-screen card with three parts: the latest weight with a small trend line chart, a
 * calorie summary with four animated meal progress bars, and a horizontal row of ten self-check
 * readings. bindItem drives everything from one HomeEntity.DataBean, which may be null; then every
 * value falls back to "-" and the chart to a flat line. It calls setupChart for the chart and
 * computes the four meal percentages. animateProgress runs only for values that differ from the
 * ones stored on the adapter, and buildCheckItems produces the list handed to a fresh
 * HomeMoreCheckItemAdapter. The progress and scroll fields live on the adapter, not on the view,
 * so they carry over from one bind to the next.
 */
package com.telnonia.jjhostlibrary.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.NumberFormatUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;
import com.telnonia.jjhostlibrary.entity.HomeCheckItemEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeFoodWeightAdapter extends LayoutAdapter<HomeEntity.DataBean> {

    /**
     * Adapter position and left-edge pixel offset of the first child in the inner horizontal list.
     * They are recorded when scrolling stops and reapplied after every rebind, so a refresh keeps
     * the row where the user left it; 0 and 0 mean the start of the row.
     */
    private int scrollPosition = 0;
    private int scrollOffset = 0;
    /**
     * Last percentages pushed to the four bars, compared in bindItem so a rebind with unchanged
     * numbers does not restart the animation. Because they start at 0, a first bind whose values
     * are all 0 triggers no animateProgress call at all.
     */
    private int breakfastProgress = 0;
    private int lunchProgress = 0;
    private int dinnerProgress = 0;
    private int otherProgress = 0;

    public HomeFoodWeightAdapter(Context context) {
        super(context, new OffsetLayoutHelper(), R.layout.host_layout_home_item_food_weight, 1, 8);
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Weight and calorie text default to "-", the calorie prefix to empty and every progress value
     * to 0, so a null item or missing homeInfo still renders a complete card. The click listeners,
     * inner adapter and scroll listener are replaced on every call.
     */
    @Override
    public void bindItem(LayoutViewHolder helper, HomeEntity.DataBean item) {
        super.bindItem(helper, item);
        LineChart chart;
        // These locals deliberately shadow the progress fields; later code reaches the stored
        // values only through "this.", so dropping that prefix would compare each value with
        // itself.
        int fastBreakProgress = 0;
        int lunchProgress = 0;
        int dinnerProgress = 0;
        int otherProgress = 0;
        String weight = "-";
        String foodCal = "-";
        String foodCalPre = "";
        HomeEntity.DataBean.HomeInfoBean homeInfo = null;
        if (item != null) {
            homeInfo = item.getHomeInfo();
            // The weight is shown exactly as the entity returns it, with the kilogram unit
            // appended as a separate span.
            weight = "" + item.getWeight();
            // 显示体重曲线图
            chart = (LineChart) helper.getView(R.id.lc_weight);
            // Both branches look up the same chart view; a null list makes setupChart draw its
            // zero-filled fallback line.
            setupChart(chart, item.getWeightCount());
        } else {
            chart = (LineChart) helper.getView(R.id.lc_weight);
            setupChart(chart, null);
        }
        helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_weight_value).setText(R.id.tv_weight_value,
                new SpanUtil().append(weight).append(" 公斤").setBold().setFontSize(12, true).create());
        helper.getView(R.id.ll_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are dropped so the weight page is not
                // opened twice.
                if (AppUtils.isFastClick()) {
                    return;
                }
                RouteNavigator.openPath(context, "/lsble/weighthome");
            }
        });
        // 是否设置了饮食习惯
        boolean hasDietHabit = item != null && item.getHashabit() == 1;
        // With no item, both flags are false, so the paid-feature branch below is skipped and the
        // habit route is not chosen.
        boolean hadPayColl = item == null ? false : item.isHadPayColl();
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
        ProgressBar progressBar1 = (ProgressBar) helper.getView(R.id.progressBar1);
        ProgressBar progressBar2 = (ProgressBar) helper.getView(R.id.progressBar2);
        ProgressBar progressBar3 = (ProgressBar) helper.getView(R.id.progressBar3);
        // Without homeInfo the calorie text stays "-" and all four percentages stay 0, which
        // resets any bar that previously showed a value.
        if(homeInfo != null){
            // In the paid branch the prefix reads "can still eat", and the number is the remaining
            // intake, but only when a diet habit is set; without one the prefix shows next to "-".
            // A negative remainder flips the prefix to "ate too much" and shows the absolute
            // value, e.g. surplusIntake "-150" gives prefix "多吃了" and value "150".
            if(hadPayColl){
                foodCalPre = "还可以吃";
                if (hasDietHabit) {
                    String surplusIntake = homeInfo.getSurplusIntake();
                    if (AppUtils.parseDoubleSafe(surplusIntake) - 0.00 < 0) {
                        foodCalPre = "多吃了";
                    }
                    foodCal = "" + Math.abs(AppUtils.parseIntSafe(surplusIntake));
                }
                // 计算早中晚3餐以及加餐的摄入进度
                double foodFastObj = AppUtils.parseDoubleSafe(homeInfo.getMorningobj());
                if(foodFastObj > 0){
                    fastBreakProgress = AppUtils.parseIntSafe(NumberFormatUtils.format("" + BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(AppUtils.parseDoubleSafe(homeInfo.getMorningcal()),
                            foodFastObj, 3), 100.0, 3), "####"));
                }
                double foodLunchObj = AppUtils.parseDoubleSafe(homeInfo.getNoonobj());
                if(foodLunchObj > 0){
                    lunchProgress =  AppUtils.parseIntSafe(NumberFormatUtils.format("" + BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(AppUtils.parseDoubleSafe(homeInfo.getNooncal()),
                            foodLunchObj, 3), 100.0, 3), "####"));
                }
                double foodDinnerObj = AppUtils.parseDoubleSafe(homeInfo.getNightobj());
                if(foodDinnerObj > 0){
                    dinnerProgress = AppUtils.parseIntSafe(NumberFormatUtils.format("" + BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(AppUtils.parseDoubleSafe(homeInfo.getNightcal()),
                            foodDinnerObj, 3), 100.0, 3), "####"));
                }
                double foodOtherObj = AppUtils.parseDoubleSafe(homeInfo.getOtherobj());
                if(foodOtherObj > 0){
                    otherProgress = AppUtils.parseIntSafe(NumberFormatUtils.format("" + BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(AppUtils.parseDoubleSafe(homeInfo.getOthercal()),
                            foodOtherObj, 3), 100.0, 3), "####"));
                }
            }else{
                // In the unpaid branch only the total intake is shown, with no prefix, and all
                // bars stay at 0; an empty intake string keeps "-".
                if(!TextUtils.isEmpty(homeInfo.getIntake())){
                    foodCal = "" + homeInfo.getIntake();
                }
            }
        }
        // 动画更新三餐、加餐进度条
        AppLogger.warn("fastBreakProgress:" + fastBreakProgress + "  lunchProgress:" + lunchProgress + "  dinnerProgress:" + dinnerProgress + "  otherProgress:" + otherProgress);
        // The stored value is updated before animating, and the bar is touched only on a change. A
        // drop back to 0 still calls animateProgress, which clears the bar without starting an
        // animator.
        if (this.breakfastProgress!=fastBreakProgress){
            this.breakfastProgress = fastBreakProgress;
            animateProgress(progressBar, fastBreakProgress);
        }
        if (this.lunchProgress!=lunchProgress){
            this.lunchProgress = lunchProgress;
            animateProgress(progressBar1, lunchProgress);
        }
        if (this.dinnerProgress!=dinnerProgress){
            this.dinnerProgress = dinnerProgress;
            animateProgress(progressBar2, dinnerProgress);
        }
        if (this.otherProgress!=otherProgress){
            this.otherProgress = otherProgress;
            animateProgress(progressBar3, otherProgress);
        }
        // Only the number view gets the headline typeface; the prefix view receives plain text,
        // possibly empty.
        helper.setTypeface(FontUtils.getHeadlineTypeface(), R.id.tv_food_value)
        .setText(R.id.tv_food_value_pre, foodCalPre)
        .setText(R.id.tv_food_value, new SpanUtil().append(foodCal).append(" 千卡").setBold().setFontSize(12, true).create());
        helper.getView(R.id.ll_food).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                // With no data, a tap opens SMS login only when the current account has an empty
                // token; a logged-in user's tap does nothing.
                if(item == null){
                    if(TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())){
                        RouteNavigator.openPath(context, "/usercenter/loginBySms");
                    }
                    return;
                }else{
                    // A habit flag of exactly 1 opens the food page; any other value sends the
                    // user to diet-habit setup first.
                    if (item.getHashabit() == 1) {
                        //已设置饮食习惯
                        RouteNavigator.openPath(context, "/healthService/food");
                    } else {
                        RouteNavigator.openPath(context, "/healthService/foodHabit");
                    }
                }
            }
        });
        // 加载自检指标数据
        RecyclerView itemView = (RecyclerView) helper.getView(R.id.item_recyclerView);
        // A new horizontal layout manager and a new adapter with freshly built readings are
        // attached on every bind, so the scroll listener below must capture this particular
        // manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemView.setLayoutManager(layoutManager);
        List<HomeCheckItemEntity> data = buildCheckItems(item);
        itemView.setAdapter(new HomeMoreCheckItemAdapter(data));
        // Posting delays the restore until after the new adapter has been laid out. The runnable
        // reads the two fields when it runs, not when it is posted.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                // 定位到当前偏移位置处
                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
            }
        });
        // Without clearing, each bind would add one more listener that writes the shared fields
        // from an outdated layout manager.
        itemView.clearOnScrollListeners();
        itemView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position is saved only when scrolling settles, using the first attached child.
                // Example: item 2 scrolled 30 px past the left edge is stored as position 2,
                // offset -30, and the posted restore puts it back at exactly that spot.
                boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (isIdle && layoutManager != null) {
                    View view = layoutManager.getChildAt(0);
                    if (view == null) return;
                    // 获取与该view的左边的偏移量
                    scrollOffset = view.getLeft();
                    // 得到该View的数组位置
                    scrollPosition = layoutManager.getPosition(view);
                }
            }
        });
    }

    /**
     * Builds ten readings in fixed order: temperature, blood pressure, pulse, glucose, blood
     * oxygen, cholesterol, triglycerides, HDL, LDL and uric acid. Each starts with value "-", so a
     * null item yields a row of dashes. Pulse and blood oxygen share the blood-pressure target
     * path, and the four lipid readings share one lipid path.
     */
    private List<HomeCheckItemEntity> buildCheckItems(HomeEntity.DataBean item) {
        HomeCheckItemEntity checkItem1 = new HomeCheckItemEntity();
        checkItem1.setTitle("体温");
        checkItem1.setNative(true);
        checkItem1.setTargetPath("/temp/main");
        checkItem1.setUnit("℃");
        checkItem1.setPicture("host_ic_home_temp");
        checkItem1.setTips("");
        checkItem1.setValue("-");

        HomeCheckItemEntity checkItem2 = new HomeCheckItemEntity();
        checkItem2.setTitle("血压");
        checkItem2.setNative(true);
        checkItem2.setTargetPath("/healthService/bloodPressure");
        checkItem2.setUnit("mmHg");
        checkItem2.setPicture("host_ic_test_items1");
        checkItem2.setTips("");
        checkItem2.setValue("-");

        HomeCheckItemEntity checkItem3 = new HomeCheckItemEntity();
        checkItem3.setTitle("脉率");
        checkItem3.setNative(true);
        checkItem3.setTargetPath("/healthService/bloodPressure");
        checkItem3.setUnit("bpm");
        checkItem3.setPicture("host_ic_test_items3");
        checkItem3.setTips("");
        checkItem3.setValue("-");

        HomeCheckItemEntity checkItem4 = new HomeCheckItemEntity();
        checkItem4.setTitle("血糖");
        checkItem4.setNative(true);
        checkItem4.setTargetPath("/healthService/bloodSugar");
        checkItem4.setUnit("mmol/L");
        checkItem4.setPicture("host_ic_test_items4");
        // Glucose is the only reading with a tip (fasting / after meal), because its value
        // combines two numbers separated by "/".
        checkItem4.setTips("(空腹/餐后)");
        checkItem4.setValue("-");

        HomeCheckItemEntity checkItem5 = new HomeCheckItemEntity();
        checkItem5.setTitle("血氧");
        checkItem5.setNative(true);
        checkItem5.setTargetPath("/healthService/bloodPressure");
        checkItem5.setUnit("%");
        checkItem5.setPicture("host_ic_test_items5");
        checkItem5.setTips("");
        checkItem5.setValue("-");

        HomeCheckItemEntity checkItem6 = new HomeCheckItemEntity();
        checkItem6.setTitle("胆固醇");
        checkItem6.setNative(true);
        checkItem6.setTargetPath("/healthService/bloodFat");
        checkItem6.setUnit("mmol/L");
        checkItem6.setPicture("host_ic_test_items6");
        checkItem6.setTips("");
        checkItem6.setValue("-");

        HomeCheckItemEntity checkItem7 = new HomeCheckItemEntity();
        checkItem7.setTitle("甘油三酯");
        checkItem7.setNative(true);
        checkItem7.setTargetPath("/healthService/bloodFat");
        checkItem7.setUnit("mmol/L");
        checkItem7.setPicture("host_ic_test_items7");
        checkItem7.setTips("");
        checkItem7.setValue("-");

        HomeCheckItemEntity checkItem8 = new HomeCheckItemEntity();
        checkItem8.setTitle("高密度脂蛋白");
        checkItem8.setNative(true);
        checkItem8.setTargetPath("/healthService/bloodFat");
        checkItem8.setUnit("mmol/L");
        checkItem8.setPicture("host_ic_test_items8");
        checkItem8.setTips("");
        checkItem8.setValue("-");

        HomeCheckItemEntity checkItem9 = new HomeCheckItemEntity();
        checkItem9.setTitle("低密度脂蛋白");
        checkItem9.setNative(true);
        checkItem9.setTargetPath("/healthService/bloodFat");
        checkItem9.setUnit("mmol/L");
        checkItem9.setPicture("host_ic_test_items9");
        checkItem9.setTips("");
        checkItem9.setValue("-");

        HomeCheckItemEntity checkItem10 = new HomeCheckItemEntity();
        checkItem10.setTitle("尿酸");
        checkItem10.setNative(true);
        checkItem10.setTargetPath("/healthService/uric");
        checkItem10.setUnit("μmol/L");
        checkItem10.setPicture("host_ic_test_items10");
        checkItem10.setTips("");
        checkItem10.setValue("-");

        // All readings below use the same rule: a value is shown only when it parses above 0, and
        // out-of-range values get the error color.
        if (item != null) {
            CharSequence tempreture = "-";
            HomeEntity.DataBean.HomeInfoBean homeInfo = item.getHomeInfo();
            if (homeInfo != null) {
                // Temperature is shown only when it parses above 0 and turns red only when
                // strictly above 37.2: 37.5 is highlighted, 37.2 is not.
                double dtemp = AppUtils.parseDoubleSafe(item.getHomeInfo().getTempreture()) - 0.00;
                if (dtemp > 0) {
                    tempreture = AppUtils.formatDecimal(item.getHomeInfo().getTempreture());
                    if (dtemp > 37.2) {
                        SpanUtil spanUtil = new SpanUtil();
                        spanUtil.append(tempreture).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152));
                        tempreture = spanUtil.create();
                    }
                }
            }
            checkItem1.setValue(tempreture);
            boolean boWarn = false;
            boolean spWarn = false;
            boolean dpWarn = false;
            boolean bsWarn1 = false;
            boolean bsWarn2 = false;
            boolean prWarn = false;

            CharSequence sbp = "-";
            CharSequence dbp = "-";
            CharSequence pr = "-";
            CharSequence fbg = "-";
            CharSequence pbs = "-";
            CharSequence bo = "-";

            // Systolic limits default to 90–139 and are replaced only when the entity supplies
            // both a positive minimum and a positive maximum. Example: "145" against the defaults
            // sets spWarn; "0", or text that does not parse above 0, keeps "-".
            int spmin = 90;
            int spmax = 139;
            // 血压
            double dsp = AppUtils.parseDoubleSafe(item.getSp());
            if (item != null) {
                if (item.getSpmin() > 0 && item.getSpmax() > 0) {
                    spmin = item.getSpmin();
                    spmax = item.getSpmax();
                }
                // 血压
                if (dsp > 0) {
                    sbp = item.getSp();
                    if (dsp < spmin || dsp > spmax) {
                        // 超出正常范围
                        spWarn = true;
                    }
                }
            }

            // Diastolic uses the same override rule, with defaults of 60–89; "92" would be
            // flagged.
            int dpmin = 60;
            int dpmax = 89;
            // 血压dp
            double ddp = AppUtils.parseDoubleSafe(item.getDp());
            if (item != null) {
                if (item.getDpmin() > 0 && item.getDpmax() > 0) {
                    dpmin = item.getDpmin();
                    dpmax = item.getDpmax();
                }
                if (ddp > 0) {
                    dbp = item.getDp();
                    if (ddp < dpmin || ddp > dpmax) {
                        // 超出正常范围
                        dpWarn = true;
                    }
                }
            }

            // Pulse defaults to 60–100, inclusive at both ends, so 100 is in range and 101 is
            // flagged.
            int prmin = 60;
            int prmax = 100;
            // 脉率
            double dpr = AppUtils.parseDoubleSafe(item.getPr());
            if (item != null) {
                if (item.getPrmin() > 0 && item.getPrmax() > 0) {
                    prmin = item.getPrmin();
                    prmax = item.getPrmax();
                }
                if (dpr > 0) {
                    pr = item.getPr();
                    if (dpr < prmin || dpr > prmax) {
                        // 超出正常范围
                        prWarn = true;
                    }
                }
            }

            // Fasting glucose is compared as a float against 3.3–6.1 by default, and its displayed
            // text goes through formatDecimal rather than the raw string.
            float fbgmin = 3.3f;
            float fbgmax = 6.1f;

            // 空腹血糖
            float dfbg = AppUtils.parseFloatSafe(item.getFbg());
            if (item != null) {
                if (item.getFbgmin() > 0 && item.getFbgmax() > 0) {
                    fbgmin = item.getFbgmin();
                    fbgmax = item.getFbgmax();
                }
                if (dfbg > 0) {
                    fbg = AppUtils.formatDecimal(item.getFbg());
                    if (dfbg < fbgmin || dfbg > fbgmax) {
                        // 超出正常范围
                        bsWarn1 = true;
                    }
                }
            }

            // Post-meal glucose defaults to 4.4–11.0; a value of 11.5 sets bsWarn2 and colors only
            // the second half of the glucose text.
            float pbsmin = 4.4f;
            float pbsmax = 11.0f;

            // 餐后血糖
            float dpbs = AppUtils.parseFloatSafe(item.getPbs());
            if (item != null) {
                if (item.getPbsmin() > 0 && item.getPbsmax() > 0) {
                    pbsmin = item.getPbsmin();
                    pbsmax = item.getPbsmax();
                }
                if (dpbs > 0) {
                    pbs = AppUtils.formatDecimal(item.getPbs());
                    if (dpbs < pbsmin || dpbs > pbsmax) {
                        // 超出正常范围
                        bsWarn2 = true;
                    }
                }
            }

            // Blood oxygen defaults to 95–100, so a reading of 94 is highlighted.
            int bomin = 95;
            int bomax = 100;

            // 血氧
            double dbo = AppUtils.parseDoubleSafe(item.getBo());
            if (item != null) {
                if (item.getBomin() > 0 && item.getBomax() > 0) {
                    bomin = item.getBomin();
                    bomax = item.getBomax();
                }
                if (dbo > 0) {
                    bo = item.getBo();
                    if (dbo < bomin || dbo > bomax) {
                        // 超出正常范围
                        boWarn = true;
                    }
                }
            }

            // 胆固醇 TC
            float tcmin = 0f;
            // The lipid and uric-acid limits have no built-in defaults; they come only from
            // getTiZhiItem. The readings themselves are read under the same null check, so these
            // zeros are never compared against real values.
            float tcmax = 0f;

            // 甘油三酯 TG
            float tgmin = 0f;
            float tgmax = 0f;

            // 高密度脂蛋白
            float hdlcmin = 0f;
            float hdlcmax = 0f;

            // 低密度脂蛋白
            float ldlcmin = 0f;
            float ldlcmax = 0f;

            // 尿酸
            float uamin = 0f;
            float uamax = 0f;

            if (item != null && item.getTiZhiItem() != null) {
                tcmin = item.getTiZhiItem().getTcMin();
                tcmax = item.getTiZhiItem().getTcMax();

                tgmin = item.getTiZhiItem().getTgMin();
                tgmax = item.getTiZhiItem().getTgMax();

                hdlcmin = item.getTiZhiItem().getHdlcMin();
                hdlcmax = item.getTiZhiItem().getHdlcMax();

                ldlcmin = item.getTiZhiItem().getLdlcMin();
                ldlcmax = item.getTiZhiItem().getLdlcMax();

                uamin = item.getTiZhiItem().getUaMin();
                uamax = item.getTiZhiItem().getUaMax();
            }

            boolean tcWarn = false;
            boolean tgWarn = false;
            boolean hdlcWarn = false;
            boolean ldlcWarn = false;
            boolean uaWarn = false;

            CharSequence tc = "-";
            CharSequence tg = "-";
            CharSequence hdlc = "-";
            CharSequence ldlc = "-";
            CharSequence ua = "-";

            // 胆固醇 TC
            if (item != null && item.getTiZhiItem() != null) {
                // Each lipid reading must be non-empty and parse above 0 before it replaces "-".
                if(!TextUtils.isEmpty(item.getTiZhiItem().getTc())){
                    float dtc = AppUtils.parseFloatSafe(item.getTiZhiItem().getTc());
                    if(dtc > 0){
                        tc = AppUtils.formatDecimal(item.getTiZhiItem().getTc());
                        // Cholesterol, triglyceride and LDL warnings fire at or above their
                        // maximum only; the minimum is read but not compared.
                        if(dtc >= tcmax){
                            tcWarn = true;
                        }
                    }
                }

                // 甘油三酯 TG
                if(!TextUtils.isEmpty(item.getTiZhiItem().getTg())){
                    float dtg = AppUtils.parseFloatSafe(item.getTiZhiItem().getTg());
                    if(dtg > 0){
                        tg = AppUtils.formatDecimal(item.getTiZhiItem().getTg());
                        if(dtg >= tgmax){
                            tgWarn = true;
                        }
                    }
                }

                // 高密度脂蛋白
                if(!TextUtils.isEmpty(item.getTiZhiItem().getHdlc())){
                    float dhdlc = AppUtils.parseFloatSafe(item.getTiZhiItem().getHdlc());
                    if(dhdlc > 0){
                        hdlc = AppUtils.formatDecimal(item.getTiZhiItem().getHdlc());
                        // HDL is flagged in the opposite direction, when it is at or below its
                        // configured maximum: with hdlcMax 1.0, a reading of 0.9 or 1.0 is
                        // colored.
                        if(dhdlc <= hdlcmax){
                            hdlcWarn = true;
                        }
                    }
                }

                // 低密度脂蛋白
                if(!TextUtils.isEmpty(item.getTiZhiItem().getLdlc())){
                    float dldlc = AppUtils.parseFloatSafe(item.getTiZhiItem().getLdlc());
                    if(dldlc > 0){
                        ldlc = AppUtils.formatDecimal(item.getTiZhiItem().getLdlc());
                        if(dldlc >= ldlcmax){
                            ldlcWarn = true;
                        }
                    }
                }

                // 尿酸
                if(!TextUtils.isEmpty(item.getTiZhiItem().getUa())){
                    float dua = AppUtils.parseFloatSafe(item.getTiZhiItem().getUa());
                    if(dua > 0){
                        // Uric acid is displayed truncated to an int ("420.7" shows "420"), but
                        // the range check uses the unrounded float, and both ends are inclusive.
                        ua = "" +  (int) AppUtils.parseDoubleSafe(item.getTiZhiItem().getUa());
                        if(dua < uamin || dua > uamax){
                            uaWarn = true;
                        }
                    }
                }
            }
            // The two-part values keep each color call right after the segment it marks, so
            // systolic and diastolic, or fasting and post-meal, can be highlighted independently;
            // with no data the text is "-/-".
            int errorColor = ContextCompat.getColor(context, R.color.base_color_ED6152);
            SpanUtil bpSpu = new SpanUtil();
            bpSpu.append(sbp);
            if(spWarn){
                bpSpu.setForegroundColor(errorColor);
            }
            bpSpu.append("/");
            bpSpu.append(dbp);
            if(dpWarn){
                bpSpu.setForegroundColor(errorColor);
            }
            SpanUtil bsSpu = new SpanUtil();
            bsSpu.append(fbg);
            if(bsWarn1){
                bsSpu.setForegroundColor(errorColor);
            }
            bsSpu.append("/");
            bsSpu.append(pbs);
            if(bsWarn2){
                bsSpu.setForegroundColor(errorColor);
            }
            checkItem2.setValue(bpSpu.create());
            // Single readings stay plain text unless their warning flag is set, in which case they
            // are wrapped in an error-colored span.
            checkItem3.setValue(!prWarn ? pr : new SpanUtil().append(pr).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem4.setValue(bsSpu.create());
            checkItem5.setValue(!boWarn ? bo : new SpanUtil().append(bo).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem6.setValue(!tcWarn ? tc : new SpanUtil().append(tc).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem7.setValue(!tgWarn ? tg : new SpanUtil().append(tg).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem8.setValue(!hdlcWarn ? hdlc : new SpanUtil().append(hdlc).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem9.setValue(!ldlcWarn ? ldlc : new SpanUtil().append(ldlc).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
            checkItem10.setValue(!uaWarn ? ua : new SpanUtil().append(ua).setForegroundColor(ContextCompat.getColor(context, R.color.base_color_ED6152)).create());
        }
        // List order is display order; the saved scrollPosition indexes into it, so reordering or
        // adding entries shifts where a restored scroll lands.
        List<HomeCheckItemEntity> data = new ArrayList<>();
        data.add(checkItem1);
        data.add(checkItem2);
        data.add(checkItem3);
        data.add(checkItem4);
        data.add(checkItem5);
        data.add(checkItem6);
        data.add(checkItem7);
        data.add(checkItem8);
        data.add(checkItem9);
        data.add(checkItem10);
        return data;
    }

    /**
     * Draws the weight trend as a non-interactive line. A null or empty list becomes seven "0"
     * entries, so the chart always shows a flat line instead of a no-data state.
     */
    private void setupChart(LineChart chart, List<String> weights) {
        if (weights == null || weights.size() == 0) {
            weights = new ArrayList<>();
            weights.add("0");
            weights.add("0");
            weights.add("0");
            weights.add("0");
            weights.add("0");
            weights.add("0");
            weights.add("0");
        }
        // The no-data text is blanked and the chart forced visible, so it never shows placeholder
        // text.
        chart.setNoDataText("");
        chart.setVisibility(View.VISIBLE);
        Description description = new Description();
        description.setText("");
        chart.setExtraBottomOffset(10);
        chart.setExtraTopOffset(10);

        chart.setDescription(description);
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(false);

        chart.setHighlightPerDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);

        // 关闭标签
        chart.getLegend().setEnabled(false);

        // x轴设置
        XAxis xAxis = chart.getXAxis();
        // The X axis is hidden but fixed to 0–7, and entries use their list index as x, so point
        // spacing does not change with the count; entries past index 7 would lie beyond the axis
        // maximum.
        xAxis.setEnabled(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.base_white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMaximum(7f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(7);

        // y轴设置
        YAxis yAxis = chart.getAxisLeft();
        // The left axis is hidden and has no fixed bounds, so its range follows the weights, while
        // the right axis is switched off entirely.
        yAxis.setEnabled(false);
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.base_white));
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(10);

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < weights.size(); i++) {
            // Each weight string is parsed with parseFloatSafe; the list index becomes the x
            // position.
            Entry entry = new Entry(i, AppUtils.parseFloatSafe(weights.get(i)));
            values.add(entry);
        }

        // A recycled chart already holding data keeps its styled dataset and only swaps values;
        // both notify calls are needed so the data bounds and the chart layout are recomputed.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet)chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ContextCompat.getColor(context, R.color.base_color_1088EB));
            set1.setCircleColor(ContextCompat.getColor(context, R.color.transparent));
            set1.setDrawCircles(true);
            set1.setLineWidth(1f);
            set1.setCircleRadius(5f);
            set1.setFillAlpha(255);
            // Horizontal bezier mode smooths the line; the transparent outer circle plus a filled
            // hole in the line color makes each point a small dot of radius 3.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFillColor(ContextCompat.getColor(context, R.color.base_color_1088EB));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setCircleHoleColor(ContextCompat.getColor(context, R.color.base_color_1088EB));
            set1.setCircleHoleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);
            LineData data = new LineData(set1);
            chart.setData(data);
        }
        // Forces a redraw for both the new-dataset and the reused-dataset paths.
        chart.invalidate();
    }

    /**
     * 三餐、加餐进度条动画效果
     */
    private void animateProgress(ProgressBar progressBar, int progress) {
        // 超过100时使用主进度，否则使用次进度
        boolean overTarget = progress > 100;
        // Both progress layers are zeroed first, so a bar that switches between the over-target
        // and normal layers never shows a stale value. A progress of 0 or less leaves the bar
        // empty with no animation.
        progressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
        if(progress > 0){
            // The value climbs from 0 to the target over one second. Example: 75 animates the
            // secondary layer to 75, while 150 animates the primary layer, which the ProgressBar
            // clamps at its maximum.
            ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator it) {
                    // The animator was built with ofInt, so the animated value is an Integer and
                    // the cast is exact.
                    int value = (int) it.getAnimatedValue();
                    if(overTarget){
                        progressBar.setProgress(value);
                    }else{
                        progressBar.setSecondaryProgress(value);
                    }
                }
            });
            animator.start();
        }
    }
}
