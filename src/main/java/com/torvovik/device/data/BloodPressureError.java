package com.torvovik.device.data;

/**
 * A blood pressure measurement error.
 */
public class BloodPressureError {
}
