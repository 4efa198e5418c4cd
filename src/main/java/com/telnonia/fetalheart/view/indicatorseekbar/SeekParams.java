package com.telnonia.fetalheart.view.indicatorseekbar;

/**
 * The state of an {@link IndicatorSeekBar} while it moves.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
