/*
 * Placeholder page for the activity screen when there are no activity categories; on its first
 * lazy load it shows error page state 4, which hasErrorPage enables.
 */
package com.telnonia.yywlib.huodong;

import com.telnonia.R;
import com.telnonia.yywlib.lib.base.BaseLazyLoadFragment;

public class YyEmptyFragment extends BaseLazyLoadFragment {

    public static YyEmptyFragment newInstance() {
        return new YyEmptyFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.yy_layout_huodong_head;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {
        showErrorPage(4);
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }
}
