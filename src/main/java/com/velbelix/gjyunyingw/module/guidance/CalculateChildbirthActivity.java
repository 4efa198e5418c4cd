/*
 * Lets the user enter the last menstrual date and the cycle length, then saves them as the
 * pregnancy state in menstrual-date mode. The "state_change" extra, default 1, decides what Save
 * does. With 1 it opens registration. Otherwise it either sends a user update through
 * GuidancePresenter, if logged in, or posts an EventBus message and closes. The two pickers write
 * into lastDate, menstrualDate and BaseApp.stateBean. updateState copies these into stateBean
 * before it is persisted under "save_state". The back arrow, the calculate button and the system
 * back key all return to SetDueDateActivity with the same state.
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

public class CalculateChildbirthActivity extends BaseActivity<GuidancePresenter> implements
        GuidanceContract.IGuidanceView, View.OnClickListener{
    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.guidance_childbirth_calculate)
    TextView mChildbirthCalculate;
    @BindView(R.id.guidance_childbirth_save)
    View                  mChildbirthSave;
    @BindView(R.id.guidance_childbirth_date)
    TextView              mChildbirthDate;
    @BindView(R.id.guidance_menstrual_date)
    TextView              mMenstrualDate;
    @BindView(R.id.guidance_menstrual_layout)
    LinearLayout mMenstrualLayout;
    @BindView(R.id.guidance_childbirth_layout)
    LinearLayout          mChildbirthLayout;
    @BindView(R.id.btn_content)
    TextView mBtnContent;
    /**
     * 1 selects the registration flow. Any other value changes the button text and sends Save
     * through the server update instead.
     */
    private int state;
    /**
     * Cycle length in days. It starts at 28 to match the "28天" label and is replaced only by the
     * cycle picker.
     */
    private int menstrualDate = 28;
    /**
     * Last menstrual date. It starts as today's string from DateUtils, so saving without picking
     * stores today.
     */
    private String lastDate;

    @Override
    protected int getLayout() {
        return R.layout.activity_calculate_childbirth;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra gives 1, the same as actionStart(context, 1).
        state = getIntent().getIntExtra("state_change", 1);
        if(state != 1){
            mBtnContent.setText("保存");
        }
        lastDate = DateUtils.getStringDateShort();
        mBarText.setText(R.string.guidance_set_due_date_count); //设置标题内容
        mChildbirthDate.setText(DateUtils.getStringDateShort()); //设置末次月经日期
        mMenstrualDate.setText("28天"); //设置月经周期
        // Listeners are attached only after the views are filled, so no click sees empty labels.
        initEvent();
    }

    /**
     * mBtnContent gets no listener here, because saving is handled by the mChildbirthSave
     * container.
     */
    private void initEvent() {
        goBack.setOnClickListener(this);
        mChildbirthSave.setOnClickListener(this);
        mChildbirthCalculate.setOnClickListener(this);
        mMenstrualLayout.setOnClickListener(this);
        mChildbirthLayout.setOnClickListener(this);
    }

    //年月日选择器
    private void initYearMonthDayPicker() {
        // getDateList yields year, month and day at indices 0, 1 and 2, as read below.
        List<Integer> current = DateUtils.getDateList(DateUtils.getStringDateShort());
        // The range start is today shifted through getNextDay with "-279". The range end and the
        // initial selection are today, so no future date can be chosen.
        List<Integer> defaultDate = DateUtils.getDateList(DateUtils.getNextDay(DateUtils.getStringDateShort(), "-279"));
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);//不循环滚动
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(defaultDate.get(0), defaultDate.get(1), defaultDate.get(2));//开始范围
        picker.setRangeEnd(current.get(0), current.get(1), current.get(2));//结束范围
        picker.setSelectedItem(current.get(0), current.get(1), current.get(2));//设置默认选中的日期项
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(R.string.guidance_childbirth_end);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's parts are joined with "-". This string is shown, stored in
                // stateBean by updateState and sent to the server by affirmData.
                lastDate = year + "-" + month + "-" +day;
                mChildbirthDate.setText(lastDate);
            }
        });
        picker.show();
    }

    //15-60天月经周期
    public void onMenstrualDays() {
        // Fills the values 15 to 60 inclusive, 46 entries in all.
        List<Integer> data = new ArrayList<>();
        for (int i = 15; i <= 60; i++) {
            data.add(i);
        }
        SinglePicker picker = new SinglePicker(this, data);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 13 holds 15 + 13 = 28, so the wheel opens on the default cycle length.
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
                // Appends the day unit, so a pick of 30 shows "30天".
                mMenstrualDate.setText(String.valueOf(item + "天"));
                // The cycle length goes into stateBean as soon as it is picked, while lastDate
                // reaches stateBean only through updateState on Save.
                BaseApp.stateBean.setGuidanceDays(item);
                menstrualDate = item;
            }
        });
        picker.show();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GuidancePresenter();
    }



    @Override
    public void showError(String msg) {
        // The error text passed in is not shown. The loading dialog closes with a fixed error
        // string instead.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * The state travels as the "state_change" extra that initEventAndData reads back.
     */
    public static void actionStart(Context context, int state){
        Intent intent = new Intent(context, CalculateChildbirthActivity.class);
        intent.putExtra("state_change", state);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_back:
                // Passing state on keeps the same flow mode when the user returns to
                // SetDueDateActivity.
                SetDueDateActivity.actionStart(this, state);
                finish();
                break;
            case R.id.guidance_childbirth_calculate:
                SetDueDateActivity.actionStart(this, state);
                finish();
                break;
            case R.id.guidance_childbirth_save:
                // updateState must run before the save so that the persisted stateBean already
                // holds stage 0 and the chosen date.
                updateState();
                SaveObjectUtils.setObjectToShare(this, BaseApp.stateBean, "save_state");
                // First-time flow: go on to registration with no server call.
                if (state == 1){
                    RegisterActivity.actionStart(mContext);
                    finish();
                }else {
                    if (LoginUtils.isLogin(mContext)) {
                        // The screen stays open while the request runs, and updateFinish or
                        // showError closes the loading dialog.
                        loading.show();
                        mPresenter.updateUser(affirmData());
                    } else {
                        // Without a login the state is only saved locally, and listeners are told
                        // through event code 1.
                        EventBus.getDefault().post(new EBMessageBean(1, ""));
                        finish();
                    }
                }
                break;
            case R.id.guidance_menstrual_layout:
                onMenstrualDays();
                break;
            case R.id.guidance_childbirth_layout:
                initYearMonthDayPicker();
                break;
        }
    }

    /**
     * 确认信息
     */
    private RegUserBean affirmData() {
        // If no user is stored, an empty RegUserBean with default values is returned and still
        // sent.
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        RegUserBean userBean = new RegUserBean();
        if (user != null) {
            userBean.setId(user.getEntity().getUser().getId());
            userBean.setNickname(user.getEntity().getUser().getNickname());
            // No child and stage 0 match the stage that updateState sets, and the due date is
            // cleared so the server works from the period date.
            userBean.setIs_children(0); //是否有孩子
            userBean.setIncubation_state(0); //孕产阶段
            userBean.setAverage_menstrual_period(menstrualDate); //平均月经周期
            userBean.setLast_menstrual_perio(lastDate); //前一次月经的日期
            userBean.setExpected_date_of_childbirth(""); //预产期
        }
        return userBean;
    }

    /**
     * Puts the shared state into menstrual-date mode: stage 0, the chosen date, and no due date.
     */
    public void updateState(){
        BaseApp.stateBean.setStage(0);
        BaseApp.stateBean.setLastMenstrualPeriod(lastDate);
        BaseApp.stateBean.setExpectedDate(null);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, SetDueDateActivity is reopened with the same state.
        super.onBackPressed();
        SetDueDateActivity.actionStart(this, state);
    }


    @Override
    public void updateFinish(User user) {
        // On success the returned user replaces the stored "save_user", listeners get event 1, and
        // the screen closes. On failure the server's message is shown and the screen stays open.
        if (user.isSuccess()){
            SaveObjectUtils.setObjectToShare(this, user, "save_user");
            EventBus.getDefault().post(new EBMessageBean(1, ""));
            loading.cancel(RxDialogLoading.cancelType.success, "数据修改成功");
            finish();
        }else {
            loading.cancel(RxDialogLoading.cancelType.error, user.getMessage());
        }
    }

    @Override
    public void alterChildResult(BaseEntity<UserChidrenList> baseEntity) {}

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

}
