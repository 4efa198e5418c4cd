/*
 * Lists nearby monitor devices found by classic Bluetooth discovery (mode 0) or an LE scan (mode
 * 1), and opens FhMonitorTocoActivity for the tapped row. The mode is read from FhConfig on resume
 * and on each search tap. The classic receiver and the LE callback append to parallel lists of
 * devices, names and LE marks. The adapter shows the names, so a row position indexes devices and,
 * in LE mode, marks. A handler starts discovery on a worker thread, appends LE names, shows the
 * pairing dialog and polls bond state once a second. The receiver is registered in initData and
 * unregistered in onDestroy.
 */
package com.telnonia.fetalheart.fragment;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.entity.BsUseTimeEntity;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.fh.util.ActivityTransitions;
import com.telnonia.fh.util.FhConfig;
import com.telnonia.fh.util.FhStorage;
import com.telnonia.fetalheart.activity.FhMonitorTocoActivity;
import com.telnonia.fetalheart.adapter.BluetoothDeviceAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Scan-and-pick screen for monitor devices. Mode 0 uses classic discovery and mode 1 uses an LE
 * scan. Only devices whose name passes FhStorage.isMonitorName are listed. Tapping a row opens
 * FhMonitorTocoActivity with the device and its mark.
 */
public class BluetoothConnentFragment extends BaseLazyLoadFragment2 implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_time_value)
    RoundTextView mTvTime;
    @BindView(R.id.search_list)
    ListView listView;// 连接列表
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * Devices in the order found; a row position indexes this list, so each entry must be added
     * together with its name in names.
     */
    private List<BluetoothDevice> devices;
    /**
     * Display names backing listAdapter, one per entry in devices.
     */
    private ArrayList<String> names;
    /**
     * Filled only by the LE callback with "true" or "false" per device, so it stays empty in
     * classic mode.
     */
    private ArrayList<String> marks;
    private BluetoothDeviceAdapter listAdapter;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Set by the start methods and cleared by the stop methods; decides whether a search tap
     * starts or stops a scan.
     */
    private boolean scanning = false;// 扫描中
    private boolean markFlag = false;// 检测标记
    /**
     * 0 selects classic discovery and 1 an LE scan; with any other value a search tap only enables
     * Bluetooth.
     */
    private int bleMode = 0;// 蓝牙模式
    /**
     * Comes from the "data" argument and stays 0 without it; 0 blocks opening any device in
     * onItemClick.
     */
    private int useTime;

    /**
     * Sent as the BLEMARK extra; "true" opens the device without bonding, while anything else
     * requires a bonded device or the pairing path.
     */
    private String bleMark = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bluetooth_connect;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Without arguments or with empty data, useTime keeps its default of 0.
        if(getArguments() != null){
            String data = getArguments().getString("data");
            if(!TextUtils.isEmpty(data)){
                BsUseTimeEntity bsUserCountEntry = JsonUtils2.fromJson(data,BsUseTimeEntity.class);
                useTime = bsUserCountEntry.useTime;
            }
        }

        devices = new ArrayList<>();
        names = new ArrayList<>();
        marks = new ArrayList<>();

        // The adapter holds this same names list, so later additions need only
        // notifyDataSetChanged.
        listAdapter = new BluetoothDeviceAdapter(getActivity(), names);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        registerDeviceReceiver();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_search,R.id.tv_time_value})
    @Override
    public void onClick(View v) {
        // The search button toggles: it first asks for Bluetooth to be enabled, then starts or
        // stops the scan bleMode selects.
        switch (v.getId()) {
            case R.id.tv_search:
                enableBluetooth();
                // Re-read on every tap, so a mode change in settings applies to the next search.
                bleMode = FhConfig.getInstance().getBleMode();
                if (bleMode == 0) {
                    if (scanning) {
                        cancelClassicDiscovery();
                    } else {
                        startClassicDiscovery();
                    }
                } else if (bleMode == 1) {
                    if (scanning) {
                        stopLeScan();
                    } else {
                        startLeScan();
                    }
                }
                break;
            case R.id.tv_time_value:
                // Taps judged too fast by AppUtils show a toast and do not open the picker.
                if (AppUtils.isFastClick()) {
                    ToastUtils.showCustomToast("请勿快速点击");
                    return;
                }

                showDatePicker();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both scan kinds are stopped regardless of bleMode, since the mode may have changed after
        // a scan began.
        stopLeScan();
        cancelClassicDiscovery();
        super.onDestroy();
        unregisterDeviceReceiver();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any running scan is stopped before a device is opened or bonded.
        stopLeScan();
        cancelClassicDiscovery();

        if(useTime == 0){
            ToastUtils.showCustomToast("请先获取相关服务");
            return;
        }

        // For bleMode 0 the mark is forced to "false"; for bleMode 1 it is the mark recorded at
        // the same position during the LE scan.
        final BluetoothDevice device = devices.get(position);
        if (bleMode == 0) {
            bleMark = "false";
        } else if (bleMode == 1) {
            if (marks != null && marks.size() > 0)
                bleMark = marks.get(position);
        }

        if (device == null) return;

        // The address goes to FhStorage.ignoreMessage and the name to FhStorage.deviceName before
        // any screen is opened.
        FhStorage.ignoreMessage(device.getAddress());
        FhStorage.deviceName = device.getName();

        // Example: an LE device marked "true" opens at once, and a "false" device opens at once if
        // already bonded. Otherwise the pairing path below runs.
        if (bleMark != null) {
            if (bleMark.equals("true")) {
                Intent intent = new Intent(getActivity(), FhMonitorTocoActivity.class);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                intent.putExtra("android.bluetooth.device.extra.BLEMARK", bleMark);
                getActivity().startActivity(intent);
                ActivityTransitions.applyForwardTransition(getActivity());
            } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                Intent intent = new Intent(getActivity(), FhMonitorTocoActivity.class);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                intent.putExtra("android.bluetooth.device.extra.BLEMARK", bleMark);
                getActivity().startActivity(intent);
                ActivityTransitions.applyForwardTransition(getActivity());
            } else {
                // Pairing path: show the matching dialog now, and start bond polling after 1 s
                // with the row index in arg1. Separately, open the monitor after 10 s whatever the
                // bond state is then.
                handler.sendEmptyMessage(BLUETOOTH_TIME_OUT);
                Message message = new Message();
                message.arg1 = position;
                message.what = BLUETOOTH_CREATE_BOND;
                handler.sendMessageDelayed(message, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // By then the fragment may be detached, in which case nothing is opened.
                        if (getActivity() == null) return;
                        dismissLoadingDialog();
                        Intent intent = new Intent(getActivity(), FhMonitorTocoActivity.class);
                        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                        intent.putExtra("android.bluetooth.device.extra.BLEMARK", bleMark);
                        getActivity().startActivity(intent);
                        ActivityTransitions.applyForwardTransition(getActivity());
                    }
                }, 10000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts with the current mode, no scan running and an empty
        // list.
        bleMode = FhConfig.getInstance().getBleMode();
        stopLeScan();
        cancelClassicDiscovery();
        clearDeviceList();
    }

    /**
     * The null checks let this run before initData has created the lists and the adapter.
     */
    public void clearDeviceList() {
        if (names != null)
            names.clear();
        if (marks != null)
            marks.clear();
        if (devices != null)
            devices.clear();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public void registerDeviceReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Of the four actions, deviceReceiver acts only on ACTION_FOUND; the other broadcasts
        // arrive but are ignored.
        getActivity().registerReceiver(deviceReceiver, filter);
    }

    public void startLeScan() {
        // Clears the previous results and stops any classic discovery before registering
        // leScanCallback, so only LE results fill the list.
        clearDeviceList();

        scanning = true;
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering())
            bluetoothAdapter.cancelDiscovery();
        setLeScanning(true);
        if (mTvSearch != null) {
            mTvSearch.setText("搜索中，点击停止");
        }
    }

    public void startClassicDiscovery() {

        clearDeviceList();

        scanning = true;
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering())
            bluetoothAdapter.cancelDiscovery();
        // Discovery is started from the handler, which waits on a worker thread for the adapter to
        // come on after enableBluetooth.
        handler.sendEmptyMessage(BLUETOOTH_START_DISCOVERY);
        if (mTvSearch != null) {
            mTvSearch.setText("搜索中，点击停止");
        }
    }

    public void stopLeScan() {
        // Clears scanning and the button label even when no LE scan is running, which lets exit
        // paths call it without checking.
        scanning = false;
        setLeScanning(false);
        if (mTvSearch != null) {
            mTvSearch.setText("搜索");
        }
    }

    public void cancelClassicDiscovery() {
        // cancelDiscovery is called only while the adapter reports it is discovering.
        scanning = false;
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering())
            bluetoothAdapter.cancelDiscovery();
        if (mTvSearch != null) {
            mTvSearch.setText("搜索");
        }
    }

    public void unregisterDeviceReceiver() {
        getActivity().unregisterReceiver(deviceReceiver);
    }

    /**
     * useTimeData is stored under "data" and parsed in initData as BsUseTimeEntity JSON.
     */
    public static BluetoothConnentFragment newInstance(String useTimeData) {
        BluetoothConnentFragment fragment = new BluetoothConnentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", useTimeData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Changes the adapter's data, so it runs on the main thread: classic results call it from the
     * receiver and LE results through the handler.
     */
    protected void addDeviceName(String dName) {
        names.add(dName);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Message codes for handler; they only need to differ from one another.
     */
    private final static int BLUETOOTH_START_DISCOVERY = 2;
    private final static int BLUETOOTH_ADD_NAME = 0;
    private final static int BLUETOOTH_CREATE_BOND = 4;
    private final static int BLUETOOTH_TIME_OUT = 1;

    /**
     * Created with no Looper argument, so it delivers messages on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String name = null;
            switch (msg.what) {
                case BLUETOOTH_START_DISCOVERY:
                    if (bluetoothAdapter != null)
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Polls isEnabled once a second, up to 15 times (about 15 s), then
                                // calls startDiscovery whether or not the adapter came on.
                                int num = 0;
                                try {
                                    while (!bluetoothAdapter.isEnabled() && num < 15) {
                                        num++;
                                        Thread.sleep(1000);
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                bluetoothAdapter.startDiscovery();
                            }
                        }).start();
                    break;
                case BLUETOOTH_ADD_NAME:
                    // onLeScan has already stored the device and its mark, so only the name is
                    // appended here.
                    name = ((BluetoothDevice) msg.obj).getName();
                    addDeviceName(name);
                    break;
                case BLUETOOTH_TIME_OUT:
                    // This dialog is dismissed by the bonded branch below or by the 10 s fallback
                    // in onItemClick.
                    showCancelableLoadingDialog(getResources().getString(R.string.matching), false);
                    break;
                case BLUETOOTH_CREATE_BOND:
                    if (getActivity() == null) break;
                    // Each poll looks up the device and mark again from the stored row index.
                    final int idx = msg.arg1;
                    BluetoothDevice device = devices.get(idx);
                    if (bleMode == 0) {
                        bleMark = "false";
                    } else if (bleMode == 1) {
                        bleMark = marks.get(idx);
                    }

                    // While bonding is in progress, poll again in 1 s. Once bonded, dismiss the
                    // dialog and open the monitor. With no bond, request one; that branch does not
                    // re-queue the message, so any later opening comes from the 10 s fallback.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                        Message message = new Message();
                        message.arg1 = idx;
                        message.what = BLUETOOTH_CREATE_BOND;
                        handler.sendMessageDelayed(message, 1000);
                    } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        dismissLoadingDialog();
                        FhStorage.deviceName = device.getName();
                        Intent intent = new Intent(getActivity(), FhMonitorTocoActivity.class);
                        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                        intent.putExtra("android.bluetooth.device.extra.BLEMARK", bleMark);
                        getActivity().startActivity(intent);
                        ActivityTransitions.applyForwardTransition(getActivity());
                    } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        try {
                            // createBond is called through reflection; its Boolean result is not
                            // used and every exception is only printed.
                            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                            Boolean returnValue = (Boolean) createBondMethod.invoke(device);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**声明一个lescanCallback处理蓝牙扫描返回的设备事件*/
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice mbledevice, int rssi, byte[] scanRecord) {

            // Checks run in order: already listed, missing name or address, then a name FhStorage
            // does not accept as a monitor.
            String deName = mbledevice.getName();
            String deMac = mbledevice.getAddress();
            if (devices.contains(mbledevice)) return;

            if (deName == null || deName.length() == 0
                    || deMac == null) {
                return;
            }

            if (!FhStorage.isMonitorName(deName)) {
                return;
            }

            // The device is added here on the callback's thread, while its name is added later
            // through the handler.
            devices.add(mbledevice);

            String str = "";
            // Bytes are appended as two hex digits each, e.g. 0x0a adds "0a" and 0xff adds "ff".
            for (int i = 0; i < scanRecord.length; ++i) {
                int aa = scanRecord[i] & 0xff;
                str += String.format("%02x", aa);
            }
            // markFlag is true when the hex text of the whole scan record contains this fixed
            // pattern. It is stored as "true" or "false" at the same index as the device.
            markFlag = str.contains("ffa8111021");
            marks.add(String.valueOf(markFlag));

            // The name goes through the handler, so only that handler's thread changes names and
            // the adapter.
            Message message = Message.obtain();
            message.what = BLUETOOTH_ADD_NAME;
            message.obj = mbledevice;
            handler.sendMessage(message);
        }
    };

    private BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // On API 18 and up, only classic and dual-mode devices are kept; LE-only and
                // unknown types are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    if (device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC
                            && device.getType() != BluetoothDevice.DEVICE_TYPE_DUAL)
                        return;
                }
                // Discovery can report the same device more than once; each is listed only once.
                if (devices.contains(device))
                    return;

                String dName = device.getName();
                if (TextUtils.isEmpty(dName))
                    return;
                if (!FhStorage.isMonitorName(dName)) {
                    return;
                }

                // Name and device are added together here, which keeps names and devices the same
                // length and in the same order.
                addDeviceName(dName);
                devices.add(device);
            }
        }
    };

    /**
     * Uses the deprecated startLeScan and stopLeScan with the one callback field, so a stop
     * removes the callback registered by the matching start.
     */
    private void setLeScanning(boolean enable) {
        if (enable) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.startLeScan(leScanCallback);
            }
        } else {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        }
    }

    private void enableBluetooth() {
        if (bluetoothAdapter == null) {
            ToastUtils.showCustomToast(getResources().getString(R.string.connect_unsupport_bt));
            return;
        }
        // enable() only requests the change; the adapter turns on asynchronously.
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }


    /**
     * 弹出预产期
     */
    private void showDatePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        // The selectable range runs from now to one year ahead, and now is also the default
        // selection.
        endDate.add(Calendar.YEAR,1);

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvTime.setText("预产期：" + DateUtil.formatDate(date,"yyyy-MM-dd"));
            }
        })
                .setTitleText("选择日期")//标题
                //年月日时分秒 (true = 显示 , false = 不显示)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.base_black_4A4A4A))
                .setTextColorCenter(getResources().getColor(R.color.base_black_4A4A4A))
                .setRangDate(startDate,endDate)//可选时间范围
                .setDate(startDate)//默认选中的时间
                .setLabel("年", "月", "日", "", "", "")//单位
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // The back key does not dismiss the picker.
        pvTime.setKeyBackCancelable(false);

        Dialog mDialog = pvTime.getDialog();
        if (null != mDialog) {
            //调整弹出框的布局，贴底显示
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (null != dialogWindow) {
                //设置宽度充满全屏
                WindowManager.LayoutParams winParams = dialogWindow.getAttributes();
                winParams.width = ScreenUtils.getScreenWidth(getActivity());
                dialogWindow.setAttributes(winParams);
                //动画
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //底部显示，默认居中
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }
}
