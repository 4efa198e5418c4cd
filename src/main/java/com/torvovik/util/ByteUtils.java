package com.torvovik.util;

/**
 * Numbers in the ECG devices' packets, most significant byte first.
 */
public class ByteUtils {
    /** Unsigned 16-bit value, e.g. a packet key. */
    public static int toInt16(byte high, byte low) {
        return (high & 0xff) << 8 | (low & 0xff);
    }

    /** Signed 24-bit sample. */
    public static int toInt24(byte high, byte middle, byte low) {
        int value = (high & 0xff) << 16 | (middle & 0xff) << 8 | (low & 0xff);
        return (value << 8) >> 8;
    }

    public static int bytesToInt(byte high, byte middle, byte low) {
        return toInt24(high, middle, low);
    }

    /** The command padded with zeros to the given length (commands are written as 20 bytes). */
    public static byte[] pad(int length, byte[] bytes) {
        if (bytes == null) {
            return new byte[length];
        }
        byte[] out = new byte[Math.max(length, bytes.length)];
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        return out;
    }
}
