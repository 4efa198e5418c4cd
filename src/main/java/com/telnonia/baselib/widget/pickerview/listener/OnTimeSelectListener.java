package com.telnonia.baselib.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked time when the picker's confirm button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
