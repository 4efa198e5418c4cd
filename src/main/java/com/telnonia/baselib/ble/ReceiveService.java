package com.telnonia.baselib.ble;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;

import ble.sdk.command.MeasureCommand;

/**
 * Runs the classic Bluetooth link of the blood-pressure monitor for the measuring screen: a
 * "startDiscovery" broadcast (extras device, address) connects through BleConnectionManager, a
 * "disconnect" broadcast drops the link, and each step of the manager comes back as a
 * "state_change" broadcast whose arg1 names the step.
 */
public class ReceiveService extends Service {
    private static final String[] STATES = {"OPENING", "DISCOVERYING", "CONNECTING", "CONNECTED",
            "CONNECTFILE", "OPENINGFILE", "DISCOVERYED", "BREAKLINK"};

    private BleConnectionManager manager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("startDiscovery".equals(intent.getAction())) {
                String device = intent.getStringExtra("device");
                String address = intent.getStringExtra("address");
                // Enabling the adapter may wait up to 10 s, so the connect runs off the main thread.
                new Thread(() -> manager.setDevice(device == null ? "" : device, address)).start();
            } else if ("disconnect".equals(intent.getAction())) {
                manager.disconnect();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new BleConnectionManager(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 3 && BleConnectionManager.socket != null) {
                try {
                    MeasureCommand.setOutputStream(BleConnectionManager.socket.getOutputStream());
                } catch (IOException e) {
                    MeasureCommand.setOutputStream(null);
                }
            } else if (msg.what == 7) {
                MeasureCommand.setOutputStream(null);
            }
            if (msg.what >= 0 && msg.what < STATES.length) {
                sendBroadcast(new Intent("state_change").setPackage(getPackageName()).putExtra("arg1", STATES[msg.what]));
            }
            return true;
        }));
        IntentFilter filter = new IntentFilter("startDiscovery");
        filter.addAction("disconnect");
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        manager.disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
