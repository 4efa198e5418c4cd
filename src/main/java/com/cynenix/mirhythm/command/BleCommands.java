package com.cynenix.mirhythm.command;

/**
 * Requests sent to the USB recorder, in the frame form of {@link com.cynenix.mirhythm.protocol.BleCommands}
 * (type {@code 0x10}, one payload byte: the request, then the checksum).
 */
public final class BleCommands {
    public static final byte[] REQUEST_TYPE3 = request(0x03);
    public static final byte[] REQUEST_TYPE4 = request(0x04);
    public static final byte[] REQUEST_TYPE5 = request(0x05);
    public static final byte[] READ_DATA = request(0x06);
    public static final byte[] END_TRANSFER = request(0x07);
    public static final byte[] RESEND = request(0x08);

    private BleCommands() {
    }

    private static byte[] request(int code) {
        byte[] frame = {0x7E, 0x10, 0x01, 0x00, 0x00, 0x00, (byte) code, 0};
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += frame[i] & 0xff;
        }
        frame[7] = (byte) sum;
        return frame;
    }
}
