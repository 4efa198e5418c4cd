/*
 * Shows a list of related courses for the item whose id comes from the fragment arguments. The
 * first time it becomes visible, it starts a refresh, and the refresh listener asks the presenter
 * for data. The answer comes back in setData, or in showError on failure, and either one stops the
 * refresh indicator. There is a single request and no paging.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.VODRecRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.VODRecBean;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VODInfoRecFragment extends BaseFragment<VODInfoRecPresenter> implements VODInfoRecContract.IVODInfoRecView {

    @BindView(R.id.vod_recommend_rlv)
    RecyclerView mRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    private VODRecRVAdapter vodRecRVAdapter;
    private long id;//视频的id

    private List<CourseBean> courseBeanList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vodinfo_rec;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VODInfoRecPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        isPrepared = true;
        initData();
        initEvents();
        initRecyclerView();
    }

    private void initEvents() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRecData(id);
            }
        });
    }

    //接收传值
    private void initData() {
        // A missing "id" key in the arguments bundle reads as 0.
        id = getArguments().getLong("id");
        courseBeanList = new ArrayList<>();
    }

    protected void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The adapter is built over courseBeanList, so initData must run before this.
        vodRecRVAdapter = new VODRecRVAdapter(mContext, courseBeanList, R.layout.vod_recommend_item);
        mRlv.setAdapter(vodRecRVAdapter);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Triggers the refresh listener, which calls getRecData with the current id.
        mRefresh.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed message and does not use msg.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
    }

    @Override
    public void setData(VODRecBean vodRecBean) {
        List<CourseBean> courseBeans = vodRecBean.getEntity().getRelevantCourseList();
        // An empty or null list keeps the rows already shown instead of clearing them.
        if(courseBeans != null && courseBeans.size()>0){
            vodRecRVAdapter.clearData();
            vodRecRVAdapter.addAllData(courseBeans);
        }
        // Runs in every case so that the refresh indicator does not stay on.
        mRefresh.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }


}
