/*
 * Declares what the package calls on a device model. That covers connecting and disconnecting a
 * BleDevice, streaming data into a DataProvider, writing commands, reading offline records, clock
 * and battery access, and fixed facts such as passage count, sampling rate and AD unit.
 */
package com.torvovik.device;

import android.os.Parcelable;

import com.torvovik.ble.callback.BatteryCallback;
import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.ble.callback.TorvovikBleWriteCallback;
import com.torvovik.ble.callback.RtcTimeCallback;
import com.torvovik.blecore.data.BleDevice;

/**
 * Operations a device model supports. Parcelable, so a device can travel in a Parcel that each
 * implementation writes and reads itself. SimpleTorvovikDevice answers unsupported ones through the
 * callback's failure method.
 */
interface ITorvovikDevice extends Parcelable {

    void connect(BleDevice bleDevice, TorvovikBleGattCallback bleGattCallback);

    void getData(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback);

    /**
     * With resumable false, SimpleBLE restarts its progress at zero once notifications are on; the
     * three-argument form in SimpleTorvovikDevice passes false.
     */
    void getData(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback, boolean resumable);

    void write(BleDevice bleDevice, int protocol, TorvovikBleWriteCallback bleWriteCallback);

    void getOfflineNumber(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback);

    void getOfflineData(BleDevice bleDevice, TorvovikBleWriteCallback bleWriteCallback);

    void getRtcTime(BleDevice bleDevice, RtcTimeCallback rtcTimeCallback);

    void setRtcTime(BleDevice bleDevice, long time, TorvovikBleWriteCallback bleWriteCallback);

    void getBattery(BleDevice bleDevice, BatteryCallback callback);

    void disConnect(BleDevice bleDevice);

    // information extracting
    byte[] getRecordData(DataProvider provider);

    int getPassageNumbers();

    int getDeviceIcon();

    int getSampling();

    int getADUnit();

    String getName();

    boolean isReverse();

    void getDataPartTwo(BleDevice bleDevice);

    boolean hasDataPartTwo();

    /**
     * SimpleBLE hands keepData to the converter for every packet, and SimpleTorvovikDevice starts
     * it as true.
     */
    boolean isKeepData();

    void setKeepData(boolean keepData);
}
