package com.telnonia.baselib.widget.pickerview.listener;

/** Told the picked date when the time picker is confirmed. */
public interface OnTimeSelectListener extends com.telnonia.baselib.widget.picker.listener.OnTimeSelectListener {
}
