// Stand-in for the native rtecg library (com.cynenix.mirhythm.algthm, vendor, not served): plain Java in its place, RencareInstance loads the native library only where it exists.
package com.cynenix.mirhythm.algthm;

import com.cynenix.mirhythm.ble.BleCommands;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native {@code rtecg} packet decoding. Samples are 12-bit (baseline 2048), packed two in
 * three bytes: {@code b0 = s0 & 0xff, b1 = (s0 >> 8 & 0x0f) | (s1 & 0x0f) << 4, b2 = s1 >> 4 & 0xff}.
 * A wave packet of the patch is 15 bytes: 4 samples in {@code [0..5]}, the body-motion flag in {@code [6]},
 * 4 samples in {@code [7..12]}, the sequence number in {@code [13]} and the sum of the previous bytes in
 * {@code [14]}. A record file holds 13-byte groups: 8 samples in {@code [0..11]}, {@code [12]} non-zero for
 * bad data.
 */
public class DataProgress {

    /**
     * What the measuring screen does with a command reply, given the command last sent: 1 send the record
     * info, 2 record started, 3 record stopped, 4 device streaming, 5 disconnect accepted, 6 state reply,
     * 7 start refused, 0 nothing.
     */
    public static int progressCommands(byte[] reply, byte[] lastCommand) {
        if (reply == null || reply.length < 6 || reply[0] != BleCommands.REPLY_HEAD || lastCommand == null
                || lastCommand.length < 2) {
            return 0;
        }
        if (reply[3] == BleCommands.REPLY_STATE) {
            return reply.length >= 9 ? 6 : 0;
        }
        if (reply[3] != BleCommands.REPLY_ACK || reply[1] != lastCommand[1]) {
            return 0;
        }
        boolean accepted = reply[5] == 1;
        switch (lastCommand[1]) {
            case BleCommands.CODE_START_RECORD:
                return accepted ? 1 : 7;
            case BleCommands.CODE_RECORD_INFO:
                return accepted ? 2 : 7;
            case BleCommands.CODE_STOP_RECORD:
                return 3;
            case BleCommands.CODE_START_WAVE:
                return 4;
            case BleCommands.CODE_DISCONNECT:
                return 5;
            default:
                return 0;
        }
    }

    public static List<Short> toECGWaveData(byte[] packet) {
        List<Short> samples = new ArrayList<>(8);
        if (packet == null || packet.length < 15) {
            return samples;
        }
        unpack(packet, 0, samples, 4);
        unpack(packet, 7, samples, 4);
        return samples;
    }

    public static short[] forReportData(byte[] group) {
        List<Short> samples = new ArrayList<>(8);
        unpack(group, 0, samples, 8);
        short[] out = new short[8];
        for (int i = 0; i < 8; i++) {
            out[i] = samples.get(i);
        }
        return out;
    }

    public static byte[] convShortsToBytes(short[] samples) {
        byte[] out = new byte[samples.length / 2 * 3];
        for (int i = 0, o = 0; i + 1 < samples.length; i += 2, o += 3) {
            int s0 = samples[i] & 0x0fff;
            int s1 = samples[i + 1] & 0x0fff;
            out[o] = (byte) s0;
            out[o + 1] = (byte) ((s0 >> 8) | (s1 & 0x0f) << 4);
            out[o + 2] = (byte) (s1 >> 4);
        }
        return out;
    }

    private static void unpack(byte[] bytes, int offset, List<Short> out, int count) {
        for (int i = 0; i < count; i += 2) {
            int o = offset + i / 2 * 3;
            int b0 = bytes[o] & 0xff, b1 = bytes[o + 1] & 0xff, b2 = bytes[o + 2] & 0xff;
            out.add((short) (b0 | (b1 & 0x0f) << 8));
            out.add((short) ((b1 >> 4) | b2 << 4));
        }
    }
}
