/*
 * Shows a static about page: it gives BaseActivity only its layout and title resource, returns no
 * presenter, and leaves every setup hook empty.
 */
package com.telnonia.usercenter.settings;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

/**
 * 关于我们
 */
public class UcAboutActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_about;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_about_title;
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
