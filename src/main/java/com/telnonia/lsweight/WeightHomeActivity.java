/*
 * Hosts the weight screen: a tab bar switches between a measuring fragment and a data fragment,
 * while the third tab opens the health plan page and snaps back. Each onResume fetches the bound
 * devices from the server, builds an LsDeviceInfo for the first non-WiFi one and runs
 * connectDevice, which checks Bluetooth, authorizes the scale, sends the account profile and
 * starts the SDK data service. Readings arrive in receiveCallback; final weight readings are
 * uploaded, then the data tab is selected and an update event posted. Connection state and logging
 * are posted to a main-looper handler that onResume creates before any device work starts.
 */
package com.telnonia.lsweight;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserInfoEntity;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.fragment.WeightDataFragment;
import com.telnonia.lsweight.fragment.WeightMeaFragment;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;
import com.telnonia.lsweight.lsdevices.data.LsUploadWeightRequest;
import com.telnonia.lsweight.lsdevices.entity.event.LsBleUpdateSuccessEvent;
import com.telnonia.lsweight.lsdevices.util.DeviceSettingHelper;
import com.telnonia.lsweight.lsdevices.util.PacketDataHelper;
import com.telnonia.router.RouteNavigator;
import com.calrovia.android.api.callback.AuthorizationCallback;
import com.calrovia.android.api.enums.AuthorizationResult;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.ReceiveDataCallback;
import com.calrovia.ble.bean.BloodGlucoseData;
import com.calrovia.ble.bean.BloodPressureData;
import com.calrovia.ble.bean.KitchenScaleData;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerData;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体重首页
 */
public class WeightHomeActivity extends BaseActivity {

    /**
     * Taken from the FragmentManager's existing fragments or created new in initFragmentsAndTabs.
     */
    private WeightMeaFragment weightMeaFragment;
    private WeightDataFragment weightDataFragment;
    public FragmentManager fragmentManager;
    /**
     * The fragment now shown; switchFragment hides it before showing another, and onRestart and
     * onSaveInstanceState check its type to restore the tab.
     */
    protected Fragment currentFragment;
    /**
     * Bound devices from the last successful server load, null until then; updateConnectState
     * writes connect codes into its first non-WiFi entry.
     */
    private List<LsBindDeviceEntity.DataBean.DeviceBean> deviceList;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Filled by WeightHomeActivity_ViewBinding from the layout's ct_common_tab_layout view.
     */
    @BindView(R2.id.ct_common_tab_layout)
    CommonTabScrollLayout mCommonTabLayout;
    /**
     * The data fragment's selected index, kept across state save and restore; -1 when nothing was
     * saved.
     */
    private int savedTabPosition = -1;
    /**
     * Created on the main looper in onResume; every post in this class goes through it, so none of
     * those paths may run before the first onResume.
     */
    private Handler handler;

