/*
 * Header with the title on the left: attachTo inflates its layout into the given parent, and each
 * getter then looks its part up by id under the result. Close and second message views are absent
 * and return null.
 */
package com.telnonia.baselib.view.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.R;
import com.telnonia.baselib.view.MsgMarkLayout;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;

/**
 * 头部，标题在左边
 */

public class LeftTitleBar implements TitleBar {

    private Context context;
    private View headerView;

    public LeftTitleBar(Context context) {
        this.context = context;
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // With a parent, View.inflate returns the parent, so getters search the whole parent and
        // must wait until this has run; before it, headerView is null.
        headerView = View.inflate(context, R.layout.base_layout_left_title_bar, parent);
    }

    @Override
    public MsgMarkLayout getMsgView() {
        return headerView.findViewById(R.id.lib_msg);
    }

    @Override
    public View getDivider() {
        return headerView.findViewById(R.id.lib_header_divider);
    }


    @Override
    public TextView getCloseView() {
        return null;
    }

    @Override
    public RoundTextView getRightView() {
        return headerView.findViewById(R.id.lib_tv_right);
    }

    @Override
    public MsgMarkLayout getSecondMsgView() {
        return null;
    }

    @Override
    public View getBackView() {
        return headerView.findViewById(R.id.lib_tv_back);
    }

    @Override
    public AppCompatImageView getShareView() {
        return headerView.findViewById(R.id.lib_iv_right_img);
    }

    @Override
    public TextView getTextView() {
        return headerView.findViewById(R.id.lib_tv_header_title);
    }

    @Override
    public View getView() {
        // Same view as getHeaderWithBar.
        return headerView.findViewById(R.id.lib_rl_header_with_bar);
    }


    @Override
    public RelativeLayout getHeaderWithBar() {
        // Declared as RelativeLayout, so the view under that id must be one or the cast fails.
        return headerView.findViewById(R.id.lib_rl_header_with_bar);
    }
}
