// Stand-in for the BLE glucose meter (a device, not rebuilt): the notifications it sends for a reading, in the format the blood-sugar screen reads.
package com.telnonia.devicestandin;

import java.util.ArrayList;
import java.util.List;

/**
 * A reading is two notifications on the meter's notify characteristic (service fff0): a header
 * fe 6a 75 5a 55 01 ..., then the result packet, whose bytes 4-5 hold the glucose in mg/dL
 * (mmol/L x 18, big-endian).
 */
public class GlucoseMeter {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff4-0000-1000-8000-00805f9b34fb";

    public static List<byte[]> reading(double mmolPerLiter) {
        int mgdl = (int) Math.round(mmolPerLiter * 18);
        List<byte[]> packets = new ArrayList<>();
        packets.add(new byte[]{(byte) 0xfe, 0x6a, 0x75, 0x5a, 0x55, 0x01, 0x00, 0x00});
        packets.add(new byte[]{(byte) 0xfe, 0x6a, 0x75, 0x5a, (byte) (mgdl >> 8), (byte) mgdl, 0x00, 0x00});
        return packets;
    }
}
