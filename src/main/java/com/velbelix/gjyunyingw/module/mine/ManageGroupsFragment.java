/*
 * Shows a four-column grid of either the groups a user created or the groups the user manages,
 * picked by the integer "type" argument. On first view it starts a pull-to-refresh, and the
 * refresh listener asks the presenter for the list that matches type. The presenter then calls
 * setCreateData or setManageData, which replaces the adapter's items. The user id comes from a
 * User object saved in shared storage. Every response path, including errors, calls finishRefresh
 * so the spinner stops.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.CreateGroupsRVAdapter;
import com.velbelix.gjyunyingw.adapter.ManageGroupsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.CreateGroupsBean;
import com.velbelix.gjyunyingw.model.ManageGroupsBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManageGroupsFragment extends BaseFragment<ManageGroupsPresenter> implements ManageGroupsContract.IManageGroupsView {

    @BindView(R.id.groups_rlv)
    RecyclerView mGroupsRlv ;
    private CreateGroupsRVAdapter createGroupsRVAdapter ;
    private ManageGroupsRVAdapter manageGroupsRVAdapter ;
    /**
     * 1 selects created groups and any other value selects managed groups. initData sets it from
     * the arguments, with 1 as the default, and nothing changes it afterwards.
     */
    private int type ;
    private List<CreateGroupsBean.EntityBean.GroupListBean> groupListBeen ;
    private List<ManageGroupsBean.EntityBean.ManageGroupListBean> manageGroupListBeen ;
    private User user ;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh ;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_admin_groups;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ManageGroupsPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The User stored under "save_user" supplies the id for every refresh, so it must be saved
        // before this fragment refreshes.
        user = (User) SaveObjectUtils.getObjectFromShare(mContext,"save_user");
        // Order matters: initData sets type and creates the lists before initRecyclerView uses
        // them to pick and build the adapter.
        initData();
        initEvent();
        initRecyclerView();

    }

    private void initData() {
        groupListBeen = new ArrayList<>();
        manageGroupListBeen = new ArrayList<>();
        // getArguments is called without a null check, so the fragment must be created with an
        // arguments Bundle.
        type = getArguments().getInt("type",1);
    }

    private void initEvent() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Because the same type picks both the request and the adapter, only the callback
                // whose adapter exists gets called.
                if (type==1){
                    mPresenter.getCreateData(user.getEntity().getUser().getId());
                }else {
                    mPresenter.getManageData(user.getEntity().getUser().getId());
                }
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // autoRefresh fires the OnRefreshListener, so the first load goes through the same path as
        // a manual pull.
        mRefresh.autoRefresh();
    }


    @Override
    public void showError(String errorMsg) {
        // The errorMsg argument is ignored and a fixed string resource is shown. finishRefresh
        // stops the spinner, which no success callback will do after an error.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
    }

    @Override
    public void setCreateData(CreateGroupsBean response) {
        if (response.getEntity()!=null){
            List<CreateGroupsBean.EntityBean.GroupListBean> groupListBeans = response.getEntity().getGroupList();
            // A null or empty list leaves the items already shown in place instead of clearing
            // them.
            if (groupListBeans!=null&&groupListBeans.size()>0){
                // Clearing before adding makes each refresh replace the items rather than add them
                // after the old ones.
                createGroupsRVAdapter.clearData();
                createGroupsRVAdapter.addAllData(groupListBeans);
            }
        }
        mRefresh.finishRefresh();
    }

    @Override
    public void setManageData(ManageGroupsBean response) {
        // The inner null check repeats part of this condition, so in effect only the size test
        // adds anything.
        if (response.getEntity()!=null&&response.getEntity().getManageGroupList()!=null){
            List<ManageGroupsBean.EntityBean.ManageGroupListBean> manageGroupListBeans = response.getEntity().getManageGroupList();
            if (manageGroupListBeans!=null&&manageGroupListBeans.size()>0){
                manageGroupsRVAdapter.clearData();
                manageGroupsRVAdapter.addAllData(manageGroupListBeans);
            }
        }
        mRefresh.finishRefresh();
    }
    protected void initRecyclerView(){
        // The grid has four items per row.
        mGroupsRlv.setLayoutManager(new GridLayoutManager(mContext,4));


        // Only the adapter for the current type is created, and the other field stays null.
        if (type==1){
            createGroupsRVAdapter = new CreateGroupsRVAdapter(mContext,groupListBeen,R.layout.joined_groups_item);
            mGroupsRlv.setAdapter(createGroupsRVAdapter);
        }else {
            manageGroupsRVAdapter = new ManageGroupsRVAdapter(mContext,manageGroupListBeen,R.layout.joined_groups_item);
            mGroupsRlv.setAdapter(manageGroupsRVAdapter);
        }


    }
}
