/*
 * Static helpers for device packet data. One inserts line breaks into JSON text for display. The
 * other reads a battery percentage from a parsed packet, either directly from a single
 * PedometerData or from the last element of a list under the listed pedometer and measurement
 * profiles. A null packet, an UNKNOWN profile, or any other shape yields 0.
 */
package com.telnonia.lsweight.lsdevices.util;

import com.calrovia.ble.bean.PedometerData;
import com.calrovia.ble.bean.constant.PacketProfile;

import java.util.HashMap;
import java.util.List;

public class PacketDataHelper {

    static {
        new HashMap<>();
    }

    /**
     * Breaks after commas and in place of brackets, so [1,2] becomes CRLF 1, CRLF 2 CRLF. A null
     * json throws NullPointerException.
     */
    public static String formatJsonLines(String json) {
        return json.replace("[", "\r\n").replace(",", ",\r\n").replace("]", "\r\n");
    }

    /**
     * 获取当前电量状态
     */
    public static int extractBatteryPercent(Object packet, PacketProfile packetProfile) {
        if (packet == null) {
            return 0;
        }
        if (packetProfile == PacketProfile.UNKNOWN) {
            return 0;
        }
        int batteryPercent = 0;
        if (packet instanceof PedometerData) {
            batteryPercent = ((PedometerData) packet).getBatteryPercent();
            return batteryPercent;
        }
        try {
            if (PacketProfile.DAILY_MEASUREMENT_DATA == packetProfile || PacketProfile.PER_HOUR_MEASUREMENT_DATA == packetProfile || PacketProfile.PEDOMETER_DATA_CA == packetProfile
                            || PacketProfile.PEDOMETER_DATA_C9 == packetProfile || PacketProfile.PEDOMETER_DATA_82 == packetProfile || PacketProfile.PEDOMETER_DATA_8B == packetProfile) {
                boolean isList = packet instanceof List;
                if (isList) {
                    // the last entry carries the most recent battery level
                    List dataList = (List) packet;
                    // An empty list makes lastIndex -1, and an element that is not PedometerData
                    // fails the cast. Both exceptions are caught below, and 0 is returned.
                    int lastIndex = dataList.size() - 1;
                    PedometerData realData = (PedometerData) dataList.get(lastIndex);
                    return realData.getBatteryPercent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryPercent;
    }
}
