/*
 * Wraps one Bluetooth device's address, name and bond state, plus a battery level, a type and a
 * serial number worked out from the address. Equality and hashing use only the address.
 */
package com.cynenix.mirhythm.bean;

import android.bluetooth.BluetoothDevice;

import java.util.Objects;

public class BleDeviceBean {
    //电量
    private int mBattary = 100;
    //设备类型 -1 未设置
    private int type = -1;
    //序列号
    private String mSerialNum;
    //地址是否以00:25:DB开头
    private boolean isBleMac;
    //蓝牙地址
    private String mAddress;
    //蓝牙名字
    private String mName;
    //配对状态
    private int mBondState;

    public BleDeviceBean() {
    }

    /**
     * Reads the address, name and bond state from the device once, and derives the serial number
     * and MAC flag from that address, so both device and address must be non-null.
     */
    public BleDeviceBean(BluetoothDevice device) {
        this.mAddress = device.getAddress();
        this.mName =device.getName();
        this.mBondState=device.getBondState();
        setSerialNum(device.getAddress());
    }

    public int getmBattary() {
        return mBattary;
    }

    public void setmBattary(int mBattary) {
        this.mBattary = mBattary;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSerialNum() {
        return mSerialNum;
    }

    /**
     * An address with the 00:25:DB prefix is kept whole as the serial. Any other has its colons
     * removed and its first two characters dropped, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"
     * and then "BBCCDDEEFF".
     */
    private void setSerialNum(String address) {
        if (address.startsWith("00:25:DB")) {
            this.mSerialNum = address;
           isBleMac=true;
        } else {
            String temp = address.replace(":", "");
            this.mSerialNum = temp.substring(2, temp.length());
            isBleMac=false;
        }

    }

    public boolean isBleMac() {
        return isBleMac;
    }

    /**
     * Changes only the flag; the serial number set in the constructor stays as it was.
     */
    public void setBleMac(boolean bleMac) {
        isBleMac = bleMac;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getBondState() {
        return mBondState;
    }

    public void setBondState(int mBondState) {
        this.mBondState = mBondState;
    }

    /**
     * Only the address is compared, so two beans with different battery, type or name still count
     * as equal. Changing the address of a bean already held in a hashed collection gives it a
     * different hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BleDeviceBean that = (BleDeviceBean) o;
        return Objects.equals(mAddress, that.mAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mAddress);
    }

    @Override
    public String toString() {
        return "BleDeviceBean{" +
                "mBattary=" + mBattary +
                ", type=" + type +
                ", mSerialNum='" + mSerialNum + '\'' +
                ", isBleMac=" + isBleMac +
                ", mAddress='" + mAddress + '\'' +
                ", mName='" + mName + '\'' +
                ", mBondState=" + mBondState +
                '}';
    }
}
