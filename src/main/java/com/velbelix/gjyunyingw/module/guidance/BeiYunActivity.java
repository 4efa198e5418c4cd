/*
 * Collects a last menstrual date and a cycle length for stage 1, writes them into the shared
 * BaseApp.stateBean and then continues by one of three routes chosen from the "state_change" extra
 * and the login state. With state 1 the values are stored under "save_state" and RegisterActivity
 * is opened; otherwise a signed-in user's profile is sent through GuidancePresenter.updateUser and
 * the answer arrives in updateFinish, while a signed-out user just gets an EBMessageBean of type 1
 * posted. Both back routes reopen StageSelectionActivity with the same state.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.model.UserChidrenList;
import com.velbelix.gjyunyingw.module.register.RegisterActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BeiYunActivity extends BaseActivity<GuidancePresenter> implements GuidanceContract.IGuidanceView, View.OnClickListener {

    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.guidance_childbirth_date)
    TextView mChildbirthDate;
    @BindView(R.id.guidance_childbirth_save)
    View mChildbirthSave;
    @BindView(R.id.guidance_menstrual_date)
    TextView mMenstrualDate;
    @BindView(R.id.btn_content)
    TextView mBtnContent;
    @BindView(R.id.guidance_menstrual_layout)
    LinearLayout mMenstrualLayout;
    @BindView(R.id.guidance_childbirth_layout)
    LinearLayout mChildbirthLayout;

    /**
     * Copied from the "state_change" extra in initEventAndData, 1 when the extra is absent; 1
     * selects the registration route, any other value the update route and a different button
     * label.
     */
    private int state;

    /**
     * Starts as today's date from the same helper that fills mChildbirthDate, so saving without
     * opening the picker sends today; afterwards it holds the picker's year-month-day string.
     */
    private String lastDate = DateUtils.getStringDateShort();
    /**
     * Default cycle length, matching the "28天" text set in initEventAndData and index 13 of the
     * cycle picker.
     */
    private int menstrualDate = 28;


    @Override
    protected int getLayout() {
        return R.layout.activity_bei_yun;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.guidance_ovulation_title);
        mChildbirthDate.setText(DateUtils.getStringDateShort());
        mMenstrualDate.setText("28天");
        state = getIntent().getIntExtra("state_change", 1);
        if (state != 1) {
            mBtnContent.setText("保存");
        }
        initEvent();
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
        mChildbirthSave.setOnClickListener(this);
        mMenstrualLayout.setOnClickListener(this);
        mChildbirthLayout.setOnClickListener(this);
    }

    /**
     * Date picker limited to the span from today shifted by -60 through today, with today
     * preselected; the three entries from DateUtils.getDateList are used as year, month and day in
     * that order.
     */
    private void initYearMonthDayPicker() {
        String todayDate = DateUtils.getStringDateShort();
        List<Integer> nowDate = DateUtils.getDateList(todayDate);
        List<Integer> sixtyDaysAgoDate = DateUtils.getDateList(DateUtils.getNextDay(todayDate, "-60"));

        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(sixtyDaysAgoDate.get(0), sixtyDaysAgoDate.get(1), sixtyDaysAgoDate.get(2));
        picker.setRangeEnd(nowDate.get(0), nowDate.get(1), nowDate.get(2));
        picker.setSelectedItem(nowDate.get(0), nowDate.get(1), nowDate.get(2));
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(R.string.guidance_childbirth_end);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes exactly as the picker returns them, and
                // the same string is shown and later saved.
                lastDate = year + "-" + month + "-" + day;
                mChildbirthDate.setText(lastDate);
            }
        });
        picker.show();
    }

    /**
     * Offers whole days from 15 to 60 inclusive, 46 values.
     */
    public void onMenstrualDays() {
        ArrayList<Integer> options1Items = new ArrayList<>();
        for (int i = 15; i <= 60; i++) {
            options1Items.add(i);
        }

        SinglePicker picker = new SinglePicker<>(this, options1Items);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 13 is 15 + 13 = 28 days, the default menstrualDate, so the wheel always opens on
        // 28 rather than on the last choice.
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
            public void onItemPicked(int index, Integer days) {
                menstrualDate = days;
                mMenstrualDate.setText(String.valueOf(days + "天"));
            }
        });
        picker.show();
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GuidancePresenter();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showError(String msg) {
        // The msg from the presenter is ignored; a fixed resource string is shown in the error
        // style.
        loading.cancel(RxDialogLoading.cancelType.error,getString(R.string.register_error_07));
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    public static void actionStart(Context context, int state_action) {
        Intent intent = new Intent(context, BeiYunActivity.class);
        intent.putExtra("state_change", state_action);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guidance_childbirth_layout:
                initYearMonthDayPicker();
                break;
            case R.id.guidance_menstrual_layout:
                onMenstrualDays();
                break;
            case R.id.guidance_childbirth_save:
                // updateState always returns true, so this branch always runs; it writes the
                // values into BaseApp.stateBean before that bean is stored.
                if (updateState()) {
                    SaveObjectUtils.setObjectToShare(this, BaseApp.stateBean, "save_state");
                    // State 1 stores the stage and moves on to registration; other states either
                    // send the profile to the server or, when signed out, only notify listeners
                    // with type 1 and close.
                    if (state == 1) {
                        RegisterActivity.actionStart(mContext);
                        finish();
                    } else {
                        if (LoginUtils.isLogin(mContext)) {
                            loading.show();
                            mPresenter.updateUser(affirmData());
                        } else {
                            EventBus.getDefault().post(new EBMessageBean(1, ""));
                            finish();
                        }
                    }
                }
                break;
            // Reopens stage selection with the current state before closing, as onBackPressed
            // does.
            case R.id.title_bar_back:
                StageSelectionActivity.actionStart(BeiYunActivity.this, state);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the update request from the cached "save_user" record; with no cached user it returns
     * an empty RegUserBean. The fixed values 0 and 1 go into is_children and incubation_state
     * alongside the picked cycle length and date.
     */
    private RegUserBean affirmData() {
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        RegUserBean regUserBean = new RegUserBean();
        if (user != null) {
            regUserBean.setId(user.getEntity().getUser().getId());
            regUserBean.setNickname(user.getEntity().getUser().getNickname());
            regUserBean.setIs_children(0);
            regUserBean.setIncubation_state(1);
            regUserBean.setAverage_menstrual_period(menstrualDate);
            regUserBean.setLast_menstrual_perio(lastDate);
        }
        return regUserBean;
    }

    /**
     * Changes the app-wide StateBean in place, setting stage 1 with the current date and cycle
     * length; the caller stores it afterwards.
     */
    private boolean updateState() {
        StateBean stateBean = BaseApp.stateBean;
        stateBean.setLastMenstrualPeriod(lastDate);
        stateBean.setGuidanceDays(menstrualDate);
        stateBean.setStage(1);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The stage selection screen is started after the default back handling, mirroring the
        // title bar back button.
        super.onBackPressed();
        StageSelectionActivity.actionStart(BeiYunActivity.this, state);
    }

    @Override
    public void alterChildResult(BaseEntity<UserChidrenList> entity) {

    }

    @Override
    public void updateFinish(User user) {
        // On success the returned User replaces the cached "save_user" and type 1 is posted, which
        // BabyListActivity answers by reloading while it is registered; failure keeps the screen
        // open and shows the server message.
        if (user.isSuccess()) {
            SaveObjectUtils.setObjectToShare(this, user, "save_user");
            EventBus.getDefault().post(new EBMessageBean(1, ""));
            loading.cancel(RxDialogLoading.cancelType.success, "数据修改成功");
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, user.getMessage());
        }
    }
}
