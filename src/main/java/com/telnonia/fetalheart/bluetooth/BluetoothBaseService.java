/*
 * Defines the contract for a bound Android Bluetooth service. Every method here either does
 * nothing or returns a fixed value, so a subclass overrides the ones it needs. Results go back
 * through a ServiceCallback, which receives parsed frames, status strings and alert text.
 */
package com.telnonia.fetalheart.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import fetal.monitor.protocol.data.FhrFrame;

/**
 * 蓝牙连接基类
 */
public class BluetoothBaseService extends Service {

    public interface ServiceCallback {
        void onData(FhrFrame frame);

        void onStatus(String status);

        void onAlert(String info);
    }

    public BluetoothBaseService() {
        new LocalBinder();
    }

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // With a null binder, clients cannot bind to this base class. A subclass has to override
        // this method to be bindable.
        return null;
    }

    synchronized public void connect() {

    }

    public void disconnect() {

    }

    public void setDevice(BluetoothDevice device) {

    }

    public void sendString(String content) {
    }

    public void sendCommand(int command) {

    }

    public void setCallback(ServiceCallback cb) {

    }

    public void setBusy(boolean busy) {
    }

    public boolean isBusy() {
        // The base class never reports itself as busy.
        return false;
    }

    public void start() {
    }

    public void stop() {
    }

    public void write(byte[] cmd) {
    }
}
