/*
 * Builds a 9-byte command frame: fixed bytes, a style at index 4 clamped to 0..3 (any other value
 * becomes 0), and a checksum in the last byte.
 */
package com.telnonia.fetalheart.bean;

public class TocoReset {
    /**
     * Sums indexes 3 to 7 of the 9-byte frame, wrapping modulo 256, so the first three bytes and
     * the checksum slot are left out.
     */
    private static byte makeSum(byte[] buf) {
        byte ubSum = 0;
        for (int i = 0; i < buf.length - 4; i++) {
            ubSum += buf[i + 3] & 0xff;
        }
        return ubSum;
    }

    public static byte[] tocoReset(int style) {
        byte[] res = new byte[9];
        if (style > 3 || style < 0) {
            style = 0;
        }
        int index = 0;
        res[index++] = 0x55;
        res[index++] = (byte) 0xAA;
        res[index++] = 0x0A;
        res[index++] = (byte) 0xFF;
        res[index++] = (byte) style;
        res[index++] = 0x01;
        res[index++] = (byte) 0xFF;
        res[index++] = (byte) 0xFF;
        res[index] = TocoReset.makeSum(res);
        return res;
    }
}
