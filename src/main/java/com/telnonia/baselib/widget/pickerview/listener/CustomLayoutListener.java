package com.telnonia.baselib.widget.pickerview.listener;

import android.view.View;

/**
 * Handed the picker's own layout once it is inflated, to bind its views.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
