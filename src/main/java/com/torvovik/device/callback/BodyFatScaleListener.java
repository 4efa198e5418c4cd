package com.torvovik.device.callback;

/**
 * A body-fat measurement: checking, then the result.
 */
public interface BodyFatScaleListener {
    void onChecking();

    void onResult(float result);
}
