package com.telnonia.baselib.widget.c.d;

/**
 * The time picker's confirm listener under its compiled package.
 */
public interface OnTimeSelectListener extends com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener {
}
