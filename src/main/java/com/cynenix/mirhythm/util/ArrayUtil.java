package com.cynenix.mirhythm.util;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Byte and sample conversions shared by the device, file and drawing code. Multi-byte numbers of the patch,
 * the recorder and the record files are little-endian.
 */
public class ArrayUtil {

    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static boolean contains(Point point, Rect rect) {
        return rect.contains(point.x, point.y);
    }

    /** Samples gathered before one drawing pass: a higher gain draws smaller batches. */
    public static int getDrawThreshold(float gain) {
        return Math.max(1, Math.round(8 / Math.max(gain, 0.25f)));
    }

    public static short[] toShortArray(List<Short> list) {
        short[] array = new short[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /** Samples scaled by {@code factor} (AD units to microvolts for an accuracy of 2.6564). */
    public static short[] toShortArray(List<Short> list, double factor) {
        short[] array = new short[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = (short) Math.round(list.get(i) * factor);
        }
        return array;
    }

    /** The points a batch of filtered samples draws: the batch in order. */
    public static List<Short> toWavePoints(List<Short> samples) {
        return new ArrayList<>(samples);
    }

    /** Step notification: a little-endian step count in its first four bytes. */
    public static int toStepData(byte[] value) {
        return bytesToInt(value);
    }

    public static String newGuid() {
        return UUID.randomUUID().toString();
    }
}
