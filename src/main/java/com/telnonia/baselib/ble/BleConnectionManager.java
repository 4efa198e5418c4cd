/*
 * Connects to one classic Bluetooth device chosen by address, using a BluetoothConnector whose
 * callbacks arrive in the inner ConnectionCallback. setDevice stores the name and address, and for
 * names containing "PC-100" calls connectByAddress. That method turns the adapter on, then
 * connects straight to a bonded device with that address or else starts discovery, where
 * onDeviceFound bonds with or connects to the matching device. Progress goes to the caller's
 * Handler as empty messages with what codes 0 to 7. The connector, state, socket and socketReady
 * are static and shared by every instance, and pendingDisconnect, set by cancelConnect, makes
 * onConnected close a socket as soon as it opens.
 */
package com.telnonia.baselib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import bluetooth.classic.link.BluetoothConnector;
import bluetooth.classic.link.ConnectorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class BleConnectionManager {
    private Context context;

    private Handler handler;

    /**
     * Static, so each newly constructed manager replaces the connector, and its callback, that all
     * instances use.
     */
    private static BluetoothConnector connector;
    public boolean pendingDisconnect = false;
    public String deviceName = "";
    public String deviceAddress = "";
    private List<BluetoothDevice> knownDevices = new ArrayList<>();
    private boolean scanning = false;
    private boolean timedOut = false;
    private Timer timer;
    /**
     * Values used here: 0 lets connectByAddress start, 1 is set when discovery starts, 3 when
     * bonding or connecting starts, and 4 in onConnected.
     */
    public static int state;
    public static BluetoothSocket socket;
    public static boolean socketReady;

    static {
        String[] deviceModels = {"PC_300SNT", "PC-200", "PC-100"};
    }

    public BleConnectionManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.connector = new BluetoothConnector(this.context, new ConnectionCallback());
    }

    private class ConnectionCallback implements ConnectorCallback {
        private ConnectionCallback() {
        }

        @Override
        public void onConnected(BluetoothSocket connectedSocket) {
            // State, socket and socketReady are set before the pendingDisconnect check because
            // disconnect() closes only a stored socket whose socketReady is true; disconnect also
            // sets state 0 and sends message 7.
            BleConnectionManager.state = 4;
            BleConnectionManager.socketReady = true;
            BleConnectionManager.socket = connectedSocket;
            if (BleConnectionManager.this.pendingDisconnect) {
                BleConnectionManager.state = 0;
                BleConnectionManager.this.disconnect();
                BleConnectionManager.socketReady = false;
                BleConnectionManager.this.pendingDisconnect = false;
                return;
            }
            BleConnectionManager.this.handler.sendEmptyMessage(3);
        }

        @Override
        public void onConnectFailed(String message) {
            BleConnectionManager.socket = null;
            // scanning is false after a direct connect to a bonded device, so that failure starts
            // discovery once; a failure while scanning is true ends the attempt with message 4 and
            // state 0.
            if (BleConnectionManager.this.scanning) {
                BleConnectionManager.state = 0;
                BleConnectionManager.this.handler.sendEmptyMessage(4);
            } else {
                BleConnectionManager.state = 1;
                BleConnectionManager.this.scanning = true;
                BleConnectionManager.this.handler.sendEmptyMessage(1);
                BleConnectionManager.connector.startDiscovery();
            }
        }

        @Override
        public void onDiscoveryFinished(List<BluetoothDevice> devices) {
            int i = BleConnectionManager.state;
            // Keeps state 3 or 4 so a bond or connection started from onDeviceFound is not reset;
            // any other state returns to 0, which connectByAddress needs before it starts again.
            if ((i != 3) && (i != 4)) {
                BleConnectionManager.state = 0;
            }
            BleConnectionManager.this.handler.sendEmptyMessage(6);
        }

        @Override
        public void onDeviceFound(final BluetoothDevice device) {
            if (device != null) {
                String address = device.getAddress();
                // Matches against the deviceAddress field set by setDevice, not the address
                // argument passed to connectByAddress.
                if (TextUtils.equals(BleConnectionManager.this.deviceAddress, address)) {
                    try {
                        // If createBond returns false, nothing more happens for this device.
                        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                            if (device.createBond()) {
                                BleConnectionManager.state = 3;
                                BleConnectionManager.this.handler.sendEmptyMessage(2);
                                BleConnectionManager.this.handler.postDelayed(new Runnable() {
                                    public void run() {
                                        BleConnectionManager.connector.connect(device);
                                    }
                                }, 5000L);
                                return;
                            }
                        } else if (TextUtils.equals("PC-100", device.getName())) {
                            BleConnectionManager.state = 3;
                            BleConnectionManager.this.handler.sendEmptyMessage(2);
                            BleConnectionManager.connector.connect(device);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onStateChanged(int status) {
        }
    }

    // Turns the adapter on if needed and waits for it, giving up after 10 seconds.
    private boolean enableAdapter() {
        // Cleared first so a timeout from an earlier call cannot fail this one; if the adapter is
        // already on, the method returns true at once.
        this.timedOut = false;
        if (!this.connector.isEnabled()) {
            this.handler.sendEmptyMessage(0);
            this.connector.enable();
            this.timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    BleConnectionManager.this.timedOut = true;
                    BleConnectionManager.this.handler.sendEmptyMessage(5);
                }
            };
            // After 10000 ms the timer sets timedOut and sends message 5; the loop below polls
            // every 100 ms, blocking the calling thread until the adapter is on or the timer
            // fires.
            this.timer.schedule(timerTask, 10000L);
            while (!this.connector.isEnabled()) {
                if (this.timedOut)
                    break;
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            this.timer.cancel();
        }
        return !this.timedOut;
    }

    public void setDevice(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        // A null deviceName throws here. Other names never connect; they only broadcast a
        // "disconnect" intent with flag 1.
        if (this.deviceName.contains("PC-100")) {
            connectByAddress(deviceAddress);
        } else {
            context.sendBroadcast(new Intent("disconnect").putExtra("flag", 1));
        }

    }

    public void cancelConnect() {
        // Acts only in state 1 or 3. Setting scanning makes a later onConnectFailed end with
        // message 4 instead of starting discovery again.
        if ((state == 1) || (state == 3)) {
            this.scanning = true;
            this.connector.cancel();
            this.pendingDisconnect = true;
            socketReady = false;
        }
    }

    // Connects directly to a bonded device with the given address, otherwise starts discovery.
    public void connectByAddress(String address) {
        // Ignored unless state is 0, so a call during discovery or while connecting does nothing.
        if (state == 0) {
            socket = null;
            this.pendingDisconnect = false;
            if (enableAdapter()) {
                Set<BluetoothDevice> bondedDevices = this.connector.getBondedDevices();
                if ((bondedDevices != null) && (bondedDevices.size() > 0)) {
                    for (BluetoothDevice device : bondedDevices) {
                        device.getAddress();
                        if ((TextUtils.equals(address, device.getAddress())) &&
                                (!isKnownDevice(device))) {
                            this.scanning = false;
                            state = 3;
                            this.handler.sendEmptyMessage(2);
                            this.connector.connect(device);
                            return;
                        }
                    }
                }
                state = 1;
                this.handler.sendEmptyMessage(1);
                this.connector.startDiscovery();
                this.scanning = true;
            }
        }
    }

    private boolean isKnownDevice(BluetoothDevice device) {
        if (this.knownDevices.size() > 0) {
            for (BluetoothDevice knownDevice : this.knownDevices) {
                String str = knownDevice.getAddress();
                if (str.equals(device.getAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void disconnect() {
        // Does nothing unless a socket is stored and ready; clearing socketReady first makes a
        // repeated call a no-op.
        if ((socket != null) && (socketReady)) {
            socketReady = false;
            state = 0;
            connector.disconnect(socket);
            handler.sendEmptyMessage(7);
            return;
        }
    }
}
