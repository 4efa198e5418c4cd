/*
 * Shows the user's bound weighing devices loaded from the server and keeps one Bluetooth scale
 * connected through the singleton LsBleManager. Each list load picks the first entry whose isWifi
 * is false, rebuilds the shared deviceInfo from it and calls connectDevice, which authorizes the
 * device and starts the data receive service with receiveDataCallback. BLE callbacks post their
 * work through handler to the main looper, so handler must exist (it is created in onResume)
 * before any connection is attempted. Connection changes are written back as the connectState of
 * that same list entry, and finished A3 weight readings are uploaded through WeightApiClient.
 */
package com.telnonia.lsweight.lsdevices;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.util.PacketDataHelper;
import com.telnonia.lsweight.lsdevices.util.DeviceSettingHelper;
import com.telnonia.lsweight.WeightHomeActivity;
import com.telnonia.lsweight.lsdevices.adapter.LsFatScaleAdapter;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;
import com.telnonia.lsweight.lsdevices.data.LsUploadWeightRequest;
import com.calrovia.android.api.callback.AuthorizationCallback;
import com.calrovia.android.api.enums.AuthorizationResult;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.OnSettingListener;
import com.calrovia.ble.PairCallback;
import com.calrovia.ble.ReceiveDataCallback;
import com.calrovia.ble.SearchCallback;
import com.calrovia.ble.bean.BloodGlucoseData;
import com.calrovia.ble.bean.BloodPressureData;
import com.calrovia.ble.bean.KitchenScaleData;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.PedometerData;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceRegisterState;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @desc 体脂称
 */
public class LsFatScaleListActivity extends BaseActivity {

    /**
     * Pulling this layout down calls loadDeviceList; the load's onCompleted ends the refresh
     * animation.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRefreshLayout; after each load finishes, its last update time is set to now.
     */
    private ClassicsHeader refreshHeader;
    /**
     * Shown by the adapter when the server returns no devices or the request fails; tapping it
     * reloads the list through onErrorRefresh.
     */
    private View emptyView;

