/*
 * Shows a paged list of comments for the item whose id comes from the fragment arguments.
 * Pull-to-refresh and load-more on the refresh layout call the presenter. The presenter answers
 * through setComData for a refresh or through addComData for a later page, and both feed the
 * adapter built over assessBeanList. The page field holds the next page to request and only moves
 * forward after a non-empty reply.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.VODComRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.AssessBean;
import com.velbelix.gjyunyingw.model.AssessListBean;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VODInfoComFragment extends BaseFragment<VODInfoComPresenter> implements VODInfoComContract.IVODInfoComView {

    @BindView(R.id.vod_comment_rlv)
    RecyclerView mRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    private VODComRVAdapter vodComRVAdapter;

    private long id;
    private List<AssessBean> assessBeanList;
    /**
     * Next page for load-more. It starts at 1 and becomes 2 once a refresh returns rows.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vodinfo_com;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VODInfoComPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        isPrepared = true;
        // Reads the id and creates the list before initRecyclerView builds the adapter over it.
        initData();
        initEvents();
        initRecyclerView();
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the stored page. The reply goes to addComData, which advances the page.
                mPresenter.getComData(false,id,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for the first page.
                mPresenter.getComData(true,id,1);
            }
        });
    }

    //接收传值
    private void initData() {
        // A missing "id" key in the arguments bundle reads as 0.
        id = getArguments().getLong("id");
        assessBeanList = new ArrayList<>();
    }

    protected void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        vodComRVAdapter = new VODComRVAdapter(mContext, assessBeanList, R.layout.vod_comment_item);
        mRlv.setAdapter(vodComRVAdapter);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Fires the refresh listener, which loads comments from page 1.
        mRefresh.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed message and does not use msg. Both finish calls stop whichever indicator
        // is running.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setComData(AssessListBean bean) {
        if(bean.getEntity() != null){
            List<AssessBean> assessBeans = bean.getEntity().getAssessList();
            // A refresh replaces the rows, so a null or empty list empties them. It keeps the page.
            vodComRVAdapter.clearData();
            if(assessBeans != null && assessBeans.size() > 0){
                // Example: a refresh that returns rows sets page to 2, so the next load-more asks
                // for page 2.
                page = 2;
                vodComRVAdapter.addAllData(assessBeans);
            }
        }
        mRefresh.finishRefresh();//停止刷新
    }

    @Override
    public void addComData(AssessListBean bean) {
        if(bean.getEntity() != null){
            List<AssessBean> assessBeans = bean.getEntity().getAssessList();
            if(assessBeans != null && assessBeans.size() > 0){
                // Example: after page 2 returns rows, page becomes 3. An empty reply leaves the
                // page as it is, so the next load-more asks for the same page again.
                page++;
                vodComRVAdapter.addAllData(assessBeans);
            }
        }
        mRefresh.finishLoadmore();//加载完成
    }

    /**
     * Switches to another id and reloads from page 1 through the refresh listener.
     */
    public void updateData(long id) {
        this.id = id;
        onFirstUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
