package com.torvovik.device.data;

/**
 * A blood oxygen reading.
 */
public class BloodOxygenData {
}
