/*
 * Shows one tab of a group's topic list, loading pages through GroupsInfoPresenter with the group
 * id and type string taken from its arguments. A pull to refresh fetches page 1 and replaces the
 * list; a load-more fetches the current page and appends it. The first time the fragment is shown
 * it starts a refresh, and each refresh result with an entity is also posted on EventBus so the
 * hosting activity can set its join button.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.GroupsTopicsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.GroupsInfoBean;
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupsInfoFragment extends BaseFragment<GroupsInfoPresenter> implements GroupsInfoContract.IGroupsInfoView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.groups_rlv)
    RecyclerView mGroupsRlv;

    private String type;
    private long groupId;
    private List<TopicBean> topicListBeen;
    private GroupsTopicsRVAdapter topicsRVAdapter;
    /**
     * Next page for load-more: a refresh that returns topics sets it to 2, and each load-more that
     * returns topics adds 1, so after a refresh and two filled load-mores it is 4; an empty page
     * leaves it unchanged and the same page is asked for again.
     */
    private int page = 1;
    private User user;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_groups_info;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GroupsInfoPresenter();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        isPrepared = true;
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        type = getArguments().getString(GroupsInfoActivity.GROUPSINFO_TYPE);
        groupId = getArguments().getLong(GroupsInfoActivity.GROUP_ID);
        initData();
        initEvents();
        initRecyclerView();
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getData(false,user.getEntity().getUser().getId(),page,groupId,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always requests page 1, whatever page holds.
                mPresenter.getData(true,user.getEntity().getUser().getId(),1,groupId,type);
            }
        });
    }

    private void initData() {
        topicListBeen = new ArrayList<>();
    }

    protected void initRecyclerView() {
        mGroupsRlv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        topicsRVAdapter = new GroupsTopicsRVAdapter(mContext, topicListBeen);
        mGroupsRlv.setAdapter(topicsRVAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
        // The first time the fragment is shown, it starts a refresh that fetches page 1.
        mRefresh.autoRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        // Ends both the refresh and the load-more animations, since the failed request could have
        // been either.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishLoadmore();
        mRefresh.finishRefresh();
    }

    @Override
    public void setGroupsData(GroupsInfoBean groupsInfoBean) {
        if (groupsInfoBean.getEntity() != null){
            // Posted only when the entity is present, because the activity's onMainEventBus reads
            // the entity's jobType.
            EventBus.getDefault().post(groupsInfoBean);
            List<TopicBean> topicList = groupsInfoBean.getEntity().getTopicList();
            // An empty or missing topic list leaves the old items on screen and page unchanged.
            if (topicList != null && topicList.size() >0){
                page = 2;
                topicsRVAdapter.clearData();
                topicsRVAdapter.addAllData(topicList);
            }
        }
        // Runs on every path so the refresh header stops even when nothing was loaded.
        mRefresh.finishRefresh();
    }

    @Override
    public void addGroupsData(GroupsInfoBean groupsInfoBean) {
        if (groupsInfoBean.getEntity() != null){
            List<TopicBean> topicList = groupsInfoBean.getEntity().getTopicList();
            if (topicList != null && topicList.size() >0){
                page ++;
                topicsRVAdapter.addAllData(topicList);
            }
        }
        mRefresh.finishLoadmore();
    }
}
