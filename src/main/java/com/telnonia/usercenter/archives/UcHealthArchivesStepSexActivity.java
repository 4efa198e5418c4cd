/*
 * First step of creating a health archive: the user picks a sex in a radio group and a birth date
 * on a date wheel built into the layout, then taps next. initViews subscribes to the finish event,
 * reads the type extra and builds the picker. The picker starts bornDate at 1 January 1970 and
 * overwrites it on every wheel change. navigateToHeight reads the radio group and bornDate and
 * passes both, with type, to the height page. The screen closes itself whenever an
 * ArchivesFinishEvent arrives on the bus.
 */
package com.telnonia.usercenter.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

/**
 * 创建档案 1:选择性别、出生日期
 */
public class UcHealthArchivesStepSexActivity extends BaseActivity {

    @BindView(5250)
    LinearLayout mTimePickerContainer;
    @BindView(5592)
    RadioGroup mRgSex;

    /**
     * Set only in navigateToHeight, right before it is sent on, and holds 男 or 女.
     */
    private String sex;
    /**
     * Never null after initTimePicker: it is seeded with the picker's starting date and replaced
     * on each wheel change, so tapping next without touching the wheel sends that starting date.
     */
    private Date bornDate;
    private int type;//0代表儿童 1代表成人

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_archives_step_sex;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_perfect;
    }

    @Override
    protected void initViews() {
        observeArchivesFinish();
        // Defaults to 1 (adult) when the extra is absent, as every caller of this step passes 1.
        type = getIntent().getIntExtra("type",1);
        initTimePicker();

    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1970, 0, 1) is 1 January 1970. The time of day keeps
        // the current clock value, which the yyyy-MM-dd format later drops.
        selectedDate.set(1970, 0, 1);
        bornDate = selectedDate.getTime();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the wheel runs from 1 January 1900 to 28 December 2019.
        endDate.set(2019, 11, 28);

        // No select listener is passed, so the date is captured only through the change listener
        // below and bornDate always matches the wheel's current position.
        TimePickerView mTimePickerDialog = new TimePickerBuilder(this, null)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        bornDate = date;
                    }
                })
                .setLayoutRes(R.layout.uc_pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .setDecorView(mTimePickerContainer)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .build();
        // The wheel sits inside mTimePickerContainer rather than in a dialog, and neither the back
        // key nor outside taps dismiss it, so it stays on screen for the whole step.
        mTimePickerDialog.setKeyBackCancelable(false);
        mTimePickerDialog.show(false);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle, so it ends with the
     * screen. Until then, any ArchivesFinishEvent posted on the bus finishes this screen.
     */
    private void observeArchivesFinish() {
        RxBus.getInstance().observe(ArchivesFinishEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<ArchivesFinishEvent>() {
                    @Override
                    public void call(ArchivesFinishEvent archivesFinishEvent) {
                       UcHealthArchivesStepSexActivity.this.mActivity.finish();
                    }
                });
    }

    private void navigateToHeight() {
        // Only type 1 moves on; for any other value the next-step click does nothing.
        if (type == 1) {
            // Any state other than rb_men being checked, including no button checked at all,
            // yields 女.
            if( mRgSex.getCheckedRadioButtonId() == R.id.rb_men ){
                sex = "男";
            }else{
                sex ="女";
            }
            //传递给下一个页面
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("sex", sex);
            // bornDate goes out as text; for example, 1 January 1970 becomes "1970-01-01".
            bundle.putString("bornDate", DateUtil.formatDateWith(bornDate, new SimpleDateFormat("yyyy-MM-dd")));
            RouteNavigator.openPathWithBundle(this.mActivity, "/usercenter/healthArchives/height", bundle);
            AppLogger.warn(sex+"---" +  DateUtil.formatDateWith(bornDate, new SimpleDateFormat("yyyy-MM-dd")));
        }
    }

    @OnClick({6277})
    public void onClick(View view) {
        // The id check means only tv_next_step triggers navigation through this handler.
        if (view.getId() == R.id.tv_next_step) {
            navigateToHeight();
        }
    }
}