    /**
     * Scale targeted for connection, rebuilt from the first non-WiFi server record on each load;
     * null when the list has no such device.
     */
    private LsDeviceInfo deviceInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_weight_home;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initFragmentsAndTabs();
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 257 is the request code connectDevice uses when asking the user to turn Bluetooth on; a
        // refusal returns here without calling super.
        if (requestCode == 257 && resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            //开始连接设备
            connectDevice();
        }
        // Any result other than a cancelled Bluetooth request reaches super, including after
        // connectDevice has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SDK service that delivers readings to receiveCallback, which belongs to this
        // activity.
        LsBleManager.getInstance().stopDataReceiveService();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reselects the tab that matches the visible fragment; the data fragment also reloads,
        // using the saved index, which is -1 if none was saved.
        if (currentFragment != null) {
            if (currentFragment instanceof WeightDataFragment) {
                mCommonTabLayout.setCurrentTab(1);
                ((WeightDataFragment) currentFragment).loadData(savedTabPosition);
            } else if (currentFragment instanceof WeightMeaFragment) {
                mCommonTabLayout.setCurrentTab(0);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Default -1 matches the field's starting value when the bundle holds no position.
        savedTabPosition = savedInstanceState.getInt("position", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Created once and reused, and before loadBindDevices, because the connection path that
        // load starts posts to this handler.
        if (handler == null)
            handler = new Handler(getMainLooper());

        // Runs on every resume, so the device list and connection are refreshed each time the
        // screen comes back.
        loadBindDevices();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the data fragment's selected index is saved; when the measuring fragment is shown
        // nothing is written and the restore side reads -1.
        if (currentFragment != null && currentFragment instanceof WeightDataFragment) {
            savedTabPosition = ((WeightDataFragment) currentFragment).selectedIndex;
            outState.putInt("position", savedTabPosition);
        }
    }

    /**
     * 连接蓝牙秤设备
     */
    private void connectDevice() {
        // Checks run in order: BLE support, Bluetooth on, a device to use, an existing connection,
        // a running receive service; each one that fails ends the attempt.
        if (!LsBleManager.getInstance().isSupportLowEnergy()) {
            ToastUtils.showCustomToast("不支持蓝牙低能耗");
            return;
        }

        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            // Asks the system to turn Bluetooth on; if the user agrees, onActivityResult calls
            // connectDevice again with request code 257.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 257);
            ToastUtils.showCustomToast("请打开蓝牙");
            return;
        }

        // No non-WiFi device was loaded, so there is nothing to connect to.
        if (deviceInfo == null) {
            return;
        }
        // Already connected to this MAC, so only the data callback is registered and no new
        // authorization is done.
        if (LsBleManager.getInstance().checkDeviceConnectState(deviceInfo.getMacAddress()) == DeviceConnectState.CONNECTED_SUCCESS) {
            //已连接到设备上，直接接受数据
            LsBleManager.getInstance().registerDataSyncCallback(receiveCallback);
            return;
        }

        // The SDK is already receiving data, so a second start is avoided.
        if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.DATA_RECEIVE) {
            return;
        }

        //暂停数据接收服务，切换设备连接
        LsBleManager.getInstance().stopDataReceiveService();
        LsBleManager.getInstance().setMeasureDevice(null);

        //连接到设备
        deviceInfo.setDelayDisconnect(true);
        // On failure the state becomes UNKNOWN and the device name and MAC are logged; on success
        // the weight user is set up before the receive service starts with receiveCallback, and
        // the account profile is sent after it starts.
        LsBleManager.getInstance().addMeasureDevice(deviceInfo, new AuthorizationCallback() {
            @Override
            public void callback(AuthorizationResult result) {
                if (result == null || result.getCode() != AuthorizationResult.SUCCESS.getCode()) {
                    if (result != null) {
                        result.toString();
                    }

                    AppLogger.info("Device Authentication Failure!" + deviceInfo.getDeviceName() + "[" + deviceInfo.getMacAddress() + "]");
                    updateConnectState(DeviceConnectState.UNKNOWN);
                    return;
                }

                result.toString();
                DeviceSettingHelper.setupWeightUser(deviceInfo);
                LsBleManager.getInstance().startDataReceiveService(receiveCallback);

                configureUserInfo(deviceInfo);
            }
        });
        // Runs right after the add call, possibly before authorization answers; CONNECTING is
        // neither success nor disconnect, so updateConnectState writes 3, or 4 when the manager is
        // not in DATA_RECEIVE.
        updateConnectState(DeviceConnectState.CONNECTING);
    }

