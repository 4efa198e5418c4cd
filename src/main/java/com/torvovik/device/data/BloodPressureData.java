package com.torvovik.device.data;

/**
 * A blood pressure result.
 */
public class BloodPressureData {
}
