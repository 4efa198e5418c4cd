/*
 * Drives a body-temperature screen. It shows a paged grid of organization or group entries from
 * the server, looks up the user's bound bracelet, and talks to that bracelet over Bluetooth LE.
 * Control runs from the find/measure button through the Bluetooth checks, the connection,
 * discovery of the write and notify characteristics, the notification subscription, and then the
 * start and stop commands. A message handler sequences these steps with short delays and polls for
 * a reading every 3 seconds. The connected, notifying and measuring flags and the button's label
 * together decide what the next tap does, and a parsed reading fills the value field, from which
 * it can be saved to the server.
 */
package com.telnonia.temp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.event.BleServiceEvent;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.fastble.BleManager;
import com.telnonia.baselib.utils.fastble.callback.BleGattCallback;
import com.telnonia.baselib.utils.fastble.callback.BleNotifyCallback;
import com.telnonia.baselib.utils.fastble.callback.BleWriteCallback;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.utils.fastble.exception.BleException;
import com.telnonia.baselib.utils.fastble.utils.HexUtil;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.HandlerUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.circleindicator.CircleIndicator;
import com.telnonia.baselib.widget.circleindicator.RecyclerViewPageChangeListener;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.recyclerview.GridSnapHelper;
import com.telnonia.baselib.widget.recyclerview.PagerGridLayoutManager;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.temp.adapter.TwGroupListAdapter;
import com.telnonia.temp.entity.TwGroupListTempEntity;
import com.telnonia.temp.entity.TwWatchEntity;
import com.telnonia.wearable.api.WearableRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Also acts as the click listener for the title bar's history button, which initViews registers
 * with this.
 */
