/*
 * Shows the user's ECG report history fetched from the server in a list with pull-to-refresh and
 * no load-more. initViews inflates the empty view and builds the refresh layout and the adapter
 * before the first load, since the load callback uses both. Refreshing clears the list and fetches
 * the history again. Tapping a row opens the report's URL in a web page titled with the record's
 * creation time.
 */
package com.telnonia.torvovik;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.torvovik.api.TorvovikRequester;
import com.telnonia.torvovik.entity.TorvovikHistoryListEntity;

import java.util.Date;

/**
 * 心电图历史记录
 */
public class EcgRecordActivity extends BaseActivity {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView and used by every load, refresh and click handler.
     */
    private JJBaseAdapter adapter;
    private View emptyView;
    /**
     * Held so the load callback can stamp the last update time once a fetch completes.
     */
    private com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader refreshHeader;

    @Override
    protected int attachLayoutRes() {
        return R.layout.torvovik_activity_record;
    }

    @Override
    protected int getTitleResId() {
        return R.string.torvovik_ecg_his;
    }


    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        emptyView = View.inflate(mActivity, R.layout.hs_layout_record_empty, null);
        initRefreshLayout();
        initRecyclerView();
        loadHistory();
    }

    private void initRefreshLayout() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);

        // Header height is 60 and the header can be pulled to 1.5 times that before it stops.
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f); //最大显示下拉高度/Header标准高度
        mSmartRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能


        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

    }

    private void refreshData() {
        // The old rows are cleared and shown as gone before the new request, so a failed fetch
        // leaves the list empty.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadHistory();
    }

    private void loadHistory() {
        TorvovikRequester.getInstance().fetchHistory(EcgRecordActivity.this, new BaseSubscriber<TorvovikHistoryListEntity>(mActivity, false) {
            @Override
            protected void onSuccess(TorvovikHistoryListEntity torvovikHistoryListEntity) {
                // A null or empty result shows the empty view instead of replacing the data;
                // otherwise the rows are replaced and load-more is marked finished.
                if (torvovikHistoryListEntity.getData() == null || torvovikHistoryListEntity.getData().size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(torvovikHistoryListEntity.getData());
                    adapter.loadMoreEnd();
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the refresh animation and records the time, so the header shows when the
                // list was last loaded.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        (adapter = new JJBaseAdapter<TorvovikHistoryListEntity.DataBean>(R.layout.torvovik_record_item) {
            @Override
            protected void convert(BaseViewHolder helper, TorvovikHistoryListEntity.DataBean item) {
                super.convert(helper, item);
                // Spaces in the creation time become line breaks, so a date followed by a time
                // shows on two lines.
                helper.setText(R.id.tv_time, item.getDateCreateShow().replaceAll(" ", "\n"));
            }
        }).setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The row is read back from the adapter at the tapped position; its report URL and
                // creation time go to the web page as "url" and "title".
                TorvovikHistoryListEntity.DataBean item = (TorvovikHistoryListEntity.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getReportPathShow());
                bundle.putString("title", item.getDateCreateShow());
                RouteNavigator.openWebUrlFromBundle(EcgRecordActivity.this, bundle);
            }
        });
    }

}
