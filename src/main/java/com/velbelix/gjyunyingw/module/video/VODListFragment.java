/*
 * Shows the same course list as VODListActivity, with the same refresh/load-more paging and
 * presenter callbacks, but as a two-column grid with item spacing. It is titled through a Titlebar
 * widget and has no back button or colour switch. initViewsAndEvents does all the setup and starts
 * the first refresh, so data loads once when the views are created; the visibility hooks are left
 * empty.
 */
package com.velbelix.gjyunyingw.module.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.VODListRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.VODListBean;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.utils.ScreenUtils;
import com.mellaza.gjyyw.utils.VHSpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VODListFragment extends BaseFragment<VODListPresenter> implements VODListContract.IVODListView {

    @BindView(R.id.vod_rlv)
    RecyclerView mRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    private VODListRVAdapter listRVAdapter;
    private List<CourseBean> courseBeenList;
    /**
     * Same paging rule as the activity: refresh asks for page 1, advanced only after a non-empty
     * response.
     */
    private int page = 1;

    private void initData() {
        courseBeenList = new ArrayList<>();
    }

    protected void initRecyclerView() {
        mRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRlv.addItemDecoration(new VHSpaceItemDecoration(ScreenUtils.pt2Px(8), ScreenUtils.pt2Px(5)));
        listRVAdapter = new VODListRVAdapter(mContext, courseBeenList, R.layout.vod_list_item);
        mRlv.setAdapter(listRVAdapter);
    }

    private void initEvents(){
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Sends the current page; addListData advances it only when the reply has items.
                mPresenter.getListData(false, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Always asks for page 1; setListData resets page to 2 only if rows come back.
                mPresenter.getListData(true, 1);
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VODListPresenter();
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // initData has to precede initRecyclerView, which hands courseBeenList to the adapter.
        // initEvents has to precede autoRefresh, whose refresh is delivered to the listener it
        // installs.
        initData();
        // The title is set on the Titlebar found in rootView, not through the bound mBarText.
        Titlebar titlebar = rootView.findViewById(R.id.title_bar);
        titlebar.setTitle(R.string.home_specialist_classroom);
        initEvents();
        initRecyclerView();
        mRefresh.autoRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_vodlist;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void showError(String msg) {
        // Ends both indicators, because the presenter reports failures of a refresh and of a
        // load-more alike through this method.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setListData(VODListBean vodListBean) {
        List<CourseBean> courseList = vodListBean.getEntity().getCourseList();
        // When nothing is returned, the existing rows and page stay, and the refresh spinner is
        // still stopped.
        if (courseList == null || courseList.size() <= 0) {
            //没有数据
        } else {
            // clearData followed by addAllData replaces the grid contents; page 2 comes next
            // because page 1 was just shown.
            page = 2;
            listRVAdapter.clearData();
            listRVAdapter.addAllData(courseList);
        }
        mRefresh.finishRefresh();
    }

    @Override
    public void addListData(VODListBean vodListBean) {
        List<CourseBean> courseList = vodListBean.getEntity().getCourseList();
        if (courseList == null || courseList.size() <= 0) {
            //没有数据
        } else {
            // For example, page 3 with items becomes 4; an empty reply keeps 3, so the next
            // load-more asks for it again.
            page++;
            listRVAdapter.addAllData(courseList);
        }
        mRefresh.finishLoadmore();
    }
}
