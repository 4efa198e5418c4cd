// Stand-in for the fetal monitor's protocol SDK (fetal.monitor.protocol, vendor, not served): frames the monitor's byte stream and builds its commands.
package fetal.monitor.protocol;

import fetal.monitor.protocol.data.FhrFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Frame layout (10 bytes): 0x55 0xAA, fhr1, toco, afm, sign, flags, batt, checksum, 0x03.
 * flags: bit0 afmFlag, bit1 isFhr1, bit2 isToco, bit3 isAfm, bit4 alertFlag, bit5 alertEnabled.
 * checksum: the low byte of the sum of bytes 2 to 7. A command is 0x55 0xAA 0xC0 command checksum.
 * While saving, each frame appends a 10-byte record to &lt;dir&gt;/&lt;name&gt;.fhr: fhr1, afm, sign, toco, batt,
 * 0, afmFlag, isFhr1, isToco, 0.
 */
public class FrameParser {
    public static final int FRAME_LENGTH = 10;
    public static final int COMMAND_START = 1;
    public static final int COMMAND_STOP = 2;

    private FrameListener listener;
    private final byte[] buffer = new byte[FRAME_LENGTH];
    private int filled;
    private boolean running, connected;
    private FileOutputStream saving;

    public void setListener(FrameListener listener) { this.listener = listener; }

    public void prepare() { filled = 0; }

    public void release() { stop(); stopSaving(); listener = null; }

    public void start() { running = true; sendCommand(COMMAND_START); }

    public void stop() { if (running) sendCommand(COMMAND_STOP); running = false; }

    public void onConnect() { connected = true; }

    public void onDisconnect() { connected = false; filled = 0; }

    public boolean isConnected() { return connected; }

    public static int checksum(byte[] data, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) sum += data[i] & 0xff;
        return sum & 0xff;
    }

    public void sendCommand(int command) {
        byte[] cmd = {0x55, (byte) 0xAA, (byte) 0xC0, (byte) command, 0};
        cmd[4] = (byte) checksum(cmd, 2, 4);
        if (listener != null) listener.onSend(cmd);
    }

    /** Feeds received bytes; complete frames with a good checksum go to the listener, others are dropped. */
    public void parse(byte[] data, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            byte b = data[i];
            if (filled == 0 && b != 0x55 || filled == 1 && b != (byte) 0xAA) {
                filled = b == 0x55 ? 1 : 0;
                if (filled == 1) buffer[0] = b;
                continue;
            }
            buffer[filled++] = b;
            if (filled == FRAME_LENGTH) {
                filled = 0;
                if ((buffer[8] & 0xff) == checksum(buffer, 2, 8) && buffer[9] == 0x03) deliver();
            }
        }
    }

    private void deliver() {
        FhrFrame f = new FhrFrame();
        f.fhr1 = buffer[2] & 0xff;
        f.toco = buffer[3] & 0xff;
        f.afm = buffer[4] & 0xff;
        f.sign = buffer[5] & 0xff;
        int flags = buffer[6] & 0xff;
        f.afmFlag = flags & 1;
        f.isFhr1 = flags >> 1 & 1;
        f.isToco = flags >> 2 & 1;
        f.isAfm = flags >> 3 & 1;
        f.alertFlag = flags >> 4 & 1;
        f.alertEnabled = flags >> 5 & 1;
        f.batt = buffer[7] & 0xff;
        if (saving != null) {
            try {
                saving.write(new byte[]{(byte) f.fhr1, (byte) f.afm, (byte) f.sign, (byte) f.toco, (byte) f.batt, 0,
                        (byte) f.afmFlag, (byte) f.isFhr1, (byte) f.isToco, 0});
            } catch (IOException e) {
                stopSaving();
            }
        }
        if (listener != null) listener.onFrame(f);
    }

    public boolean isSaving() { return saving != null; }

    public void startSaving(String dir, String name) {
        try {
            new File(dir).mkdirs();
            saving = new FileOutputStream(new File(dir, name + ".fhr"));
        } catch (IOException e) {
            saving = null;
        }
    }

    public void stopSaving() {
        if (saving != null) {
            try {
                saving.close();
            } catch (IOException ignored) {
            }
            saving = null;
        }
    }
}
