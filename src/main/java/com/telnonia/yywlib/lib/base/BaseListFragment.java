/*
 * Fragment base class that shows a paged list in a RecyclerView inside a SmartRefreshLayout,
 * mirroring the activity list base. Load-more starts disabled and is switched on only after a
 * non-empty first page. The empty view is built up front but attached only when page 1 comes back
 * empty. The first load either runs from initView or, when isLazyLoading returns true, waits for
 * lazyInitData. That first load passes true to show a loading dialog, while refresh and load-more
 * pass false. Failed requests roll pageNo back, and showData replaces the list on page 1 or
 * appends to it, ending paging when a page is shorter than pageSize.
 */
package com.telnonia.yywlib.lib.base;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.footer.ClassicsFooter;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Collection;

/**
 * T is the service type for BaseFragment; K is the response type emitted by getObservable.
 */
abstract public class BaseListFragment<T,K> extends BaseFragment<T> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshview)
    SmartRefreshLayout refreshview;

    protected BaseQuickAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected View emptyView;

    /**
     * Self reference, so calls made inside the anonymous HttpObserver reach this fragment's hooks
     * rather than the observer's own methods.
     */
    protected BaseListFragment listView;

    protected int pageNo = 1;
    protected int pageSize = 10;

    protected boolean enableLoadMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initData() {
        super.initData();
        listView = this;
        adapter = getAdapter();
    }

    public void autoRefresh() {
        try {
            recyclerView.scrollToPosition(0);
            refreshview.autoRefresh();
        } catch (Exception e) {
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 1);
    }

    protected View getFooterView() {
        return View.inflate(activity, R.layout.layout_refresh_z_footer_more, null);
    }

    protected View getEmptyView() {
        View view = View.inflate(activity, R.layout.view_data_empty, null);
        return view;
    }

    public SmartRefreshLayout getRefreshview() {
        return refreshview;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private ClassicsHeader mClassicsHeader;

    @Override
    public void initView() {

        //设置 Header 为 Classics样式
        mClassicsHeader = new ClassicsHeader(activity);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        refreshview.setRefreshHeader(mClassicsHeader);
        refreshview.setRefreshFooter(new ClassicsFooter(activity));
        // Starts off; showData enables it only when page 1 returns at least one item.
        refreshview.setEnableLoadMore(false);

        //设置 adapter
        if (adapter.getHeaderLayoutCount() == 0) {
            emptyView = getEmptyView();
        }
        recyclerView.setAdapter(adapter);
        layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);

        refreshview.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(200);
            pageNo = 1;
            // Passes false, so the observer is created without its loading dialog; only the first
            // load passes true.
            loadData(false);
        });
        refreshview.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(200);
            pageNo++;
            loadData(false);
        });

        //设置 item 点击事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // When lazy loading is on, the first request is deferred to lazyInitData.
        if (!isLazyLoading()) {
            loadData(true);
        }
    }

    @Override
    protected void lazyInitData() {
        super.lazyInitData();
        if (isLazyLoading()) {
            loadData(true);
        }
    }

    protected void loadData(boolean showLoadingDialog) {
        // The page requested is captured for the rollback in error and failed. Example: pageNo
        // goes from 3 to 4 and the request fails while pageNo is still 4, so it returns to 3; a
        // failed request for page 1 is never rolled back.
        final int requestedPage = pageNo;
        getObservable()
                .subscribe(new HttpObserver<K>(getActivity(), showLoadingDialog) {
                    @Override
                    public void complete() {
                        super.complete();
                        try {
                            refreshview.finishRefresh();
                            refreshview.finishLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the refresh layout has been finished, whatever the outcome.
                        BaseListFragment.this.dismissLoading();
                    }

                    @Override
                    protected void error(String msg) {
                        if (requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                        try {
                            super.error(msg);
                            listView.error(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void failed(K data) {
                        if (requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                        try {
                            super.failed(data);
                            listView.failed(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void success(K data) {
                        super.success(data);
                        listView.success(data);
                        try {
                            // Exceptions from getData or showData are printed instead of
                            // propagating.
                            showData(getData(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected abstract Observable<K> getObservable();

    protected abstract Collection getData(K data);

    protected void success(K data) {
    }

    protected void error(String msg) {
    }

    protected void failed(K data) {
    }

    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, String.format("onItemChildClick %d", position));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, String.format("onItemClick %d", position));
    }

    /**
     * Example with pageSize 10: page 1 returns 0 items, so the list is cleared, the empty view is
     * set, load-more stays off and the footer is added. Page 1 returning 10 enables load-more with
     * no footer; page 2 returning 3 appends them, turns load-more off and adds the footer.
     */
    protected void showData(Collection data) {
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();

            if ((data == null || data.size() == 0) && emptyView != null) {
                adapter.setEmptyView(emptyView);
            } else {
                if (refreshview != null) {
                    refreshview.setEnableLoadMore(true);
                }
            }
            // Any footer from an earlier last page is removed before the new page 1 is evaluated.
            adapter.removeAllFooterView();
        }

        if (data != null) {
            adapter.addData(data);
        }
        adapter.notifyDataSetChanged();

        if (!enableLoadMore) {
            refreshview.setEnableLoadMore(false);
        } else {
            if (data == null || data.size() < pageSize) {
                refreshview.setEnableLoadMore(false);
                adapter.removeAllFooterView();
                adapter.addFooterView(getFooterView());
            }
        }
    }

    abstract protected BaseQuickAdapter getAdapter();
}
