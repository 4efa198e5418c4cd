package com.telnonia.baselib.widget.pickerview.listener;

import android.view.View;

/**
 * Told the picked position of each wheel when the options picker's confirm button is pressed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
