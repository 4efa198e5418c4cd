/*
 * Shared base for device models. Connecting runs through BleManager, and each device object is
 * rewrapped by TorvovikDevice.create before the caller sees it. Each optional operation fails at
 * once through its callback with an OtherException, so a subclass overrides only what its hardware
 * supports. Subclasses have to set converter, since getRecordData delegates to it. Unless
 * overridden, keepData starts true, isReverse answers true and no second data part is offered.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;

import com.torvovik.ble.callback.BatteryCallback;
import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.ble.callback.TorvovikBleWriteCallback;
import com.torvovik.ble.callback.RtcTimeCallback;
import com.torvovik.blecore.BleManager;
import com.torvovik.blecore.R;
import com.torvovik.blecore.callback.BleGattCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.blecore.exception.OtherException;

abstract class SimpleTorvovikDevice implements ITorvovikDevice {
    /**
     * getRecordData dereferences this, so a subclass must set it before that call can work.
     */
    protected IConverter converter;

    protected boolean keepData = true;

    @Override
    public void connect(BleDevice bleDevice, TorvovikBleGattCallback bleGattCallback) {
        // Each BleDevice passed on to bleGattCallback is first wrapped with TorvovikDevice.create.
        BleManager.getInstance().connect(
                bleDevice, new BleGattCallback() {

                    @Override
                    public void onStartConnect() {
                        bleGattCallback.onStartConnect();
                    }

                    @Override
                    public void onConnectFail(BleDevice bleDevice, BleException e) {
                        bleGattCallback.onConnectFail(TorvovikDevice.create(bleDevice), e);
                    }

                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        // Goes through the overridable hook instead of the callback, so a subclass
                        // can act before reporting success, or in place of it.
                        handleConnectSuccess(bleDevice, gatt, status, bleGattCallback);
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        bleGattCallback.onDisConnected(isActiveDisConnected, TorvovikDevice.create(bleDevice), gatt, status);
                    }
                }
        );
    }

    /**
     * 连接成功后的处理，子类可重写
     *
     * @param bleDevice device
     * @param gatt gatt
     * @param status status
     * @param bleGattCallback bleGattCallback
     */
    void handleConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status,
            TorvovikBleGattCallback bleGattCallback) {
        // The default hook reports success at once with the wrapped device.
        bleGattCallback.onConnectSuccess(TorvovikDevice.create(bleDevice), gatt, status);
    }

    @Override
    public void disConnect(BleDevice bleDevice) {
        // Disconnects first and only then releases the device from BleManager; no callback is
        // involved.
        BleManager.getInstance().disconnect(bleDevice);
        BleManager.getInstance().releaseDevice(bleDevice);
    }

    @Override
    public int getDeviceIcon() {
        return R.drawable.ic_unknown_device;
    }

    @Override
    public void getData(DataProvider provider, BleDevice bleDevice,
            TorvovikBleDataCallback bleDataCallback) {
        // Non-resumable by default, so SimpleBLE resets its progress on this path.
        getData(provider, bleDevice, bleDataCallback, false);
    }

    @Override
    public void getData(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback, boolean resumable) {
        // The failure is delivered on the calling thread before getData returns, so callers must
        // not expect the callback to arrive later.
        bleDataCallback.onDataFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void write(BleDevice bleDevice, int protocol, TorvovikBleWriteCallback bleWriteCallback) {
        bleWriteCallback.onWriteFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void getOfflineNumber(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback) {
        bleDataCallback.onDataFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void getOfflineData(BleDevice bleDevice, TorvovikBleWriteCallback bleWriteCallback) {
        bleWriteCallback.onWriteFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void getRtcTime(BleDevice bleDevice, RtcTimeCallback rtcTimeCallback) {
        rtcTimeCallback.onFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void setRtcTime(BleDevice bleDevice, long time, TorvovikBleWriteCallback bleWriteCallback) {
        bleWriteCallback.onWriteFailure(new OtherException("this device not support this method"));
    }

    @Override
    public void getBattery(BleDevice bleDevice, BatteryCallback callback) {
        callback.onError(new OtherException("this device not support this method"));
    }

    @Override
    public byte[] getRecordData(DataProvider provider) {
        // Delegates to the converter, passing the same provider.
        return converter.getRecordData(provider);
    }

    @Override
    public boolean isKeepData() {
        return keepData;
    }

    @Override
    public void setKeepData(boolean keepData) {
        this.keepData = keepData;
    }

    /**
     * Does nothing by default, in line with hasDataPartTwo returning false.
     */
    @Override
    public void getDataPartTwo(BleDevice bleDevice) {
    }

    @Override
    public boolean hasDataPartTwo() {
        return false;
    }

    @Override
    public boolean isReverse() {
        return true;
    }
}
