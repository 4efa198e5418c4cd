/*
 * Scans over Bluetooth LE for fat and weight scales, lists them in a two-column grid, and
 * registers the chosen scale with the server. Each search runs under a 30-second CountDownHelper;
 * when it runs out, the scan stops and LsBindResultActivity opens. A row tap, or the first A6
 * device found, either binds the device at once or first pairs it through LsBleManager. In that
 * case pairCallback registers the ID, confirms pairing, offers user and name dialogs, and finally
 * calls bindDevice. isScanning, countDownTimer and selectedDevice are shared by these paths;
 * onPause stops the scan and timer, and onResume starts a new search.
 */
package com.telnonia.lsweight.lsdevices;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.provider.Settings;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.CountDownHelper;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.WeightHomeActivity;
import com.telnonia.lsweight.lsdevices.adapter.LsScanDeviceAdapter;
import com.telnonia.lsweight.lsdevices.data.LsBindRequest;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.PairCallback;
import com.calrovia.ble.SearchCallback;
import com.calrovia.ble.bean.DeviceUserInfo;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceRegisterState;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The class is the countdown's listener, so onTick updates the label and onFinish ends the search
 * window.
 */
public class LsScanResultActivity extends BaseActivity implements CountDownHelper.TickListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.giv_loading)
    ImageView mGivLoading;

    /**
     * Its data list is the one source for row taps, duplicate checks and the index used for
     * automatic selection.
     */
    private LsScanDeviceAdapter scanAdapter;
    private boolean isScanning; //正在扫描
    /**
     * Read from the launching intent and passed unchanged to LsBindResultActivity when the
     * countdown finishes.
     */
    private String imgUrl;
    /**
     * Built on first need and then reused, so repeated calls to startSearch do not create new
     * dialogs.
     */
    private AlertDialog locationDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_scan_result;
    }

    @Override
    protected void initData() {
        // If the adapter is off, this starts the system enable request with code 1, which is
        // answered in onActivityResult.
        checkBluetooth();
    }

    @Override
    protected void initViews() {
        imgUrl = getIntent().getStringExtra("imgUrl");

        ((AnimationDrawable) mGivLoading.getDrawable()).start();

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        scanAdapter = new LsScanDeviceAdapter();
        mRecyclerView.setAdapter(scanAdapter);
        //item点击事件
        scanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LsDeviceInfo lsDeviceInfo = scanAdapter.getData().get(position);
                // Pairing is needed when the device reports pairStatus 1, or when it uses the A6
                // protocol and reports registerStatus 0; any other device is bound directly.
                if (lsDeviceInfo.getPairStatus() == 1 || (ProtocolType.A6.toString().equalsIgnoreCase(lsDeviceInfo.getProtocolType()) && lsDeviceInfo.getRegisterStatus() == 0)) {
                    // Kept so the name dialog, which opens later from the pairing callback, knows
                    // which MAC to bind the user to.
                    selectedDevice = lsDeviceInfo;
                    // 配对前先设置称的用户信息
                    setupDeviceUser(lsDeviceInfo);

                    WeightUserInfo weightUserInfo = new WeightUserInfo();
                    weightUserInfo.setProductUserNumber(2);
                    weightUserInfo.setAge(30);
                    weightUserInfo.setHeight(1.7f);
                    weightUserInfo.setWeight(40f);
                    weightUserInfo.setSex(SexType.MALE);
                    weightUserInfo.setAthlete(true);
                    weightUserInfo.setAthleteActivityLevel(3);
                    // The outcome arrives asynchronously through pairCallback, not as a return
                    // value.
                    LsBleManager.getInstance().pairingWithDevice(lsDeviceInfo, pairCallback);
                } else {
                    // The device ID is the MAC with its colons removed, the same form pairCallback
                    // registers during pairing.
                    lsDeviceInfo.setDeviceId(lsDeviceInfo.getMacAddress().replace(":",""));
                    bindDevice(lsDeviceInfo);
                }
            }
        });

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the enable request from checkBluetooth; a refusal closes the screen and
        // returns before the superclass sees the result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //打开蓝牙
            startSearch();
        }else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            //未打开蓝牙，退出
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.ll_search, R2.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        // The search row toggles: it stops a running search or starts a new one.
        if (id == R.id.ll_search) {
            if(isScanning){
                stopSearch();
            }else{
                startSearch();
            }
        } else if (id == R.id.iv_back) {
            onBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled even when not scanning, so onFinish cannot open the result screen while
        // paused.
        cancelCountDown();
        if (isScanning) {
            stopSearch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including back from location settings, so the
        // location check and the scan are retried each time.
        startSearch();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //开启搜索
    protected void startSearch() {
        // Location services are checked before any scan; without them, the method shows the dialog
        // and returns with isScanning still false.
        if (!AppUtils.isLocationEnabled(this)) {
            ToastUtils.showCustomToast("请打开手机定位服务");
            if (locationDialog == null) {
                locationDialog = new AlertDialog(mActivity)
                        .setTitle("提示")
                        .setMessage("请打开手机定位服务,以便您使用蓝牙服务")
                        .setCancelable(false)
                        .setNegativeText("取消")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining to enable location ends this screen.
                                finish();
                            }
                        }).setPositiveText("前往设置")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        });
            }
            // This guard keeps a second call from showing the same dialog again while it is
            // already open.
            if (!locationDialog.isShowing()) {
                locationDialog.show();
            }
            return;
        }

        //蓝牙判断
        if (!isScanning) {
            //开启获取蓝牙数据
            isScanning = LsBleManager.getInstance().searchLsDevice(searchCallback, createDeviceTypes(), BroadcastType.ALL);
            if (isScanning) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvSearch.setText("搜索中，点击停止");

                // Every successful start restarts the 30-second window.
                startCountDown();
            }
        }
    }

    //停止搜索
    private void stopSearch(){
        // Cancel the countdown first, so a late onFinish cannot navigate after a manual stop.
        cancelCountDown();
        LsBleManager.getInstance().stopSearch();
        // Cleared here so the next tap or onResume can start a fresh search.
        isScanning = false;
        mProgressBar.setVisibility(View.GONE);
        mTvSearch.setText("点击搜索");
    }

    private CountDownHelper countDownTimer;
    private void startCountDown(){
        if (countDownTimer == null) {
            // 30000 ms in total with a 1000 ms tick, giving about thirty label updates per search.
            countDownTimer = new CountDownHelper(30000L, 1000L);
            countDownTimer.setListener(this);
        }
        // The same helper and listener are reused on every later start.
        countDownTimer.start();
    }
    @Override
    public void onTick(Long l) {
        if(isScanning) {
            // Shows l divided by 1000 as whole seconds; for example, 29500 is shown as "(29s)".
            mTvSearch.setText("搜索中，点击停止(" + l / 1000 + "s)");
        }
    }
    @Override
    public void onFinish() {
        // The check avoids a second stopSearch; the result screen opens either way.
        if(isScanning) {
            stopSearch();
        }
        startActivity(new Intent(this, LsBindResultActivity.class).putExtra("imgUrl",imgUrl));
    }

    //region 搜索到设备的回调
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void onSearchResults(final LsDeviceInfo lsDeviceInfo) {
            // Null results are dropped before anything is posted to the UI thread.
            if (lsDeviceInfo == null) {
                return;
            }
            // Adapter and view changes are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A device whose name is already listed is skipped, so repeated advertisements
                    // do not add rows.
                    if (!containsDevice(lsDeviceInfo.getDeviceName(), lsDeviceInfo.getMacAddress())) {
                        AppLogger.warn("scan results " + lsDeviceInfo.getDeviceName() + "[" + lsDeviceInfo.getMacAddress() + "]");
                        scanAdapter.addData(lsDeviceInfo);
                        // The first A6 device of a scan ends it and is taken as a tap on its row:
                        // paired first when unregistered, else bound under its colon-free MAC.
                        // Results queued before the stop are only listed. Other protocols are
                        // only listed here.
                        if(isScanning && ProtocolType.A6.toString().equalsIgnoreCase(lsDeviceInfo.getProtocolType())) {
                            stopSearch();
                            // addData has just appended the device, so the last index is its row.
                            scanAdapter.setOnItemClick(null, scanAdapter.getData().size() - 1);
                        }
                    }
                }
            });
        }
    };
    //endregion

    //region 配对设备的回调
    private PairCallback pairCallback = new PairCallback() {
        @Override
        public void onDeviceOperationCommandUpdate(String macAddress, OperationCommand cmd, Object info) {
            Objects.toString(cmd);
            // Only the device-ID and pair-confirmation commands get a reply here; any other
            // command is left unanswered.
            if (OperationCommand.CMD_DEVICE_ID == cmd) {
                // 以去掉冒号的MAC地址作为设备ID注册
                String deviceId = macAddress.replace(":","");
                LsBleManager.getInstance().registeringDeviceID(macAddress,deviceId, DeviceRegisterState.NORMAL_UNREGISTER);
            }
            else if(OperationCommand.CMD_PAIRED_CONFIRM == cmd) {
                // Pairing is confirmed as successful, with user number 1 on the scale.
                PairedConfirmInfo pairedConfirmInfo = new PairedConfirmInfo(PairedConfirmState.PAIRING_SUCCESS);
                pairedConfirmInfo.setUserNumber(1);
                LsBleManager.getInstance().inputOperationCommand(macAddress, cmd, pairedConfirmInfo);
            }
        }

        @Override
        public void onDiscoverUserInfo(String macAddress, List userList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or missing list ends the flow with a toast; otherwise the list is
                    // kept so Cancel in the name dialog can reopen it.
                    if (userList == null || userList.size() == 0) {
                        ToastUtils.showCustomToast("failed to pairing devie,user list is null...");
                    } else {
                        deviceUsers = userList;
                        showUserSelectDialog(userList);
                    }
                }
            });
        }

        @Override
        public void onPairResults(LsDeviceInfo lsDeviceInfo, int pairErrorState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Success requires a device and error state 0; anything else shows a toast and
                    // leaves the screen open for another try.
                    if (lsDeviceInfo != null && pairErrorState == 0) {
                        //配对成功后将设备信息绑定到服务器
                        bindDevice(lsDeviceInfo);
                    } else {
                        ToastUtils.showCustomToast("Pairing failed, please try again");
                    }
                }
            });
        }

        @Override
        public void onWifiPasswordConfigResults(LsDeviceInfo lsDeviceInfo, boolean enable, int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only reports how the Wi-Fi password setup went; no state changes.
                    String message = enable ?
                            "success to set device's wifi password ! " : ("failed to set device's wifi password : " + errorCode);
                    ToastUtils.showCustomToast(message);
                }
            });

        }

    };

    private void showUserSelectDialog(List<DeviceUserInfo> users) {
        // The Holo Light wrapper styles the platform dialog apart from the activity's own theme.
        Context context = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
        String[] userNumCollection;
        if (users != null && users.size() > 0) {
            userNumCollection = new String[users.size()];
            int index;
            for (DeviceUserInfo user : users) {
                if (user != null) {
                    user.getDeviceId();
                    // The slot comes from indexOf, so each label sits at its user's list position;
                    // null users leave their slot unset.
                    index = users.indexOf(user);

                    String userName = user.getUserName();
                    // An empty name is labeled "unknow" after the user number.
                    if (userName.isEmpty())
                        userNumCollection[index] = user.getUserNumber() + "   unknow";
                    else
                        userNumCollection[index] = user.getUserNumber() + "   " + user.getUserName();
                }
            }
        } else {
            // With no users, the dialog offers two blank choices.
            userNumCollection = new String[2];
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Select User Number");
        builder.setSingleChoiceItems(userNumCollection, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The row position plus one becomes the user number; for example, the third row
                // gives 3, whatever number its label shows.
                showNameInputDialog(which + 1);
            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * The latest user list from the scale, kept so Cancel in the name dialog can reopen the same
     * choices.
     */
    private List<DeviceUserInfo> deviceUsers;
    private void showNameInputDialog(final int userNumber) {
        Context context = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Enter your name(Less than 16 characters)");
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String userName = input.getText().toString();
                // Length is checked before trimming, so 16 or more characters are refused even if
                // some are spaces; 15 characters pass.
                if (userName == null || userName.length() >= 16) {
                    dialog.cancel();
                    ToastUtils.showCustomToast("Error,entering invalid...");
                } else {
                    // Binds the trimmed name, under the chosen user number, to the device picked
                    // in the row-tap handler.
                    LsBleManager.getInstance().bindDeviceUser(selectedDevice.getMacAddress(), userNumber, userName.trim());
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Cancel goes back one step to the user list instead of ending the flow.
                showUserSelectDialog(deviceUsers);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Copies the device fields into an LsBindRequest and posts it as JSON; on success, the screen
     * returns RESULT_OK and closes.
     */
    private void bindDevice(LsDeviceInfo lsDeviceInfo) {
        LsBindRequest request = new LsBindRequest();
        request.setDeviceId(lsDeviceInfo.getDeviceId());
        request.setBroadcastId(lsDeviceInfo.getBroadcastID());
        request.setDeviceName(lsDeviceInfo.getDeviceName());
        request.setDeviceType(lsDeviceInfo.getDeviceType());
        // The user number is sent as a string; for example, 1 becomes "1".
        request.setDeviceUserNumber(lsDeviceInfo.getDeviceUserNumber() + "");
        request.setFirmwareVersion(lsDeviceInfo.getFirmwareVersion());
        request.setHardwareVersion(lsDeviceInfo.getHardwareVersion());
        request.setModelNumber(lsDeviceInfo.getModelNumber());
        request.setPassword(lsDeviceInfo.getPassword());
        // An empty string fills the peripheral identifier field.
        request.setPeripheralIdentifier("");
        request.setProtocolType(lsDeviceInfo.getProtocolType());
        WeightApiClient.getInstance().bindBluetoothDevice(JsonUtils2.toJson(request),this,new BaseSubscriber<LibBaseEntity>(this,true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                // This result reaches whatever opened the screen for a result.
                setResult(RESULT_OK);
                finish();
                ToastUtils.showCustomToast("绑定成功");
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });

        // Logs the device's details right after the request is issued, whatever the server
        // answers.
        AppLogger.warn(new SpanUtil().append("deviceName: " + lsDeviceInfo.getDeviceName() + "\n")
                .append("broadcastID: " + lsDeviceInfo.getBroadcastID() + "\n")
                .append("deviceType: " + lsDeviceInfo.getDeviceType() + "\n")
                .append("deviceID: " + lsDeviceInfo.getDeviceId() + "\n")
                .append("deviceSN: " + lsDeviceInfo.getDeviceSn() + "\n")
                .append("modelNumber: " + lsDeviceInfo.getModelNumber() + "\n")
                .append("firmwareVersion: " + lsDeviceInfo.getFirmwareVersion() + "\n")
                .append("hardwareVersion: " + lsDeviceInfo.getHardwareVersion() + "\n")
                .append("softwareVersion: " + lsDeviceInfo.getSoftwareVersion() + "\n")
                .append("UserNumber: " + lsDeviceInfo.getDeviceUserNumber() + "\n")
                .append("protocolType: " + lsDeviceInfo.getProtocolType() + "\n")
                .create().toString());

    }

    /**
     * Set in the row-tap handler before pairing starts; the name dialog reads its MAC.
     */
    private LsDeviceInfo selectedDevice;
    //endregion

    private void checkBluetooth(){
        // Missing BLE support, or no adapter at all, brings a toast and a call to finish.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showCustomToast("蓝牙不支持");
            finish();
        }

        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showCustomToast("您的手机不支持蓝牙，无法使用该功能");
            finish();
        }

        //蓝牙判断
        if (mBluetoothAdapter!=null && !mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }
    }

    private List<DeviceType> deviceTypes;

    private List<DeviceType> createDeviceTypes() {
        // Each call builds a fresh list and also stores it in deviceTypes.
        deviceTypes = new ArrayList<>();
        //体脂秤
        deviceTypes.add(DeviceType.FAT_SCALE);
        //体重秤
        deviceTypes.add(DeviceType.WEIGHT_SCALE);
        return deviceTypes;
    }

    private boolean containsDevice(String deviceName, String macAddress) {
        // A device with no name never counts as listed, so each such result adds a row.
        if (deviceName == null || deviceName.length() == 0) {
            return false;
        }
        if (scanAdapter != null && scanAdapter.getData().size() > 0) {
            LsDeviceInfo lsDeviceInfo;
            for (int i = 0; i < scanAdapter.getData().size(); i++) {
                lsDeviceInfo = scanAdapter.getData().get(i);
                // A row matches when its device name equals the given one.
                if (lsDeviceInfo != null && lsDeviceInfo.getDeviceName() != null && lsDeviceInfo.getDeviceName().equals(deviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setupDeviceUser(LsDeviceInfo deviceInfo) {
        // Does nothing for a null device.
        if (deviceInfo == null) {
            return;
        }
        // 设备类型为01或02时设置称的用户信息
        if ("02".equalsIgnoreCase(deviceInfo.getDeviceType()) || "01".equalsIgnoreCase(deviceInfo.getDeviceType())) {
            // The scale computes body composition from the account's age, height and sex.
            WeightUserInfo weightUserInfo = WeightHomeActivity.accountUserInfo();
            // The account's user info is tagged with this scale's MAC before it goes to the SDK.
            weightUserInfo.setMacAddress(deviceInfo.getMacAddress());
            LsBleManager.getInstance().setProductUserInfo(weightUserInfo);
        }
    }

}
