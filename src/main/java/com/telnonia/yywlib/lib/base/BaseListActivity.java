/*
 * Activity base class that shows a paged list in a RecyclerView inside a SmartRefreshLayout.
 * initData obtains the adapter from getAdapter, and initView reads that adapter, so initData must
 * have run first. initView sets up the header and footer, empty view, layout manager, listeners
 * and the first load. Pull-to-refresh resets pageNo to 1 and load-more increments it; each
 * loadData subscribes to the subclass's Observable and routes results to the success, error and
 * failed hooks. On success, showData replaces the list for page 1 or appends to it otherwise, and
 * turns load-more off with a footer when a page comes back short.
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
 * T is the service type passed on to BaseActivity; K is the response type emitted by
 * getObservable.
 */
abstract public class BaseListActivity<T,K> extends BaseActivity<T> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshview)
    SmartRefreshLayout refreshview;

    protected BaseQuickAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected View emptyView;

    /**
     * Points to this activity. Inside the anonymous HttpObserver, an unqualified success(data)
     * would call the observer's own method, so listView.success reaches the activity's hook
     * instead.
     */
    protected BaseListActivity listView;

    /**
     * Pages are counted from 1; a page holding fewer than pageSize items is taken as the last one.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;

    /**
     * When false, showData disables load-more after every page.
     */
    public boolean enableLoadMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initData(){
        super.initData();
        listView = this;
        adapter = getAdapter();
    }

    public void autoRefresh(){
        // Exceptions are swallowed, for example when called before the views are bound.
        try {
            recyclerView.scrollToPosition(0);
            refreshview.autoRefresh();
        }catch (Exception e){
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity,1);
    }

    protected View getFooterView(){
        return View.inflate(activity, R.layout.layout_refresh_z_footer_more,null);
    }

    protected View getEmptyView(){
        View view = View.inflate(activity, R.layout.view_data_empty,null);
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
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        refreshview.setRefreshHeader(mClassicsHeader);
        refreshview.setRefreshFooter(new ClassicsFooter(activity));

        //设置 adapter
        if (adapter.getHeaderLayoutCount() == 0) {
            emptyView = getEmptyView();
            adapter.setEmptyView(emptyView);
        }
        recyclerView.setAdapter(adapter);
        layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);

        refreshview.setOnRefreshListener(refreshLayout -> {
            // The spinner is scheduled to close after 200 ms whether or not the request has
            // finished; complete() also finishes it.
            refreshLayout.finishRefresh(200);
            pageNo = 1;
            loadData();
        });
        refreshview.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(200);
            pageNo++;
            loadData();
        });

        //设置 item 点击事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        loadData();
    }

    protected void loadData(){
        // The page requested is captured so that a failure rolls back only its own increment.
        // Example: load-more moves pageNo from 2 to 3 and the request fails, so pageNo returns to
        // 2 and the next load-more asks for page 3 again. If a refresh has meanwhile reset pageNo
        // to 1, the rollback is skipped.
        final int requestPage = pageNo;
        getObservable()
                .subscribe(new HttpObserver<K>(this) {
                    @Override
                    public void complete() {
                        super.complete();
                        try {
                            refreshview.finishRefresh();
                            refreshview.finishLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after refresh and load-more are finished; it uses BaseActivity's
                        // loading-indicator dismissal.
                        BaseListActivity.this.dismissLoading();
                    }

                    @Override
                    protected void error(String msg) {
                        if (pageNo == requestPage && pageNo > 1) pageNo--;
                        try {
                            super.error(msg);
                            listView.error(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void failed(K data) {
                        if (pageNo == requestPage && pageNo > 1) pageNo--;
                        super.failed(data);
                        listView.failed(data);
                    }

                    @Override
                    protected void success(K data) {
                        super.success(data);
                        listView.success(data);
                        try {
                            // Exceptions from getData or showData are printed rather than passed
                            // to the observer.
                            showData(getData(data));
                        }catch (Exception e){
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG,String.format("onItemChildClick %d",position));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG,String.format("onItemClick %d",position));
    }

    /**
     * Example with pageSize 10: page 1 returns 10 items, so the list is cleared, 10 are added and
     * load-more stays on. Page 2 returns 4, so they are appended for 14 in total, load-more is
     * switched off and the footer is added. If page 1 returns null, the list stays empty and the
     * footer is added.
     */
    protected void showData(Collection data) {
        if (pageNo == 1) {
            adapter.getData().clear();
            // Any previous end-of-list footer is removed on page 1, and load-more is re-enabled
            // before the new page's size is checked.
            adapter.removeAllFooterView();

            if(refreshview != null){
                refreshview.setEnableLoadMore(true);
            }
        }

        if (data != null) {
            adapter.addData(data);
        }
        adapter.notifyDataSetChanged();

        if(!enableLoadMore){
            refreshview.setEnableLoadMore(false);
        }else {
            if (data == null || data.size() < pageSize) {
                refreshview.setEnableLoadMore(false);
                adapter.removeAllFooterView();
                adapter.addFooterView(getFooterView());
            }
        }
    }

    abstract protected BaseQuickAdapter getAdapter();
}
