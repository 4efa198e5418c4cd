/*
 * Red page header whose code matches RedHeaderTitleBar and inflates the same layout; attachTo
 * fills headerView, and each getter then finds its part by id.
 */
package com.telnonia.baselib.view.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.R;
import com.telnonia.baselib.view.MsgMarkLayout;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;

/**
 * 头部
 */

public class RedTitleBar implements TitleBar {

    private Context context;
    /**
     * Holds the parent returned by View.inflate once attachTo runs, so lookups span all the
     * parent's children; getters throw before attachTo.
     */
    private View headerView;

    public RedTitleBar(Context context) {
        this.context = context;
    }

    @Override
    public View getHeaderWithBar() {
        // Returns the same view as getView.
        return headerView.findViewById(R.id.lib_rl_header_with_bar);
    }

    @Override
    public void attachTo(ViewGroup parent) {
        headerView = View.inflate(context, R.layout.bs_layout_default_title_bar_red, parent);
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
        // This header offers close and second message views that the left header lacks.
        return headerView.findViewById(R.id.lib_tv_close);
    }

    @Override
    public RoundTextView getRightView() {
        return headerView.findViewById(R.id.lib_tv_right);
    }

    @Override
    public MsgMarkLayout getSecondMsgView() {
        // A second badge under lib_msg1; the left and search headers return null here.
        return headerView.findViewById(R.id.lib_msg1);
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
        // Same lookup as getHeaderWithBar.
        return headerView.findViewById(R.id.lib_rl_header_with_bar);
    }
}
