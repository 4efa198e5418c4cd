package com.telnonia.fh.util;

//scales a value by height / width and rounds it
public class RoundingUtils {

    /**
     * Gives data * height / width, rounded. Example: 100, 200, 150 gives 75. A height of 0 gives
     * 0.
     */
    public static int roundScaled(int data, int width, int height) {
        float X = (float) width / height;
        return Math.round(data / X);
    }
}
