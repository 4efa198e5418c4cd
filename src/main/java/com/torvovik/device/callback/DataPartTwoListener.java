package com.torvovik.device.callback;

/**
 * Transfer of the second part (leads II and III) of a three-lead record.
 */
public interface DataPartTwoListener {
    void onDataStart();

    void onDataProgress(float progress);

    void onDataEnd(boolean isSuccess);
}
