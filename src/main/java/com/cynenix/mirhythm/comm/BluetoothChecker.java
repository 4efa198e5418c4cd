/*
 * Checks whether the device supports Bluetooth LE and whether the adapter is enabled, and reports
 * the outcome to a Handler as a message code; it keeps only the context, handler and adapter
 * passed in.
 */
package com.cynenix.mirhythm.comm;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

public class BluetoothChecker {
  private static final String            tag                   = "a";
  private Context                        context               = null;
  private BluetoothAdapter               adapter               = null;
  private Handler                        handler               = null;

  public BluetoothChecker(Context context, Handler handler, BluetoothAdapter adapter) {
    this.context = context;
    this.handler = handler;
    this.adapter = adapter;
  }
  
  /**
   * Reports BLE support (2: none), a disabled adapter (1) or readiness (3) to the handler.
   */
  public void checkBluetooth() {
    // The feature check comes first, so a device without BLE reports 2 even when an adapter is
    // supplied.
    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      handler.sendEmptyMessage(2);
    } else if (adapter != null && !adapter.isEnabled()) {
      handler.sendEmptyMessage(1);
    } else {
    	handler.sendEmptyMessage(3);
    }
  }

  /**
   * Sends 6 to the handler when a service connects; disconnection is ignored.
   */
  private final ServiceConnection serviceConnection = new ServiceConnection() {

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      handler.sendEmptyMessage(6);
    }
  };
}
