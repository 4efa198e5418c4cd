package com.telnonia.baselib.widget.picker.listener;

/**
 * The time picker's confirm listener, as this copy of the picker names it.
 */
public interface OnTimeSelectListener extends com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener {
}
