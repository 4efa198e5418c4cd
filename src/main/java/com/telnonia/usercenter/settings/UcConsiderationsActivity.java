/*
 * Shows a static considerations page: it gives BaseActivity only its layout and title resource,
 * returns no presenter, and leaves all setup hooks empty.
 */
package com.telnonia.usercenter.settings;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

/**
 * 事项说明
 */
public class UcConsiderationsActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_considerations;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_considerations_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
