/*
 * Title-bar implementation that inflates a fixed layout into a parent on attachTo and then looks
 * up its back, title, image, right text, container and divider views by id on each call. attachTo
 * must run before any getter, since mRoot stays null until then.
 */
package com.telnonia.yywlib.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.R;

/**
 * 默认标题实现
 */

public class DefaultTitleView implements ITitleView {

    private View mRoot;
    private Context mContext;

    public DefaultTitleView(Context context) {
        mContext = context;
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // With a non-null parent, View.inflate attaches the layout and returns the parent, so
        // later lookups search the parent's whole subtree.
        mRoot = View.inflate(mContext, R.layout.bs_layout_default_title_bar_yyw, parent);
    }

    @Override
    public View getBackView() {
        return mRoot.findViewById(R.id.lib_tv_back);
    }

    @Override
    public View getRefreshView() {
        // No refresh or close view exists here, so callers must handle null.
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public boolean getFixedTitle() {
        return false;
    }

    @Override
    public TextView getTextView() {
        return mRoot.findViewById(R.id.lib_tv_header_title);
    }

    @Override
    public AppCompatImageView getShareView() {
        return mRoot.findViewById(R.id.lib_iv_right_img);
    }

    @Override
    public AppCompatImageView getShareLeftView() {
        return mRoot.findViewById(R.id.lib_iv_right_img_left);
    }

    @Override
    public TextView getRightTextView() {
        return mRoot.findViewById(R.id.lib_tv_header_right);
    }

    @Override
    public View getView() {
        return mRoot.findViewById(R.id.lib_rl_header_with_bar);
    }

    @Override
    public View getUnderlineView() {
        return mRoot.findViewById(R.id.lib_header_divider);
    }
}
