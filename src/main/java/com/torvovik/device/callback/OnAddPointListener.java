package com.torvovik.device.callback;

/**
 * Each sample of an ECG passage (lead) as it arrives.
 */
public interface OnAddPointListener {
    void onAddPoint(int point, int passage);
}
