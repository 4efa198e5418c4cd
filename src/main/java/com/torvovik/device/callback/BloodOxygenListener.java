/*
 * Receives blood oxygen updates, either as previous and latest raw bytes or as parsed data.
 */
package com.torvovik.device.callback;

import com.torvovik.device.data.BloodOxygenData;

/**
 * Blood oxygen readings.
 */
public interface BloodOxygenListener {
    void onBloodOxygenDataChanged(byte[] previous, byte[] last);

    void onBloodOxygenDataChanged(BloodOxygenData data);
}
