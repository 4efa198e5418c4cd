/*
 * Shows a vertical list of courses fetched page by page, with pull-to-refresh and load-more. Setup
 * installs the refresh listener, builds the adapter and then calls autoRefresh, so the first
 * request takes the same onRefresh path as a manual pull. The listener asks VODListPresenter for a
 * page. The presenter answers on the main thread through setListData after a refresh or
 * addListData after a load-more, which update the adapter and the page counter and stop the
 * matching spinner.
 */
package com.velbelix.gjyunyingw.module.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.VODListRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.VODListBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VODListActivity extends BaseActivity<VODListPresenter> implements VODListContract.IVODListView {
    @BindView(R.id.vod_rlv)
    RecyclerView mRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    private VODListRVAdapter listRVAdapter;
    private List<CourseBean> courseBeenList;
    /**
     * Next page to request, starting at 1. A refresh asks for page 1, and each non-empty response
     * moves it on, so after a refresh that returns data a load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initEventAndData() {
        // Must run before initRecyclerView, because the adapter is built from courseBeenList and
        // would otherwise receive null.
        initData();
        mBarText.setText(R.string.home_specialist_classroom);
        // The app bar background depends on the shared BaseApp.stateBean flag: jb_shape when
        // isWomen() is true, jb_shape_bule otherwise.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape_bule));
        }
        initEvents();
        initRecyclerView();
        // Comes last so that the listener from initEvents and the adapter already exist when the
        // refresh it starts is handled.
        mRefresh.autoRefresh();
    }

    private void initData() {
        courseBeenList = new ArrayList<>();
    }

    @Override
    protected void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listRVAdapter = new VODListRVAdapter(mContext, courseBeenList, R.layout.vod_list_item);
        mRlv.setAdapter(listRVAdapter);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void initEvents() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current page as is; only the response decides whether it
                // advances.
                mPresenter.getListData(false, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always asks for page 1 without touching page; page is set back to 2 only
                // when that reply has items.
                mPresenter.getListData(true, 1);
            }
        });
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VODListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vodlist;
    }

    @Override
    public void showError(String msg) {
        // The same handler serves both kinds of request, so both the refresh and the load-more
        // indicators are ended; the text shown is a fixed string resource.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setListData(VODListBean vodListBean) {
        List<CourseBean> courseList = vodListBean.getEntity().getCourseList();
        // An empty or null list leaves the current rows and page untouched; only the spinner is
        // stopped below.
        if (courseList == null || courseList.size() <= 0) {
            //没有数据
        } else {
            // Page 1 has just been loaded, so the next load-more asks for 2. clearData comes first
            // so that a refresh replaces the old rows instead of appending to them.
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
            // Only a non-empty page advances the counter. For example, if page 2 returns items,
            // page becomes 3; an empty reply keeps 2, so the next load-more asks for the same page
            // again.
            page++;
            listRVAdapter.addAllData(courseList);
        }
        mRefresh.finishLoadmore();
    }

    /**
     * context should be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, VODListActivity.class));
    }
}
