/*
 * Screen for entering a blood-lipid reading and viewing today's. initData fetches today's record
 * through HealthServiceClient into mBloodFatData, and updateView turns it and the threshold
 * settings into four value cards with abnormal highlighting and input hints. The user picks a
 * measurement time on a bottom wheel picker and types four values; checkAndSubmit range-checks
 * them before saveBloodFat uploads them. After a successful upload the inputs are cleared, today's
 * data is fetched again to redraw the cards, and an event is posted on RxBus. The time label's
 * text is the state shared between the picker and the submit step.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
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
import com.telnonia.baselib.widget.DecimalInputFilter;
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

/**
 * @功能: 血脂管理
 */
public class HsBloodFatActivity extends BaseActivity {

    /**
     * Today's record from the last successful fetch, or null when the response carried no data;
     * updateView treats null as no reading.
     */
    private HsTodayBloodFatEntity.DataBean mBloodFatData;
    /**
     * Rebuilt on every showTimePicker call; the change listener needs this field to reset the
     * wheel.
     */
    private TimePickerView mTimePicker;
    private RoundTextView mTitleRightView;

    @BindView(5215)
    LinearLayout mLlParentContainer;
    @BindView(6049)
    TextView mTvLeftValue;
    @BindView(6202)
    TextView mTvLeftValue1;
    @BindView(6052)
    TextView mTvRightValue;
    @BindView(6237)
    TextView mTvRightValue1;
    @BindView(5095)
    LinearLayout mLlContentLeft;
    @BindView(5174)
    LinearLayout mLlContentLeft1;
    @BindView(5096)
    LinearLayout mLlContentRight;
    @BindView(5187)
    LinearLayout mLlContentRight1;
    @BindView(6047)
    TextView mLlTitleLeft;
    @BindView(6200)
    TextView mLlTitleLeft1;
    @BindView(6050)
    TextView mLlTitleRight;
    @BindView(6235)
    TextView mLlTitleRight1;
    @BindView(6048)
    TextView mTvUnitLeft;
    @BindView(6201)
    TextView mTvUnitLeft1;
    @BindView(6051)
    TextView mTvUnitRight;
    @BindView(6236)
    TextView mTvUnitRight1;
    @BindView(4770)
    AppCompatImageView mIvArrowLeft;
    @BindView(4776)
    AppCompatImageView mIvArrowRight;
    @BindView(4771)
    AppCompatImageView mIvArrowLeft1;
    @BindView(4777)
    AppCompatImageView mIvArrowRight1;
    @BindView(6288)
    TextView mTvHDLC;
    @BindView(6289)
    TextView mTvLDLC;
    @BindView(6292)
    TextView mTvTc;
    @BindView(6293)
    TextView mTvTg;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(4464)
    EditText mEtValue;
    @BindView(4465)
    EditText mEtValue1;
    @BindView(4466)
    EditText mEtValue2;
    @BindView(4467)
    EditText mEtValue3;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_blood_fat;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_fat_input;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Also called after each successful save, so the cards show the server's latest record for
        // today.
        HealthServiceClient.getInstance().fetchTodayBloodFat(this,
                new BaseSubscriber<HsTodayBloodFatEntity>(mActivity) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(HsTodayBloodFatEntity entity) {
                // Reset first so an empty response clears the previous record instead of leaving
                // stale values on screen.
                mBloodFatData = null;
                if (entity != null && entity.getData() != null) {
                    mBloodFatData = entity.getData();
                }
                updateView();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected void initViews() {
        // Posted so it runs after the container is attached and laid out, when its layout params
        // exist. The top margin becomes minus the status bar height, pulling the content up under
        // the status bar.
        mLlParentContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mLlParentContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                // Existing margin params are edited in place; any other kind is wrapped so
                // setMargins can be used.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
                    mLlParentContainer.setLayoutParams(marginLayoutParams);
                }
            }
        });
        mEtValue.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        mEtValue1.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        mEtValue2.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        mEtValue3.setFilters(new InputFilter[]{new DecimalInputFilter(2)});

        // The title bar's right-hand text view becomes a link to the blood-fat history route.
        mTitleRightView = mTitleView.getRightView();
        mTitleRightView.setVisibility(View.VISIBLE);
        mTitleRightView.setText("历史记录");
        mTitleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.openPath(HsBloodFatActivity.this, "/healthService/bloodFatRecord");
            }
        });

        // Seeded with the current time in the same yyyy-MM-dd HH:mm pattern that showTimePicker
        // and checkAndSubmit parse back. Changing the pattern here without changing those parses
        // breaks both.
        mTvTime.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"));

        mTvLeftValue.setTypeface(FontUtils.getHeadlineTypeface());
        mTvRightValue.setTypeface(FontUtils.getHeadlineTypeface());
        mTvLeftValue1.setTypeface(FontUtils.getHeadlineTypeface());
        mTvRightValue1.setTypeface(FontUtils.getHeadlineTypeface());
    }

    @OnClick({R2.id.tv_time, R2.id.iv_input, R2.id.tv_save})
    public void onClick(View view) {
        // The time text and the input icon both open the picker; tv_save starts validation and
        // upload.
        if (view.getId() == R.id.tv_time || view.getId() == R.id.iv_input) {
            showTimePicker();
        } else if (view.getId() == R.id.tv_save) {
            checkAndSubmit();
        }
    }

    /**
     * Keep-screen-on is added in onResume and removed here, so it applies only while this screen
     * is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不让屏幕一直开启
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//让屏幕一直开启
    }

    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The wheel opens at whatever time the label currently shows.
        selectedDate.setTimeInMillis(DateUtil.parseMillis(mTvTime.getText().toString(), "yyyy-MM-dd HH:mm"));

        // Captured once per opening, so the upper bound and the future-time checks stay at the
        // moment the picker was shown, even if it stays open for minutes.
        final Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 2016, the earliest selectable date.
        startDate.set(2016, 0, 1);

        mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.compareTo returns -1 when now is earlier than the picked date, meaning a
                // future time was chosen. That case only shows a toast and leaves the label
                // unchanged.
                if (now.getTime().compareTo(date) == -1) {
                    ToastUtils.showCustomToast("选择的时间不能大于当前时间");
                } else {
                    mTvTime.setText(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // While the user scrolls, any future position snaps the wheel back to now.
                if (now.getTime().compareTo(date) == -1) {
                    mTimePicker.setDate(now);
                }
            }
        }).setTitleText("请选择日期")
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setRangDate(startDate, now)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();

        mTimePicker.setKeyBackCancelable(false);

        // When the picker provides a dialog, its container is stretched to full width and the
        // window is anchored at the bottom with a slide animation.
        Dialog mDialog = mTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        mTimePicker.show();
    }

    private void updateView() {
        // Thresholds come from SettingData; they decide both the abnormal flags and the hint texts
        // below.
        DataRangeEntity entity = SettingData.getInstance().getDataRange();

        // Placeholder shown for any value that is missing or parses to zero or less.
        String left = "- -";
        String left2 = "- -";
        String right = "- -";
        String right2 = "- -";
        boolean isAbnormalLeft = false;
        boolean isAbnormalLeft2 = false;
        boolean isAbnormalRight = false;
        boolean isAbnormalRight2 = false;

        if (mBloodFatData != null) {
            float value0 = AppUtils.parseFloatSafe(mBloodFatData.getTc());
            // Example: a Tc of 6.2 against a Tc max of 5.2 is shown and flagged, with its arrow
            // rotated 180 degrees. A Tc that parses to 0 or less keeps the placeholder and no
            // flag.
            if (value0 > 0) {
                left = AppUtils.formatMoney(mBloodFatData.getTc());
                if (value0 >= entity.getTcMaxValue()) {
                    isAbnormalLeft = true;
                    mIvArrowLeft.setRotation(180);
                }
            }
            float value1 = AppUtils.parseFloatSafe(mBloodFatData.getTg());
            if (value1 > 0) {
                right = AppUtils.formatMoney(mBloodFatData.getTg());
                if (value1 >= entity.getTgMaxValue()) {
                    isAbnormalRight = true;
                    mIvArrowRight.setRotation(180);
                }
            }
            float value2 = AppUtils.parseFloatSafe(mBloodFatData.getHdl());
            if (value2 > 0) {
                left2 = AppUtils.formatMoney(mBloodFatData.getHdl());
                // HDL is the one value flagged when low: at or below its threshold, with the arrow
                // at 0 degrees instead of 180, matching the > in its hint.
                if (value2 <= entity.getHdlcMaxValue()) {
                    isAbnormalLeft2 = true;
                    mIvArrowLeft1.setRotation(0);
                }
            }
            float value3 = AppUtils.parseFloatSafe(mBloodFatData.getLdl());
            if (value3 > 0) {
                right2 = AppUtils.formatMoney(mBloodFatData.getLdl());
                if (value3 >= entity.getLdlcMaxValue()) {
                    isAbnormalRight2 = true;
                    mIvArrowRight1.setRotation(180);
                }
            }
        }

        // Arrows are shown only for flagged values, so the rotations set above matter only when
        // the arrow is visible.
        mIvArrowLeft.setVisibility(isAbnormalLeft ? View.VISIBLE : View.GONE);
        mIvArrowLeft1.setVisibility(isAbnormalLeft2 ? View.VISIBLE : View.GONE);
        mIvArrowRight.setVisibility(isAbnormalRight ? View.VISIBLE : View.GONE);
        mIvArrowRight1.setVisibility(isAbnormalRight2 ? View.VISIBLE : View.GONE);

        mTvLeftValue.setText(left);
        mTvRightValue.setText(right);
        mTvLeftValue1.setText(left2);
        mTvRightValue1.setText(right2);

        // Each hint shows its threshold, converted to text before formatting.
        mEtValue.setHint("胆固醇" + "正常值范围:<" + AppUtils.formatMoney((entity.getTcMaxValue() + "")));
        mEtValue1.setHint("甘油三酯" + "正常值范围:<" + AppUtils.formatMoney((entity.getTgMaxValue() + "")));
        mEtValue2.setHint("高密度脂蛋白" + "正常值范围:>" + AppUtils.formatMoney((entity.getHdlcMaxValue() + "")));
        mEtValue3.setHint("低密度脂蛋白" + "正常值范围:<" + AppUtils.formatMoney((entity.getLdlcMaxValue() + "")));

        // Selected state marks the card, title, value and unit of an abnormal reading together,
        // for any state-dependent styling of those views.
        mLlContentLeft.setSelected(isAbnormalLeft);
        mLlTitleLeft.setSelected(isAbnormalLeft);
        mTvLeftValue.setSelected(isAbnormalLeft);
        mTvUnitLeft.setSelected(isAbnormalLeft);

        mLlContentLeft1.setSelected(isAbnormalLeft2);
        mLlTitleLeft1.setSelected(isAbnormalLeft2);
        mTvLeftValue1.setSelected(isAbnormalLeft2);
        mTvUnitLeft1.setSelected(isAbnormalLeft2);

        mLlContentRight.setSelected(isAbnormalRight);
        mLlTitleRight.setSelected(isAbnormalRight);
        mTvRightValue.setSelected(isAbnormalRight);
        mTvUnitRight.setSelected(isAbnormalRight);

        mLlContentRight1.setSelected(isAbnormalRight2);
        mLlTitleRight1.setSelected(isAbnormalRight2);
        mTvRightValue1.setSelected(isAbnormalRight2);
        mTvUnitRight1.setSelected(isAbnormalRight2);
    }

    private void checkAndSubmit() {
        String et = mEtValue.getText().toString();
        String et1 = mEtValue1.getText().toString();
        String et2 = mEtValue2.getText().toString();
        String et3 = mEtValue3.getText().toString();
        // All four fields are required and checked in order; the first failure shows its range
        // message and stops. A value that parses to zero or less fails, as does one above its
        // upper bound.
        double value = AppUtils.parseDoubleSafe(mEtValue.getText().toString());
        if (value - 0 <= 0 || value > 20) {
            ToastUtils.showCustomToast("胆固醇输入范围0.01～20mmol/L");
            return;
        }
        double value1 = AppUtils.parseDoubleSafe(mEtValue1.getText().toString());
        // Bounds differ per field: triglycerides and HDL exclude their upper limit, so 30 and 20
        // are rejected. Cholesterol and LDL accept exactly 20, as their messages state.
        if (value1 - 0 <= 0 || value1 >= 30) {
            ToastUtils.showCustomToast("甘油三酯输入范围0.01～29.99mmol/L");
            return;
        }
        double value2 = AppUtils.parseDoubleSafe(mEtValue2.getText().toString());
        if (value2 - 0 <= 0 || value2 >= 20) {
            ToastUtils.showCustomToast("高密度脂蛋白输入范围0.01～19.99mmol/L");
            return;
        }
        double value3 = AppUtils.parseDoubleSafe(mEtValue3.getText().toString());
        if (value3 - 0 <= 0 || value3 > 20) {
            ToastUtils.showCustomToast("低密度脂蛋白输入范围0.01～20mmol/L");
            return;
        }
        // The typed text is sent rather than the parsed doubles.
        Map<String, String> map = new HashMap<>();
        // measureTime is the label's time parsed to epoch milliseconds and sent as a decimal
        // string.
        String time = DateUtil.parseMillis(mTvTime.getText().toString(), "yyyy-MM-dd HH:mm") + "";
        map.put("chol", TextUtils.isEmpty(et) ? "" : et);
        map.put("trig", TextUtils.isEmpty(et1) ? "" : et1);
        map.put("hdl", TextUtils.isEmpty(et2) ? "" : et2);
        map.put("ldl", TextUtils.isEmpty(et3) ? "" : et3);
        map.put("measureTime", time);
        saveBloodFat(map);
    }

    private void saveBloodFat(Map<String, String> map) {
        HealthServiceClient.getInstance().uploadBloodFat(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                // On success the inputs are cleared and today's record is fetched again to refresh
                // the cards. Other subscribers are then notified through RxBus with a
                // BsRefreshBloodPressureEvent.
                ToastUtils.showCustomToast("保存成功");
                mEtValue.setText("");
                mEtValue1.setText("");
                mEtValue2.setText("");
                mEtValue3.setText("");
                initData();
                RxBus.getInstance().post(new BsRefreshBloodPressureEvent());
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }
}
