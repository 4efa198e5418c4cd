/*
 * Turns a step count into two strings using default-locale formatting: 10000 steps gives "6.00"
 * (×0.6/1000) and "373.0" (×0.6×60×1.036/1000).
 */
package com.telnonia.sport.chart;

public class StepMetrics {
    private static final float ConversionFactorMetersCovered = 0.6F;
    private static final float ConversionFactorCaloriesBurned = 1.036f;

    public static String formatDistance(long steps) {
        return String.format("%.2f", steps * ConversionFactorMetersCovered / 1000F);
    }
    public static String formatCalories(long steps) {
        return String.format("%.1f", steps * ConversionFactorMetersCovered * 60f * ConversionFactorCaloriesBurned / 1000F);
    }
}
