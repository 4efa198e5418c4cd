/*
 * Contract for a page header: an implementation inflates its layout into a parent via attachTo and
 * then exposes its parts. The shown implementations return null for parts their layout lacks.
 */
package com.telnonia.baselib.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.baselib.widget.roundview.RoundTextView;

/**
 * 头部定义
 */

public interface TitleBar {
    public View getHeaderWithBar();
    View getView();
    TextView getTextView();
    TextView getCloseView();
    RoundTextView getRightView();
    AppCompatImageView getShareView();
    View getBackView();
    void attachTo(ViewGroup parent);
    MsgMarkLayout getMsgView();
    MsgMarkLayout getSecondMsgView();
    View getDivider();

}
