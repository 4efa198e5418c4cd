/*
 * Uric-acid entry screen: the user picks a measurement time, types a value and saves it, and a
 * header shows today's latest reading. initData fetches today's figures, and refreshUaValue draws
 * them against the user's normal range from SettingData. The time text in mTvTime is the shared
 * state between the picker, which writes it, and saveUric, which parses it back with the same
 * "yyyy-MM-dd HH:mm" pattern. A successful upload clears the input, fetches today's figures again
 * and posts an event for other listeners.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.data.event.BsRefreshBloodPressureEvent;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.healthService.entity.HsTodayBloodFatEntity;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.router.RouteNavigator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HsUricActivity extends BaseActivity {
    @BindView(R2.id.ll_parent_container1)
    LinearLayout mLlParentContainer;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.et_value)
    EditText mEtValue;

    /**
     * Right-hand title-bar button that opens the uric-acid history route.
     */
    private RoundTextView historyView;
    /**
     * Read once in initViews and used only for the input hint; refreshUaValue reads the range
     * again each time, so the highlight follows settings changed since the screen opened.
     */
    private DataRangeEntity dataRange;
    /**
     * Null until a fetch returns data, and reset to null on each success, so a response without
     * data shows "- -" rather than a stale reading.
     */
    private HsTodayBloodFatEntity.DataBean todayData;
    /**
     * Kept as a field because the change listener inside the builder must call setDate on the
     * picker that the builder returns.
     */
    private TimePickerView timePicker;
    @BindView(R2.id.iv_arrow_left)
    AppCompatImageView iv_arrow_left;
    @BindView(R2.id.tv_ua_value)
    TextView tv_ua_value;
    @BindView(R2.id.tv_blood_tc_left_title)
    TextView tv_blood_tc_left_title;
    @BindView(R2.id.ll_blood_tg_left_content)
    LinearLayout ll_blood_tg_left_content;

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_uric;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_uric_input;
    }

    @Override
    protected void initData() {
        // Runs again after every successful save, so the header shows the value just stored. A
        // status error leaves the header as it was.
        HealthServiceClient.getInstance().fetchTodayBloodFat(this, new BaseSubscriber<HsTodayBloodFatEntity>(mActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(HsTodayBloodFatEntity entity) {
                todayData = null;
                if (entity != null && entity.getData() != null){
                    todayData = entity.getData();
                }
                refreshUaValue();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    @OnClick({R2.id.tv_time, R2.id.iv_input, R2.id.tv_save})
    public void onClick(View v) {
        int viewId = v.getId();
        // The time label and the input icon both open the picker, so either tap target edits the
        // same time.
        if (viewId == R.id.tv_time || viewId == R.id.iv_input) {
            showTimePicker();
        } else if (viewId == R.id.tv_save) {
            saveUric();
        }
    }

    @Override
    protected void initViews() {
        // Deferred with post until the container has layout params, then given a top margin equal
        // to minus the status-bar height, which pulls the content up under the status bar.
        mLlParentContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mLlParentContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams params = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                }else {
                    params = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                if (params != null) {
                    int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
                    params.setMargins(0, -statusBarHeight, 0, 0);
                    mLlParentContainer.setLayoutParams(params);
                }
            }
        });

        tv_ua_value.setTypeface(FontUtils.getHeadlineTypeface());

        dataRange = SettingData.getInstance().getDataRange();
        // The range limits are cast to int, so a fractional limit such as 420.5 is shown in the
        // hint as 420.
        mEtValue.setHint("尿酸正常值范围："+(int)dataRange.getUaMinValue()+"-"+(int)dataRange.getUaMaxValue());
        historyView = mTitleView.getRightView();
        historyView.setVisibility(View.VISIBLE);
        historyView.setText("历史记录");
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(HsUricActivity.this, "/healthService/uricRecord");
            }
        });
        // The default time is now, in the one pattern that showTimePicker and saveUric parse.
        mTvTime.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"));

    }


    @Override
    protected void onPause() {
        // The keep-screen-on flag is set only between onResume and onPause, so it is cleared
        // whenever the screen leaves the foreground.
        super.onPause();
        //禁止屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //常亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showTimePicker(){
        Calendar calendar = Calendar.getInstance();
        // Opens the picker at the time already in the label, so reopening it resumes the last
        // choice rather than the current time.
        calendar.setTimeInMillis(DateUtil.parseMillis(mTvTime.getText().toString(), "yyyy-MM-dd HH:mm"));
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so (2016, 0, 1) is 1 January 2016, the earliest
        // selectable day. The current hour and minute carry over.
        startDate.set(2016,0,1);
        // The picker shows year, month, day, hour and minute with seconds hidden, and is limited
        // to 2016 through now, captured when the picker opens.
        timePicker = new TimePickerBuilder(HsUricActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.compareTo gives -1 when now is earlier than the choice, so a future time
                // shows a toast and the label keeps its old value.
                if (now.getTime().compareTo(date) == -1) {
                    ToastUtils.showCustomToast("选择的时间不能大于当前时间");
                } else {
                    mTvTime.setText(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Scrolling the wheels past the current moment snaps them back to now, before the
                // user confirms.
                if (now.getTime().compareTo(date) == -1) {
                    timePicker.setDate(now);
                }
            }
        }).setTitleText("请选择日期").setType(new boolean[]{true, true, true, true, true, false}).isCyclic(true).isDialog(false).setBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.black_4A)).setTextColorCenter(getResources().getColor(R.color.black_4A)).setRangDate(startDate, now).setDate(calendar).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).setOutSideColor(Color.TRANSPARENT).build();
        timePicker.setKeyBackCancelable(false);
        Dialog dialog = timePicker.getDialog();
        // Layout and animation are adjusted only when the picker supplies a dialog; otherwise it
        // is shown with its defaults.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePicker.show();
    }

    private void submitRecord(Map<String, String> map){
        HealthServiceClient.getInstance().uploadUricAcid(map, HsUricActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("保存成功");
                // Only the value is cleared; the chosen time stays, so several readings can be
                // entered for the same time in a row.
                mEtValue.setText("");
                initData();
                // Other screens subscribed to this event on RxBus can reload their data after the
                // save.
                RxBus.getInstance().post(new BsRefreshBloodPressureEvent());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    private void refreshUaValue(){
        DataRangeEntity range = SettingData.getInstance().getDataRange();
        boolean showAbnormal = false;
        String value;
        if (todayData != null){
            float ua = AppUtils.parseFloatSafe(todayData.getUa());
            // A zero or negative value is treated as no reading and shown as "- -".
            if (ua > 0) {
                // The display drops the fraction: "357.8" is shown as 357.
                value = (int)AppUtils.parseDoubleSafe(todayData.getUa())+"";
                // Abnormal means strictly outside the range. With a range of 150 to 420, the value
                // 420 is normal and 421 is abnormal.
                boolean ua_abnormal = ua < range.getUaMinValue() || ua > range.getUaMaxValue();
                showAbnormal = ua_abnormal;
                if (showAbnormal){
                    // Rotation 0 marks a low value and 180 a high one; with the example range, 120
                    // gets 0 and 480 gets 180.
                    if (ua <= range.getUaMinValue()){
                        iv_arrow_left.setRotation(0);
                    }else{
                        iv_arrow_left.setRotation(180);
                    }
                }
            } else {
                value = "- -";
            }
        }else {
            value = "- -";
        }
        // Visibility and selected state are updated on every refresh, so a normal reading clears
        // the highlight left by an earlier abnormal one.
        iv_arrow_left.setVisibility(showAbnormal ? View.VISIBLE : View.GONE);
        tv_ua_value.setText(value);
        ll_blood_tg_left_content.setSelected(showAbnormal);
        tv_blood_tc_left_title.setSelected(showAbnormal);
    }

    private void saveUric(){
        int value = AppUtils.parseIntSafe(mEtValue.getText().toString());
        // Both limits are inclusive: 80 and 1300 are accepted, 79 and 1301 show the range toast
        // and nothing is sent.
        if (value<80|| value>1300){
            ToastUtils.showCustomToast("尿酸输入范围80～1300μmol/L");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The measurement time is sent as epoch milliseconds in string form, parsed from the label
        // with the same pattern used to write it.
        String measureTime = DateUtil.parseMillis(mTvTime.getText().toString(), "yyyy-MM-dd HH:mm")+"";
        params.put("ua", value+"");
        params.put("measureTime", measureTime);
        submitRecord(params);
    }
}
