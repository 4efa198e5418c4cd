package com.torvovik.device.data;

/**
 * A blood glucose reading.
 */
public class BloodSugarData {
}