public class TempActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.tv_find_ble)
    TextView mTvFindBle;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.circle_indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_bind_device)
    TextView mTvBindDevice;
    @BindView(R2.id.tv_value)
    TextView mTvValue;
    @BindView(R2.id.tv_4g)
    TextView mTv4G;
    /**
     * Device object captured on the first successful connection; it is reset to null when a new
     * bracelet is chosen, so the next connection can replace it.
     */
    private BleDevice bleDevice = null;
    /**
     * Set on connect success and cleared on disconnect or failed connect.
     */
    private boolean connected = false;
    /**
     * Set only after the notify subscription succeeds.
     */
    private boolean notifying = false;
    /**
     * Decides whether incoming notifications are parsed at all.
     */
    private boolean measuring = false;
    /**
     * Counts how many 106 result checks have been repeated for the current measurement; reset to 0
     * on a reading, on giving up and on stop.
     */
    private int retryCount = 0;
    private RoundTextView historyButton;

    /**
     * Starts as a UUID prefix only and is replaced by the full service UUID string once
     * connectDevice finds a matching service.
     */
    String serviceUuid = "0000feea";
    /**
     * Full characteristic UUID strings found during service discovery; both stay null until then,
     * and setMeasuring and startNotify depend on them.
     */
    String writeCharUuid;
    String notifyCharUuid;

    /**
     * Runs the Bluetooth steps on the handler's thread: 101 resets state after a disconnect or
     * failed connect, 102 retries notify or reconnects, 104 subscribes to notifications, 105
     * starts a measurement and 106 checks whether a reading has arrived.
     */
    private WeakHandler handler = new WeakHandler(this) {
        @Override
        public void handle(Object obj, Message msg) {
            // Skips the message when either the message or the handler's referent object is
            // missing.
            if (msg == null || obj == null)
                return;
            switch (msg.what) {
                case 101:
                    hideLoadingDialog();
                    // Clearing both flags makes updateFindButton show the connect or find label
                    // instead of a measuring label.
                    connected = false;
                    notifying = false;
                    ToastUtils.showCustomToast("连接已断开");
                    updateFindButton(false);
                    break;
                case 102:
                    // Reached 200 ms after a notify failure: the subscription is retried if the
                    // link is still up; otherwise the connection is rebuilt, which subscribes
                    // again on success.
                    if (connected) {
                        startNotify();
                    } else {
                        connectDevice();
                    }
                    break;
                case 103:
                    break;
                case 104:
                    startNotify();
                    break;

                case 105://开始测量
                    setMeasuring(true);
                    break;

                case 106://检查测量结果
                    // An empty value field means no notification has been parsed yet. With 3 s
                    // between checks and up to 5 repeats, there are six checks, about 18 s after
                    // the start command, before the wearing hint is shown and measuring stops.
                    if (TextUtils.isEmpty(mTvValue.getText().toString())) {//没有测到体温
                        if (retryCount < 5) {
                            retryCount++;
                            HandlerUtils.sendMessageDelayed(handler, 106, 3000L);
                        } else {
                            retryCount = 0;
                            ToastUtils.showCustomToast("请确保设备佩戴正常");
                            hideLoadingDialog();
                            setMeasuring(false);
                        }

                    } else {
                        retryCount = 0;
                        // Sends the stop command before offering to save the reading that arrived.
                        setMeasuring(false);
                        showSaveDialog();
                    }
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * MAC of the bound bracelet, taken from the server or a bus event; null or empty means no
     * bracelet is known, which switches the button to its find label.
     */
    private String braceletMac;

    @Override
    protected void initViews() {
        // Subscribes first so that bracelet selection events are handled for the activity's whole
        // life.
        subscribeBleEvent();
        // Its click goes to onClick, whose lib_tv_right branch opens the history page.
        historyButton = mTitleView.getRightView();
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setText("历史记录");
        historyButton.setOnClickListener(this);
        // Each page holds ROW * COLUMN entries, 3 with the current constants; the indicator math
        // here and in loadGroupList relies on that size.
        PagerGridLayoutManager mLayoutManager = new PagerGridLayoutManager(ROW * COLUMN, 1, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        GridSnapHelper pageSnapHelper = new GridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        adapter = new TwGroupListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TwGroupListTempEntity.DataBean item = TempActivity.this.adapter.getData().get(position);
                String type = "groupanimalheat";
                String url = WebUrls.buildUrl(type);
                // Entries with children open as an organization, the others as a group, with the
                // entry id appended; an entry with id 12 and children ends in &type=org&orgId=12.
                if (item.isHasChild())
                    url += "&type=org&orgId=";
                else
                    url += "&type=group&groupId=";
                url += item.getId();
                RouteNavigator.openWebUrl(TempActivity.this, url);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppLogger.warn("onPageSelected:" + position);
                // Turns the first visible item index into a page number; with 3 entries per page,
                // position 4 gives page 1.
                mCircleIndicator.setSelectedPosition(position / (ROW * COLUMN));

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Once scrolling settles at a zero pixel offset, the list snaps to that position.
                if (positionOffsetPixels == 0) {
                    AppLogger.warn("onPageScrolled:" + position);
                    mRecyclerView.scrollToPosition(position);
                }
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.temp_activity_main;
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
        // The two requests run independently: the group list fills the grid, and the bind info
        // sets braceletMac and the button label.
        loadGroupList();
        loadBindInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4097 is the request code checkBluetoothAndConnect uses when it asks the user to enable
        // Bluetooth; if the user accepts, the bound bracelet is connected right away.
        if (requestCode == 4097) {
            if (resultCode == RESULT_CANCELED) {
                ToastUtils.showCustomToast("请检查蓝牙是否开启");
                return;
            } else if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(braceletMac))
                    connectDevice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBack() {
        // While a bracelet is connected, leaving needs confirmation; finish then runs onDestroy,
        // which tears the connection down.
        if (connected) {
            new AlertDialog(mActivity)
                    .setTitleText("提示")
                    .setMessageText("退出将停止检测,确认退出吗?")
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        } else
            super.onBack();
    }

    @Override
    @OnClick({R2.id.tv_find_ble, R2.id.tv_4g, R2.id.tv_bind_device, R2.id.tv_hand_fill})
    public void onClick(View view) {
        // Ignores taps that follow the previous one too quickly.
        if (AppUtils.isFastClick()) return;

        int id = view.getId();
        if (id == R.id.tv_find_ble) {
            // These first two checks override the label: a bound but unconnected bracelet is
            // connected, and a connected one without notifications is subscribed, whatever the
            // button shows.
            if (!TextUtils.isEmpty(braceletMac) && !connected) {
                checkBluetoothAndConnect();
                return;
            }
            if (!TextUtils.isEmpty(braceletMac) && connected && !notifying) {
                startNotify();
                return;
            }
            // The remaining branches follow the label text set by updateFindButton and
            // loadBindInfo, so those strings must match exactly: start, stop, connect, and
            // anything else opens the scan page in type 2 mode.
            if (TextUtils.equals("开始测量", mTvFindBle.getText().toString())) {
                HandlerUtils.sendMessage(handler, 105);
            } else if (TextUtils.equals("停止", mTvFindBle.getText().toString())) {
                // Drops any pending result check so that no poll runs after the stop command.
                handler.removeMessages(106);
                retryCount = 0;
                setMeasuring(false);
            } else if (TextUtils.equals("连接设备", mTvFindBle.getText().toString())) {
                checkBluetoothAndConnect();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                RouteNavigator.openPathWithBundle(this, "/base/ble/scan", bundle);
            }
        } else if (id == R.id.tv_save)
            RouteNavigator.openPath(this, "/temp/add");
        else if (id == R.id.tv_bind_device) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            RouteNavigator.openPathWithBundle(this, "/base/ble/scan", bundle);
        } else if (id == R.id.tv_hand_fill)
            RouteNavigator.openWebUrl(this, WebUrls.buildUrl("animalheat"));
        else if (id == R.id.lib_tv_right)
            RouteNavigator.openWebUrl(this, WebUrls.buildUrl("animalheathistory"));
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected int getTitleResId() {
        return R.string.temp_title;
    }

    @Override
    protected void onDestroy() {
        // Emptying the queue first keeps delayed steps from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // The callbacks are removed before the disconnect, and the manager is destroyed last.
        BleManager.getInstance().removeConnectGattCallback(bleDevice);
        BleManager.getInstance().clearCharacterCallback(bleDevice);
        BleManager.getInstance().removeNotifyCallback(bleDevice, notifyCharUuid);
        BleManager.getInstance().disconnect(bleDevice);
        BleManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen stays on only while the activity is in the foreground, from onResume to
        // onPause.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearValue() {
        // An empty value field is what the 106 check reads as no reading yet.
        mTvValue.setText("");
    }

    private void loadBindInfo() {
        WearableRepository.getInstance().fetchBracelet(this,
                new BaseSubscriber<TwWatchEntity>(mActivity, true) {
                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {
                    }

                    @Override
                    protected void onSuccess(TwWatchEntity twWatchEntity) {
                        // A bracelet number that contains a colon is taken as a MAC address: it is
                        // stored and the button is set to start measuring. Any other value hides
                        // the bind device button, and errors are ignored because onStatusError is
                        // empty.
                        if (twWatchEntity != null &&
                                twWatchEntity.getData() != null &&
                                twWatchEntity.getData().getBraceletNo() != null
                        )
                            if (twWatchEntity.getData().getBraceletNo().contains(":")) {
                                braceletMac = twWatchEntity.getData().getBraceletNo();
                                mTvBindDevice.setVisibility(View.VISIBLE);
                                mTvFindBle.setText("开始测量");
                            } else
                                mTvBindDevice.setVisibility(View.GONE);

                    }
                });
    }

    private TwGroupListAdapter adapter;
    /**
     * Grid page shape is 1 row by 3 columns, so 3 entries per page.
     */
    private static final int ROW = 1;
    private static final int COLUMN = 3;

    private void loadGroupList() {
        WearableRepository.getInstance().fetchSubOrganizations(this,
                new BaseSubscriber<TwGroupListTempEntity>(mActivity, true) {
                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {
                    }

                    @Override
                    protected void onSuccess(TwGroupListTempEntity twGroupListTempEntity) {
                        // A null, missing or empty list clears the grid and shows the empty view.
                        if (twGroupListTempEntity == null ||
                                twGroupListTempEntity.getData() == null ||
                                twGroupListTempEntity.getData().size() == 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            mLlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mLlEmpty.setVisibility(View.GONE);
                            adapter.setNewData(twGroupListTempEntity.getData());
                            // The page count is the ceiling of items over page size: 7 entries
                            // give 7 / 3 = 2, plus 1 for the remainder, so 3 dots. A single page
                            // hides the indicator.
                            int itemCount = adapter.getItemCount() / (ROW * COLUMN);
                            if (adapter.getItemCount() % (ROW * COLUMN) > 0) itemCount++;
                            mCircleIndicator.createIndicators(itemCount, 0);
                            if (itemCount == 1)
                                mCircleIndicator.setVisibility(View.GONE);
                            else
                                mCircleIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Listens on the bus for a chosen device; bindToLifecycle ends the subscription with the
     * activity's lifecycle.
     */
    private void subscribeBleEvent() {
        // 绑定设备连接事件
        RxBus.getInstance().observe(BleServiceEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<BleServiceEvent>() {
                    @Override
                    public void call(BleServiceEvent bleServiceEvent) {
                        // Clearing bleDevice lets onConnectSuccess store the newly chosen device,
                        // and clearing the characteristic UUIDs forces a fresh discovery.
                        if (connected) {// 如果已经连接，断开连接
                            BleManager.getInstance().stopNotify(bleDevice, serviceUuid, notifyCharUuid);// 取消监听
                            BleManager.getInstance().disconnect(bleDevice);
                            handler.removeCallbacksAndMessages(null);
                            bleDevice = null;
                            writeCharUuid = null;
                            notifyCharUuid = null;
                        }
                        // The new MAC is registered on the server first; the connection is made
                        // only after that succeeds.
                        TempActivity.this.braceletMac = bleServiceEvent.getmBleDevice().getMac();
                        bindBracelet();//绑定手环

                    }
                });
    }
    private void bindBracelet() {
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("braceletNo", this.braceletMac);
        // On success the bracelet is connected and the bind device button is shown; failures are
        // ignored.
        WearableRepository.getInstance().bindBracelet(paramsMap,this,
                new BaseSubscriber<LibBaseEntity>(mActivity,true){

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }

                    @Override
                    protected void onSuccess(LibBaseEntity libBaseEntity) {
                        connectDevice();
                        mTvBindDevice.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showSaveDialog() {
        // Shows the current reading as the message; only the positive button saves it.
        new AlertDialog(mActivity)
                .setTitleText("测量结果")
                .setMessageText(mTvValue.getText().toString())
                .setNegativeText("取消")
                .setPositiveText("保存")
                .setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveMeasurement();
                    }
                })
                .show();
    }

    private void saveMeasurement() {
        String temperature = mTvValue.getText().toString();
        // Guards against saving after the value field was cleared, for example by a new
        // measurement.
        if (TextUtils.isEmpty(temperature)) {
            ToastUtils.showCustomToast("请先测量体温");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("animalheat", temperature);
        // Sends the reading as text together with the current local time.
        map.put("mdate", DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        WearableRepository.getInstance()
                .addAnimalHeat(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {
                    }

                    @Override
                    protected void onSuccess(LibBaseEntity libBaseEntity) {
                        // After a save, sends the stop command, clears the value and reloads the
                        // group list so that it reflects the new entry.
                        setMeasuring(false);
                        clearValue();
                        loadGroupList();
                        ToastUtils.showCustomToast("保存成功");
                    }
                });
    }

    private void connectDevice() {
        // The dialog stays up until a disconnect, a failure or the notify success replaces it.
        showLoadingDialog("设备连接中...");
        BleManager.getInstance().connect(braceletMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connect runs the same reset as a disconnect, 200 ms later.
                HandlerUtils.sendMessageDelayed(handler, 101, 200L);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Keeps an existing device object; subscribeBleEvent nulls it when a different
                // bracelet is chosen.
                if (TempActivity.this.bleDevice == null)
                    TempActivity.this.bleDevice = bleDevice;
                connected = true;
                HandlerUtils.sendMessageDelayed(handler, 107, 200L);
                //遍历读取uuid
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    AppLogger.warn(service.getUuid().toString());
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        // Matching is by string prefix: the service must start with 0000feea, the
                        // write characteristic with 0000fee2 and the notify one with 0000fee3. The
                        // full strings are stored because the write and notify calls take complete
                        // UUIDs.
                        if (service.getUuid().toString().startsWith("0000feea")) {
                            serviceUuid = service.getUuid().toString();
                            if (characteristic.getUuid().toString().startsWith("0000fee2")) {
                                writeCharUuid = characteristic.getUuid().toString();
                            }
                            if (characteristic.getUuid().toString().startsWith("0000fee3")) {
                                notifyCharUuid = characteristic.getUuid().toString();
                            }
                        }
                    }
                    // Stops scanning services once all three UUIDs are known; serviceUuid is never
                    // empty because it starts as the prefix.
                    if (!TextUtils.isEmpty(serviceUuid) && !TextUtils.isEmpty(writeCharUuid) && !TextUtils.isEmpty(notifyCharUuid)) {
                        break;
                    }
                }

                // If either characteristic is missing, nothing further is scheduled; otherwise
                // notifications are subscribed 200 ms later.
                if (TextUtils.isEmpty(writeCharUuid) || TextUtils.isEmpty(notifyCharUuid))
                    ToastUtils.showCustomToast("请确认设备是否正常");
                else
                    HandlerUtils.sendMessageDelayed(handler, 104, 200L);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Resets the flags and the button label at once.
                HandlerUtils.sendMessage(handler, 101);
            }
        });
    }

    /**
     * Builds the start or stop command: a fixed six-byte prefix followed by 01 to start or 00 to
     * stop. With on set, the hex is FEEA10073b0101, which is seven bytes.
     */
    private byte[] buildCommand(boolean on) {
        String hex = "FEEA10073b01";
        if (on) {
            hex += "01";
        } else {
            hex += "00";
        }
        return HexUtil.hexStringToBytes(hex);
    }

    /**
     * Shared by start, stop, save and timeout; each call writes the matching command to the
     * bracelet.
     */
    private void setMeasuring(boolean measuring) {
        this.measuring = measuring;
        updateFindButton(measuring);
        if (measuring) {
            showLoadingDialog("测量中...");
            // Clearing the value on start lets the 106 check tell a fresh reading from an old one.
            clearValue();
        } else {
            hideLoadingDialog();
        }
        BleManager.getInstance().write(
                bleDevice,
                serviceUuid,
                writeCharUuid,
                buildCommand(measuring),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // This measuring is the method parameter, not the field, so only a
                        // successful start command schedules the first result check, 3 s later.
                        if (measuring) HandlerUtils.sendMessageDelayed(handler, 106, 3000L);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write leaves the flags and the label as they were already set
                        // above.
                        ToastUtils.showCustomToast("设备异常，请手动调整手环至测温界面");
                        AppLogger.warn("发送数据到设备失败");
                    }
                });
    }

    private void checkBluetoothAndConnect() {
        // Checks in order for BLE support, for an adapter and for Bluetooth being on. Only the
        // last can be fixed by the user, through the enable request whose answer arrives in
        // onActivityResult.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showCustomToast("蓝牙不支持,部分功能将无法使用");
            return;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showCustomToast("您的手机不支持蓝牙，部分功能将无法使用");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 4097);
        } else { // 已开启
            if (!TextUtils.isEmpty(braceletMac))
                connectDevice();
        }
    }

    private void updateFindButton(boolean on) {
        // The label also serves as state for onClick: stop or start measuring once connected and
        // notifying; otherwise find when no bracelet is known, else connect.
        if (connected && notifying) {
            if (on)
                mTvFindBle.setText("停止");
            else
                mTvFindBle.setText("开始测量");
        } else {
            if (TextUtils.isEmpty(braceletMac))
                mTvFindBle.setText("找寻设备");
            else
                mTvFindBle.setText("连接设备");
        }
    }

    /**
     * Reads two bytes as a little-endian unsigned 16-bit value; masking with 0xff stops sign
     * extension, so bytes 0x6B and 0x01 give 0x016B = 363.
     */
    public int readUnsignedShort(byte[] bytes, int start) {
        return (0xff & bytes[start]) | ((0xff & bytes[start + 1]) << 8);
    }

    /**
     * Gives lowercase two-digit hex for each byte, joined by spaces when asked, with the trailing
     * space trimmed, and null for null or empty input; {-2, 10} gives "fe 0a".
     */
    public String bytesToHex(byte[] bytes, boolean space) {
        if (bytes == null || bytes.length < 1)
            return null;
        StringBuilder sb = new StringBuilder();
        String tmp;
        for (int i = 0; i < bytes.length; i++) {
            tmp = Integer.toHexString(0xFF & bytes[i]);
            if (tmp.length() == 1) {
                tmp = '0' + tmp;
            }
            sb.append(tmp).append(space ? " " : "");
        }
        return sb.toString().trim();
    }

    /**
     * Needs bleDevice, serviceUuid and notifyCharUuid to have been filled by connectDevice.
     */
    public void startNotify() {
        AppLogger.warn(serviceUuid + "   " + notifyCharUuid);
        BleManager.getInstance().notify(
                bleDevice,
                serviceUuid,
                notifyCharUuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // Success ends the connection flow: the button now offers start measuring,
                        // and a success message shows for 2 s.
                        notifying = true;
                        updateFindButton(false);
                        showLoadingDialog("设备连接成功", 2000L);
                        AppLogger.warn("notify success");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        notifying = false;
                        AppLogger.warn("notify Failure");
                        // Retries through message 102 after 200 ms, and this repeats for as long
                        // as notify keeps failing.
                        HandlerUtils.sendMessageDelayed(handler, 102, 200L);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Notifications outside a measurement are dropped, so the value field is
                        // filled only after a start.
                        if (!measuring) return;

                        byte[] bytes = data;
                        AppLogger.warn(JsonUtils2.toJson(bytes));
                        String hex = bytesToHex(bytes, true);
                        String[] split = hex.split(" ");
                        AppLogger.warn("notify Changed:" + hex);
                        // Only 8-byte frames whose first six bytes match the header count as
                        // readings; the lowercase comparisons work because bytesToHex emits
                        // lowercase.
                        if (bytes.length != 8)
                            return;
                        if (TextUtils.equals(split[0], "fe")
                                && TextUtils.equals(split[1], "ea")
                                && TextUtils.equals(split[2], "10")
                                && TextUtils.equals(split[3], "08")
                                && TextUtils.equals(split[4], "3b")
                                && TextUtils.equals(split[5], "00")) {
                            // The last two bytes hold the temperature in tenths, little-endian:
                            // 0x6B 0x01 is 363, which divided by 10 to one decimal place gives
                            // 36.3.
                            int wendu = readUnsignedShort(data, 6);
                            BigDecimal divideScaled = BigDecimalUtils.divideScaled(new BigDecimal(wendu), new BigDecimal(10), 1);
                            String temperature = divideScaled + "";//保留一位小数
                            AppLogger.warn(temperature + "--");
                            mTvValue.setText(temperature + "");
                        }
                    }
                });
    }
}
