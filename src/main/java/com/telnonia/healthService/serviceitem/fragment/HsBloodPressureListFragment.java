/*
 * Declares a fragment holding a refresh layout and a RecyclerView, which
 * HsBloodPressureListFragment_ViewBinding looks up by id. Every lifecycle hook is empty and it
 * creates no presenter, so nothing is configured or loaded.
 */
package com.telnonia.healthService.serviceitem.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class HsBloodPressureListFragment extends BaseLazyLoadFragment2 {

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Assigned by the binding class from these ids and reset to null when it unbinds.
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

}
