package com.telnonia.fetalheart.view.indicatorseekbar;

/**
 * Called by IndicatorSeekBar with start on down, onSeeking per touch event, and stop on up or
 * cancel.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
