/*
 * Lets the user record fasting and post-meal blood sugar, typed in by hand or read from a
 * Bluetooth meter, and uploads the readings. On start it fetches today's values and refreshValues
 * shows them against the configured normal ranges. In the Bluetooth path, the scan screen posts a
 * BleServiceEvent, connectBle finds the notify characteristic and sends message 104, startNotify
 * parses each notification, and message 103 fills the field chosen by measureType and calls
 * submitRecord(true). Every BLE callback hands its work to the WeakHandler by message code. The
 * handler shares isConnected, bleDevice, notifyCharacteristicUuid and measureType with the
 * callbacks.
 */
package com.telnonia.healthService.serviceitem;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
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
import com.telnonia.baselib.data.event.BleServiceEvent;
import com.telnonia.baselib.data.event.BsRefreshBloodPressureEvent;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.HandlerUtils;
import com.telnonia.baselib.utils.NumberFormatUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.utils.fastble.BleManager;
import com.telnonia.baselib.utils.fastble.callback.BleGattCallback;
import com.telnonia.baselib.utils.fastble.callback.BleNotifyCallback;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.utils.fastble.exception.BleException;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.DecimalInputFilter;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.dialog.CenterListDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.healthService.entity.HsTodayBloodSugarEntity;
import com.telnonia.http.api.HealthServiceClient;
import com.telnonia.router.RouteNavigator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 血糖录入
 */
public class HsBloodSugarActivity extends BaseActivity {

    @BindView(R2.id.ll_parent_container)
    LinearLayout mLlParentContainer;
    @BindView(R2.id.iv_arrow_left)
    AppCompatImageView mIvArrowLeft;
    @BindView(R2.id.ll_title_left)
    TextView mLlTitleLeft;
    @BindView(R2.id.tv_left_value)
    TextView mTvLeftValue;
    @BindView(R2.id.tv_unit_left)
    TextView mTvUnitLeft;
    @BindView(R2.id.tv_range)
    TextView mTvRange;
    @BindView(R2.id.ll_content_left)
    LinearLayout mLlContentLeft;

