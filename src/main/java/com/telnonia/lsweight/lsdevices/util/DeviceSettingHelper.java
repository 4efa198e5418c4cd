/*
 * Gathers static calls into the shared LsBleManager singleton; this class keeps no state of its
 * own. setupWeightUser hands a fixed user profile to the manager for scale types 01 and 02.
 * logBodyComposition computes body composition for a given weight and writes it to the manager's
 * log. confirmSportNotify answers a sport notification request with a GPS status pushed back to
 * the device.
 */
package com.telnonia.lsweight.lsdevices.util;

import com.telnonia.lsweight.lsdevices.data.SettingItem;
import com.telnonia.lsweight.lsdevices.data.SettingOptions;
import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.OnSettingListener;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.SportNotifyConfirm;
import com.calrovia.ble.bean.WeightAppendData;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.PhoneGpsStatus;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceSettingHelper {

    static {
        String[] SportMessageArray = new String[] { "GPS", "Notification", "Accessibility" };

        String[] NotifyArray = new String[] { "Enable", "Disable" };

        String[] SexArray = new String[] { "Female", "Male" };

        String[] CameraArray = new String[] { "Exits Photographing", "Enter Photographing" };

        String[] AllowScanArray = new String[] { "All", "My Mambo", "Mambo", "Mambo 2", "Mambo 3", "ziva", "ziva plus",
                "Mambo HR", "Mambo Watch", "LS_noi", "LS band", "LSBand" };

        String[] LimitRssiArray = new String[] { "-20", "-30", "-40", "-50", "-60", "-70", "-80", "-90", "-100" };

        String[] BreathLightArray = new String[] { "Disable Screen Lights Up", "Enable Screen Lights Up" };
    }

    /**
     * A null device is ignored, and device types other than 01 and 02 get no profile. The profile
     * is tied to the device by its MAC address and device ID.
     */
    public static void setupWeightUser(LsDeviceInfo device) {
        if (device == null) {
            return;
        }
        if ("02".equalsIgnoreCase(device.getDeviceType()) || "01".equalsIgnoreCase(device.getDeviceType())) {
            // Age, height, goal weight, unit, sex, athlete flag and level, and user number are all
            // fixed literals, so every matching device receives the same profile.
            int age = 30;
            float height = 1.88f;
            float targetWeight = 78;
            UnitType unit = UnitType.UNIT_KG;
            SexType sex = SexType.FEMALE;
            boolean athlete = true;
            int athleteType = 3;
            WeightUserInfo userInfo = new WeightUserInfo();
            userInfo.setAge(age);
            userInfo.setHeight(height);
            userInfo.setGoalWeight(targetWeight);
            userInfo.setUnit(unit);
            userInfo.setSex(sex);
            userInfo.setAthlete(athlete);
            userInfo.setAthleteActivityLevel(athleteType);
            userInfo.setProductUserNumber(1234);
            userInfo.setMacAddress(device.getMacAddress());
            userInfo.setDeviceId(device.getDeviceId());
            LsBleManager.getInstance().setProductUserInfo(userInfo);
        }

    }

    /**
     * Only the weight varies: height 1.75, age 34, male sex and resistance 67.8 are fixed, and
     * hasResistance is true.
     */
    public static void logBodyComposition(double _weightKg) {
        double weightKg = _weightKg;
        double height = 1.75;
        int age = 34;
        SexType sex = SexType.MALE;
        double resistance50 = 67.8;
        boolean hasResistance = true;
        // parseAdiposeData returns the composition result. Its toString text is prefixed with
        // bodycomposition >> and passed to the manager's log.
        WeightAppendData appendData = LsBleManager.getInstance().parseAdiposeData(sex, resistance50, height, age, weightKg, hasResistance);
        appendData.toString();
        LsBleManager.getInstance().setLogMessage("bodycomposition >> " + appendData.toString());

    }

    public static void confirmSportNotify(String macAddress, SportNotify notify, OnSettingListener listener) {
        // Only notifications with request type 1 are answered. A null notify or any other type
        // returns without sending anything.
        if (notify == null || notify.getRequestType() != 1) {
            return;
        }
        // Builds one choice string per PhoneGpsStatus constant in declaration order, then wraps
        // them in a single-choice setting item titled for GPS status.
        String[] gpsStatusArray = new String[PhoneGpsStatus.values().length];
        int i = 0;
        for (PhoneGpsStatus item : PhoneGpsStatus.values()) {
            gpsStatusArray[i] = item.toString();
            i++;
        }
        List<SettingItem> settingItems = new ArrayList<>();
        SettingItem item = new SettingItem();
        item.setOptions(SettingOptions.SingleChoice);
        item.setTitle("Gps状态");
        item.setChoiceItems(Arrays.asList(gpsStatusArray));
        settingItems.add(item);
        // The confirmation reports the Unavailable status. It is pushed to the device at
        // macAddress, and listener is passed through to pushDeviceMessage.
        PhoneGpsStatus gpsStatus = PhoneGpsStatus.Unavailable;
        SportNotifyConfirm notifyConfirm = new SportNotifyConfirm(notify, gpsStatus);
        LsBleManager.getInstance().pushDeviceMessage(macAddress, notifyConfirm, listener);
    }

}
