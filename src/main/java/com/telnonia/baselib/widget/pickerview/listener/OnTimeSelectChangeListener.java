package com.telnonia.baselib.widget.pickerview.listener;

import java.util.Date;

/**
 * Told the time each time a wheel of the time picker turns.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
