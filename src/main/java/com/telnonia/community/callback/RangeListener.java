package com.telnonia.community.callback;

/**
 * Description: 范围选择
 */
public interface RangeListener {
    /**
     * Both callbacks describe a range by its start position and item count.
     */
    void onRangeChanged(int position, int count);
    void onRangeReset(int position, int count);
}
