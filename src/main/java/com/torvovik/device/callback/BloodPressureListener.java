/*
 * Receives each stage of one blood pressure measurement: readiness, a start request, the start,
 * live pressure with an error code, the result or an error, and the stop.
 */
package com.torvovik.device.callback;

import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureError;

/**
 * A blood pressure measurement from ready to stop.
 */
public interface BloodPressureListener {
    void onDeviceReady();

    void onDeviceRequestStart();

    void onDeviceStart();

    void onBloodPressureChanged(int pressure, int errorCode);

    void onBloodPressureResult(BloodPressureData data);

    void onError(BloodPressureError error);

    void onDeviceStop();
}
