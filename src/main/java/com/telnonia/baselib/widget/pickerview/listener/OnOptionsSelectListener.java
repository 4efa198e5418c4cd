package com.telnonia.baselib.widget.pickerview.listener;

/** Told the picked position of each column when the options picker is confirmed. */
public interface OnOptionsSelectListener extends com.telnonia.baselib.widget.picker.listener.OnOptionsSelectListener {
}
