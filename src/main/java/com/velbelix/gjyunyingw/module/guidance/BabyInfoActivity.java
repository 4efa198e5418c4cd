/*
 * Collects a child's nickname, birthday and gender, then acts on them according to the
 * "state_change" extra. State 1, the default, stores them in the shared BaseApp.stateBean and
 * moves on to registration. State 2 sends an update of the whole user through the presenter. State
 * 3 edits the cached child at the given position. initData reads the cached user and the state and
 * fills the form when editing. Presenter results come back through updateFinish or
 * alterChildResult, which save the user, post an EventBus message and close the screen.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.addapp.pickers.picker.DatePicker;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ChildrenBean;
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
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BabyInfoActivity extends BaseActivity<GuidancePresenter> implements GuidanceContract.IGuidanceView, View.OnClickListener {

    /**
     * Intent extra key for the index of the child to edit in state 3.
     */
    public static final String POSITION = "position";

    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.guidance_birthday_date)
    TextView mBirthdayDate;

    @BindView(R.id.guidance_baby_save)
    View mBabySave;

    @BindView(R.id.guidance_birthday_layout)
    LinearLayout mBirthdayLayout;

    @BindView(R.id.guidance_child_nickname)
    EditText mChildNickname;

    @BindView(R.id.guidance_rbt_01)
    RadioButton mRbt01;

    @BindView(R.id.guidance_rbt_02)
    RadioButton mRbt02;

    @BindView(R.id.btn_content)
    TextView mBtnContent;

    /**
     * This value is sent on save. It starts as today's date, or the stored child's birthday when
     * one is edited, and changes when a date is picked.
     */
    private String mChildBirthday = DateUtils.getStringDateShort();
    /**
     * Cached user read from shared preferences under "save_user". In state 3 its child list must
     * contain the given position.
     */
    private User user;
    /**
     * The child being edited. It is set only in state 3.
     */
    private ChildrenBean bean;
    /**
     * Screen mode. It is 1 when the extra is absent, and 2 or 3 otherwise, as handled in onClick.
     */
    private int state;
    /**
     * Index into the user's child list. It is read only in state 3 and defaults to 0.
     */
    private int position;


    @Override
    protected int getLayout() {
        return R.layout.activity_baby_info;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        initData();
        mBarText.setText(R.string.guidance_baby_info_title);
        // States 2 and 3 relabel the button. State 1 keeps the text from the layout.
        if (state!=1) {
            mBtnContent.setText("保存");
        }
        initEvent();
    }

    private void initData() {
        user= (User) SaveObjectUtils.getObjectFromShare(mContext,"save_user");
        Intent intent=getIntent();
        state = intent.getIntExtra("state_change", 1);
        if (state==3){
            position = intent.getIntExtra(BabyInfoActivity.POSITION, 0);
            // get(position) throws if the index lies outside the child list, so the caller must
            // pass a valid position.
            bean= user.getEntity().getUser().getChildren().get(position);
            if (bean!=null){
                mChildNickname.setText(bean.getName()==null?"":bean.getName());
                // Only the first ten characters of the stored birthday are shown and kept, so the
                // stored value must be at least that long.
                mBirthdayDate.setText(bean.getBirthday().substring(0, 10));
                mChildBirthday = bean.getBirthday().substring(0, 10);
                // Gender 1 checks the first radio button, and any other value checks the second.
                // This matches the 1/0 mapping used on save.
                if (bean.getGender()==1) {
                    mRbt01.setChecked(true);
                }else {
                    mRbt02.setChecked(true);
                }
            }else {
                mBirthdayDate.setText(DateUtils.getStringDateShort());
            }
        }else {
            mBirthdayDate.setText(DateUtils.getStringDateShort());
        }
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
        mBabySave.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
    }


    private void initYearMonthDayPicker() {
        // DateUtils.getDateList splits each date into year, month and day, read below at indexes
        // 0, 1 and 2.
        List<Integer> currentDateList = DateUtils.getDateList(DateUtils.getStringDateShort());
        List<Integer> sixYearDateList = DateUtils.getDateList(DateUtils.getSixYearDate());
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        // The picker only allows dates from the getSixYearDate value up to today. It opens on
        // today even when a birthday is already set.
        picker.setRangeStart(sixYearDateList.get(0), sixYearDateList.get(1), sixYearDateList.get(2));
        picker.setRangeEnd(currentDateList.get(0), currentDateList.get(1), currentDateList.get(2));
        picker.setSelectedItem(currentDateList.get(0), currentDateList.get(1), currentDateList.get(2));
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(R.string.guidance_baby_info_birthday);
        picker.setCancelTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's year, month and day strings are joined with dashes to form the
                // value sent on save.
                mChildBirthday = year + "-" + month + "-" + day;
                mBirthdayDate.setText(mChildBirthday);
            }
        });
        picker.show();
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
        // loading is shown before each presenter call here, so an error closes it with a fixed
        // message.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Starts the screen without a position, which suits states 1 and 2.
     */
    public static void actionStart(Context context, int state) {
        Intent intent = new Intent(context, BabyInfoActivity.class);
        intent.putExtra("state_change", state);
        context.startActivity(intent);
    }


    /**
     * Used for state 3, so that initData can find the child to edit.
     */
    public static void actionStart(Context context, int state,int position) {
        Intent intent = new Intent(context, BabyInfoActivity.class);
        intent.putExtra("state_change", state);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                // Only state 1 goes back to stage selection. The other states just close.
                if (state==1){
                    StageSelectionActivity.actionStart(this, state);
                }
                finish();
                break;
            case R.id.guidance_birthday_layout:
                initYearMonthDayPicker();
                break;
            case R.id.guidance_baby_save:

                // updateState checks the nickname and writes the form into BaseApp.stateBean.
                // Nothing is saved or sent when it returns false.
                if (updateState()) {
                    // The filled stateBean is saved under "save_state" before the branch, so it is
                    // saved in every state.
                    SaveObjectUtils.setObjectToShare(this, BaseApp.stateBean, "save_state");
                    switch (state){

                        case 1:
                            RegisterActivity.actionStart(mContext);
                            finish();
                            break;
                        case 2:
                            loading.show();
                            mPresenter.updateUser(affirmData());//修改用户信息
                            break;
                        case 3://多子女切换
                            String childName = mChildNickname.getText().toString();
                            // The parent id comes from the cached user, and the child id from the
                            // bean loaded in initData.
                            long id = user.getEntity().getUser().getId();
                            long childId = bean.getId();
                            String birthday = mChildBirthday;
                            int gender = mRbt01.isChecked()?1:0;
                            loading.show();
                            mPresenter.alterUserChild(id,childId,childName,birthday,gender);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Builds the update request from the cached user and from the child lists that updateState has
     * just written into BaseApp.stateBean. With no cached user, it returns a bean with none of
     * these fields set.
     */
    private RegUserBean affirmData() {
        StateBean stateBean = BaseApp.stateBean;
        //确认数据
        RegUserBean regUserBean=new RegUserBean();
        if (user!=null) {
            regUserBean.setId(user.getEntity().getUser().getId());
            regUserBean.setNickname(user.getEntity().getUser().getNickname());
            regUserBean.setIs_children(1);
            regUserBean.setIncubation_state(2);
            regUserBean.setC_gender(stateBean.getcGender());
            regUserBean.setC_birthday(stateBean.getcBirthday());
            regUserBean.setC_name(stateBean.getcName());
        }
        return regUserBean;
    }

    public boolean updateState() {
        // The stage is set to 2 even when the nickname check below fails.
        BaseApp.stateBean.setStage(2);
        String name = mChildNickname.getText().toString();
        if (name.isEmpty()) {
            RxToast.error("昵称不能为空");
            return false;
        }
        StateBean stateBean = BaseApp.stateBean;
        stateBean.setChildNickname(name);
        // The three lists are cleared and refilled, so each ends up with exactly one entry for
        // this child. For example, cName becomes [name].
        stateBean.getcBirthday().clear();
        stateBean.getcGender().clear();
        stateBean.getcName().clear();

        stateBean.getcBirthday().add(mChildBirthday);
        stateBean.getcGender().add(mRbt01.isChecked() ? 1 : 0);
        stateBean.getcName().add(name);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As with the title-bar back, only state 1 reopens stage selection.
        if (state == 1) {
            StageSelectionActivity.actionStart(BabyInfoActivity.this, state);
        }
    }

    @Override
    public void updateFinish(User u) {
        if (u.isSuccess()) {
            // Set to the size of the returned child list. For example, a user with 2 children
            // gives 2.
            BaseApp.stateBean.setCheckedBaby(u.getEntity().getUser().getChildren().size());
            LoginUtils.saveUserInfo(mContext, u);
            // Posts an EventBus message so that subscribers can react to the saved change.
            EventBus.getDefault().post(new EBMessageBean(1, ""));
            loading.cancel(RxDialogLoading.cancelType.success, "数据修改成功");
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, u.getMessage());
        }
    }

    @Override
    public void alterChildResult(BaseEntity<UserChidrenList> bean) {
        if (bean.isSuccess()){
            // Stored as a 1-based number, so editing the child at position 0 sets it to 1.
            BaseApp.stateBean.setCheckedBaby(position+1);
            // The first child returned by the server overwrites the fields of the local child in
            // place. The whole cached user is then saved again.
            ChildrenBean childrenBean = user.getEntity().getUser().getChildren().get(position);
            ChildrenBean newChildrenBean = bean.getEntity().getUserChildrenList().get(0);
            childrenBean.setGender(newChildrenBean.getGender());
            childrenBean.setBirthday(newChildrenBean.getBirthday());
            childrenBean.setName(newChildrenBean.getName());
            childrenBean.setCreate_time(newChildrenBean.getCreate_time());
            childrenBean.setImg(newChildrenBean.getImg());
            LoginUtils.saveUserInfo(mContext, user);
            EventBus.getDefault().post(new EBMessageBean(1, ""));
            loading.cancel(RxDialogLoading.cancelType.success, "数据修改成功");
            finish();
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, bean.getMessage());
        }
    }
}
