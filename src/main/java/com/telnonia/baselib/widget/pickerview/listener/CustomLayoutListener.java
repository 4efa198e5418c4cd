package com.telnonia.baselib.widget.pickerview.listener;

import android.view.View;

/** Handed the picker's own view, to add to it or restyle it. */
public interface CustomLayoutListener {
    void customLayout(View v);
}
