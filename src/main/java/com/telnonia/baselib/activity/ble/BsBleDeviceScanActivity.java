/*
 * Scans for Bluetooth LE devices and lists those whose names match the "type" extra. On a tap it
 * posts the chosen device as an RxBus event and finishes. initData checks LE support and asks to
 * enable Bluetooth. onResume starts a scan and onPause stops it, both through setScanning, whose
 * mScanning flag keeps a scan from starting twice. startScan will not scan while location services
 * are off and shows a settings dialog instead. The search button's label doubles as its toggle
 * state and is also updated by the scan callbacks.
 */
package com.telnonia.baselib.activity.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovik.device.TorvovikDevice;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.event.BleServiceEvent;
import com.telnonia.baselib.data.event.BrosamBleServiceEvent;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.utils.fastble.BleManager;
import com.telnonia.baselib.utils.fastble.callback.BleScanCallback;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.utils.fastble.scan.BleScanRuleConfig;
import com.cynenix.mirhythm.view.adapter.DividerItemDecoration2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BsBleDeviceScanActivity extends BaseActivity {
    /**
     * Assigned by the generated view binding before initViews uses it.
     */
    @BindView(R2.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R2.id.tv_search) protected TextView mTvSearch;

    protected BleScanAdapter mAdapter;
    protected int mScanType;
    private List<BleDevice> mDeviceList;
    /**
     * Built on the first failed location check and reused afterwards.
     */
    protected AlertDialog mLocationDialog;

    /**
     * The ScanHandler built here shows a toast for message code 123452 and ignores other codes.
     */
    public BsBleDeviceScanActivity() {
        new ScanHandler(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen drives BleManager directly.
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bs_title_ble_scan;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bs_activity_ble_device_scan;
    }

    @Override
    protected void initData() {
        checkBluetoothSupport();
    }

    @Override
    protected void initViews() {
        // Type 0 accepts "PC", 1 "OTC" and 2 "A17" names; 3 also uses "A17"-free filtering but
        // posts a torvovik event. A missing extra means 0.
        mScanType = getIntent().getIntExtra("type", 0);
        mDeviceList = new ArrayList<>();
        mAdapter = new BleScanAdapter(mDeviceList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(mActivity, 1));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list.
                BleDevice item = mAdapter.getData().get(position);
                // Scanning is cancelled before the event is posted, so no more results reach the
                // adapter of a closing screen.
                BleManager.getInstance().cancelScan();
                // Type 3 wraps the device for TorvovikDevice in a BrosamBleServiceEvent; every
                // other type posts the scanned BleDevice itself in a BleServiceEvent.
                if (mScanType == 3) {
                    BrosamBleServiceEvent serviceEvent = new BrosamBleServiceEvent();
                    // Rebuilds the device for the torvovik library with the same device, RSSI, scan
                    // record and timestamp.
                    com.torvovik.blecore.data.BleDevice bleDevice =
                            new com.torvovik.blecore.data.BleDevice(item.getDevice(), item.getRssi(), item.getScanRecord(), item.getTimestampNanos());
                    serviceEvent.setmBleDevice(TorvovikDevice.create(bleDevice));
                    RxBus.getInstance().post(serviceEvent);

                } else {
                    BleServiceEvent serviceEvent = new BleServiceEvent();
                    serviceEvent.setmBleDevice(item);
                    RxBus.getInstance().post(serviceEvent);
                }
                // The screen closes after any selection, whichever event was posted.
                finish();
            }
        });

        // When this timeout runs out, onScanFinished clears mScanning and restores the search
        // label.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(20000)              // 扫描超时时间
                .build();
        // Installed on the shared BleManager instance, so the rule applies to later scans made
        // through it.
        BleManager.getInstance().initScanRule(scanRuleConfig);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the enable request from checkBluetoothSupport. RESULT_CANCELED means the user
        // refused, so the screen closes.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            //蓝牙没打开
            finish();
            return;
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // If a scan is already running, mScanning turns this into a no-op.
            setScanning(true);
        }
        // Other request codes and the OK result still reach super; only the cancelled case returns
        // first.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R2.id.tv_search})
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_search) {
            // Example: when the label reads the idle text, a tap starts scanning and switches to
            // the scanning text; any other text, including the scanning one, stops the scan and
            // restores the idle text.
            if (mTvSearch.getText().toString().equals("搜索")) {
                setScanning(true);
                mTvSearch.setText("搜索中，点击停止");
            } else {
                setScanning(false);
                mTvSearch.setText("搜索");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from cancelling is swallowed so it does not escape onDestroy.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scan and clears mScanning, so the next onResume starts a fresh scan.
        setScanning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.warn("onResume");
        // Each resume re-runs the location check inside startScan, so coming back from settings
        // with location on starts scanning.
        setScanning(true);
    }

    /**
     * Starting is ignored while mScanning is true. Stopping clears the flag and cancels the
     * BleManager scan.
     */
    private void setScanning(boolean enabled) {
        if (enabled) {
            if (mScanning)
                return;
            // The flag is set before startScan and stays true even when startScan stops at the
            // location check; only setScanning(false) or onScanFinished clears it.
            mScanning = true;
            startScan();
        } else {
            if (!mScanning)
                return;
            mScanning = false;
            BleManager.getInstance().cancelScan();
            AppLogger.warn("onResume");
        }
    }

    public static class ScanHandler extends WeakHandler<BsBleDeviceScanActivity> {
        /**
         * handle receives the activity given here along with each message; only one code leads to
         * a toast.
         */
        public ScanHandler(BsBleDeviceScanActivity object) {
            super(object);
        }

        @Override
        public void handle(BsBleDeviceScanActivity object, Message msg) {
            // A null message or activity is dropped.
            if (msg != null && object != null) {
                switch (msg.what) {
                    case 123452:
                        ToastUtils.showCustomToast("绑定失败");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * True from setScanning(true) until setScanning(false) or onScanFinished.
     */
    private boolean mScanning = false;

    private void checkBluetoothSupport() {
        // Three outcomes: no LE feature or no default adapter shows a toast and finishes; a
        // disabled adapter launches the system enable request with code 1, answered in
        // onActivityResult; an enabled adapter needs nothing here.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showCustomToast("蓝牙不支持");
            finish();
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.showCustomToast("您的手机不支持蓝牙，无法使用该功能");
            finish();
            return;
        }

        //判读蓝牙是否打开
        if (!adapter.isEnabled()) {
            Intent blueIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(blueIntent, 1);
        }
    }

    protected void startScan() {

        // Location services must be on before a scan starts; otherwise a toast appears and the
        // dialog is shown in place of scanning.
        boolean isLoc = AppUtils.isLocationEnabled(this);
        if (!isLoc) {
            ToastUtils.showCustomToast("请打开手机定位服务");
            if (mLocationDialog == null) {
                // Built once and not cancelable: the negative button finishes the screen, the
                // positive one opens location settings.
                mLocationDialog = new AlertDialog(mActivity)
                        .setTitleText("提示")
                        .setMessageText("请打开手机定位服务,以便您使用蓝牙服务")
                        .setDialogCancelable(false)
                        .setNegativeText("取消")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .setPositiveText("前往设置")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 转到手机设置界面，用户设置GPS
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The dialog stays up; leaving for settings and coming back passes
                                // through onPause and onResume, which stop and restart scanning,
                                // so startScan checks location again.
                                startActivity(intent);
                            }
                        });
            }
            // Shown only if not already visible, so repeated checks do not show it again.
            if (!mLocationDialog.isShowing()) {
                mLocationDialog.show();
            }
            return;
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Each scan start empties the previous results and sets the scanning label.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mTvSearch.setText("搜索中，点击停止");
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // First match wins: type 0 keeps names containing "PC", 1 "OTC", 2 "A17", and a
                // name containing "STD" is kept for every type, which is the only match type 3
                // has. Null names are dropped. Example: with type 1, "OTC-7" is added while "PC-2"
                // is dropped.
                BluetoothDevice device = result.getDevice();
                AppLogger.warn(result.getName() + "----" + device.getName());
                if (device.getName() != null && device.getName().contains("PC") && mScanType == 0) {
                    // Additions go through runOnUiThread so the adapter is changed on the main
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.addData(result);
                        }
                    });
                } else if (device.getName() != null && device.getName().contains("OTC") && mScanType == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.addData(result);
                        }
                    });
                } else if (device.getName() != null && device.getName().contains("A17") && mScanType == 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.addData(result);
                        }
                    });
                } else if (device.getName() != null && device.getName().contains("STD")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.addData(result);
                        }
                    });
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Reached at the timeout or when a scan ends; clearing mScanning lets the next tap
                // or resume start again.
                mScanning = false;
                mTvSearch.setText("搜索");
            }
        });
    }

}
