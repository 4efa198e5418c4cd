// Stand-in for the PC-series blood-pressure and SpO2 monitor (a device, not rebuilt): answers the phone's start and stop commands over its serial link with measurement frames.
package com.telnonia.devicestandin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Commands from the phone: 0xAA 0x55 0x40 command checksum (1 starts a cuff measurement, 2 stops
 * it). Frames to the phone: 0xAA 0x55 token length payload checksum, the checksum being the low
 * byte of the sum of token, length and payload. Tokens: 0x42 cuff status (1 started, 2 stopped),
 * 0x43 cuff pressure (2 bytes), 0x44 result (systolic 2 bytes, diastolic, pulse, error code, 10
 * meaning a valid reading), 0x52 oximeter (probe on 1/0, SpO2, pulse).
 */
public class BloodPressureMonitor {
    public int systolic = 128;
    public int diastolic = 82;
    public int pulse = 70;
    /** Whether the finger probe is on; if so the oximeter sends SpO2 and pulse during a measurement. */
    public boolean probe = true;
    public int spo2 = 98;
    public int oximeterPulse = 72;

    /** Plays the monitor on a link: reads the phone's commands and answers them, on its own thread. */
    public void attach(final InputStream fromPhone, final OutputStream toPhone) {
        Thread t = new Thread(() -> {
            try {
                int[] c = new int[5];
                int n = 0;
                for (int b; (b = fromPhone.read()) >= 0; ) {
                    c[n++] = b;
                    if (n == 5) {
                        if (c[0] == 0xAA && c[1] == 0x55 && c[2] == 0x40 && c[4] == ((0x40 + c[3]) & 0xff)) answer(c[3], toPhone);
                        n = 0;
                    } else if (n == 1 && b != 0xAA || n == 2 && b != 0x55) {
                        n = 0;
                    }
                }
            } catch (IOException e) {
                // the link is gone
            }
        }, "blood-pressure monitor");
        t.setDaemon(true);
        t.start();
    }

    void answer(int command, OutputStream out) throws IOException {
        if (command == 1) {
            out.write(frame(0x42, 1));
            for (int p = 40; p <= systolic + 20; p += 40) out.write(frame(0x43, p >> 8, p));
            if (probe) out.write(frame(0x52, 1, spo2, oximeterPulse));
            out.write(frame(0x44, systolic >> 8, systolic, diastolic, pulse, 10));
        } else if (command == 2) {
            out.write(frame(0x42, 2));
        }
        out.flush();
    }

    public static byte[] frame(int token, int... payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xAA;
        f[1] = 0x55;
        f[2] = (byte) token;
        f[3] = (byte) payload.length;
        int sum = token + payload.length;
        for (int i = 0; i < payload.length; i++) {
            f[4 + i] = (byte) payload[i];
            sum += payload[i] & 0xff;
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }
}
