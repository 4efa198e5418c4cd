package com.telnonia.baselib.widget.picker.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date when the time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
