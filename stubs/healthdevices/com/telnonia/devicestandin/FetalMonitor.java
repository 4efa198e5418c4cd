// Stand-in for the fetal heart monitor (a device, not rebuilt): answers the phone's start and stop commands over its serial link with monitor frames.
package com.telnonia.devicestandin;

import fetal.monitor.protocol.FrameParser;

/**
 * Frames are the 10-byte ones the monitor's protocol reads (0x55 0xAA, fhr1, toco, afm, sign,
 * flags, batt, checksum, 0x03); they are sent only after a start command and until a stop.
 */
public class FetalMonitor {
    private boolean streaming;
    private int battery = 4;

    /** Reads the phone's command bytes (0x55 0xAA 0xC0 command checksum). */
    public void receive(byte[] data) {
        for (int i = 0; i + 5 <= data.length; i++) {
            if (data[i] == 0x55 && data[i + 1] == (byte) 0xAA && data[i + 2] == (byte) 0xC0
                    && (data[i + 4] & 0xff) == FrameParser.checksum(data, i + 2, i + 4)) {
                if (data[i + 3] == FrameParser.COMMAND_START) streaming = true;
                if (data[i + 3] == FrameParser.COMMAND_STOP) streaming = false;
            }
        }
    }

    public boolean isStreaming() {
        return streaming;
    }

    /** One measurement as a frame, or an empty array while not streaming. */
    public byte[] measure(int heartRate, int toco, boolean movement) {
        if (!streaming) {
            return new byte[0];
        }
        byte[] f = new byte[FrameParser.FRAME_LENGTH];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = (byte) heartRate;
        f[3] = (byte) toco;
        f[4] = (byte) (movement ? 1 : 0);
        f[5] = 3;
        f[6] = (byte) ((movement ? 1 : 0) | 2 | 4 | (movement ? 8 : 0));
        f[7] = (byte) battery;
        f[8] = (byte) FrameParser.checksum(f, 2, 8);
        f[9] = 0x03;
        return f;
    }
}
