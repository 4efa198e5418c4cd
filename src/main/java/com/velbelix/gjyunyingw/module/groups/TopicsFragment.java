/*
 * Shows a paged list of topics in a RecyclerView inside a pull-to-refresh layout. Pulling down
 * asks the presenter for page 1, and pulling up asks for the page stored in page. The presenter
 * answers through setGestationData for a refresh, which resets the list and the page counter, or
 * addGestationData for a load-more, which appends. Each of these ends its own refresh or load
 * animation, and showError ends both. The adapter is built from allTopicListBeen when the first
 * result arrives.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.TopicsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.model.TopicsBean;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TopicsFragment extends BaseFragment<TopicsPresenter> implements TopicsContract.ITopicsView {


    @BindView(R.id.topics_rlv)
    RecyclerView mTopicsRlv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    /**
     * Created empty in initData and passed to each adapter that initRecyclerView builds.
     */
    private List<TopicBean> allTopicListBeen;
    private TopicsRVAdapter topicsRVAdapter;
    /**
     * Next page to request. It starts at 1, is 2 after a successful refresh and goes up by one after
     * each successful load-more.
     */
    private int page = 1;


    @Override
    protected void createPresenter() {
        mPresenter = new TopicsPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Base-class flag, set once the bound views exist and before the list and listener are
        // prepared.
        isPrepared = true;
        initData();
        initEvents();
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1; setGestationData then replaces the list
                // contents.
                mPresenter.getData(true,1);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Uses the stored next page. For example, after one refresh and one successful
                // load-more, page is 3, so this asks for page 3.
                mPresenter.getData(false,page);
            }
        });

    }

    private void initData() {
        allTopicListBeen=new ArrayList<>();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_topics;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    protected void initRecyclerView() {
        mTopicsRlv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        topicsRVAdapter=new TopicsRVAdapter(mContext,allTopicListBeen);
        mTopicsRlv.setAdapter(topicsRVAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
            // autoRefresh starts the refresh animation and fires onRefresh, which requests page 1.
            mRefresh.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        RxToast.error(getString(R.string.register_error_07));
        // Both finish calls run because the failed request may have been either a refresh or a
        // load-more.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setGestationData(TopicsBean bean) {
        // The adapter is created here, or by addGestationData if a load-more succeeds first.
        initRecyclerView();
        // Page 1 was just loaded, so the next load-more asks for page 2.
        page = 2;
        topicsRVAdapter.clearData();
        topicsRVAdapter.addAllData(bean.getEntity().getAllTopicList());
        mRefresh.finishRefresh();
    }

    @Override
    public void addGestationData(TopicsBean bean) {
        if (topicsRVAdapter == null) initRecyclerView();
        // The counter only moves on success, so a failed load-more asks for the same page again
        // next time.
        page++;
        topicsRVAdapter.addAllData(bean.getEntity().getAllTopicList());
        mRefresh.finishLoadmore();
    }
}
