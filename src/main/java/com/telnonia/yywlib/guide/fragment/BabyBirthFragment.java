/*
 * Collects the baby's sex and birthday on one guide page and stores them in the activity's shared
 * CreateBabyEntity before moving on. Sex starts as male and then follows the radio group. The
 * birthday comes from an inline year-month-day wheel limited to the last three years, and start()
 * writes it as epoch milliseconds.
 */
package com.telnonia.yywlib.guide.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.http.ApiServices;

import java.util.Calendar;
import java.util.Date;

public class BabyBirthFragment extends BaseFragment<ApiServices> {

    @BindView(R.id.ll_time_picker_content_container)
    LinearLayout mTimePickerContainer;

    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Set to today by initTimePicker and replaced on every wheel change, so start() has a value
     * even if the wheel is never moved.
     */
    private Date mBirthdayDate;

    /**
     * Assumes the host is BabyNurseGuideActivity; the cast fails in any other activity.
     */
    private void goNext() {
        ((BabyNurseGuideActivity) getActivity()).goNext();
    }

    public static BabyBirthFragment newInstance() {
        return new BabyBirthFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_birth;
    }

    @Override
    public void initView() {
        ((BabyNurseGuideActivity) activity).getBabyInfo().setSex("male");
        // Male is written before any change fires, so the entity has a sex even if the user never
        // touches the group.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // Only the newly checked button acts: rb_men maps to male, and any other id maps
                // to female.
                if (rb.isChecked()) {
                    if (checkedId == R.id.rb_men) {
                        ((BabyNurseGuideActivity) activity).getBabyInfo().setSex("male");
                    } else {
                        ((BabyNurseGuideActivity) activity).getBabyInfo().setSex("female");
                    }
                }
            }
        });
        initTimePicker();
    }

    /**
     * Stores the birthday as String.valueOf(getTime()), the milliseconds since the epoch, then
     * advances.
     */
    @OnClick(R.id.btn_start)
    void start() {
        ((BabyNurseGuideActivity) activity).getBabyInfo().setBirthday(String.valueOf(mBirthdayDate.getTime()));
        goNext();
    }

    private void initTimePicker() {
        Calendar endCalendar = Calendar.getInstance();//当前日期
        mBirthdayDate = endCalendar.getTime();
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from the same day three years back up to today, and today is also the
        // initial selection.
        startCalendar.add(Calendar.YEAR, -3);// 三年前的今天

        // Builds the picker inside mTimePickerContainer instead of as a dialog, showing only the
        // year, month and day wheels. The wheels do not wrap, and neither outside taps nor back
        // cancel the picker.
        TimePickerView pvCustomTime = new TimePickerBuilder(activity, null)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        mBirthdayDate = date;
                    }
                })
                .setLayoutRes(R.layout.uc_pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setDecorView(mTimePickerContainer)
                .setOutSideCancelable(false)
                .isCenterLabel(false)
                .setDividerColor(Color.WHITE)
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .build();

        pvCustomTime.show(false);
        pvCustomTime.setKeyBackCancelable(false);
    }


}
