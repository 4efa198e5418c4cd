// Stand-in for the blood-pressure monitor's command SDK (ble.sdk.command, vendor, not served): writes the start and stop commands to the monitor's link.
package ble.sdk.command;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Command frame: 0xAA 0x55 0x40 command checksum, with command 1 (start a blood-pressure measurement)
 * or 2 (stop it), and checksum the low byte of 0x40 + command. Commands go only while the service is
 * enabled and a link's output stream is set.
 */
public class MeasureCommand {
    public static final int START = 1;
    public static final int STOP = 2;

    public static boolean serviceEnabled;
    private static OutputStream output;

    public static synchronized void setOutputStream(OutputStream out) {
        output = out;
    }

    public static byte[] command(int command) {
        return new byte[]{(byte) 0xAA, 0x55, 0x40, (byte) command, (byte) ((0x40 + command) & 0xff)};
    }

    private static synchronized boolean send(int command) {
        if (!serviceEnabled || output == null) {
            return false;
        }
        try {
            output.write(command(command));
            output.flush();
            return true;
        } catch (IOException e) {
            output = null;
            return false;
        }
    }

    public static boolean startMeasure() {
        return send(START);
    }

    public static boolean stopMeasure() {
        return send(STOP);
    }
}
