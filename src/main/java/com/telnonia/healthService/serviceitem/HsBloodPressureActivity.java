/*
 * Screen for recording blood pressure, pulse rate and blood oxygen, either typed in by hand or
 * filled from a Bluetooth measuring device, and for showing today's values against configured
 * normal ranges. During setup it starts ReceiveService, registers statusReceiver and subscribes to
 * device-selection events on RxBus. A selection sends a "startDiscovery" broadcast, and later
 * broadcasts report connection state, live cuff pressure, final readings and oxygen data, which
 * the receiver writes into the four input fields. Saving validates the fields and uploads them
 * with a timestamp, then reloads today's values through loadTodayBloodPressure, which feeds
 * refreshToday. Leaving the screen broadcasts "disconnect" and stops the service.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import androidx.core.content.ContextCompat;

import ble.sdk.command.MeasureCommand;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.ble.BleConnectionManager;
import com.telnonia.baselib.ble.ReceiveService;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.data.event.BleServiceEvent;
import com.telnonia.baselib.data.event.BsRefreshBloodPressureEvent;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.healthService.entity.HsBloodPressureEntity;
import com.telnonia.healthService.entity.HsTodayBloodPressureEntity;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.router.RouteNavigator;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 描述 血压界面
 **/
public class HsBloodPressureActivity extends BaseActivity {
    /**
     * Root layout; initViews gives it a negative top margin equal to the status bar height.
     */
    @BindView(R.id.ll_parent_container)
    LinearLayout mLlParentContainer;
    /**
     * Systolic field (view id tv_sp); setHp writes both the live cuff pressure and the final
     * systolic value into it, and onClick and saveBloodPressure read it back.
     */
    @BindView(R.id.tv_sp)
    EditText mTvHp;
    /**
     * Diastolic field; required on save, with the same zero check as the systolic field.
     */
    @BindView(R.id.tv_dp)
    EditText mTvLp;
    /**
     * Pulse-rate field; optional on save and range-checked only when it is non-empty.
     */
    @BindView(R.id.tv_pr)
    EditText mTvHr;
    /**
     * Blood-oxygen field; optional on save, written only while a measurement is running.
     */
    @BindView(R.id.tv_bo)
    EditText mTvBo;
    /**
     * Shows the chosen record time; updateTime keeps it equal to currentTime.
     */
    @BindView(R.id.tv_time_value)
    TextView mTvTime;
    /**
     * Measure button label; updateMeasureButton switches it between the measure and stop texts.
     */
    @BindView(R.id.tv_find_ble)
    TextView mTvTest;
    /**
     * Status dot, green or gray, set by both updateConnectionStatus and updateMeasureButton.
     */
    @BindView(R.id.iv_find_ble_status)
    AppCompatImageView mTvStatus;
    /**
     * Rows of today's summary; refreshToday marks a row selected when its value is outside the
     * configured range.
     */
    @BindView(R.id.ll_hp)
    LinearLayout mLlTodayHp;
    @BindView(R.id.ll_lp)
    LinearLayout mLlTodayLp;
    @BindView(R.id.ll_hr)
    LinearLayout mLlTodayHr;
    @BindView(R.id.ll_bo)
    LinearLayout mLlTodayBo;
    /**
     * Caption views of today's summary, selected together with their row.
     */
    @BindView(R.id.tv_today_top_hp)
    TextView mTvTodayTopHp;
    @BindView(R.id.tv_today_top_lp)
    TextView mTvTodayTopLp;
    @BindView(R.id.tv_today_top_hr)
    TextView mTvTodayTopHr;
    @BindView(R.id.tv_today_top_bo)
    TextView mTvTodayTopBo;
    /**
     * Value views of today's summary; they show "- -" when no positive value exists.
     */
    @BindView(R.id.tv_today_value_hp)
    TextView mTvTodayValueHp;
    @BindView(R.id.tv_today_value_lp)
    TextView mTvTodayValueLp;
    @BindView(R.id.tv_today_value_hr)
    TextView mTvTodayValueHr;
    @BindView(R.id.tv_today_value_bo)
    TextView mTvTodayValueBo;
    /**
     * Arrow icons for out-of-range values: rotation 0 when below the minimum, 180 when above the
     * maximum, invisible otherwise.
     */
    @BindView(R.id.iv_today_value_hp)
    AppCompatImageView mIvTodayValueHp;
    @BindView(R.id.iv_today_value_lp)
    AppCompatImageView mIvTodayValueLp;
    @BindView(R.id.iv_today_value_hr)
    AppCompatImageView mIvTodayValueHr;
    @BindView(R.id.iv_today_value_bo)
    AppCompatImageView mIvTodayValueBo;

