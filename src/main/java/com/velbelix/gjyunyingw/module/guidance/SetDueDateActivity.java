/*
 * Lets the user pick an expected delivery date during guidance, then either continues to
 * registration or saves the date. The state extra, read under StageSelectionActivity.STATE_CHANGE
 * with 1 as default, chooses the path. With 1 the user goes to RegisterActivity. With any other
 * value the update goes through GuidancePresenter when logged in, or a type-1 EBMessageBean is
 * posted when not. The chosen date lives in the dueDate field: the picker callback overwrites it,
 * and updateState and affirmData read it when saving. Server results return through updateFinish,
 * which stores the returned user and closes the screen.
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

import cn.addapp.pickers.picker.DatePicker;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetDueDateActivity extends BaseActivity<GuidancePresenter> implements GuidanceContract.IGuidanceView,
        View.OnClickListener {
    @BindView(R.id.guidance_due_date_save)
    View mDueDateSave;

    @BindView(R.id.title_bar_back)
    ImageView goBack;

    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.guidance_due_date_calculate)
    TextView mDueDateCalculate;

    @BindView(R.id.guidance_due_date)
    TextView mDueDate;

    @BindView(R.id.guidance_due_date_layout)
    LinearLayout mDueDateLayout;

    @BindView(R.id.btn_content)
    TextView mBtnContent;

    /**
     * Holds the date shown in mDueDate. It starts as the default computed in initEventAndData and
     * becomes "year-month-day", built from the picker's strings, after a pick.
     */
    private String dueDate;

    /**
     * Copied from the launching Intent; 1 means the first-run flow and any other value means an
     * edit of an existing account's stage.
     */
    private int state;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_due_date;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.guidance_set_due_date_title);
        // The default is DateUtils.getNextDay applied to today with "279". initYearMonthDayPicker
        // uses the same value as its range end and preselection, so the label and the wheel start
        // on one date.
        dueDate = DateUtils.getNextDay(DateUtils.getStringDateShort(),"279");
        mDueDate.setText(dueDate);
        // A missing extra counts as 1, so a plain launch behaves like the first-run flow.
        state = getIntent().getIntExtra(StageSelectionActivity.STATE_CHANGE, 1);
        // Outside the first-run flow the button reads as save instead of its layout text.
        if (state != 1) mBtnContent.setText("保存");
        initEvent();
    }

    /**
     * 日期选择器选择
     */
    private void initYearMonthDayPicker() {
        // The picker only allows dates from today up to the default due date.
        // DateUtils.getDateList splits both ends into year, month and day at indexes 0, 1 and 2.
        List<Integer> startDate = DateUtils.getDateList(DateUtils.getStringDateShort());
        List<Integer> endDate = DateUtils.getDateList(DateUtils.getNextDay(DateUtils.getStringDateShort(),
                "279"));
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);//禁用循环
        picker.setWheelModeEnable(true);
        //上面设置距离
        picker.setTopPadding(15);
        picker.setRangeStart(startDate.get(0), startDate.get(1), startDate.get(2));//起始日期
        picker.setRangeEnd(endDate.get(0), endDate.get(1), endDate.get(2));//结束日期
        picker.setSelectedItem(endDate.get(0), endDate.get(1), endDate.get(2));
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(R.string.guidance_set_due_date);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's strings with hyphens, so the stored format follows what the
                // picker passes in rather than DateUtils.
                dueDate = year + "-" + month + "-" + day;
                mDueDate.setText(dueDate);
            }
        });
        picker.show();
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
        mDueDateLayout.setOnClickListener(this);
        mDueDateSave.setOnClickListener(this);
        mDueDateCalculate.setOnClickListener(this);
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
    public void showError(String info) {

        // Any presenter error ends the loading dialog with a fixed error string; the passed info
        // is not displayed.
        loading.cancel(RxDialogLoading.cancelType.error,getString(R.string.register_error_07));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    public static void actionStart(Context mContext, int state) {
        Intent intent = new Intent(mContext, SetDueDateActivity.class);
        intent.putExtra(StageSelectionActivity.STATE_CHANGE, state);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guidance_due_date_save:
                // The shared state is updated and persisted under "save_state" before branching,
                // so every save path keeps the chosen date locally.
                updateState();
                SaveObjectUtils.setObjectToShare(this, BaseApp.stateBean, "save_state");
                if (state != 1) {
                    // Logged-in users get a server update whose result arrives in updateFinish.
                    // Others skip the server and post the type-1 event, which
                    // StageSelectionActivity and SexSelectionActivity answer by opening
                    // MainActivity.
                    if(LoginUtils.isLogin(mContext)) {
                        loading.show();
                        mPresenter.updateUser(affirmData());
                    } else {
                        EventBus.getDefault().post(new EBMessageBean(1, ""));
                        finish();
                    }
                } else {
                    RegisterActivity.actionStart(mContext);
                    finish();
                }
                break;
            case R.id.guidance_due_date_calculate:
                // Opens the calculator with the same state and closes this screen so it does not
                // stay on the back stack.
                CalculateChildbirthActivity.actionStart(this, state);
                finish();
                break;
            case R.id.guidance_due_date_layout:
                initYearMonthDayPicker();
                break;
            case R.id.title_bar_back:
                // The title-bar back button explicitly restarts stage selection with the same
                // state instead of relying on the back stack.
                StageSelectionActivity.actionStart(this,state);
                finish();
                break;
        }
    }

    /**
     * Builds the update request from the user stored under "save_user", keeping its id and
     * nickname and sending fixed values for the other fields plus dueDate.
     */
    private RegUserBean affirmData() {
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        RegUserBean reg = new RegUserBean();
        reg.setId(user.getEntity().getUser().getId());
        reg.setNickname(user.getEntity().getUser().getNickname());
        reg.setIs_children(0);
        reg.setIncubation_state(0);
        reg.setAverage_menstrual_period(28);
        reg.setExpected_date_of_childbirth(dueDate);
        return reg;
    }

    /**
     * Sets stage 0 with the chosen date and clears the last menstrual period on the shared state
     * bean.
     */
    public void updateState() {
        BaseApp.stateBean.setStage(0);
        BaseApp.stateBean.setExpectedDate(dueDate);
        BaseApp.stateBean.setLastMenstrualPeriod(null);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; a new stage selection screen is then started with the same
        // state.
        super.onBackPressed();
        StageSelectionActivity.actionStart(this,state);
    }

    @Override
    public void updateFinish(User user) {
        // On success the returned user replaces the stored one, and the type-1 event sends the
        // earlier guidance screens to MainActivity. On failure the dialog shows the server message
        // and the screen stays open.
        if(user.isSuccess()) {
            SaveObjectUtils.setObjectToShare(this,user,"save_user");
            EventBus.getDefault().post(new EBMessageBean(1, ""));
            loading.cancel(RxDialogLoading.cancelType.success,"数据修改成功");
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error,user.getMessage());
        }
    }

    @Override
    public void alterChildResult(BaseEntity<UserChidrenList> result) {

    }
}
