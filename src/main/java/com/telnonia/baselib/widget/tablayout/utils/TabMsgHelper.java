package com.telnonia.baselib.widget.tablayout.utils;

import android.view.ViewGroup;

import com.telnonia.baselib.widget.tablayout.widget.MsgView;

/**
 * Places a tab's message mark.
 */
public class TabMsgHelper {

    /** Shifts the mark right of the tab's centre by the given pixels. */
    public static void setMsgMargin(MsgView msgView, int leftMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        params.leftMargin = leftMargin;
        msgView.setLayoutParams(params);
    }
}
