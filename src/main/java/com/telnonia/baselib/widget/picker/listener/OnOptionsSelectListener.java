package com.telnonia.baselib.widget.picker.listener;

/**
 * The options picker's confirm listener, as this copy of the picker names it.
 */
public interface OnOptionsSelectListener extends com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener {
}
