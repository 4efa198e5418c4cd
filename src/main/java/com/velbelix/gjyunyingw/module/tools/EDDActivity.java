/*
 * Lets the user pick a last period date and a cycle length, then computes a due date and the
 * current pregnancy week. initEventAndData seeds lastDate with today and the cycle with 28 days,
 * matching the labels it sets, and wires the four clickable views to onClick. The two pickers only
 * update lastDate, menstrualDate and their labels. Nothing is computed until the test view is
 * tapped; affirmData then reads both fields, fills the result views and reveals the result layout.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EDDActivity extends BaseActivity implements View.OnClickListener {

    // 返回
    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    // 选择时间
    @BindView(R.id.tools_edd_date)
    TextView mEddDate;
    // 选择月经时长
    @BindView(R.id.tools_edd_days)
    TextView mEddDays;
    // 测试
    @BindView(R.id.tools_edd_test)
    View mTest;
    // 结果布局
    @BindView(R.id.edd_test_layout)
    View mTestLayout;

    // 最后一次月经时间
    private String lastDate;
    // 月经时长
    private int menstrualDate = 28;

    // 预产期日期
    @BindView(R.id.edd_date)
    TextView mDate;
    // 当前孕周
    @BindView(R.id.edd_days)
    TextView mDays;

    @BindView(R.id.edd_nest)
    ScrollView mNest;

    @Override
    protected int getLayout() {
        return R.layout.activity_edd;
    }

    @Override
    protected void initEventAndData() {
        // Seeding lastDate here means tapping the test view before any pick computes from today
        // rather than from a null date.
        lastDate = DateUtils.getStringDateShort();
        mBarText.setText(R.string.tools_expected);
        mEddDate.setText(DateUtils.getStringDateShort());
        mEddDays.setText("28天");
        initEvent();
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
        mEddDate.setOnClickListener(this);
        mEddDays.setOnClickListener(this);
        mTest.setOnClickListener(this);
    }

    /**
     * Shows a wheel date picker limited to the 300 days ending today, with today selected; the
     * date lists are read as year, month and day at indexes 0, 1 and 2.
     */
    private void initYearMonthDayPicker() {
        List<Integer> dateList = DateUtils.getDateList(DateUtils.getStringDateShort());
        // Start of the allowed range: today's date moved by the offset "-300".
        List<Integer> dateList1 = DateUtils.getDateList(DateUtils.getNextDay(DateUtils.getStringDateShort(), "-300"));
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);// 禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(dateList1.get(0), dateList1.get(1), dateList1.get(2));// 起始日期
        picker.setRangeEnd(dateList.get(0), dateList.get(1), dateList.get(2));// 最终日期
        picker.setSelectedItem(dateList.get(0), dateList.get(1), dateList.get(2));// 默认选中日期
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(R.string.guidance_childbirth_end);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's year, month and day strings with hyphens; this string becomes
                // the start date that affirmData works from.
                lastDate = String.valueOf(year + "-" + month + "-" + day);
                mEddDate.setText(lastDate);
            }
        });
        picker.show();
    }

    /**
     * Offers cycle lengths from 15 to 60 days, which is 46 entries.
     */
    public void onMenstrualDays() {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 15; i <= 60; i++) {
            data.add(i);
        }
        SinglePicker<Integer> picker = new SinglePicker<>(this, data);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 13 of a list starting at 15 holds 28, so the wheel opens on the same default as
        // menstrualDate.
        picker.setSelectedIndex(13);
        picker.setWheelModeEnable(true);
        picker.setLabel("天");
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTitleText(R.string.guidance_menstrual_days);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnItemPickListener(new OnItemPickListener<Integer>() {
            @Override
            public void onItemPicked(int index, Integer item) {
                mEddDays.setText(String.valueOf(item + "天"));
                // The picked value replaces the default 28 and is read later by affirmData.
                menstrualDate = item;
            }
        });
        picker.show();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Dispatches by view id to the handlers registered in initEvent; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.tools_edd_date:
                initYearMonthDayPicker();
                break;
            case R.id.tools_edd_days:
                onMenstrualDays();
                break;
            case R.id.tools_edd_test:
                affirmData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds both results from the two stored inputs, so it can run any number of times and always
     * reflects the latest picks.
     */
    private void affirmData() {
        // menstrualDate holds the cycle length in days: 280 days for a 28-day cycle, shifted by
        // however many days the cycle differs. For example, a 30-day cycle gives 280 + 2 = 282 and
        // a 25-day cycle gives 277.
        int days = 280 + (menstrualDate - 28);
        // Due date: lastDate moved by that day offset.
        String nextDate = DateUtils.getNextDay(lastDate, String.valueOf(days));
        // Week text comes from the day count between today and lastDate, handed to
        // ProrateUtils.getWeekDay as a string.
        String nextWeek = ProrateUtils.getWeekDay(String.valueOf(DateUtils.getDays(DateUtils.getStringDateShort(), lastDate)));
        mTestLayout.setVisibility(View.VISIBLE);
        mDate.setText(nextDate);
        mDays.setText(nextWeek);
        // Scrolls to the bottom so the newly shown result layout is in view.
        mNest.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Starts this screen with no extras, since both inputs begin from defaults.
     */
    public static void actionStart(Context context) {
        Intent starter = new Intent(context, EDDActivity.class);
        context.startActivity(starter);
    }
}
