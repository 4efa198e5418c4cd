/*
 * Shows interest groups as a vertical menu of subject types beside a three-column grid of groups
 * for the selected type, with pull-to-refresh and load-more. A refresh or a menu tap asks
 * InterestPresenter for page 1 of the current typeId, and the answer arrives in setData, which
 * replaces the grid. Load-more asks for the next page, and the answer arrives in addData, which
 * appends to the grid. The menu is filled once, from the first response that carries a type list,
 * and a blocking loading dialog covers menu-driven reloads.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.GroupMenuRVAdapter;
import com.velbelix.gjyunyingw.adapter.JoinedRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.InterestBean;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InterestFragment extends BaseFragment<InterestPresenter> implements InterestContract.IInterestView {

    @BindView(R.id.group_menu_rlv)
    RecyclerView mMenuRlv;
    @BindView(R.id.group_content_rlv)
    RecyclerView mContentRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    private GroupMenuRVAdapter menuRVAdapter;
    private List<InterestBean.EntityBean.TypeListBean> typeListBeenList;
    private JoinedRVAdapter joinedRVAdapter;
    private List<GroupBean> groupBeenList;

    /**
     * Next page to request; refresh asks for page 1 and menu taps reset it to 1; a refresh response
     * with an entity sets it to 2, and a load-more one advances it by one.
     */
    private int page = 1;
    /**
     * Subject id sent with every request; a menu tap replaces it with the tapped item's subject
     * id.
     */
    private int typeId = 5;
    /**
     * Set once the menu has been filled, so later responses leave the menu alone even when they
     * carry a type list.
     */
    private boolean isAdd;

    private RxDialogLoading loading ;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_interest_groups;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new InterestPresenter();
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

        // The user cannot dismiss the dialog; only setData or showError cancels it.
        loading = new RxDialogLoading(mContext);
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
        initData();
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sends the page counter as setData and addData last left it.
                mPresenter.getData(false, typeId, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, and setData then moves page to 2.
                mPresenter.getData(true, typeId, 1);
            }
        });
        menuRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos) {
                // Tapping the type that is already selected does nothing, so no reload is made.
                if (typeId != typeListBeenList.get(pos).getSubjectId()) {
                    page = 1;
                    typeId = typeListBeenList.get(pos).getSubjectId();
                    // Shown before the request; setData or showError cancels it.
                    loading.show();
                    mPresenter.getData(true, typeId, page);
                }
            }
        });
    }

    private void initData() {
        typeListBeenList = new ArrayList<>();
        groupBeenList = new ArrayList<>();
    }

    protected void initRecyclerView() {

        mMenuRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        menuRVAdapter = new GroupMenuRVAdapter(mContext, typeListBeenList, R.layout.group_menu_item);
        mMenuRlv.setAdapter(menuRVAdapter);

        mContentRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        joinedRVAdapter = new JoinedRVAdapter(mContext, groupBeenList, R.layout.joined_groups_item);
        mContentRlv.setAdapter(joinedRVAdapter);
    }

    @Override
    protected void onFirstUserVisible() {

        // Fires the refresh listener set in initEvent, so the first load takes the same page-1
        // path as a pull.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void showError(String errorMsg) {

        // The error text passed in is not shown; a fixed string resource is toasted instead.
        RxToast.error(getString(R.string.register_error_07));
        // Both indicators are finished because the failed request may have been a refresh or a
        // load-more.
        mRefresh.finishRefresh(100);
        mRefresh.finishLoadmore(100);
        loading.cancel();
    }

    @Override
    public void setData(InterestBean bean, int typeId) {

        if (bean.getEntity() != null) {
            // Example: after a refresh of type 5, page becomes 2, so the next load-more requests
            // page 2. A response without an entity leaves page as it was.
            page = 2;

            if (!isAdd && bean.getEntity().getTypeList() != null) {
                menuRVAdapter.clearData();
                menuRVAdapter.addAllData(bean.getEntity().getTypeList());
                isAdd = true;
            }

            // Shadows the field of the same name; the grid changes only through the adapter.
            List<GroupBean> groupBeenList = bean.getEntity().getGroupList();
            // A null group list leaves the current grid in place.
            if (groupBeenList != null) {
                joinedRVAdapter.clearData();
                joinedRVAdapter.addAllData(groupBeenList);
            }
        }
        mRefresh.finishRefresh(100);
        loading.cancel();
    }

    @Override
    public void addData(InterestBean bean, int typeId) {

        if (bean.getEntity() != null) {
            // Loading page 2 moves the counter to 3; without an entity it stays, so the same page
            // is requested next time.
            page ++;
            List<GroupBean> groupBeenList = bean.getEntity().getGroupList();
            if (groupBeenList != null) {
                joinedRVAdapter.addAllData(groupBeenList);
            }
        }
        // The loading dialog is left alone here because only refresh requests show it.
        mRefresh.finishLoadmore(100);
    }
}
