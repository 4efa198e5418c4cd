/*
 * Runs a dialog that scans for nearby Bluetooth LE devices and, once one is tapped, connects to it
 * through BluetoothLeService to read its details before handing it back. Scan hits stronger than
 * -60 dBm that the adapter does not skip are added to the list. isBindingDevice blocks further
 * hits until completeSession has handled the current one. Binding is a chain: handler message 4
 * binds or initializes the service and connects, then gattReceiver reacts to each GATT broadcast
 * in turn (connected, services discovered, notification set, command response, device info).
 * Success, failure and timeout all end in finishScan, which disconnects first when connected so
 * that completeSession runs from the disconnect broadcast, and resetState then clears the
 * per-session flags.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.comm.BluetoothChecker;
import com.cynenix.mirhythm.ble.BleCommands;
import com.cynenix.mirhythm.ble.GattUuids;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.bean.DataManager;
import com.cynenix.mirhythm.config.Logger;
import com.cynenix.mirhythm.service.BluetoothLeService;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.JsonUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.view.adapter.BleDeviceAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class DFragmentDeviceList extends BaseDFragment
{
  private BluetoothAdapter bluetoothAdapter;

  private BluetoothLeScanner bleScanner;

  private Toolbar toolbar;

  private ListView deviceListView;

  private Button scanButton;

  private ProgressBar progressBar;

  /**
   * True from startBinding until resetState; it decides whether the back key, failures and
   * completeSession treat the session as a bind rather than a scan.
   */
  private boolean bindingStarted;

  /**
   * Set only by the device-info broadcast; completeSession reports success only when it is true,
   * so the timeout and failure paths clear it.
   */
  private boolean deviceInfoSet;

  private BluetoothChecker bleScanHelper;

  private boolean scanning;

  private BleDeviceAdapter deviceAdapter;

  private BleDeviceBean selectedDevice;

  /**
   * Read by completeSession during a scan: when true, selectedDevice is added to the list.
   */
  private boolean deviceFound;

  /**
   * While true, onDeviceFound ignores scan results; it is set on the first accepted hit or when
   * binding starts, and cleared in resetState.
   */
  private boolean isBindingDevice;

  private BluetoothGattCharacteristic writeCharacteristic;

  private BluetoothGattCharacteristic notifyCharacteristic;

  private boolean serviceBound;

  private Timer timeoutTimer;

  private String deviceAddress;

  private BluetoothLeService bleService;

  /**
   * Follows the connect and disconnect broadcasts and is not cleared by resetState; finishScan
   * disconnects instead of completing directly while it is true.
   */
  private boolean gattConnected;

  /**
   * Recomputed by discoverCharacteristics; true only when the write, notify and four info
   * characteristics were all found.
   */
  private boolean servicesDiscovered = false;

  /**
   * Stores the new fragment in the inherited static instance before returning it.
   */
  public static BaseDFragment newInstance()
  {
    instance = new DFragmentDeviceList();

    return instance;
  }

  @Override protected int getLayoutId()
  {
    return R.layout.ble_scan;
  }

  @Override protected void parseArguments(Bundle arguments)
  {
    // The receiver is registered here and unregistered only in onDestroy, so it stays active for
    // the whole life of the fragment, not just while visible.
    BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    //获取蓝牙对象
    bluetoothAdapter = bluetoothManager.getAdapter();
    bleScanner = bluetoothAdapter.getBluetoothLeScanner();//新版本蓝牙扫描对象

    // 判断本机蓝牙是否开启
    bleScanHelper = new BluetoothChecker(activity, handler, bluetoothAdapter);
    // From Android 13 an export flag is passed; RECEIVER_NOT_EXPORTED stops other apps from
    // sending to this receiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      activity.registerReceiver(gattReceiver, buildGattFilter(), Context.RECEIVER_NOT_EXPORTED);
    } else {
      activity.registerReceiver(gattReceiver, buildGattFilter());
    }

    deviceAdapter = new BleDeviceAdapter(activity);
  }

  @Override protected void initViews()
  {
    toolbar = (Toolbar) findView(R.id.ble_scan_toolbar);
    deviceListView = (ListView) findView(R.id.devices_listview);
    scanButton = (Button) findView(R.id.device_scan_btn);
    progressBar = (ProgressBar) findView(R.id.scan_progress);
  }

  @Override protected void initData()
  {
    toolbar.setTitle(R.string.ble_scanned_title);
    //扫描到的设备列表适配器
    deviceListView.setAdapter(deviceAdapter);
    deviceAdapter.notifyDataSetChanged();
  }

  @Override protected void initListeners()
  {
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener()
    {
      //拦截Dialog回退键，刷新扫描结果列表代替
      @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
      {
        // Only the back key's down event is consumed; the up event and other keys return false and
        // get default handling. During a scan it stops scanning, during a bind it forces the
        // failure path through clearDeviceInfoFlag, and otherwise it closes the dialog.
        boolean isProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
            && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
          if (scanning)
          {
            setScanning(false);//停止扫描
          }
          else if (bindingStarted)
          {
            Logger.logMessage("LogUtil-Device-list-KEYCODE_BACK", "fail");
            clearDeviceInfoFlag();
          }
          else
          {
            dismiss();//对话框消失
          }
          isProcessed = true;
        }

        return isProcessed;
      }
    });

    //点击事件，“开始扫描”和“停止扫描”
    scanButton.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        // Taps are ignored while a bind is running, so scanning cannot restart underneath it.
        if (!bindingStarted)
        {
          setScanning(!scanning);
        }
      }
    });

    //绑定蓝牙Item点击事件
    deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
      {
        selectedDevice = deviceAdapter.getDevice(i);
        if (selectedDevice == null)
        {
          return;
        }

        // Devices without a name are not bound. The adapter is switched on first in case Bluetooth
        // was turned off after scanning.
        if (selectedDevice.getName() != null)
        {
          if (!bluetoothAdapter.isEnabled())
          {
            bluetoothAdapter.enable();
          }

          deviceAddress = selectedDevice.getAddress();

          setBindingState(true);
        }
      }
    });
  }

  @Override public void onPause()
  {
    super.onPause();
    // The pending 18 s auto-stop is dropped so it cannot fire after the fragment is paused.
    handler.removeCallbacks(stopScanRunnable);
    if (scanning)
    {
      stopScan();
    }
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
    // unregisterReceiver throws IllegalArgumentException when the receiver is not registered; it
    // is printed instead of breaking teardown.
    try
    {
      activity.unregisterReceiver(gattReceiver);
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
  }

  /**控制扫描流程*/
  private void setScanning(boolean scan)
  {
    // With Bluetooth off, the requested state is dropped and BluetoothChecker checks Bluetooth
    // instead. Otherwise the dialog is non-cancelable for the whole scan and cancelable again once
    // it stops.
    if (!bluetoothAdapter.isEnabled())
    {
      bleScanHelper.checkBluetooth();//检查蓝牙是否开启
    }
    else if (scan)
    {
      getDialog().setCancelable(false);
      startScan();//开始扫描
    }
    else
    {
      getDialog().setCancelable(true);
      stopScan();//停止扫描
    }
  }

  /**
   * Binding locks the dialog against cancellation; false is reached only from completeSession.
   */
  private void setBindingState(boolean binding)
  {
    if (binding)
    {
      getDialog().setCancelable(false);
      startBinding();
    }
    else
    {
      getDialog().setCancelable(true);
      endBinding();
    }
  }

  /**开始绑定*/
  private void startBinding()
  {
    isBindingDevice = true;
    bindingStarted = true;

    // Emptied so info characteristics from an earlier session do not count toward the four that
    // discoverCharacteristics expects.
    commandQueue.clear();//命令队列清空

    progressBar.setVisibility(View.VISIBLE);
    toolbar.setTitle(R.string.ble_binding_title);
    deviceListView.setEnabled(false);
    scanButton.setEnabled(false);

    // Message 4 either binds the service or connects to deviceAddress.
    handler.sendEmptyMessageDelayed(4, 80);

    Logger.logMessage("LogUtil-Device-list-setBindingState", "isBindingDevice=" + isBindingDevice);
  }

  /**结束绑定*/
  private void endBinding()
  {
    toolbar.setTitle(R.string.ble_scanned_title);
    progressBar.setVisibility(View.GONE);
    deviceListView.setEnabled(true);
    scanButton.setEnabled(true);
  }

  /**开始扫描，改变UI，清除之前的设备，重新扫描*/
  private void startScan()
  {
    // Each scan starts from an empty list.
    deviceAdapter.clearDevices();
    deviceAdapter.notifyDataSetChanged();
    scanning = true;

    progressBar.setVisibility(View.VISIBLE);
    deviceListView.setEnabled(false);
    toolbar.setTitle(R.string.ble_scanning_title);
    scanButton.setText(activity.getResources().getString(R.string.ble_stop_scan));

    // Stops scanning after a pre-defined scan period.
    handler.postDelayed(stopScanRunnable, 18 * 1000);

    // The scan stops on its own after 18 s through stopScanRunnable, posted just above; the
    // scanner itself starts 100 ms later on the handler.
    handler.postDelayed(new Runnable()
    {
      @Override public void run()
      {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
          bluetoothAdapter.startLeScan(leScanCallback);
        }
        else
        {
          // A result matching any one filter is reported, so the empty filter alone already admits
          // every device, alongside the service-UUID filter.
          List<ScanFilter> filters = new ArrayList();
          // scan any device
          ScanFilter noFilter = new ScanFilter.Builder().build();
          filters.add(noFilter);

          // scan devices advertising the service UUID
          ScanFilter filter = new ScanFilter.Builder()
              .setServiceUuid(ParcelUuid.fromString(GattUuids.SERVICE_UUID.toString()))
              .build();
          filters.add(filter);
          ScanSettings settings = new ScanSettings.Builder().build();
          // getBluetoothLeScanner was read in parseArguments and may be null if Bluetooth was off
          // then; in that case no scan is started.
          if (bleScanner != null)
          {
            bleScanner.startScan(filters, settings, scanCallback);
          }
        }
      }
    }, 100);

    String persistDeviceStr =
        AppPreferences2.getInstance().getPersistDevice();
    // When the persisted device has type 1 (the type set below when bit 0 of byte 4 of the command
    // response is on), a toast is shown and BluetoothLeService is stopped as the new scan begins.
    if (!StringUtils2.isBlank(persistDeviceStr) &&
        JsonUtil.fromJson(persistDeviceStr, BleDeviceBean.class).getType()
            == 1)
    {
      EcgFileUtil.showToast(
          activity, getString(R.string.net_realtime_custody_will_close), Toast.LENGTH_SHORT,
          Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      activity.getApplicationContext().stopService(
          new Intent(activity.getApplicationContext(), BluetoothLeService.class));
    }
  }

  /**停止扫描*/
  private void stopScan()
  {
    scanning = false;
    handler.removeCallbacks(stopScanRunnable);

    // The scanner is stopped on a new thread; the UI and state updates below do not wait for it.
    new Thread(new Runnable()
    {
      @Override public void run()
      {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
          bluetoothAdapter.stopLeScan(leScanCallback);
        }
        else if (bleScanner != null)
        {
          bleScanner.stopScan(scanCallback);
        }
      }
    }).start();

    progressBar.setVisibility(View.GONE);
    deviceListView.setEnabled(true);
    toolbar.setTitle(R.string.ble_scanned_title);
    scanButton.setText(activity.getResources().getString(R.string.ble_scanned_title));

    // Runs finishScan with deviceFound cleared, so nothing is added and any open connection is
    // closed.
    finishWithoutDevice();
  }

  private ScanCallback scanCallback = new ScanCallback()
  {

    @Override public void onScanResult(int callbackType, ScanResult result)
    {
      onDeviceFound(result.getRssi(), result.getDevice());

    }

    @Override public void onBatchScanResults(List<ScanResult> results)
    {
      // Only the first batch result is logged; batch results are not added to the list.
      String scanDevice = "" + results.get(0).getDevice();
      Logger.logMessage("scan_device", scanDevice);
    }

    @Override public void onScanFailed(int errorCode)
    {
      String scanDevice = "" + errorCode;
      Logger.logMessage("scan_device", scanDevice);

    }
  };

  private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback()
  {
    @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
      onDeviceFound(rssi, device);
    }
  };

  /**发现蓝牙设备*/
  private void onDeviceFound(int rssi, BluetoothDevice device)
  {
    // Example: rssi -55 passes, while -60 and weaker are rejected. Hits are also ignored unless a
    // scan is running and no device is already pending.
    if (scanning && !isBindingDevice)
    {
      if (rssi > -60)
      {
        selectedDevice = new BleDeviceBean(device);
        if (!deviceAdapter.shouldSkipDevice(selectedDevice))//未配对设备
        {
          deviceFound = true;
          // Set so that later results are ignored until completeSession adds this device and
          // resetState clears the flag.
          isBindingDevice = true;
          //加入设备列表
          finishScan();
        }
      }
    }
  }

  /**处理蓝牙返回的各种消息，状态*/
  private Handler handler = new Handler()
  {
    // Receives this class's own step messages; BluetoothChecker also holds this handler. Message 1
    // turns Bluetooth on and retries scanning 20 ms later.
    @Override public void handleMessage(Message message)
    {
      switch (message.what)
      {
        case 1://蓝牙没打开
          bluetoothAdapter.enable();

          handler.postDelayed(new Runnable()
          {
            @Override public void run()
            {
              setScanning(true);//蓝牙打开后，扫描
            }
          }, 20);
          break;

        case 3://开始扫描
          setScanning(true);
          break;

        case 4://开始绑定设备
          // The first pass usually finds no bound service and binds; onServiceConnected then sends
          // message 4 again to take this branch. If initialize fails, a bind ends through
          // clearDeviceInfoFlag and a scan through finishWithoutDevice.
          if (serviceBound)
          {
            if (!bleService.initialize())
            {
              if (bindingStarted)//如果绑定设备
              {
                Logger.logMessage("LogUtil-Device-list-mBluetoothLeService.initialize()", "fail");
                clearDeviceInfoFlag();
              }
              else
              {
                if (scanning)//如果扫描设备
                {
                  finishWithoutDevice();
                }
              }
            }
            else
            {
              // The 9 s timeout is armed before connecting and cancelled by finishScan.
              startScanTimeout();
              bleService.connect(deviceAddress);
            }
          }
          else
          {
            bindBleService();
          }
          break;

        case 5://开启蓝牙通知特征
          if (bleService != null)
          {
            // Completion arrives as ACTION_GATT_NOTIFICATION_SET.
            bleService.enqueueNotification(notifyCharacteristic, true);
          }
          break;

        // Sent when the required characteristics were not all found; it ends the session without a
        // device.
        case 6:
          if (bindingStarted)
          {
            clearDeviceInfoFlag();
          }
          else
          {
            finishWithoutDevice();
          }
          break;

        // Sent by finishWithoutDevice and the battery-level broadcast; message 8 is sent once the
        // device-info outcome is known.
        case 7:
          finishScan();
          break;

        case 8:
          finishScan();
          break;

        case 9:
          if ((bleService != null) && (writeCharacteristic != null))
          {
            bleService.readCharacteristic(writeCharacteristic);
          }
          else
          {
            finishWithoutDevice();
          }
          break;

        // Failure outcome of a bind that ended without device info: the list is emptied and an
        // error snackbar shown.
        case 10:
          deviceAdapter.clearDevices();
          deviceAdapter.notifyDataSetChanged();
          EcgFileUtil.showSnackbar(scanButton,
              getResources().getString(R.string.error_ble_bind_device_fail));
          break;
      }
    }
  };

  private Runnable stopScanRunnable = new Runnable()
  {
    @Override public void run()
    {
      setScanning(false);//停止扫描
    }
  };

  private final ServiceConnection serviceConnection = new ServiceConnection()
  {
    @Override public void onServiceConnected(ComponentName name, IBinder service)
    {
      bleService = ((BluetoothLeService.LocalBinder) service)
          .getService();
      serviceBound = true;

      // Sent again now that serviceBound is true, so the connect branch of message 4 runs.
      handler.sendEmptyMessage(4);
    }

    @Override public void onServiceDisconnected(ComponentName name)
    {
    }
  };

  private final BroadcastReceiver gattReceiver = new BroadcastReceiver()
  {
    @Override public void onReceive(Context context, Intent intent)
    {
      final String action = intent.getAction();
      if (action == null)
      {
        return;
      }

      if (action.equals("com.cynenix.bluenrg.ACTION_GATT_CONNECTED"))
      {
        gattConnected = true;
        if (bleService != null)
        {
          // The next step after connecting; its result comes back as
          // ACTION_GATT_SERVICES_DISCOVERED.
          bleService.discoverServices();
        }

      }
      else if (action.equals("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED"))
      {
        gattConnected = false;
        // Every disconnect completes the session, whether finishScan requested it or the link
        // dropped.
        completeSession();
      }
      else if (action.equals("com.cynenix.bluenrg.ACTION_GATT_SERVICES_DISCOVERED"))
      {
        if (bleService != null)
        {
          // After collecting the characteristics, notifications are enabled if all were found;
          // otherwise message 6 ends the session.
          discoverCharacteristics(bleService.getGattServices());
          if (servicesDiscovered)
          {
            handler.sendEmptyMessage(5);
          }
          else
          {
            Logger.logMessage("LogUtil-Device-list-isServiceDiscovered", "fail");
            handler.sendEmptyMessage(6);
          }
        }
      }
      else if (action.equals("com.cynenix.bluenrg.ACTION_GATT_NOTIFICATION_SET"))
      {
        if (bleService != null && notifyCharacteristic != null)
        {
          // Once notifications are on, the query command is written through the notify
          // characteristic.
          notifyCharacteristic.setValue(BleCommands.QUERY_COMMAND);
          bleService.enqueueWrite(notifyCharacteristic);
        }
      }
      else if (action.equals("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE"))
      {
        final byte[] commandsResponse =
            intent.getByteArrayExtra("ble_commands_response");
        // The response must be longer than 4 bytes. Bit 0 of byte 4 marks type 1: 0x03 sets it,
        // 0x02 leaves the type unchanged. The queued info characteristics are read in either case.
        if (commandsResponse != null && commandsResponse.length > 4
            && (commandsResponse[4] & 1) != 0x00)
        {
          if (selectedDevice != null)
          {
            //表示为监护仪
            selectedDevice.setType(1);
          }
        }
        if (bleService != null)
        {
          bleService.readCharacteristicQueue(commandQueue);
        }
      }
      else if ("com.cynenix.bluenrg.ACTION_GATT_DEVICE_INFO_SET".equals(action))
      {
        // Message 8 leads to finishScan, then disconnect, then completeSession, which sees
        // deviceInfoSet and reports success.
        deviceInfoSet = true;
        handler.sendEmptyMessage(8);
      }
      else if ("com.cynenix.bluenrg.ACTION_GATT_BATTERY_LEVEL".equals(action))
      {
        //设备电量
        byte extra =
            intent.getByteExtra("devices_battary_level", (byte) 100);
        // The level defaults to 100 when the extra is missing. The device is marked found and
        // message 7 finishes the session.
        if (selectedDevice != null)
        {
          selectedDevice.setmBattary(extra);//设备电量
          deviceFound = true;
          handler.sendEmptyMessage(7);

        }
      }
    }
  };

  /**
   * Lists exactly the seven actions that gattReceiver handles.
   */
  private static IntentFilter buildGattFilter()
  {
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_CONNECTED");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_SERVICES_DISCOVERED");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_NOTIFICATION_SET");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_DEVICE_INFO_SET");
    intentFilter.addAction("com.cynenix.bluenrg.ACTION_GATT_BATTERY_LEVEL");

    return intentFilter;
  }

  private void bindBleService()
  {
    Intent serviceIntent = new Intent(activity, BluetoothLeService.class);
    // BIND_AUTO_CREATE creates the service if needed; binding completes in onServiceConnected.
    activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Holds the info characteristics in discovery order for readCharacteristicQueue; cleared at bind
   * start and in resetState.
   */
  private Queue<BluetoothGattCharacteristic> commandQueue =
      new LinkedList<BluetoothGattCharacteristic>();

  private void discoverCharacteristics(List<BluetoothGattService> gattServices)
  {
    // A null or empty list returns at once and leaves servicesDiscovered as it was.
    if (gattServices == null || gattServices.size() == 0)
    {
      return;
    }

    for (BluetoothGattService gattService : gattServices)
    {
      List<BluetoothGattCharacteristic> gattCharacteristics =
          gattService.getCharacteristics();
      for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics)
      {
        UUID characteristicUuid = gattCharacteristic.getUuid();
        if (GattUuids.NOTIFY_CHARACTERISTIC_UUID.equals(characteristicUuid))//数据通知特征
        {
          notifyCharacteristic = gattCharacteristic;
        }
        else if (GattUuids.FIRST_INFO_CHARACTERISTIC_UUID.equals(characteristicUuid))
        {
          commandQueue.add(gattCharacteristic);
        }
        else if (GattUuids.SECOND_INFO_CHARACTERISTIC_UUID.equals(characteristicUuid))
        {
          commandQueue.add(gattCharacteristic);
        }
        else if (GattUuids.THIRD_INFO_CHARACTERISTIC_UUID.equals(characteristicUuid))
        {
          commandQueue.add(gattCharacteristic);
        }
        else if (GattUuids.FOURTH_INFO_CHARACTERISTIC_UUID.equals(characteristicUuid))
        {
          commandQueue.add(gattCharacteristic);
        }
        else if (GattUuids.CONTROL_CHARACTERISTIC_UUID.equals(characteristicUuid))//指令控制特征
        {
          writeCharacteristic = gattCharacteristic;
        }
      }

      // Checked after each service, but the fields accumulate across services, so the value after
      // the last service decides. The queue must hold exactly four: if the info characteristics
      // are split over two services, it becomes true after the second.
      if ((writeCharacteristic != null)
          && (notifyCharacteristic != null)
          && (commandQueue.size() == 4))
      {
        servicesDiscovered = true;
      }
      else
      {
        servicesDiscovered = false;
      }
    }
  }

  private void startScanTimeout()
  {
    // A new Timer is needed after a cancel, because a cancelled Timer cannot take new tasks.
    if (timeoutTimer == null)
    {
      timeoutTimer = new Timer();
    }
    timeoutTimer.schedule(new TimerTask()
    {
      @Override public void run()
      {
        // Runs on the timer thread: the flags are cleared there and finishScan is posted to the UI
        // thread, so a bind ends through message 10.
        deviceFound = false;
        deviceInfoSet = false;
        activity.runOnUiThread(new Runnable()
        {
          @Override public void run()
          {
            finishScan();
          }
        });
      }
    }, 9000);
  }

  private void cancelScanTimeout()
  {
    if (timeoutTimer != null)
    {
      timeoutTimer.cancel();
      timeoutTimer = null;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (requestCode)
    {
      // Request code 1: a cancelled result shows a toast and closes the dialog; any other result
      // starts scanning.
      case 1:
        if (resultCode == Activity.RESULT_CANCELED)
        {
          EcgFileUtil.showToast(activity, getString(R.string.error_ble_opened_fail),
              Toast.LENGTH_SHORT, Gravity.CENTER);
          dismiss();
        }
        else
        {
          setScanning(true);
        }
        break;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  private void finishWithoutDevice()
  {
    deviceFound = false;
    handler.sendEmptyMessage(7);
  }

  /**
   * Forces the failure outcome of a bind: completeSession will see no device info.
   */
  private void clearDeviceInfoFlag()
  {
    deviceInfoSet = false;
    handler.sendEmptyMessage(8);
  }

  private void finishScan()
  {
    // The timeout is dropped first so it cannot finish the same session a second time.
    cancelScanTimeout();

    if (gattConnected)//如果蓝牙连接
    {
      if (bleService != null)
      {
        bleService.disconnect();//断开蓝牙成功后走到UI更新
      }
    }
    else
    {
      completeSession();//UI更新
    }
  }

  private void completeSession()
  {
    // During a scan the device is added only when deviceFound is set; scanning stays true, so
    // later hits can still be added.
    if (scanning)//如果扫描设备
    {
      if (deviceFound)//如果实时查找到设备
      {
        deviceAdapter.addDevice(selectedDevice);//刷新未配对设备列表
        deviceAdapter.notifyDataSetChanged();//更新列表
      }
    }
    else if (bindingStarted)//如果绑定设备
    {
      setBindingState(false);

      if (!deviceInfoSet)
      {
        handler.sendEmptyMessage(10);
      }
      else
      {
        // On success, the bean is stored in DataManager and RESULT_OK with an empty intent is sent
        // to the target fragment before the dialog closes.
        confirmed = true;
        Intent intent = new Intent();
        DataManager.getInstance().setBleDeviceBean(selectedDevice);
        getTargetFragment().onActivityResult(targetRequestCode, Activity.RESULT_OK, intent);
        dismiss();
      }
    }

    // Unbinds only when bound; resetState then clears serviceBound and bleService, so the next
    // bind rebinds.
    if (serviceBound)
    {
      activity.unbindService(serviceConnection);
    }

    resetState();
  }

  /**
   * Leaves scanning, gattConnected, the characteristics and servicesDiscovered untouched.
   */
  private void resetState()
  {
    bindingStarted = false;
    deviceInfoSet = false;
    deviceFound = false;

    isBindingDevice = false;
    serviceBound = false;
    selectedDevice = null;
    deviceAddress = null;
    bleService = null;
    commandQueue.clear();
  }

  public static final boolean isLocationEnabled(Context context)
  {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    // True when either the GPS or the network provider is on.
    return gpsEnabled || networkEnabled;
  }

  @Override public void onResume()
  {
    super.onResume();
    // Android M+ location check
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      // On Android 6 and later, BLE scan results depend on location services, so when they are off
      // the settings screen opens instead, and the Bluetooth check waits for the next resume.
      if (!isLocationEnabled(activity)) {
        Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(viewIntent);
      }
      else
      {
        bleScanHelper.checkBluetooth();
      }
    }
    else
    {
      bleScanHelper.checkBluetooth();//打开蓝牙上设备后扫描
    }
  }
}