    /**
     * 获取绑定的设备信息
     */
    private void loadBindDevices() {
        // onStatusError does nothing, so a status error leaves deviceList and deviceInfo as they
        // were.
        WeightApiClient.getInstance().loadListDevice(this, new BaseSubscriber<LsBindDeviceEntity>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(LsBindDeviceEntity response) {
                // Null data, a null device list and an empty list are all handled as having no
                // device.
                if (response.getData() != null && response.getData().getDevice() != null && response.getData().getDevice().size() != 0) {
                    deviceList = response.getData().getDevice();
                    int index = -1;

                    //连接第一个不是WiFi的设备
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (!deviceList.get(i).isWifi()) {
                            index = i;
                            break;
                        }
                    }

                    if (index >= 0) {
                        //先释放旧设备
                        if (deviceInfo != null) {
                            // The service is stopped only when the chosen device ID differs from
                            // the current one; the same device keeps its service, and
                            // connectDevice then returns early if it is still connected or
                            // receiving.
                            if (!TextUtils.equals(deviceInfo.getDeviceId(), deviceList.get(index).getDeviceId())) {
                                LsBleManager.getInstance().stopDataReceiveService();
                            }
                        }
                        //构建新设备信息
                        deviceInfo = new LsDeviceInfo();
                        deviceInfo.setDeviceId(deviceList.get(index).getDeviceId());
                        deviceInfo.setBroadcastID(deviceList.get(index).getBroadcastId());
                        deviceInfo.setDeviceName(deviceList.get(index).getDeviceName());
                        deviceInfo.setDeviceType(deviceList.get(index).getDeviceType());
                        deviceInfo.setDeviceUserNumber(AppUtils.parseIntSafe(deviceList.get(index).getDeviceUserNumber()));
                        deviceInfo.setFirmwareVersion(deviceList.get(index).getFirmwareVersion());
                        deviceInfo.setHardwareVersion(deviceList.get(index).getHardwareVersion());
                        deviceInfo.setModelNumber(deviceList.get(index).getModelNumber());
                        deviceInfo.setPassword(deviceList.get(index).getPassword());
                        deviceInfo.setProtocolType(deviceList.get(index).getProtocolType());
                        // The MAC is derived from the broadcast ID by adding a colon after every
                        // two characters and cutting the trailing one, e.g. A1B2C3D4E5F6 becomes
                        // A1:B2:C3:D4:E5:F6: and then A1:B2:C3:D4:E5:F6; connectDevice and
                        // configureUserInfo use this address.
                        String tmpMacAddress= deviceInfo.getBroadcastID();
                        tmpMacAddress= tmpMacAddress.replaceAll("(.{2})","$1:");
                        tmpMacAddress=tmpMacAddress.substring(0,tmpMacAddress.length()-1);

                        deviceInfo.setMacAddress(tmpMacAddress);
                        connectDevice();
                    } else {
                        // No non-WiFi device is bound, so the old device is dropped and its data
                        // service stopped.
                        if (deviceInfo != null) {
                            //释放旧设备
                            deviceInfo = null;
                            LsBleManager.getInstance().stopDataReceiveService();
                        }
                    }
                } else {

                    if (deviceInfo != null) {
                        //释放旧设备
                        deviceInfo = null;
                        LsBleManager.getInstance().stopDataReceiveService();
                    }
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    private void initFragmentsAndTabs() {
        // Fragments the FragmentManager kept after recreation are reused, so recreating the
        // activity does not add a second copy of either.
        fragmentManager = mActivity.getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof WeightDataFragment) {
                weightDataFragment = (WeightDataFragment) fragment;
            } else if (fragment instanceof WeightMeaFragment) {
                weightMeaFragment = (WeightMeaFragment) fragment;
            }
        }
        if (weightDataFragment == null) {
            weightDataFragment = WeightDataFragment.newInstance();
        }
        if (weightMeaFragment == null) {
            weightMeaFragment = WeightMeaFragment.newInstance();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The data fragment starts visible and the measuring one hidden;
        // commitNowAllowingStateLoss runs the transaction at once so currentFragment matches what
        // is shown.
        if (!weightDataFragment.isAdded()) {
            transaction.add(R.id.content, weightDataFragment);
        } else {
            transaction.show(weightDataFragment);
        }
        if (weightMeaFragment.isAdded()) {
            transaction.hide(weightMeaFragment);
        }
        transaction.commitNowAllowingStateLoss();
        currentFragment = weightDataFragment;
        // Three tabs but two fragments: positions 0 and 1 map to fragments, position 2 only opens
        // a page.
        String[] tabs = {"上秤测量", "体重数据", "管理方案"};
        for (int i = 0; i < tabs.length; i++) {
            tabEntities.add(new HsTabEntity(tabs[i]));
        }
        mCommonTabLayout.setTabData(tabEntities);
        // Tab 1 matches the data fragment made current above.
        mCommonTabLayout.setCurrentTab(1);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    switchFragment(weightMeaFragment);
                } else if (position == 1) {
                    switchFragment(weightDataFragment);
                } else if (position == 2) {
                    // The health plan page opens on its own and the tab bar goes back to the data
                    // tab, whose fragment stays shown.
                    RouteNavigator.openHealthPlanPage(mActivity);
                    mCommonTabLayout.setCurrentTab(1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void notifyNewData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String updateNewData = "%@ New Data".replace("%@", "");
            }
        });
    }

