/*
 * Header with a search box in the middle: attachTo inflates its layout into a parent, and getters
 * look up parts by id, with the text view being the search EditText. Header-with-bar, close and
 * second message views return null.
 */
package com.telnonia.baselib.view.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.R;
import com.telnonia.baselib.view.MsgMarkLayout;
import com.telnonia.baselib.view.SearchableTitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;

/**
 * 搜索框在中间的头部
 */

public class SearchTitleBarView implements SearchableTitleBar {

    private Context context;
    private View headerView;

    public SearchTitleBarView(Context context) {
        this.context = context;
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // View.inflate with a parent returns the parent, so headerView spans its children; getters
        // throw until this runs.
        headerView = View.inflate(context, R.layout.bs_layout_search_title_bar, parent);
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
    public RoundTextView getRightView() {
        return headerView.findViewById(R.id.lib_tv_right);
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
    public View getView() {
        // getView finds lib_rl_header_with_bar even though getHeaderWithBar below returns null.
        return headerView.findViewById(R.id.lib_rl_header_with_bar);
    }

    @Override
    public View getHeaderWithBar() {
        return null;
    }

    @Override
    public TextView getCloseView() {
        return null;
    }

    @Override
    public MsgMarkLayout getSecondMsgView() {
        return null;
    }

    @Override
    public EditText getTextView() {
        // Narrows the return type to EditText, so callers can use it as an editable field without
        // casting.
        return headerView.findViewById(R.id.lib_et_search);
    }
}
