package com.telnonia.baselib.utils.fastble.utils;

/**
 * Hex text to bytes.
 */
public class HexUtil {

    /** "A1b2" gives {0xA1, 0xB2}; spaces are ignored, an odd last digit is dropped. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) return null;
        String clean = hex.replace(" ", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