    /**
     * Returns the field itself, not a copy; null before the first successful load.
     */
    public List<LsBindDeviceEntity.DataBean.DeviceBean> getDeviceList() {
        return deviceList;
    }

    /**
     * 生成电池电量描述
     */
    private void updateBatteryLevel(final int powerValue) {
        // Values of 0 or below carry no battery level and are ignored.
        if (powerValue <= 0)
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // For example, a powerValue of 80 gives the text power:80%.
                String powerDesc = "power:%@".replace("%@", powerValue + "%");
            }
        });
    }

    /**
     * Selects the tab and switches the fragment for positions 0 and 1; any other position only
     * moves the tab bar.
     */
    public void selectTab(int position){
        mCommonTabLayout.setCurrentTab(position);
        if (position == 0) {
            switchFragment(weightMeaFragment);
        } else if (position == 1) {
            switchFragment(weightDataFragment);
        }
    }

    /**
     * 切换显示的Fragment
     */
    private void switchFragment(Fragment fragment) {
        // Does nothing when the fragment is already current; otherwise hides the old one, adds the
        // new one on first use, shows it and commits without waiting.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            // currentFragment changes before the commit runs, so code right after a switch already
            // sees the new fragment, as the upload callbacks do.
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.content, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    //更新连接状态
    private void updateConnectState(final DeviceConnectState connectState) {
        // deviceList must be loaded when this runs, which holds because connection attempts need
        // deviceInfo, and only loadBindDevices sets it after setting deviceList.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int index = -1;
                //获取第一个非WiFi设备
                for (int i = 0; i < deviceList.size(); i++) {
                    if (!deviceList.get(i).isWifi()) {
                        index = i;
                        break;
                    }
                }
                // Codes written: 1 connected, 2 disconnected, 3 any other state; for every
                // non-success state, 4 then replaces the code when the manager is not in
                // DATA_RECEIVE, e.g. DISCONNECTED outside receiving ends as 4.
                if (DeviceConnectState.CONNECTED_SUCCESS == connectState) {
                    //连接成功
                    if (index != -1) {
                        deviceList.get(index).setConnectState(1);
                    }
                } else {
                    if (DeviceConnectState.DISCONNECTED == connectState) {
                        //连接断开
                        if (index != -1) {
                            deviceList.get(index).setConnectState(2);
                        }
                    } else {
                        //连接未知错误
                        if (index != -1) {
                            deviceList.get(index).setConnectState(3);
                        }
                    }
                    //是否已经进入接收服务
                    ManagerStatus managerStatus = LsBleManager.getInstance().getLsBleManagerStatus();
                    if (managerStatus != ManagerStatus.DATA_RECEIVE) {
                        //未进入数据接收
                        if (index != -1) {
                            deviceList.get(index).setConnectState(4);
                        }
                    }
                }
            }
        });

    }

    /** The signed-in account's profile (age from the birthday, height, weight, sex) for a type 01 or 02 scale. */
    public static WeightUserInfo accountUserInfo() {
        UserInfoEntity account = SettingData.getInstance().getCurrentAccount().getUserInfo();
        // A null birthday becomes an empty string; a value with a dash is parsed with the
        // yyyy-MM-dd pattern, anything else is read as a long and passed to DateUtil.toDate.
        String birthday = account.getBirthday() == null ? "" : account.getBirthday();
        int age = DateUtil.calculateAge(birthday.contains("-") ? DateUtil.parseDateWithPattern(birthday, "yyyy-MM-dd")
                : DateUtil.toDate(AppUtils.parseLongSafe(birthday)));
        // The current weight is also used as the goal weight.
        float weight = (float) AppUtils.parseDoubleSafe(account.getPerson_weight());
        WeightUserInfo userInfo = new WeightUserInfo();
        userInfo.setAge(age);
        // The stored height is divided by 100, so 175 is sent as 1.75.
        userInfo.setHeight((float) AppUtils.parseDoubleSafe(account.getPerson_height()) / 100f);
        userInfo.setWeight(weight);
        userInfo.setGoalWeight(weight);
        userInfo.setUnit(UnitType.UNIT_KG);
        // Only the exact gender name 男 gives MALE; any other value, including null, gives FEMALE.
        userInfo.setSex(TextUtils.equals("男", account.getGenderName()) ? SexType.MALE : SexType.FEMALE);
        userInfo.setAthlete(false);
        return userInfo;
    }

    private void configureUserInfo(LsDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        // Only device types 01 and 02, compared ignoring case, get a profile; other types return
        // without sending anything, and the profile is tied to the scale by its derived MAC
        // address.
        if ("02".equalsIgnoreCase(deviceInfo.getDeviceType()) ||
                "01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
            //If it's a weighing scale, then we need to configure the user info for it
            // The scale computes body composition from the account's age, height and sex.
            WeightUserInfo productUserInfo = accountUserInfo();
            productUserInfo.setMacAddress(deviceInfo.getMacAddress());

            LsBleManager.getInstance().setProductUserInfo(productUserInfo);
        }
    }

    /**
     * 数据接收回调，可展示对应数据
     */
    private ReceiveDataCallback receiveCallback = new ReceiveDataCallback() {

        // Every state change goes through updateConnectState, which posts to the main thread
        // before touching deviceList.
        @Override
        public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String statusMessage) {
            updateConnectState(deviceConnectState);
        }

        /**
         * 秤的用户信息回调
         */
        @Override
        public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
            logMeasureData(weightUserInfo);
        }

        /**
         * 计步器的计步数据回调
         */
        @Override
        public void onReceivePedometerData(PedometerData pedometerData) {
            if (pedometerData.getBatteryPercent() > 0)
                updateBatteryLevel(pedometerData.getBatteryPercent());

            notifyNewData();
            logMeasureData(pedometerData);
        }

        @Override
        public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInFo) {
            // Either side being null means nothing to update; otherwise the versions reported by
            // the scale replace those copied from the server record, then a one-line summary is
            // logged.
            if (lsDeviceInFo == null || deviceInfo == null)
                return;
            lsDeviceInFo.toString();
            deviceInfo.setFirmwareVersion(lsDeviceInFo.getFirmwareVersion());
            deviceInfo.setHardwareVersion(lsDeviceInFo.getHardwareVersion());
            deviceInfo.setModelNumber(lsDeviceInFo.getModelNumber());
            StringBuffer sbTemp = new StringBuffer().append("Device Version Information....,")
                    .append("ModelNumber:" + deviceInfo.getModelNumber() + ",")
                    .append("firmwareVersion:" + deviceInfo.getFirmwareVersion() + ",")
                    .append("hardwareVersion:" + deviceInfo.getHardwareVersion() + ",");
            logMeasureData(sbTemp);
        }

        /**
         * 体脂秤的体重/脂肪数据回调
         */
        @Override
        public void onReceiveWeightData_A3(WeightData_A3 weightData_A3) {
            // Steps: SDK log, a body composition log when impedance is present, upload for final
            // readings, then local logging chosen by protocol.
            LsBleManager.getInstance().setLogMessage("object data >> " + weightData_A3.toString());
            notifyNewData();

            if (weightData_A3.getImpedance() > 0) {
                DeviceSettingHelper.logBodyComposition(weightData_A3.getImpedance());
            }

            // Real-time readings are only logged; only final readings are uploaded.
            if (!weightData_A3.isRealtimeData()) {
                //如果是不带阻抗
                if (weightData_A3.getImpedance() == 0d) {
                    Map<String, String> params = new HashMap<>();
                    params.put("weight", weightData_A3.getWeight() + "");
                    params.put("currentDate", DateUtil.toMillis(new Date()) + "");
                    WeightApiClient.getInstance().insertWeightInfo(params, WeightHomeActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
                        @Override
                        protected void onSuccess(LibBaseEntity response) {
                            // selectTab(1) sets currentFragment to the data fragment before this
                            // check, so the update event is posted for the data fragment to pick
                            // up.
                            selectTab(1);
                            if (currentFragment instanceof WeightDataFragment) {
                                RxBus.getInstance().post(new LsBleUpdateSuccessEvent());
                            }
                            ToastUtils.showCustomToast("上传成功");
                        }

                        @Override
                        protected void onStatusError(HttpStatus status) {

                        }
                    });
                    return;
                } else {
                    //带阻抗
                    LsUploadWeightRequest lsUploadWeightRequest = new LsUploadWeightRequest(weightData_A3.getWeight() + "", weightData_A3.getImpedance() + "");
                    WeightApiClient.getInstance().uploadWeightData(lsUploadWeightRequest, WeightHomeActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity) {
                        @Override
                        protected void onSuccess(LibBaseEntity response) {
                            selectTab(1);
                            if (currentFragment instanceof WeightDataFragment) {
                                RxBus.getInstance().post(new LsBleUpdateSuccessEvent());
                            }
                            ToastUtils.showCustomToast("上传成功");
                        }

                        @Override
                        protected void onStatusError(HttpStatus status) {

                        }
                    });
                }
            }

            // A6 protocol readings go through logWeightData, which logs only final readings; other
            // protocols log every reading.
            if (deviceInfo.getProtocolType().equalsIgnoreCase(ProtocolType.A6.toString())) {
                logWeightData(weightData_A3);
            } else {
                logMeasureData(weightData_A3);
            }
        }

        /**
         * 体重数据回调，不含体脂
         */
        @Override
        public void onReceiveWeightDta_A2(WeightData_A2 weightData_A2) {
            notifyNewData();
            logMeasureData(weightData_A2);
        }

        /**
         * 计步手环的实时数据回调
         */
        @Override
        public void onReceivePedometerMeasureData(Object measureData, PacketProfile packetProfile, String deviceMacAddress) {
            // The battery percent is read from the packet by its profile; non-positive results are
            // dropped inside updateBatteryLevel.
            int batteryPercent = PacketDataHelper.extractBatteryPercent(measureData, packetProfile);
            updateBatteryLevel(batteryPercent);
            notifyNewData();
            logMeasureData(measureData);

            LsBleManager.getInstance().setLogMessage("object data >> " + measureData.toString());
        }

        @Override
        public void onPedometerSportsModeNotify(String macAddress, SportNotify sportNotify) {

        }

        /**
         * 血糖数据回调
         */
        @Override
        public void onReceiveBloodGlucoseData(BloodGlucoseData bloodGlucoseData) {

        }

        /**
         * 血压数据回调函数
         */
        @Override
        public void onReceiveBloodPressureData(BloodPressureData bloodPressureData) {
            notifyNewData();
            logMeasureData(bloodPressureData);
        }

        /**
         * 厨房秤数据回调
         */
        @Override
        public void onReceiveKitchenScaleData(KitchenScaleData kitchenScaleData) {
            notifyNewData();
            logMeasureData(kitchenScaleData);
        }

    };

    /**
     * 记录非实时的体脂数据
     */
    protected void logWeightData(final WeightData_A3 weightData) {
        //log data
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The real-time check runs on the main thread, and logMeasureData then posts once
                // more.
                if (!weightData.isRealtimeData()) {
                    logMeasureData(weightData);
                }
            }
        });
    }

    private void logMeasureData(final Object data) {
        // Null data is dropped; otherwise its toString output is reformatted by PacketDataHelper
        // and logged at warn level on the main thread.
        if (data == null)
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.warn(PacketDataHelper.formatJsonLines(data.toString()));
            }
        });
    }
}
