// Stand-in for the BLE temperature bracelet (a device, not rebuilt): answers the measure command written to it with a temperature notification.
package com.telnonia.devicestandin;

/**
 * Service feea; the phone writes fe ea 10 07 3b 01 01 (start) or ... 00 (stop) to fee2, and while
 * measuring the bracelet notifies on fee3: fe ea 10 08 3b 00, then the temperature x 10 as a
 * little-endian unsigned short.
 */
public class TemperatureBracelet {
    public static final String SERVICE = "0000feea-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fee2-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fee3-0000-1000-8000-00805f9b34fb";

    private final double celsius;
    private boolean measuring;

    public TemperatureBracelet(double celsius) {
        this.celsius = celsius;
    }

    /** A command written to fee2; returns the notification it causes, or null. */
    public byte[] write(byte[] command) {
        if (command.length != 7 || command[0] != (byte) 0xfe || command[1] != (byte) 0xea || command[4] != 0x3b) {
            return null;
        }
        measuring = command[6] == 1;
        if (!measuring) {
            return null;
        }
        int value = (int) Math.round(celsius * 10);
        return new byte[]{(byte) 0xfe, (byte) 0xea, 0x10, 0x08, 0x3b, 0x00, (byte) value, (byte) (value >> 8)};
    }

    public boolean isMeasuring() {
        return measuring;
    }
}
