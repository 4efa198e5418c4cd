/*
 * Shows a vertical list inside a pull-to-refresh layout. initData first sets up the refresh
 * header, then gives a RecyclerView adapter five empty LibBaseEntity items. A pull-down fetches
 * nothing: after one second it ends the spinner and stamps the header with the current time.
 * initData uses the bound views directly, so they must be set before it runs.
 */
package com.telnonia.healthService.serviceitem.fragment;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.healthService.serviceitem.adapter.HsBloodOxygenListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 血氧测量:-------> 检测历史
 */
public class HsBloodOxygenListFragment extends BaseLazyLoadFragment2 {

    /**
     * Both views are filled in by HsBloodOxygenListFragment_ViewBinding from these ids and set
     * back to null by its unbind.
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    HsBloodOxygenListAdapter adapter;

    /**---------------------------
    * 描述:刷新头显示日期
    */
    private ClassicsHeader refreshHeader;

    /**
     * Replaces any existing header with a new ClassicsHeader that moves with the content, 60 high
     * and draggable to 1.5 times that. Load-more is switched off, so only pull-down refresh is
     * possible.
     */
    private void setupRefreshLayout() {
        refreshHeader = new ClassicsHeader(getContext());
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        //添加下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The posted runnable only ends the spinner after 1000 ms and records the finish
                // time on the header, which is why refreshHeader is kept as a field.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        mSmartRefreshLayout.finishRefresh();
                        refreshHeader.setLastUpdateTime(new Date());
                    }
                },1000);
            }
        });
    }

    public static HsBloodOxygenListFragment newInstance() {
        HsBloodOxygenListFragment fragment = new HsBloodOxygenListFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        setupRefreshLayout();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Five blank entities give exactly five rows; what each row shows depends only on how
        // HsBloodOxygenListAdapter renders an empty entity.
        List<LibBaseEntity> integralListEntities = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            LibBaseEntity libBaseEntity = new LibBaseEntity();
            integralListEntities.add(libBaseEntity);
        }
        adapter = new HsBloodOxygenListAdapter(integralListEntities);
        mRecyclerView.setAdapter(adapter);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.hs_fragment_blood_oxygen_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