    /**
     * Right-hand view of the title bar, used as the history-record link.
     */
    private RoundTextView historyView;
    /**
     * Built once by initTimePicker; showTimePicker does nothing while it is null.
     */
    private TimePickerView timePicker;
    /**
     * Set only by statusReceiver from status and end broadcasts; the button toggle reads it, and
     * it gates writes of pulse and oxygen into the fields.
     */
    private boolean measuring = false; //是否正在测量
    /**
     * Set only by oxygen broadcasts; while true, the blood-pressure status and end broadcasts
     * leave the pulse field alone.
     */
    private boolean probeOn = false;   //探头是否在位
    /**
     * Parsed by saveBloodPressure for manual saves, so it must keep the "yyyy-MM-dd HH:mm" format
     * that updateTime receives.
     */
    private String currentTime;//选择的时间 "yyyy-MM-dd HH:mm"

    /**
     * Null until a fetch returns data; refreshToday then shows dashes.
     */
    private HsBloodPressureEntity.DataBean todayData; //今日血压

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_blood_pressure;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_pressure_details;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void initData() {
        // Fetches today's values from the server; refreshToday in initViews has already drawn the
        // placeholders.
        loadTodayBloodPressure();
    }

    @Override
    protected void initViews() {
        // Posted so the change runs after the container is attached and laid out; the negative top
        // margin pulls the content up under the status bar.
        mLlParentContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mLlParentContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams mlp;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    mlp = (ViewGroup.MarginLayoutParams) lp;
                } else {
                    // Params without margin support are wrapped so setMargins can be applied.
                    mlp = new ViewGroup.MarginLayoutParams(lp);
                }
                if (mlp != null) {
                    mlp.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
                    mLlParentContainer.setLayoutParams(mlp);
                }
            }
        });
        historyView = mTitleView.getRightView();
        historyView.setVisibility(View.VISIBLE);
        //历史记录
        historyView.setText("历史记录");
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(HsBloodPressureActivity.this, "/healthService/bloodPressureRecord");
            }
        });
        // Flag set before the service starts.
        MeasureCommand.serviceEnabled = true;
        // Service start, receiver registration and bus subscription all happen before the user can
        // reach the scan page, so no broadcast or device event is missed.
        startService(new Intent(HsBloodPressureActivity.this, ReceiveService.class));
        registerStatusReceiver();
        subscribeBleEvent();
        initTimePicker();
        // Seeds currentTime with the present minute so a manual save has a time even if the picker
        // is never opened.
        updateTime(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        // Draws placeholders before the network result arrives.
        refreshToday();
        updateHints();
    }

    @Override
    protected void onBack() {
        // While a device link is up the user must confirm leaving; finish then runs onDestroy,
        // which sends the disconnect broadcast and stops the service.
        if (BleConnectionManager.socketReady) {
            new AlertDialog(mActivity)
                    .setTitle("提示")
                    .setMessage("退出将停止检测,确认退出吗?")
                    .setPositiveButton("确定").setNegativeButton("取消")
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            super.onBack();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_find_ble, R.id.tv_time_value, R.id.iv_time_input, R.id.tv_save})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        int id = view.getId();
        if (AppUtils.isFastClick()) {
            return;
        }
        if (id == R.id.tv_find_ble) {
            // Without a link the scan page opens; the chosen device comes back as a
            // BleServiceEvent handled in subscribeBleEvent.
            if (!BleConnectionManager.socketReady) {
                RouteNavigator.openPath(HsBloodPressureActivity.this, "/base/ble/scan");
            } else {
                // Only a command is sent here; measuring itself changes when the status broadcast
                // arrives.
                if (measuring) {
                    //停止测量
                    MeasureCommand.stopMeasure();
                } else {
                    //开始测量
                    MeasureCommand.startMeasure();
                }
            }
        } else if (id == R.id.tv_time_value || id == R.id.iv_time_input) {
            showTimePicker();
        } else if (id == R.id.tv_save) {
            //保存数据
            String sp = mTvHp.getText().toString();
            String dp = mTvLp.getText().toString();
            // Both required fields must parse to a non-zero number; saveBloodPressure then applies
            // the fixed ranges, with realTime false so the picker's time is used.
            if (AppUtils.parseDoubleSafe(sp) == 0 || AppUtils.parseDoubleSafe(dp) == 0) {
                ToastUtils.showCustomToast("请输入有效数值");
            } else {
                saveBloodPressure(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception is ignored so teardown still reaches the disconnect broadcast
        // and the service stop.
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {

        }
        sendBroadcast(new Intent("disconnect"));//断开连接
        stopService(new Intent(HsBloodPressureActivity.this, ReceiveService.class));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The screen stays on only while this activity is in the foreground, matching onResume.
        super.onPause();
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void subscribeBleEvent() {
        //选中设备后开始连接
        RxBus.getInstance().observe(BleServiceEvent.class).compose(bindToLifecycle()).subscribe(new Action1<BleServiceEvent>() {
            @Override
            public void call(BleServiceEvent bleServiceEvent) {
                showLoadingDialog("连接中");
                // The selected device's name and MAC address travel as extras on the discovery
                // broadcast.
                bleDevice = bleServiceEvent.getmBleDevice();
                sendBroadcast(new Intent("startDiscovery").putExtra("device", bleDevice.getName()).putExtra("address", bleDevice.getMac()));
            }
        });
    }

    /**
     * Last device chosen from the scan page; set by the bus subscriber.
     */
    private BleDevice bleDevice = null;
    /**
     * Registered receivers run on the main thread, so this receiver updates views directly and
     * dispatches on the action string.
     */
    BroadcastReceiver statusReceiver = new BroadcastReceiver() {//广播接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//获得action

            if (action.equals("state_change")) {
                // The "state_change" extra arg1 carries the connection stage; each stage drives
                // the loading dialog, the toasts and the button.
                String arg1 = intent.getExtras().getString("arg1");//获得数据
                if (arg1.equals("OPENING")) {
                    showLoadingDialog("正在打开蓝牙");
                } else if (arg1.equals("OPENINGFILE")) {
                    showLoadingDialog("蓝牙打开失败", 1000L);
                    ToastUtils.showCustomToast("蓝牙打开失败");
                } else if (arg1.equals("DISCOVERYING")) {
                    showLoadingDialog("正在搜索设备");

                } else if (arg1.equals("CONNECTING")) {
                    showLoadingDialog("正在与设备建立连接");
                } else if (arg1.equals("CONNECTED")) {
                    showLoadingDialog("连接成功", 1000L);
                    ToastUtils.showCustomToast("连接成功");
                    updateMeasureButton(false);
                    updateConnectionStatus(true);
                } else if (arg1.equals("CONNECTFILE") || arg1.equals("DISCOVERYED")) {
                    // The failure toast and hiding of the dialog happen only when
                    // BleConnectionManager.state is 0; status dot and button are reset in every
                    // case.
                    if (BleConnectionManager.state == 0) {
                        ToastUtils.showCustomToast("与设备连接失败");
                        hideLoadingDialog();
                    }
                    updateConnectionStatus(false);
                    updateMeasureButton(false);
                } else if (arg1.equals("BREAKLINK")) {
                    ToastUtils.showCustomToast("与设备断开连接");
                    // A broken link resets the button label and clears the measuring flag.
                    measuring = false;
                    mTvTest.setText("找寻设备");
                }
            } else if (action.equals("bluetooth_off")) {
                showLoadingDialog("检测到蓝牙被关闭,操作失败", 1500L);
                ToastUtils.showCustomToast("检测到蓝牙被关闭,操作失败");
                // After Bluetooth is switched off, discovery is stopped and a disconnect is
                // requested.
                sendBroadcast(new Intent("stopDiscovery"));
                sendBroadcast(new Intent("disconnect"));

            } else if (action.equals("MSG_DATA_NIBP_STATUS_CH_RECEIVE")) {
                // bStart 1 begins a measurement and 2 ends it; other values change nothing.
                int iStart = intent.getIntExtra("bStart", 0);//测量状态
                if (iStart == 1) {
                    measuring = true;
                    updateMeasureButton(true);
                    //正在测量血压
                    setHp("");
                    setLp("");
                    // With the oxygen probe on, pulse comes from the oxygen broadcasts, so it is
                    // cleared here only when the probe is off.
                    if (!probeOn) {
                        updateHrIfMeasuring("");
                    }
                } else if (iStart == 2) {
                    measuring = false;
                    updateMeasureButton(false);
                    //清空血压数据
                    setHp("");
                    setLp("");
                }
            } else if (action.equals("MSG_DATA_NIBP_REALTIME_RECEIVE")) {
                //实时压力
                int nBldPrs = intent.getIntExtra("nBldPrs", 0);
                setHp(nBldPrs + "");
            } else if (action.equals("MSG_DATA_NIBP_END_RECEIVE")) {
                //测量结束
                measuring = false;
                updateMeasureButton(false);
                int nPulse = intent.getIntExtra("nPulse", 0);
                int nSYS = intent.getIntExtra("nSYS", 0);
                int nDIA = intent.getIntExtra("nDIA", 0);
                int nBPErr = intent.getIntExtra("nBPErr", 0);
                // Only an nBPErr value of 10 keeps the reading; anything else clears the fields
                // and asks for a new test.
                if (nBPErr == 10) {
                    setHp(nSYS + "");
                    setLp(nDIA + "");
                    if (!probeOn) {
                        updateHrIfMeasuring(nPulse + "");
                    }
                    // Saved at once with realTime true, so the upload uses the current clock
                    // instead of the picker's time; the fixed range checks still apply and can
                    // reject the reading.
                    saveBloodPressure(true);
                } else {
                    ToastUtils.showCustomToast("测量异常，请重新检测");
                    setHp("");
                    setLp("");
                    if (!probeOn) {
                        updateHrIfMeasuring("");
                    }
                }
            } else if (action.equals("MSG_DATA_SPO2_PARA_RECEIVE")) {
                //血氧
                boolean bProbe = intent.getBooleanExtra("bProbe", false);
                // Both branches write only while measuring, through updateBoIfMeasuring and
                // updateHrIfMeasuring; outside a measurement these broadcasts only update probeOn.
                if (!bProbe) {
                    //探头不在位
                    probeOn = false;
                    updateBoIfMeasuring("");
                    updateHrIfMeasuring("");
                } else {
                    //探头在位
                    probeOn = true;
                    int nSpO2 = intent.getIntExtra("nSpO2", 0);
                    updateBoIfMeasuring(nSpO2 + "");
                    int nPR = intent.getIntExtra("nPR", 0);
                    updateHrIfMeasuring(nPR + "");
                }
            }
        }
    };

    /**
     * Green when a link is established, gray when it fails or drops.
     */
    private void updateConnectionStatus(boolean connected) {
        if (connected) {
            mTvStatus.setImageResource(R.drawable.hs_ic_dot_green);
        } else {
            mTvStatus.setImageResource(R.drawable.hs_ic_dot_gray);
        }
    }

    /**
     * on true shows the stop label with a green dot; false shows the measure label with a gray
     * dot.
     */
    private void updateMeasureButton(boolean on) {
        if (on) {
            mTvStatus.setImageResource(R.drawable.hs_ic_dot_green);
            mTvTest.setText("停止");
        } else {
            mTvStatus.setImageResource(R.drawable.hs_ic_dot_gray);
            mTvTest.setText("测量");
        }
    }

    /**
     * Keeps the visible time and the value used for saving in step.
     */
    private void updateTime(String time) {
        mTvTime.setText(time);
        currentTime = time;
    }

    private void updateHints() {
        // The hints show the configured normal ranges, the same ones refreshToday compares
        // against; saveBloodPressure checks fixed bounds instead.
        DataRangeEntity dataRangeEntity = SettingData.getInstance().getDataRange();
        mTvHp.setHint(new SpanUtil()
                .append("收缩压正常值范围:" + dataRangeEntity.getSpMinValue() + "~" + dataRangeEntity.getSpMaxValue()).setFontSize(14, true)
                .create());
        mTvLp.setHint(new SpanUtil()
                .append("舒张压正常值范围:" + dataRangeEntity.getDpMinValue() + "~" + dataRangeEntity.getDpMaxValue()).setFontSize(14, true)
                .create());
        mTvHr.setHint(new SpanUtil()
                .append("脉率正常值范围:" + dataRangeEntity.getPrMinValue() + "~" + dataRangeEntity.getPrMaxValue() + "(选填)").setFontSize(14, true)
                .create());
        mTvBo.setHint(new SpanUtil()
                .append("血氧压正常值范围:" + dataRangeEntity.getBoMinValue() + "~" + dataRangeEntity.getBoMaxValue() + "(选填)").setFontSize(14, true)
                .create());
    }

    /**
     * Oxygen values are written only during an active measurement.
     */
    private void updateBoIfMeasuring(String bo) {
        if (measuring) {
            setBo(bo);
        }
    }

    /**
     * Pulse values are written only during an active measurement.
     */
    private void updateHrIfMeasuring(String hr) {
        if (measuring) {
            setHr(hr);
        }
    }

    private void setHp(String hp) {
        mTvHp.setText(hp);
    }

    private void setLp(String lp) {
        mTvLp.setText(lp);
    }

    private void setHr(String hr) {
        mTvHr.setText(hr);
    }

    private void setBo(String bo) {
        mTvBo.setText(bo);
    }

    /**
     * Registers every action the receiver handles, plus "disconnect".
     */
    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("state_change");
        filter.addAction("bluetooth_off");
        filter.addAction("MSG_DATA_NIBP_REALTIME_RECEIVE");
        filter.addAction("MSG_DATA_NIBP_END_RECEIVE");
        filter.addAction("disconnect");
        filter.addAction("MSG_DATA_SPO2_PARA_RECEIVE");
        filter.addAction("MSG_DATA_NIBP_STATUS_CH_RECEIVE");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);//注册广播
        else registerReceiver(statusReceiver, filter);
    }

    /**
     * 生成时间选择器
     */
    private void initTimePicker() {
        // The picker is built once, and now is captured at that moment, so the upper bound stays
        // fixed at the time of the first build; if the picker is built at 10:00, choosing 10:05
        // later is still rejected.
        if (timePicker == null) {
            Calendar now = Calendar.getInstance();
            // 控制时间范围
            Calendar startDate = Calendar.getInstance();
            // Month 0 is January in Calendar, so the earliest selectable date is the first day of
            // 2016.
            startDate.set(2016, 0, 1);
            timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Date.compareTo returns -1 when now is earlier than the chosen date, meaning
                    // a future time; the toast shows and currentTime keeps its old value.
                    if (now.getTime().compareTo(date) == -1) {
                        ToastUtils.showCustomToast("选择的时间不能大于当前时间");
                        return;
                    }
                    String formatDate = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                    updateTime(formatDate);
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    // While the wheels scroll, a time past now snaps back to now.
                    if (now.getTime().compareTo(date) == -1) {
                        timePicker.setDate(now);
                    }
                }
            }).setTitleText("请选择日期")
                    .setType(new boolean[]{true, true, true, true, true, false})// 年月日时分秒 的显示与否
                    .isCyclic(true)// 是否循环滚动
                    .setOutSideCancelable(false)// 是否可点击Dialog以外的区域关闭弹窗

                    .setBgColor(Color.WHITE).setDividerColor(getResources().getColor(R.color.black_4A))// 分割线的颜色
                    .setTextColorCenter(getResources().getColor(R.color.black_4A))
                    .setRangDate(startDate, now).setDate(now)// 当前时间
                    .setLabel("年", "月", "日", "时", "分", "") // 单位
                    .isCenterLabel(false)
                    .setItemsAnimator(0)
                    .build();
            // Blocks the back key, in addition to outside taps, from closing the picker.
            timePicker.setKeyBackCancelable(false);
            Dialog pickerDialog = timePicker.getDialog();
            if (pickerDialog != null) {
                // The dialog content spans the full width and sits at the bottom of the window.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = pickerDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                }
            }
        }
    }

    private void showTimePicker() {
        // Guards against a picker that is unbuilt or already open.
        if (timePicker != null && !timePicker.isShowing()) {
            timePicker.show();
        }
    }

    /**
     * 获取今日血压
     */
    public void loadTodayBloodPressure() {
        // Today's date is the query key, so the server returns the summary for the current day.
        String today = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        HealthServiceClient.getInstance().fetchBloodPressure(today, this, new BaseSubscriber<HsTodayBloodPressureEntity>(mActivity, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(HsTodayBloodPressureEntity entity) {
                // Cleared first so a response without data replaces stale values with
                // placeholders.
                todayData = null;
                if (entity != null && entity.getData() != null) {
                    todayData = entity.getData();
                }
                refreshToday();
            }

            // Status errors are ignored; todayData and the summary stay as they were.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * @description: 设置今日血压数据
     */
    private void refreshToday() {
        mTvTodayValueHp.setTypeface(FontUtils.getHeadlineTypeface());
        mTvTodayValueLp.setTypeface(FontUtils.getHeadlineTypeface());
        mTvTodayValueHr.setTypeface(FontUtils.getHeadlineTypeface());
        mTvTodayValueBo.setTypeface(FontUtils.getHeadlineTypeface());
        DataRangeEntity dataRange = SettingData.getInstance().getDataRange();
        // Placeholder kept for any value that is missing or parses to zero or less.
        String hp = "- -";
        String lp = "- -";
        String hr = "- -";
        String bo = "- -";
        boolean flagHp = false;
        boolean flagLp = false;
        boolean flagHr = false;
        boolean flagBo = false;
        if (todayData != null) {
            // Example: with a configured systolic range of 90~139, "150" is shown, flagged, and
            // its arrow rotated 180; "80" is flagged with rotation 0; "0" or an unparseable value
            // keeps "- -".
            double spD = AppUtils.parseDoubleSafe(todayData.getSp());
            if (spD > 0) {
                hp = todayData.getSp();
                if (spD < dataRange.getSpMinValue() || spD > dataRange.getSpMaxValue()) {
                    //异常
                    flagHp = true;
                    if (spD < dataRange.getSpMinValue()) {
                        mIvTodayValueHp.setRotation(0);
                    } else {
                        mIvTodayValueHp.setRotation(180);
                    }
                }
            }
            double dpD = AppUtils.parseDoubleSafe(todayData.getDp());
            if (dpD > 0) {
                lp = todayData.getDp();
                if (dpD < dataRange.getDpMinValue() || dpD > dataRange.getDpMaxValue()) {
                    //异常
                    flagLp = true;
                    if (dpD < dataRange.getDpMinValue()) {
                        mIvTodayValueLp.setRotation(0);
                    } else {
                        mIvTodayValueLp.setRotation(180);
                    }
                }
            }
            double prD = AppUtils.parseDoubleSafe(todayData.getPr());
            if (prD > 0) {
                hr = todayData.getPr();
                if (prD < dataRange.getPrMinValue() || prD > dataRange.getPrMaxValue()) {
                    //异常
                    flagHr = true;
                    if (prD < dataRange.getPrMinValue()) {
                        mIvTodayValueHr.setRotation(0);
                    } else {
                        mIvTodayValueHr.setRotation(180);
                    }
                }
            }
            double boD = AppUtils.parseDoubleSafe(todayData.getBo());
            if (boD > 0) {
                bo = todayData.getBo();
                if (boD < dataRange.getBoMinValue() || boD > dataRange.getBoMaxValue()) {
                    //异常
                    flagBo = true;
                    if (boD < dataRange.getBoMinValue()) {
                        mIvTodayValueBo.setRotation(0);
                    } else {
                        mIvTodayValueBo.setRotation(180);
                    }
                }
            }
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift.
        if(flagHp){
            mIvTodayValueHp.setVisibility(View.VISIBLE);
        }else{
            mIvTodayValueHp.setVisibility(View.INVISIBLE);
        }
        if(flagLp){
            mIvTodayValueLp.setVisibility(View.VISIBLE);
        }else{
            mIvTodayValueLp.setVisibility(View.INVISIBLE);
        }
        if(flagHr){
            mIvTodayValueHr.setVisibility(View.VISIBLE);
        }else{
            mIvTodayValueHr.setVisibility(View.INVISIBLE);
        }
        if(flagBo){
            mIvTodayValueBo.setVisibility(View.VISIBLE);
        }else{
            mIvTodayValueBo.setVisibility(View.INVISIBLE);
        }

        mTvTodayValueHp.setText(hp);
        mTvTodayValueLp.setText(lp);
        mTvTodayValueHr.setText(hr);
        mTvTodayValueBo.setText(bo);

        // The selected state is set on the row, caption and value together, so state-dependent
        // drawables and colours can show the abnormal look.
        mLlTodayHp.setSelected(flagHp);
        mTvTodayTopHp.setSelected(flagHp);
        mTvTodayValueHp.setSelected(flagHp);
        mLlTodayLp.setSelected(flagLp);
        mTvTodayTopLp.setSelected(flagLp);
        mTvTodayValueLp.setSelected(flagLp);
        mLlTodayHr.setSelected(flagHr);
        mTvTodayTopHr.setSelected(flagHr);
        mTvTodayValueHr.setSelected(flagHr);
        mLlTodayBo.setSelected(flagBo);
        mTvTodayTopBo.setSelected(flagBo);
        mTvTodayValueBo.setSelected(flagBo);
    }

    /**
     * Checks run in order (systolic 60~300, diastolic 20~150, diastolic below systolic, then the
     * optional pulse 30~169 and oxygen 81~109), and the first failure shows a toast and returns
     * without uploading; for example 120/130 fails the third check.
     */
    private void saveBloodPressure(boolean realTime) {
        Map<String, String> params = new HashMap<>();
        String spStr = mTvHp.getText().toString();
        String dpStr = mTvLp.getText().toString();
        String prStr = mTvHr.getText().toString();
        String boStr = mTvBo.getText().toString();

        int sp = AppUtils.parseIntSafe(spStr);
        int dp = AppUtils.parseIntSafe(dpStr);
        if (sp < 60 || sp > 300) {
            ToastUtils.showCustomToast("收缩压输入范围60～300mmHg");
            return;
        }
        if (dp < 20 || dp > 150) {
            ToastUtils.showCustomToast("舒张压输入范围20～150mmHg");
            return;
        }
        if (dp >= sp) {
            ToastUtils.showCustomToast("收缩压应大于舒张压");
            return;
        }
        // The typed strings are sent as they are, not the parsed integers.
        params.put("sp", spStr);
        params.put("dp", dpStr);
        if (!TextUtils.isEmpty(prStr)) {
            int pr = AppUtils.parseIntSafe(prStr);
            if (pr < 30 || pr > 169) {
                ToastUtils.showCustomToast("脉率输入范围30～169bpm");
                return;
            }
            params.put("pr", prStr);
        }
        if (!TextUtils.isEmpty(boStr)) {
            int bo = AppUtils.parseIntSafe(boStr);
            if (bo < 81 || bo > 109) {
                ToastUtils.showCustomToast("血氧输入范围81～109%");
                return;
            }
            params.put("bo", boStr);
        }
        // Device results use the current time in milliseconds; manual entries use the picker's
        // time parsed to milliseconds; either way the value is sent as a string.
        params.put("datetime", (realTime ? System.currentTimeMillis() : DateUtil
                .parseMillis(currentTime, "yyyy-MM-dd HH:mm")) + "");
        // On success the summary is reloaded, all four fields are cleared and a refresh event goes
        // out on RxBus for other subscribers; on a status error nothing happens and the fields
        // keep their values.
        HealthServiceClient.getInstance().uploadBloodPressure(params, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("保存成功");
                loadTodayBloodPressure();
                mTvHp.setText("");
                mTvLp.setText("");
                mTvHr.setText("");
                mTvBo.setText("");
                RxBus.getInstance().post(new BsRefreshBloodPressureEvent());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }
}
