package com.telnonia.baselib.widget.picker.listener;

import android.view.View;

/** Told the picked position of each column when the options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
