package com.telnonia.baselib.widget.pickerview.listener;

import java.util.Date;

/** Told the date each time the wheels of the time picker turn. */
public interface OnTimeSelectChangedListener {
    void onTimeSelectChanged(Date date);
}
