package com.cynenix.mirhythm.ble;

import java.util.UUID;

/**
 * GATT layout of the ECG patch: a data service (wave and step notifications), a command service (one
 * characteristic that takes commands and notifies replies) and the device-information service, which also
 * holds the battery level (the BLE service looks for the four characteristics in these three services). The bind dialog, the measuring screen and the BLE service name the same characteristics in
 * their own words, so each has one UUID under each of its names.
 */
public final class GattUuids {
    private static UUID base(int shortId) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }

    public static final UUID dataServiceUuid = UUID.fromString("c1e70001-5d2e-4b6a-9d6e-8a3b2f0c7e10");
    public static final UUID dataCharUuid = UUID.fromString("c1e70002-5d2e-4b6a-9d6e-8a3b2f0c7e10");
    public static final UUID stepCharUuid = UUID.fromString("c1e70003-5d2e-4b6a-9d6e-8a3b2f0c7e10");
    public static final UUID commandServiceUuid = UUID.fromString("c1e70010-5d2e-4b6a-9d6e-8a3b2f0c7e10");
    public static final UUID commandCharUuid = UUID.fromString("c1e70011-5d2e-4b6a-9d6e-8a3b2f0c7e10");
    public static final UUID deviceInfoServiceUuid = base(0x180A);
    public static final UUID manufacturerCharUuid = base(0x2A29);
    public static final UUID serialCharUuid = base(0x2A25);
    public static final UUID hardwareVersionCharUuid = base(0x2A27);
    public static final UUID firmwareVersionCharUuid = base(0x2A26);
    public static final UUID batteryCharUuid = base(0x2A19);
    public static final UUID notificationDescriptorUuid = base(0x2902);

    public static final UUID WAVE_DATA = dataCharUuid;
    public static final UUID COMMAND = commandCharUuid;
    public static final UUID STEP_DATA = stepCharUuid;
    public static final UUID BATTERY_LEVEL = batteryCharUuid;

    public static final UUID SERVICE_UUID = dataServiceUuid;
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = commandCharUuid;
    public static final UUID CONTROL_CHARACTERISTIC_UUID = dataCharUuid;
    public static final UUID FIRST_INFO_CHARACTERISTIC_UUID = manufacturerCharUuid;
    public static final UUID SECOND_INFO_CHARACTERISTIC_UUID = serialCharUuid;
    public static final UUID THIRD_INFO_CHARACTERISTIC_UUID = hardwareVersionCharUuid;
    public static final UUID FOURTH_INFO_CHARACTERISTIC_UUID = firmwareVersionCharUuid;

    private GattUuids() {
    }
}