    /**
     * Throughout this class, the first entry whose isWifi is false is the one treated as the
     * Bluetooth scale: its connectState is read and written, and deviceInfo is built from it.
     */
    private LsFatScaleAdapter adapter;
    /**
     * Created on the main looper in onResume. The BLE callbacks, logging and state updates all
     * post through it, so it is null until the first onResume.
     */
    private Handler handler;
    /* 当前体脂称设备信息 */
    private LsDeviceInfo deviceInfo;
    /* 最新的运动数据通知 */
    private SportNotify lastSportNotify;

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_fat_scale_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_my_device_title;
    }

    /**
     * No presenter is used; network calls go straight through WeightApiClient.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Inflated once with no parent and reused each time the adapter has nothing to show.
        emptyView = View.inflate(this, R.layout.bs_layout_empty, null);
        emptyView.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onErrorRefresh();
            }
        });

        // 刷新布局初始化
        initRefreshLayout();

        // 控件初始化及点击监听
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LsFatScaleAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is serialized to JSON and passed to the details screen under
                // the "data" extra.
                startActivity(new Intent(mActivity, LsDeviceDetailsActivity.class).putExtra("data", JsonUtils2.toJson(LsFatScaleListActivity.this.adapter.getData().get(position))));
            }
        });
    }

    /**
     * Request code 257 matches the Bluetooth enable request made in connectDevice. A cancel
     * returns without calling super; an approval retries connectDevice now that the radio is on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 接收打开蓝牙返回的状态
        if (requestCode == 257 && resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 257 && resultCode == RESULT_OK) {
            connectDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        // Opens the device type list so the user can add another device.
        if (view.getId() == R.id.tv_add) {
            startActivity(new Intent(mActivity, LsDeviceTypeListActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the receive service that connectDevice started, so the manager stops delivering
        // data for this screen once it is gone.
        LsBleManager.getInstance().stopDataReceiveService();
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // Both the empty view tap and the base class error refresh end up reloading the device
        // list.
        loadDeviceList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running Bluetooth search whenever the screen leaves the foreground.
        stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler must be created before loadDeviceList runs, because a successful load
        // reaches connectDevice and updateConnectState, and both post through it.
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        loadDeviceList();
    }

    /**
     * 开始加载连接设备信息
     */
    private void connectDevice() {
        // 判断是否支持蓝牙 4.0
        if (!LsBleManager.getInstance().isSupportLowEnergy()) {
            // Gives up when the phone lacks Bluetooth Low Energy, since the scale is only
            // reachable over BLE.
            ToastUtils.showCustomToast("不支持蓝牙低能耗");
            return;
        }
        // 蓝牙未开启
        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            // Asks the system to turn Bluetooth on; onActivityResult calls connectDevice again
            // with request code 257 once the user approves.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 257);
            ToastUtils.showCustomToast("请打开蓝牙");
            return;
        }
        // deviceInfo is filled by loadDeviceList or by a successful pairing; without it there is
        // nothing to connect.
        if (deviceInfo == null)
            return;
        // When the scale at this MAC is already connected, only the data callback is registered
        // and the first non-wifi entry is marked 1, the same value updateConnectState uses for
        // CONNECTED_SUCCESS. The full setup below is skipped.
        DeviceConnectState connectState = LsBleManager.getInstance().checkDeviceConnectState(deviceInfo.getMacAddress());
        if (connectState == DeviceConnectState.CONNECTED_SUCCESS) {
            LsBleManager.getInstance().registerDataSyncCallback(receiveDataCallback);
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isWifi()) {
                    adapter.getData().get(i).setConnectState(1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            return;
        }
        // When the manager is already receiving data, the running service is left alone instead of
        // being restarted.
        if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.DATA_RECEIVE) {
            return;
        }
        // 停止蓝牙的服务
        LsBleManager.getInstance().stopDataReceiveService();
        // Passes null to setMeasureDevice first, so the next call can register the current device
        // through addMeasureDevice.
        LsBleManager.getInstance().setMeasureDevice(null);
        deviceInfo.setDelayDisconnect(true);
        // On successful authorization, the weight user is set up, the receive service starts with
        // receiveDataCallback, and the account profile is sent to the scale. A failure or a null
        // result is logged, and UNKNOWN is reported.
        LsBleManager.getInstance().addMeasureDevice(deviceInfo, new AuthorizationCallback() {
            @Override
            public void callback(AuthorizationResult authorizationResult) {
                if (authorizationResult != null && authorizationResult.getCode() == AuthorizationResult.SUCCESS.getCode()) {
                    authorizationResult.toString();
                    DeviceSettingHelper.setupWeightUser(deviceInfo);
                    // 开始接收设备的数据
                    LsBleManager.getInstance().startDataReceiveService(receiveDataCallback);
                    applyUserInfo(deviceInfo);
                } else {
                    AppLogger.info("Device Authentication Failure!" + deviceInfo.getDeviceName() + "[" + deviceInfo.getMacAddress() + "]");
                    updateConnectState(DeviceConnectState.UNKNOWN);
                }
            }
        });
        // Reported as soon as the request is sent. updateConnectState shows CONNECTING as 3, or as
        // 4 if the manager is not yet in DATA_RECEIVE when the posted update runs.
        updateConnectState(DeviceConnectState.CONNECTING);
    }

    /**
     * 加载设备列表数据
     */
    private void loadDeviceList() {
        // Fetches the bound device list; success, status errors and completion each update the
        // list below.
        WeightApiClient.getInstance().loadListDevice(this, new BaseSubscriber<LsBindDeviceEntity>(mActivity){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh animation and stamps the header with the current time.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(LsBindDeviceEntity lsBindDeviceEntity) {
                // A null body, null device list or empty list clears the adapter and shows the
                // empty view. Any tracked scale is dropped and its receive service stopped, so
                // nothing stays connected to a device that is no longer bound.
                if (lsBindDeviceEntity.getData() == null || lsBindDeviceEntity.getData().getDevice() == null || lsBindDeviceEntity.getData().getDevice().size() == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                    if (deviceInfo != null) {
                        deviceInfo = null;
                        LsBleManager.getInstance().stopDataReceiveService();
                    }
                    return;
                }
                // The displayed state of the old Bluetooth entry is saved before setNewData
                // replaces the entries, and only when a scale was already tracked. For example, an
                // old entry showing 1 makes the newly loaded Bluetooth entry show 1 as well.
                int connectState = 0;
                if (deviceInfo != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (!adapter.getData().get(i).isWifi()) {
                            connectState = adapter.getData().get(i).getConnectState();
                            break;
                        }
                    }
                }
                adapter.setNewData(lsBindDeviceEntity.getData().getDevice());
                // i stays -1 when every loaded entry is a wifi device.
                int i = -1;
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (!adapter.getData().get(j).isWifi()) {
                        i = j;
                        break;
                    }
                }
                if (i >= 0) {
                    if (deviceInfo != null) {
                        adapter.getData().get(i).setConnectState(connectState);
                        adapter.notifyItemChanged(i);
                        // A different device ID means the bound scale changed, so the old receive
                        // service is stopped. Otherwise connectDevice would return early on the
                        // DATA_RECEIVE check and never set up the new device.
                        if (!TextUtils.equals(deviceInfo.getDeviceId(), adapter.getData().get(i).getDeviceId())) {
                            LsBleManager.getInstance().stopDataReceiveService();
                        }
                    }
                    // deviceInfo is rebuilt from the server entry on every load. The user number
                    // string is parsed through parseIntSafe.
                    deviceInfo = new LsDeviceInfo();
                    deviceInfo.setDeviceId(adapter.getData().get(i).getDeviceId());
                    deviceInfo.setBroadcastID(adapter.getData().get(i).getBroadcastId());
                    deviceInfo.setDeviceName(adapter.getData().get(i).getDeviceName());
                    deviceInfo.setDeviceType(adapter.getData().get(i).getDeviceType());
                    deviceInfo.setDeviceUserNumber(AppUtils.parseIntSafe(adapter.getData().get(i).getDeviceUserNumber()));
                    deviceInfo.setFirmwareVersion(adapter.getData().get(i).getFirmwareVersion());
                    deviceInfo.setHardwareVersion(adapter.getData().get(i).getHardwareVersion());
                    deviceInfo.setModelNumber(adapter.getData().get(i).getModelNumber());
                    deviceInfo.setPassword(adapter.getData().get(i).getPassword());
                    deviceInfo.setProtocolType(adapter.getData().get(i).getProtocolType());
                    // The MAC is derived from the broadcast ID: the regex puts a colon after every
                    // two characters, and the substring drops the trailing one. For example,
                    // A1B2C3 becomes A1:B2:C3: and then A1:B2:C3.
                    String mac = deviceInfo.getBroadcastID().replaceAll("(.{2})", "$1:");
                    deviceInfo.setMacAddress(mac.substring(0, mac.length() - 1));
                    // Safe to call on each reload, because connectDevice returns early when the
                    // scale is already connected or receiving.
                    connectDevice();
                } else {
                    // Only wifi devices are bound, so any tracked scale is released.
                    if (deviceInfo != null) {
                        deviceInfo = null;
                        LsBleManager.getInstance().stopDataReceiveService();
                    }
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
                // Only the list is cleared here; deviceInfo and any running receive service are
                // left as they were.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(emptyView);
            }
        });
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        refreshHeader = new ClassicsHeader(mActivity);
        // The header slides with the content, can be pulled to 1.5 times its 60-pixel height, and
        // loading more is disabled because the list is loaded in one request.
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60.0f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDeviceList();
            }
        });
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        // Ends any device search started through LsBleManager.
        LsBleManager.getInstance().stopSearch();
    }

    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void onSearchResults(final LsDeviceInfo deviceInfo) {
            if(deviceInfo==null)
                return;
            LsFatScaleListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.warn("scan results " + deviceInfo.getDeviceName() + "[" + deviceInfo.getMacAddress() + "]");
                    if(ProtocolType.A6.toString().equalsIgnoreCase(deviceInfo.getProtocolType())) {
                        // 停止扫描设备
                        stopScan();
                        applyUserInfo(deviceInfo);
                        LsBleManager.getInstance().pairingWithDevice(deviceInfo, pairCallback);
                    }
                }
            });
        }
    };

    /**
     * Drives the pairing exchange that searchCallback starts with pairingWithDevice.
     */
    private PairCallback pairCallback = new PairCallback() {
        @Override
        public void onDeviceOperationCommandUpdate(String address, OperationCommand cmd, Object result) {
            Objects.toString(cmd);
            // The device ID is the MAC address with its colons removed, the reverse of how
            // loadDeviceList builds a MAC from the broadcast ID: A1:B2:C3 registers as A1B2C3. A
            // paired confirm request is answered with success for user number 1; other commands
            // are ignored.
            if (OperationCommand.CMD_DEVICE_ID == cmd) {
                // 用去掉冒号的地址注册 deviceID
                String deviceId = address.replace(":", "");
                LsBleManager.getInstance().registeringDeviceID(address, deviceId, DeviceRegisterState.NORMAL_UNREGISTER);
            } else if (OperationCommand.CMD_PAIRED_CONFIRM == cmd) {
                PairedConfirmInfo pairedInfo = new PairedConfirmInfo(PairedConfirmState.PAIRING_SUCCESS);
                pairedInfo.setUserNumber(1);
                LsBleManager.getInstance().inputOperationCommand(address, cmd, pairedInfo);
            }
        }

        @Override
        public void onDiscoverUserInfo(String deviceMac, final List contents) {
            LsFatScaleListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only an empty or null user list is reported; a non-empty list needs no
                    // action here.
                    if (contents == null || contents.size() == 0)
                        ToastUtils.showCustomToast("failed to pairing devie,user list is null...");
                }
            });
        }

        @Override
        public void onPairResults(final LsDeviceInfo deviceInfo, final int resultCode) {
            LsFatScaleListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Result code 0 counts as success. The paired device replaces the deviceInfo
                    // field, which is qualified with the class name because the parameter shadows
                    // it, and connectDevice then starts receiving from it.
                    if (deviceInfo != null && resultCode == 0) {
                        LsFatScaleListActivity.this.deviceInfo = deviceInfo;
                        connectDevice();
                    } else {
                        ToastUtils.showCustomToast("Pairing failed, please try again");
                    }
                }
            });
        }

        @Override
        public void onWifiPasswordConfigResults(LsDeviceInfo deviceInfo, final boolean isSuccess, final int errorCode) {
            LsFatScaleListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast includes the error code only on failure.
                    ToastUtils.showCustomToast(isSuccess ? "success to set device's wifi password ! ":"failed to set device's wifi password : "+errorCode);
                }
            });
        }
    };
    /**
     * Registered in connectDevice, either directly when the scale is already connected or by
     * starting the receive service.
     */
    private ReceiveDataCallback receiveDataCallback = new ReceiveDataCallback() {

        @Override
        public void onDeviceConnectStateChange(DeviceConnectState state, String macAddress) {
            // Every state change is applied to the first non-wifi entry, whatever MAC address it
            // comes from.
            updateConnectState(state);
        }

        @Override
        public void onPedometerSportsModeNotify(final String macAddress, final SportNotify sportNotify) {
            logData(sportNotify);
            // A notify with the same request type and sports type as the last one is dropped while
            // that one awaits confirmation. settingListener clears lastSportNotify on success or
            // failure, so a later identical notify is confirmed again.
            if (lastSportNotify != null && (lastSportNotify.getRequestType() == sportNotify.getRequestType())) {
                if (lastSportNotify.getSportsType() == sportNotify.getSportsType()) {
                    sportNotify.toString();
                    lastSportNotify.toString();
                    return;
                }
            }
            // 记录最后发送的数据
            lastSportNotify = sportNotify;
            // Confirmation runs on the main looper and reports to settingListener.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // 确定这次的数据通知
                    DeviceSettingHelper.confirmSportNotify(macAddress, sportNotify, settingListener);
                }
            });
        }

        @Override
        public void onReceiveBloodGlucoseData(BloodGlucoseData bloodGlucoseData) {
            // Blood glucose, blood pressure and kitchen scale readings are only logged.
            notifyNewData();
            logData(bloodGlucoseData);
        }

        @Override
        public void onReceiveBloodPressureData(BloodPressureData bloodPressureData) {
            super.onReceiveBloodPressureData(bloodPressureData);
            notifyNewData();
            logData(bloodPressureData);
        }

        @Override
        public void onReceiveDeviceInfo(LsDeviceInfo bleDevice) {
            // Version details are copied onto the tracked scale and logged; they are ignored when
            // no scale is tracked.
            if (bleDevice == null || deviceInfo == null)
                return;
            bleDevice.toString();
            deviceInfo.setFirmwareVersion(bleDevice.getFirmwareVersion());
            deviceInfo.setHardwareVersion(bleDevice.getHardwareVersion());
            deviceInfo.setModelNumber(bleDevice.getModelNumber());
            StringBuffer sb = new StringBuffer();
            sb.append("Device Version Information....,");
            sb.append("ModelNumber:" + deviceInfo.getModelNumber() + ",");
            sb.append("firmwareVersion:" + deviceInfo.getFirmwareVersion() + ",");
            sb.append("hardwareVersion:" + deviceInfo.getHardwareVersion() + ",");
            logData(sb);
        }


        @Override
        public void onReceiveKitchenScaleData(KitchenScaleData kitchenScaleData) {
            notifyNewData();
            logData(kitchenScaleData);
        }

        @Override
        public void onReceivePedometerData(PedometerData pedometerData) {
            // A zero battery reading is skipped here; showBattery also ignores values of 0 or
            // below.
            if (pedometerData.getBatteryPercent() > 0) {
                showBattery(pedometerData.getBatteryPercent());
            }
            notifyNewData();
            logData(pedometerData);
        }

        @Override
        public void onReceivePedometerMeasureData(Object content, PacketProfile profile, String macAddress) {
            // The battery percentage is taken from the raw packet according to its profile, then
            // shown, logged and passed to the manager's log.
            int batteryPercent = PacketDataHelper.extractBatteryPercent(content, profile);
            showBattery(batteryPercent);
            notifyNewData();
            logData(content);
            LsBleManager.getInstance().setLogMessage("object data >> " + content.toString());
        }

        @Override
        public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
            logData(weightUserInfo);
        }

        @Override
        public void onReceiveWeightData_A3(WeightData_A3 weightData) {
            LsBleManager.getInstance().setLogMessage("object data >> " + weightData.toString());
            notifyNewData();
            // A positive impedance means the reading includes body composition, so it is logged
            // through DeviceSettingHelper.
            if (weightData.getImpedance() > 0) {
                DeviceSettingHelper.logBodyComposition(weightData.getImpedance());
            }
            // Only finished readings are uploaded; realtime readings skip to the logging at the
            // end. A finished reading with zero impedance is sent as weight plus the current time
            // in milliseconds: 62.5 kg becomes weight "62.5" with currentDate set to now. It then
            // returns, so it is not logged.
            if (!weightData.isRealtimeData()) {
                if (weightData.getImpedance() == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("weight", "" + weightData.getWeight());
                    map.put("currentDate", "" + DateUtil.toMillis(new Date()));
                    WeightApiClient.getInstance().insertWeightInfo(map, LsFatScaleListActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
                        @Override
                        protected void onSuccess(LibBaseEntity libBaseEntity) {
                            ToastUtils.showCustomToast("上传成功");
                        }

                        @Override
                        protected void onStatusError(HttpStatus httpStatus) {
                        }
                    });
                    return;
                } else {
                    // With impedance present, weight and impedance are sent as strings so the
                    // server can store body composition.
                    LsUploadWeightRequest body = new LsUploadWeightRequest("" + weightData.getWeight(), "" + weightData.getImpedance());
                    WeightApiClient.getInstance().uploadWeightData(body, LsFatScaleListActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity) {
                        @Override
                        protected void onSuccess(LibBaseEntity libBaseEntity) {
                            ToastUtils.showCustomToast("上传成功");
                        }

                        @Override
                        protected void onStatusError(HttpStatus httpStatus) {
                        }
                    });
                }
            }
            // A6 scales log through logWeightData, which again keeps only finished readings; other
            // protocols log every reading.
            if (deviceInfo.getProtocolType().equalsIgnoreCase(ProtocolType.A6.toString())) {
                logWeightData(weightData);
            } else {
                logData((Object) weightData);
            }
        }

        @Override
        public void onReceiveWeightDta_A2(WeightData_A2 weightData) {
            notifyNewData();
            logData(weightData);
        }
    };

    private void notifyNewData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String startString = "%@ New Data";
                String replaced = startString.replace("%@", "");
            }
        });
    }

    private void applyUserInfo(LsDeviceInfo deviceInfo) {
        // A null device is ignored.
        if(deviceInfo==null)
            return;
        // Only device types "01" and "02" receive the account profile. The profile is stamped with
        // the scale's user number, MAC and device ID before it is handed to the manager.
        if ("02".equalsIgnoreCase(deviceInfo.getDeviceType()) || "01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
            // The scale computes body composition from the account's age, height and sex.
            WeightUserInfo productUserInfo = WeightHomeActivity.accountUserInfo();
            productUserInfo.setProductUserNumber(deviceInfo.getDeviceUserNumber());
            productUserInfo.setMacAddress(deviceInfo.getMacAddress());
            productUserInfo.setDeviceId(deviceInfo.getDeviceId());
            LsBleManager.getInstance().setProductUserInfo(productUserInfo);
        }
    }

    private void logData(final Object object) {
        // Null payloads are ignored. Formatting and logging are posted to the main looper, so the
        // callbacks that call this only queue the work.
        if (object != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    String jsonString = object.toString();
                    jsonString = PacketDataHelper.formatJsonLines(jsonString);
                    AppLogger.warn(jsonString);
                }
            });

        }
    }

    private void showBattery(final int percentNumber) {
        // Percentages of 0 or below are not shown.
        if (percentNumber <= 0)
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String contnet = "power:%@";
                String message = contnet.replace("%@", percentNumber + "%");
            }
        });
    }

    /**
     * Only finished readings are logged. This takes two posts through the handler, because logData
     * posts again.
     */
    protected void logWeightData(final WeightData_A3 weightData) {
        this.handler.post(new Runnable() {

            @Override
            public void run() {
                if (weightData.isRealtimeData() == false) {
                    logData((Object) weightData);
                }
            }
        });
    }

    /**
     * Receives the result of confirmSportNotify. Both outcomes clear lastSportNotify, so the next
     * sport notify is confirmed even if it repeats the last one.
     */
    private OnSettingListener settingListener = new OnSettingListener() {

        @Override
        public void onFailure(int code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LsFatScaleListActivity.this.lastSportNotify = null;
                    ToastUtils.showCustomToast("设置失败");
                }
            });
        }

        @Override
        public void onSuccess(String data) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LsFatScaleListActivity.this.lastSportNotify = null;
                    ToastUtils.showCustomToast("设置成功");
                }
            });
        }
    };

    /**
     * Sets the first non-wifi entry to 1 on CONNECTED_SUCCESS and stops. DISCONNECTED sets 2 and
     * every other state sets 3; either is then replaced by 4 when the manager is not in
     * DATA_RECEIVE. For example, DISCONNECTED while the service is stopped shows 2, then 4.
     * Nothing changes when the list has no Bluetooth entry.
     */
    private void updateConnectState(final DeviceConnectState connectState) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                int j = -1;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getData().get(i).isWifi()) {
                        j = i;
                        break;
                    }
                }
                if (DeviceConnectState.CONNECTED_SUCCESS == connectState) {
                    if (j == -1)
                        return;
                    adapter.getData().get(j).setConnectState(1);
                    adapter.notifyItemChanged(j);
                    return;
                } else if (DeviceConnectState.DISCONNECTED == connectState) {
                    if (j == -1)
                        return;
                    adapter.getData().get(j).setConnectState(2);
                    adapter.notifyItemChanged(j);
                } else {
                    if (j == -1)
                        return;
                    adapter.getData().get(j).setConnectState(3);
                    adapter.notifyItemChanged(j);
                }
                if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.DATA_RECEIVE)
                    return;
                if (j == -1)
                    return;
                adapter.getData().get(j).setConnectState(4);
                adapter.notifyItemChanged(j);
            }
        });
    }
}
