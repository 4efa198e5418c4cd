package com.torvovik.device.callback;

import com.torvovik.device.data.BloodSugarData;

/**
 * A blood glucose reading or its error code.
 */
public interface BloodSugarListener {
    void onSuccess(BloodSugarData data);

    void onError(int code);
}
