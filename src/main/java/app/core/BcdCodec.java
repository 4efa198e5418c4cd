package app.core;

/**
 * Digits of a packed BCD byte: 0x47 holds 4 and 7.
 */
public class BcdCodec {
    public static int highDigit(byte b) {
        return (b >> 4) & 0x0f;
    }

    public static int lowDigit(byte b) {
        return b & 0x0f;
    }
}
