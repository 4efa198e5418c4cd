/*
 * Shows a static Wi-Fi connection guide. Its title and layout resources are its only content:
 * there is no presenter, no view setup and no data loading.
 */
package com.telnonia.lsweight.lsdevices;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

public class WifiConnectGuideActivity extends BaseActivity {
    @Override
    protected int getTitleResId() {
        return R.string.ls_wifi_conn_guide_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_wifi_conn_guide;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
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