    @BindView(R2.id.iv_arrow_right)
    AppCompatImageView mIvArrowRight;
    @BindView(R2.id.ll_title_right)
    TextView mLlTitleRight;
    @BindView(R2.id.tv_right_value)
    TextView mTvRightValue;
    @BindView(R2.id.tv_unit_right)
    TextView mTvUnitRight;
    @BindView(R2.id.tv_range_right)
    TextView mTvRangeRight;
    @BindView(R2.id.ll_content_right)
    LinearLayout mLlContentRight;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.et_value)
    EditText mEtValue;
    @BindView(R2.id.tv_time1)
    TextView mTvTime1;
    @BindView(R2.id.et_value1)
    EditText mEtValue1;

    /**
     * Title-bar right view, set up in initViews as the button that opens the history screen.
     */
    private RoundTextView rightButton;
    /**
     * Picker from the most recent showTimePicker call, kept in a field so its own change listener
     * can reset it to the current time.
     */
    private TimePickerView timePicker;
    /**
     * Today's server record, or null when none has loaded or the response held no data;
     * refreshValues shows placeholders when it is null.
     */
    private HsTodayBloodSugarEntity.DataBean todayData;
    /**
     * Chooses which time field the shared picker edits: false for the fasting time mTvTime, true
     * for the post-meal time mTvTime1.
     */
    private boolean isPostMeal;
    /**
     * Device delivered by BleServiceEvent; it stays null until the scan screen reports one, and
     * onDestroy still passes it to BleManager cleanup.
     */
    private BleDevice bleDevice = null;
    /**
     * Which input a Bluetooth reading fills and which timestamp is replaced by the current time;
     * it is set from the dialog before scanning.
     */
    private String measureType = "空腹";

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_blood_sugar;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_sugar_input;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    /**
     * Requests today's readings using today's date as yyyy-MM-dd. The server response replaces
     * todayData and redraws the cards. saveBloodSugar calls this again after an upload, so the
     * cards show the new values.
     */
    @Override
    protected void initData() {
        //获取今日血糖
        HealthServiceClient.getInstance().fetchTodayBloodSugar(DateUtil.formatDate(new Date(),"yyyy-MM-dd"),this,new BaseSubscriber<HsTodayBloodSugarEntity>(mActivity,true){

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(HsTodayBloodSugarEntity data) {
                // Cleared first so that an empty response blanks the cards and does not leave
                // yesterday's or stale values.
                todayData = null;
                if (data != null && data.getData() != null){
                    todayData = data.getData();
                }
                refreshValues();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * The layout is posted because its params are only reliable after the view has been attached
     * and measured.
     */
    @Override
    protected void initViews() {
        //处理状态栏占位
        mLlParentContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lpFlParentContainer = mLlParentContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams lp = null;
                if (lpFlParentContainer instanceof ViewGroup.MarginLayoutParams){
                    lp = (ViewGroup.MarginLayoutParams) lpFlParentContainer;
                } else {
                    lp = new ViewGroup.MarginLayoutParams(lpFlParentContainer);
                }

                if (lp != null){
                    // A negative top margin equal to the status-bar height pulls the container up
                    // under a translucent status bar.
                    lp.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity),0,0);
                    mLlParentContainer.setLayoutParams(lp);
                }
            }
        });
        // Subscribes before any scan can start, so the BleServiceEvent from the scan screen is not
        // missed; the subscription is bound to the lifecycle.
        subscribeBleEvent();
        // DecimalInputFilter limits what can be typed as a decimal number; submitRecord still
        // checks the range.
        mEtValue.setFilters(new InputFilter[]{new DecimalInputFilter()});
        mEtValue1.setFilters(new InputFilter[]{new DecimalInputFilter()});
        rightButton = mTitleView.getRightView();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("历史记录");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(HsBloodSugarActivity.this,"/healthService/bloodSugarRecord");
            }
        });
        // Both time fields start at the current minute, in the same pattern that showTimePicker
        // and submitRecord later parse.
        mTvTime.setText(DateUtil.formatDate(new Date(),"yyyy-MM-dd HH:mm"));
        mTvTime1.setText(mTvTime.getText().toString());
        mTvLeftValue.setTypeface(FontUtils.getHeadlineTypeface());
        mTvRightValue.setTypeface(FontUtils.getHeadlineTypeface());
        refreshValues();
    }

    /**
     * While a meter is connected, leaving needs confirmation, because finishing runs onDestroy,
     * which disconnects the device.
     */
    @Override
    protected void onBack() {
        if(this.isConnected){
            new com.telnonia.baselib.widget.dialog.AlertDialog(mActivity)
                    .setTitleText("提示")
                    .setMessageText("退出将停止检测,确认退出吗?")
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           finish();
                        }
                    }).show();
        }else {
            super.onBack();
        }
    }

    /**
     * The two time controls set isPostMeal before opening the picker so that it edits the right
     * field. The find-device control first asks for fasting or post-meal, then opens the scan
     * screen. Save submits the manual entry with bluetoothVerify false.
     */
    @OnClick({R2.id.tv_time, R2.id.iv_input, R2.id.tv_time1, R2.id.iv_input1, R2.id.tv_find_ble, R2.id.tv_save})
    public void onClick(View view) {
        if(view.getId() == R.id.tv_time || view.getId() == R.id.iv_input){
            isPostMeal = false;
            showTimePicker();
        }else if(view.getId() == R.id.tv_time1 || view.getId() == R.id.iv_input1){
            isPostMeal = true;
            showTimePicker();
        }else if (view.getId() == R.id.tv_find_ble){
            CenterListDialog centerListDialog = new CenterListDialog(mActivity).setTitle("请选择测量时间：");
            List<String> items = new ArrayList<>();
            items.add("空腹");
            items.add("餐后");
            centerListDialog.setItems(items);
            centerListDialog.setOnListSelectListener(new CenterListDialog.OnListSelectListener() {
                @Override
                public void onListSelect(int position) {
                    // Position 0 maps to fasting and position 1 to post-meal, matching the order
                    // in which the items were added above.
                    if(position == 0){
                        measureType = "空腹";
                    }else if(position == 1){
                        measureType = "餐后";
                    }
                    Bundle param = new Bundle();
                    // The scan screen receives type 1 in its bundle; the chosen device comes back
                    // through BleServiceEvent, not as an activity result.
                    param.putInt("type",1);
                    RouteNavigator.openPathWithBundle(HsBloodSugarActivity.this,"/base/ble/scan",param);
                }
            });
            centerListDialog.show();
        }else if(view.getId() == R.id.tv_save){
            submitRecord(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages (101, 102, 104 are sent with 200 ms delays) are removed so none
        // of them run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        BleManager.getInstance().removeConnectGattCallback(bleDevice);
        BleManager.getInstance().clearCharacterCallback(bleDevice);
        BleManager.getInstance().removeNotifyCallback(bleDevice,notifyCharacteristicUuid);
        BleManager.getInstance().disconnect(bleDevice);
        // After the callbacks for this device are removed and it is disconnected, the shared
        // BleManager is destroyed as well.
        BleManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The screen stays on while this page is in front, so a measurement in progress is not
     * interrupted; onPause clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds a fresh picker on each call, seeded from the text of whichever time field isPostMeal
     * selects. The allowed range runs from 1 Jan 2016 to the moment the picker opens, and any
     * later time is refused.
     */
    private void showTimePicker(){
        //时间选择器
        Calendar calWhole = Calendar.getInstance();
        if(isPostMeal){
            calWhole.setTimeInMillis(DateUtil.parseMillis(mTvTime1.getText().toString(),"yyyy-MM-dd HH:mm"));
        }else{
            calWhole.setTimeInMillis(DateUtil.parseMillis(mTvTime.getText().toString(),"yyyy-MM-dd HH:mm"));
        }
        // Captured once per opening, so a picker left open for minutes still uses the opening time
        // as its upper limit.
        final Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and this is 1 Jan 2016.
        start.set(2016, 0, 1);

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // compareTo returns -1 when now is before the chosen date. Picking any future time
                // shows a toast and leaves the field unchanged.
                if (now.getTime().compareTo(date) == -1){
                    ToastUtils.showCustomToast("选择的时间不能大于当前时间");
                    return;
                }
                if(isPostMeal){
                    mTvTime1.setText(DateUtil.formatDateWith(date, new SimpleDateFormat( "yyyy-MM-dd HH:mm" )));
                }else {
                    mTvTime.setText(DateUtil.formatDateWith(date, new SimpleDateFormat( "yyyy-MM-dd HH:mm" )));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {//时间改变回调，不允许超过当前时间
                        // Scrolling past the current time snaps the wheels back to now, because
                        // the cyclic wheels can otherwise reach future values.
                        if (now.getTime().compareTo(date) == -1){
                            timePicker.setDate(now);
                        }
                    }
                })
                .setTitleText("请选择日期")
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(true)
                .isCenterLabel(false)//文字是否居中
                .setBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.black_4A))// 设置分隔线的颜色
                .setTextColorCenter(getResources().getColor(R.color.black_4A))// 设置选中项文字颜色
                .setRangDate(start, now)// 起始终止年月日设定
                .setDate(calWhole)
                .setLabel("年", "月", "日", "时", "分", "")//设置选中项的单位，分别是年月日时分秒
                .isDialog(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // The picker cannot be dismissed with the back key; the user has to choose or cancel
        // inside it.
        timePicker.setKeyBackCancelable(false);
        Dialog mDialog = timePicker.getDialog();
        // When the picker runs as a dialog, it is stretched to full width and anchored at the
        // bottom with a slide animation.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
            }
        }
        timePicker.show();
    }

    /**
     * Fills both cards from todayData and the configured ranges. A value that parses to 0 or below
     * shows "- -" with no arrow. An out-of-range value turns on the card's selected state and a
     * visible arrow. For example, with a fasting range of 3.9 to 6.1, a glu of 7.2 is above the
     * maximum, so the left arrow is rotated 180 and shown.
     */
    private void refreshValues() {
        boolean isHighOrLowLeft = false;
        boolean isHighOrLowRight = false;
        String leftValue = "- -";
        String rightValue = "- -";
        DataRangeEntity dataRange = SettingData.getInstance().getDataRange();
        if(todayData != null){
            //空腹血糖
            float glu = AppUtils.parseFloatSafe(todayData.getGlu());
            // The stored string is shown as it arrived; the parsed float is used only for the
            // range check.
            if(glu > 0){
                leftValue = todayData.getGlu();
                if(glu < dataRange.getFbgMinValue() || glu > dataRange.getFbgMaxValue()){
                    isHighOrLowLeft = true;
                    // Rotation 0 marks a low value and 180 a high one; both use the same arrow
                    // image.
                    if(glu < dataRange.getFbgMinValue()){
                        mIvArrowLeft.setRotation(0);
                    }else{
                        mIvArrowLeft.setRotation(180);
                    }
                }else{
                    isHighOrLowLeft = false;
                }
            }
            //餐后血糖
            float pbg = AppUtils.parseFloatSafe(todayData.getPbg());
            if(pbg > 0){
                rightValue = todayData.getPbg();
                if(pbg < dataRange.getPbsMinValue() || pbg > dataRange.getPbsMaxValue()){
                    isHighOrLowRight = true;
                    if(pbg < dataRange.getPbsMinValue()){
                        mIvArrowRight.setRotation(0);
                    }else{
                        mIvArrowRight.setRotation(180);
                    }
                }else{
                    isHighOrLowRight = false;
                }
            }
        }

        // INVISIBLE rather than GONE keeps the card layout the same whether or not the arrow is
        // shown.
        if(isHighOrLowLeft){
            mIvArrowLeft.setVisibility(View.VISIBLE);
        }else{
            mIvArrowLeft.setVisibility(View.INVISIBLE);
        }

        if(isHighOrLowRight){
            mIvArrowRight.setVisibility(View.VISIBLE);
        }else{
            mIvArrowRight.setVisibility(View.INVISIBLE);
        }

        mTvLeftValue.setText(leftValue);
        mTvRightValue.setText(rightValue);
        // The range labels come from the settings range every time, so they appear even when there
        // is no reading today.
        mTvRange.setText("正常值:"+NumberFormatUtils.formatDecimal(dataRange.getFbgMinValue()+"")+"~"+ NumberFormatUtils.formatDecimal(dataRange.getFbgMaxValue()+""));
        mTvRangeRight.setText("正常值:"+NumberFormatUtils.formatDecimal(dataRange.getPbsMinValue()+"")+"~"+NumberFormatUtils.formatDecimal(dataRange.getPbsMaxValue()+""));

        // The selected state on the container, title, value and unit lets their state-list
        // resources switch to the abnormal style together.
        mLlContentLeft.setSelected(isHighOrLowLeft);
        mLlTitleLeft.setSelected(isHighOrLowLeft);
        mTvLeftValue.setSelected(isHighOrLowLeft);
        mTvUnitLeft.setSelected(isHighOrLowLeft);

        mLlContentRight.setSelected(isHighOrLowRight);
        mLlTitleRight.setSelected(isHighOrLowRight);
        mTvRightValue.setSelected(isHighOrLowRight);
        mTvUnitRight.setSelected(isHighOrLowRight);
    }

    /**
     * Receives the BLE callbacks as message codes: 101 is a failed or lost connection, 102 a
     * failed notify, 103 a parsed reading in msg.obj, and 104 a successful connection.
     */
    private WeakHandler handler = new WeakHandler(HsBloodSugarActivity.this) {
        @Override
        public void handle(Object handverce,Message msg) {
            // A null referent from WeakHandler means the activity has been released, so the
            // message is dropped.
            if (msg == null || handverce == null) {
                return;
            }
            switch (msg.what) {
                // Both onConnectFail and onDisConnected land here. The flag is cleared so back
                // navigation stops asking, and the user is offered a reconnect to the same
                // bleDevice.
                case 101://连接失败或断开，询问是否重连
                    hideLoadingDialog();
                    isConnected = false;
                    ToastUtils.showCustomToast("连接已断开");
                    new android.app.AlertDialog.Builder(mActivity)
                            .setMessage("连接血糖设备失败，是否重连")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    connectBle();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).show();
                    break;
                case 102://通知失败
                    // Notification is stopped before it is retried. With the link still up, only
                    // notify is reopened; otherwise a full reconnect is made, which will send 104
                    // again.
                    BleManager.getInstance().stopNotify(bleDevice,serviceUuid,notifyCharacteristicUuid);
                    if(isConnected){
                        startNotify();
                    }else{
                        connectBle();
                    }
                    break;
                case 103://显示血糖数值 并上传到服务器
                    // The reading goes into the field measureType chose before scanning; any other
                    // value falls to the post-meal field.
                    if(TextUtils.equals("空腹",measureType)){
                        mEtValue.setText((String) msg.obj);
                    }else{
                        mEtValue1.setText((String) msg.obj);
                    }
                    // Auto-saves at once; with true, submitRecord stamps the Bluetooth-filled
                    // field with the current time and not with its picker text.
                    submitRecord(true);
                    break;
                case 104://连接成功 开启通知
                    startNotify();
                    break;
            }
        }
    };

    /**
     * Set only by onConnectSuccess and cleared by message 101; it decides the onBack dialog and
     * how 102 recovers.
     */
    private boolean isConnected = false;
    /**
     * Only characteristics inside the service with this UUID are considered when the notify
     * characteristic is looked up.
     */
    String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * Empty until onConnectSuccess finds a notifying characteristic; startNotify and onDestroy
     * pass whatever it holds at that moment.
     */
    String notifyCharacteristicUuid = "";

    /**
     * Each event from the scan screen replaces bleDevice and starts a new connection while a
     * loading dialog is shown.
     */
    private void subscribeBleEvent(){
        RxBus.getInstance().observe(BleServiceEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BleServiceEvent>() {
                    @Override
                    public void call(BleServiceEvent bleServiceEvent) {
                        showLoadingDialog("设备连接中...");
                        bleDevice = bleServiceEvent.getmBleDevice();
                        connectBle();
                    }
                });
    }

    /**
     * Connects to the current bleDevice. Results come back through the GATT callback and are only
     * passed on to the handler, apart from the characteristic lookup, which runs in the callback
     * itself.
     */
    private void connectBle(){
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A 200 ms delay before the failure dialog; message 101 also hides the loading
                // dialog.
                HandlerUtils.sendMessageDelayed(handler,101,200L);
            }
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                isConnected = true;
                for (BluetoothGattService service : gatt.getServices()) {
                    service.getUuid();
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        // A characteristic counts only if its service UUID string matches
                        // serviceUuid exactly, in lower case as written, and it has the NOTIFY
                        // property bit.
                        if(TextUtils.equals(serviceUuid,service.getUuid().toString())){
                            if((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ){
                                notifyCharacteristicUuid = characteristic.getUuid().toString();
                                AppLogger.warn(service.getUuid().toString() + "  characteristic.getUuid():" + notifyCharacteristicUuid);
                                // Stops at the first notifying characteristic in the matching
                                // service; other services are still iterated but can never match.
                                break;
                            }
                        }
                    }

                }
                // Notification is started through message 104 after a 200 ms delay, not directly
                // from the GATT callback.
                HandlerUtils.sendMessageDelayed(handler,104,200L);
            }
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Any disconnection, whether active or not, triggers the reconnect prompt with no
                // delay.
                HandlerUtils.sendMessage(handler,101);//断开连接
            }
        });
    }

    /**
     * Subscribes to serviceUuid and notifyCharacteristicUuid on bleDevice, so it has to run after
     * onConnectSuccess has filled notifyCharacteristicUuid. Failures are retried through message
     * 102.
     */
    public void startNotify(){
        BleManager.getInstance().notify(
                bleDevice, serviceUuid, notifyCharacteristicUuid,new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // 打开通知操作成功
                        showLoadingDialog("设备连接成功",2000);
                        AppLogger.warn("notify success");
                    }
                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // 打开通知操作失败
                        AppLogger.warn("notify Failure");
                        // Retries through the handler after 200 ms, where 102 either reopens
                        // notify or reconnects.
                        HandlerUtils.sendMessageDelayed(handler,102,200);
                    }
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // 打开通知后，设备发过来的数据将在这里出现
                        String hexString = bytesToHexString(data,true);
                        // Each element is one two-digit lowercase hex byte, because
                        // bytesToHexString joins bytes with single spaces.
                        String[] receivedBytes = hexString.split(" ");
                        AppLogger.warn("notify Changed:"+hexString);
                        // The header test runs on receivedHexBytes, which still holds the first
                        // six bytes of the previous notification. A value is therefore taken only
                        // when the preceding packet started with this six-byte sequence. The array
                        // starts as nulls, so the first notification never matches.
                        if(TextUtils.equals(receivedHexBytes[0],"fe")&&TextUtils.equals(receivedHexBytes[1],"6a")
                                &&TextUtils.equals(receivedHexBytes[2],"75")&&TextUtils.equals(receivedHexBytes[3],"5a")
                                &&TextUtils.equals(receivedHexBytes[4],"55")&&TextUtils.equals(receivedHexBytes[5],"01")){
                            // Bytes 4 and 5 of the current packet form an unsigned 16-bit value,
                            // high byte first. For example, 0x00 and 0x6C give 108, and 108 / 18.0
                            // = 6.0.
                            double value = combineBytesToInt(data[4],data[5])/18.0;
                            AppLogger.warn(value+"--");
                            // The divide call passes a scale of 1, and its result is turned into a
                            // string for message 103.
                            HandlerUtils.sendMessageWithObj(handler,103,"" + BigDecimalUtils.divide(combineBytesToInt(data[4],data[5]),18.0,1));//显示
                        }
                        // The first six hex strings of this packet are kept for the header test on
                        // the next notification; shorter packets overwrite only as many slots as
                        // they have.
                        for (int i = 0; i < receivedBytes.length; i++) {
                            if(i<6){
                                receivedHexBytes[i] = receivedBytes[i];
                            }
                        }

                    }
                });
    }

    /**
     * Six slots that carry the header bytes from one notification to the next.
     */
    String[] receivedHexBytes = new String[6];

    /**
     * Reads two bytes as an unsigned big-endian 16-bit int in the range 0 to 65535. Each byte is
     * shifted into the top half and masked, which throws away sign extension. For example, 0x01
     * and 0x2C give 0x012C0000, and after >>> 16 the result is 300.
     */
    public static int combineBytesToInt(byte byte0,byte byte1){
                int byte01 = byte0 << 24 & 0xFF000000;
                int byte11 = byte1 << 16 & 0x00FF0000;
                int byte11byte01 = byte11 | byte01;
                // An unsigned shift is used because byte0 can set bit 31, and a signed shift would
                // then give a negative value.
                return byte11byte01 >>> 16;
            }

    /**
     * Turns bytes into two-digit lowercase hex, optionally separated by spaces; for example,
     * {0x0A, 0xFF} with showSpace gives "0a ff".
     */
    public static String bytesToHexString(byte[] src, boolean showSpace) {
        // Returns null, not an empty string, for a null or zero-length array.
        if (src == null || src.length < 1) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // toHexString drops leading zeros, so values below 0x10 are padded to two digits.
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            stringBuilder.append(hv);
            if (showSpace){
                stringBuilder.append(" ");
            }
        }
        // trim removes the space left after the last byte.
        return stringBuilder.toString().trim();
    }


    /**
     * Checks both inputs and builds the upload map. A field that is filled in must parse to a
     * number above 0 and at most 20. One invalid field stops the whole save, even if the other is
     * valid. Each valid field adds a value, a time in epoch milliseconds and a result of normal,
     * low or high compared with the configured range.
     */
    private void submitRecord(boolean bluetoothVerify) {
        String fbgVal = mEtValue.getText().toString();
        String pbgVal = mEtValue1.getText().toString();
        // Only one of the two readings is required; an empty field leaves its keys out of the map.
        if (TextUtils.isEmpty(fbgVal) && TextUtils.isEmpty(pbgVal)) {
            ToastUtils.showCustomToast("请填写空腹或餐后血糖的值");
            return;
        }
        Map<String,String> map = new HashMap<>();
        DataRangeEntity dataRange = SettingData.getInstance().getDataRange();
        String fbgResult = "正常";
        String pbgResult = "正常";
        if (!TextUtils.isEmpty(fbgVal)) {
            double vFBG = AppUtils.parseDoubleSafe(fbgVal);
            // For example, "25" or text that parses to 0 is rejected with a toast, while "5.6"
            // passes on to the range check.
            if (vFBG == 0 || vFBG > 20) {
                ToastUtils.showCustomToast("空腹血糖数值不正确");
                return;
            } else {
                String surveyDate = mTvTime.getText().toString();
                long surveyTime = DateUtil.parseMillis(surveyDate, "yyyy-MM-dd HH:mm");
                if (vFBG < dataRange.getFbgMinValue()) {
                    fbgResult = "偏低";
                } else if (vFBG > dataRange.getFbgMaxValue()) {
                    fbgResult = "偏高";
                }
                String gluTime = surveyTime + "";
                // When the save comes from a Bluetooth reading for fasting, the current time
                // replaces the picker time; manual saves always use the picker text.
                gluTime = bluetoothVerify && TextUtils.equals("空腹",measureType) ? (System.currentTimeMillis()+""):gluTime;
                map.put("glu", fbgVal);
                map.put("gluTime", gluTime);
                map.put("gluResult", fbgResult);
            }
        }
        if (!TextUtils.isEmpty(pbgVal)) {
            double vPBG = AppUtils.parseDoubleSafe(pbgVal);
            if (vPBG == 0 || vPBG > 20) {
                ToastUtils.showCustomToast("餐后血糖数值不正确");
                return;
            } else {
                String surveyDate = mTvTime1.getText().toString();
                long surveyTime = DateUtil.parseMillis(surveyDate, "yyyy-MM-dd HH:mm");
                if (vPBG < dataRange.getPbsMinValue()) {
                    pbgResult = "偏低";
                } else if (vPBG > dataRange.getPbsMaxValue()) {
                    pbgResult = "偏高";
                }
                String pbgTime = surveyTime + "";
                pbgTime = bluetoothVerify && TextUtils.equals("餐后",measureType) ? (System.currentTimeMillis()+""):pbgTime;
                map.put("pbg", pbgVal);
                map.put("pbgTime", pbgTime);
                map.put("pbgResult", pbgResult);
            }
        }
        // The map only reaches the server once every non-empty field has passed its check.
        saveBloodSugar(map);
    }


    /**
     * Uploads the map. On success both inputs are cleared, today's values are fetched again, and a
     * refresh event is posted over RxBus for any listeners.
     */
    private void saveBloodSugar(Map<String,String> map){
        HealthServiceClient.getInstance().uploadBloodSugar(map,this,new BaseSubscriber<LibBaseEntity>(mActivity,true){

            @Override
            protected void onSuccess(LibBaseEntity data) {
                ToastUtils.showCustomToast("保存成功");
                // Clearing the inputs keeps a repeated tap on save from uploading the same values
                // twice.
                mEtValue.setText("");
                mEtValue1.setText("");
                initData();
                RxBus.getInstance().post(new BsRefreshBloodPressureEvent());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

}
