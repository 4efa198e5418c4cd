/*
 * Shows a group's private letters as a paged list with pull-to-refresh and load-more. initViews
 * reads the group id from the intent and builds the refresh header and adapter, and initData then
 * fetches the first page. Every request goes through loadMessages, which reads the shared pageNo
 * and pageSize fields. The refresh listener resets pageNo to 1 and the load-more listener
 * increments it before requesting. The failure callbacks step it back, so the next attempt asks
 * for the same page again.
 */
package com.telnonia.community.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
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
import com.telnonia.community.entity.CcPrivateMessageEntity;
import com.telnonia.group.net.GroupRepository;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CcMessageActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private JJBaseAdapter messageAdapter;

    private ClassicsHeader refreshHeader;
    /**
     * One-based number of the page being requested. Page 1 replaces the list and later pages
     * append to it.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data threshold: a page with fewer items than this (for example 7 of 10)
     * makes onSuccess call loadMoreEnd.
     */
    private int pageSize = 10;
    private String groupId;
    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_message;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_group_message_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        loadMessages();
    }

    @Override
    protected void initViews() {
        // Must be read before initData's first request, because loadMessages sends groupId as
        // groupID on every call.
        groupId = getIntent().getStringExtra("param_groupId");
        //刷新头部设置
        setupRefresh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        (messageAdapter = new JJBaseAdapter<CcPrivateMessageEntity.DataBean>(R.layout.cc_layout_private_message_item){
            @Override
            protected void convert(BaseViewHolder holder, CcPrivateMessageEntity.DataBean item) {
                super.convert(holder, item);
                holder.setText(R.id.tv_title,item.getNickName()+":")
                        .setText(R.id.tv_content,item.getPrivateLetter())
                        .setText(R.id.tv_time,item.getDateCreateShow());
            }
        }).setEnableLoadMore(true);
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting. onStatusError and onFailed decrement it again if the
                // page does not arrive.
                pageNo = pageNo + 1;
                loadMessages();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // Retrying from the error page goes through autoRefresh, which fires the refresh listener
        // and so restarts at page 1.
        requestRefresh();
    }

    private void loadMessages(){
        // Page numbers are sent as strings, and showView is always sent empty.
        Map map = new HashMap();
        map.put("groupID", groupId);
        map.put("showView", "");
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);

        GroupRepository.getInstance().fetchPrivateLetters(map, this, new BaseSubscriber<CcPrivateMessageEntity>(mActivity) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the pull-to-refresh spinner and stamps the header's last-update time when
                // the request completes.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
                // A load-more still marked as loading here was not ended by onSuccess, so it is
                // marked failed to release the footer.
                if (messageAdapter.isLoading()){
                    messageAdapter.loadMoreFail();
                }
            }


            @Override
            protected void onSuccess(CcPrivateMessageEntity ccPrivateMessageEntity) {
                // The first page replaces the list. A null or empty first page shows the error
                // page instead of an empty list.
                if (pageNo == 1){
                    if (ccPrivateMessageEntity.getData()== null || ccPrivateMessageEntity.getData().size() == 0){
                        showErrorPage(1);
                    }else {
                        showContent();
                        messageAdapter.setNewData(ccPrivateMessageEntity.getData());
                    }
                }else {
                    // Later pages first end the footer's loading state and then append. A null
                    // list appends nothing.
                    messageAdapter.loadMoreComplete();
                    if (ccPrivateMessageEntity.getData() != null){
                        messageAdapter.addData(ccPrivateMessageEntity.getData());
                    }
                }

                // A short page means there is no more data. With pageSize 10 and 4 items returned,
                // load-more is closed. A null list leaves load-more open.
                if (ccPrivateMessageEntity.getData() != null && ccPrivateMessageEntity.getData().size() < pageSize){
                    messageAdapter.loadMoreEnd();
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
                // A failed first page shows the error page. A failed later page rolls pageNo back
                // and releases the footer.
                if (pageNo == 1){
                    showErrorPage(1);
                }else {
                    pageNo = pageNo - 1;
                    if (messageAdapter.isLoading()){
                        messageAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void onFailed(Throwable e) {
                // Only the page counter is rolled back here, and it never drops below 1.
                if (pageNo > 1){
                    pageNo = pageNo - 1;
                }
            }
        });

    }

    private void setupRefresh() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.FixedFront);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        // The layout's own load-more is off. Paging comes from the adapter's load-more listener
        // instead.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any error page and reloads from page 1, so the success path replaces the
                // list rather than appending.
                showContent();
                pageNo = 1;
                loadMessages();
            }
        });
    }

    private void requestRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }
}
