/*
 * Lists the baby's carers (看护人) in a recycler view and opens the carer editor, either with the
 * tapped item or, through the submit view, with no bundle. getData fetches the list and hands it
 * to the adapter. It runs on every onResume and on each pull-down refresh, so changes made in the
 * editor appear when the user returns. When the adapter holds no items it shows the inflated empty
 * layout.
 */
package com.telnonia.yywlib.growthrecord;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.growthrecord.adapter.CarerListAdapter;
import com.telnonia.yywlib.guide.BabyCarerEditActivity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.CarerEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;

import java.util.Date;
import java.util.List;

/**
 * 看护人列表
 */
public class CarerListActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    private ClassicsHeader mClassicsHeader;
    /**
     * Empty-state view that the adapter shows in place of rows when the list is empty.
     */
    private View mEmpty;
    private CarerListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_carer_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.carer_info;
    }

    @Override
    public void initView() {
        initRefreshLayout();
        // Inflated with a null parent because the adapter, not this activity, places it in the
        // list.
        mEmpty = View.inflate(this, R.layout.layout_empty_carer, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CarerListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(mEmpty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item goes to the editor as a serialized CarerEntity under key
                // CarerEntity.
                bundle.putSerializable("CarerEntity", (CarerEntity) adapter.getItem(position));
                openActivity(BabyCarerEditActivity.class, bundle);
            }
        });
    }

    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);//Header标准高度
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);//最大显示下拉高度
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

        });
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // Opens the editor without a bundle, unlike an item tap.
        openActivity(BabyCarerEditActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and on every return, so this both loads the list initially
        // and reloads it after editing; no autoRefresh call is needed here.
        getData();
    }

    private void getData() {
        httpService.getCarerList()
                .subscribe(new HttpObserver<Result<List<CarerEntity>>>(this) {
                    @Override
                    protected void complete() {
                        super.complete();
                        mSmartRefreshLayout.finishRefresh();
                        // Sets the header's last-update time to the moment this request ended.
                        mClassicsHeader.setLastUpdateTime(new Date());
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<List<CarerEntity>> result) {
                        super.success(result);
                        // A null result leaves the current list unchanged.
                        if (result == null) {
                            return;
                        }

                        // setNewData replaces the whole list rather than appending, which fits the
                        // disabled load-more.
                        mAdapter.setNewData(result.getData());
                    }
                });

    }

}
