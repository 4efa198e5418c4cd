/*
 * Supplies only the layout resource hs_fragment_blood_oxygen_chart to the BaseLazyLoadFragment2
 * base class. Its view, listener, data and load hooks are all empty, and it creates no presenter,
 * so the screen shows only what that layout declares.
 */
package com.telnonia.healthService.serviceitem.fragment;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;

public class HsBloodOxygenChartFragment extends BaseLazyLoadFragment2 {


    public static HsBloodOxygenChartFragment newInstance() {
        HsBloodOxygenChartFragment fragment = new HsBloodOxygenChartFragment();
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.hs_fragment_blood_oxygen_chart;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
