package com.torvovik.util;

/**
 * The newer models' byte helpers: signed 16-bit samples and padded commands.
 */
public class ByteUtil {
    public static int toInt(byte high, byte low) {
        return (short) ((high & 0xff) << 8 | (low & 0xff));
    }

    public static byte[] pad(int length, byte[] bytes) {
        return ByteUtils.pad(length, bytes);
    }
}
