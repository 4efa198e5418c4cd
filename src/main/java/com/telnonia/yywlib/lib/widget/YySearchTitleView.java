/*
 * Wraps an inflated search title bar layout and hands out its child views through the title-view
 * interface. The constructor only keeps the context; attachTo must run before any getter, because
 * every getter searches the stored root. Child views are not cached: each getter calls
 * findViewById again. The close, refresh and left-share getters return null, and getFixedTitle
 * returns false.
 */
package com.telnonia.yywlib.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.R;

public class YySearchTitleView implements YyISearchTitleView {
    private Context mContext;
    private View mRoot;
    public YySearchTitleView(Context context) {
        mContext = context;
    }
    @Override
    public void attachTo(ViewGroup parent) {
        // With a non-null parent, View.inflate adds the layout to parent and returns parent
        // itself, so mRoot is the parent and later lookups search its whole subtree.
        mRoot = View.inflate(mContext, R.layout.yy_layout_search_title_bar, parent);
    }

    @Override
    public TextView getRightTextView() {
        // Throws NullPointerException if attachTo has not been called, since mRoot is still null.
        return (TextView) mRoot.findViewById(R.id.lib_tv_right);
    }

    @Override
    public View getUnderlineView() {
        return mRoot.findViewById(R.id.lib_header_divider);
    }

    @Override
    public EditText getTextView() {
        return (EditText) mRoot.findViewById(R.id.lib_et_search);
    }

    @Override
    public View getCloseView() {
        // Callers must handle null here and in the other getters that return null.
        return null;
    }

    @Override
    public View getBackView() {
        return mRoot.findViewById(R.id.lib_tv_back);
    }

    @Override
    public View getView() {
        return mRoot.findViewById(R.id.lib_rl_header_with_bar);
    }

    @Override
    public View getRefreshView() {
        return null;
    }

    @Override
    public AppCompatImageView getShareView() {
        return (AppCompatImageView) mRoot.findViewById(R.id.lib_iv_right_img);
    }

    @Override
    public AppCompatImageView getShareLeftView() {
        return null;
    }

    @Override
    public boolean getFixedTitle() {
        return false;
    }
}
