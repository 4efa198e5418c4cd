// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble;

import com.calrovia.ble.bean.BloodGlucoseData;
import com.calrovia.ble.bean.BloodPressureData;
import com.calrovia.ble.bean.KitchenScaleData;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerData;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * All methods are no-ops by default, so a receiver overrides just the readings it handles and
 * ignores the rest.
 */
public abstract class ReceiveDataCallback {
    /**
     * Unlike the other callbacks here, the connection state comes first and the MAC address
     * second.
     */
    public void onDeviceConnectStateChange(DeviceConnectState state, String macAddress) {
    }

    public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
    }

    public void onReceivePedometerData(PedometerData pedometerData) {
    }

    public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInfo) {
    }

    public void onReceiveWeightData_A3(WeightData_A3 weightData) {
    }

    public void onReceiveWeightDta_A2(WeightData_A2 weightData) {
    }

    /**
     * measureData is typed only as Object, so a receiver must check its runtime type before
     * casting; packetProfile and macAddress arrive alongside it.
     */
    public void onReceivePedometerMeasureData(Object measureData, PacketProfile packetProfile, String macAddress) {
    }

    public void onPedometerSportsModeNotify(String macAddress, SportNotify sportNotify) {
    }

    public void onReceiveBloodGlucoseData(BloodGlucoseData data) {
    }

    public void onReceiveBloodPressureData(BloodPressureData data) {
    }

    public void onReceiveKitchenScaleData(KitchenScaleData data) {
    }
}
