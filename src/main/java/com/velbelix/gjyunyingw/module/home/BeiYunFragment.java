/*
 * Home screen fragment that builds a vlayout-backed list of sections and fills it from
 * BeiYunPresenter. Setup in initViewsAndEvents starts an update check, starts the refresh
 * indicator, registers a refresh listener that calls getData, wires the title bar, and creates the
 * data adapters. When home data arrives, setGestationData pushes it into the adapters and only
 * then attaches the DelegateAdapter. Banner data arrives separately through setBannerData. Every
 * scan entry point goes through a runtime camera-permission request before the scanner opens.
 */
package com.velbelix.gjyunyingw.module.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.HomeBannerAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.mellaza.gjyyw.base.Navigator;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.home.BannerItem;
import com.mellaza.gjyyw.home.GreenPathAdapter;
import com.mellaza.gjyyw.home.HomeArticleAdapter;
import com.mellaza.gjyyw.home.HomeExpertAdapter;
import com.mellaza.gjyyw.home.HomeSectionAdapter;
import com.mellaza.gjyyw.home.HomeVODAdapterV2;
import com.mellaza.gjyyw.home.HouseServiceAdapter;
import com.mellaza.gjyyw.home.NineGridAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BeiYunFragment extends BaseFragment<BeiYunPresenter> implements BeiYunContract.IBeiYunView, View.OnClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.home_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Adapters created in initViewsAndEvents and filled later by setGestationData and
     * setBannerData, which call setData on them directly, so they must exist before any data
     * callback runs.
     */
    private HomeBannerAdapter homeBannerAdapter;
    private HomeExpertAdapter expertAdapter;
    private HomeVODAdapterV2 vodAdapter;
    private HomeArticleAdapter articleAdapter;
    private GreenPathAdapter greenPathAdapter;

    @Override
    protected void createPresenter() {
        mPresenter = new BeiYunPresenter();
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mPresenter.getUpdate(getActivity());

        // Shows the refresh header at setup. Later refreshes reach the presenter through the
        // listener that beforeEvents registers.
        startRefresh();
        beforeEvents();

        Titlebar titlebar = view.findViewById(R.id.title_bar);
        titlebar.setTitle("示例应用");
        titlebar.setLeftAction(R.drawable.ic_home_mine, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().openDrawer();
            }
        });
        titlebar.setRightAction1(R.drawable.home_ic_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });
        titlebar.setRightAction2(R.drawable.home_ic_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toActivity(getContext(),"home/search");
            }
        });

        // SingleLayoutHelper lays out a single item, so the banner takes one row of the virtual
        // layout.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        homeBannerAdapter = new HomeBannerAdapter(mContext, R.layout.home_banner_layout, helper);
        expertAdapter = new HomeExpertAdapter(getMainActivity());
        vodAdapter = new HomeVODAdapterV2(getContext());
        articleAdapter = new HomeArticleAdapter(getMainActivity(), getChildFragmentManager());
        greenPathAdapter = new GreenPathAdapter(getContext());
    }

    /**
     * Casts the host activity, so it throws ClassCastException under any other host and returns
     * null while the fragment is detached.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bei_yun;
    }

    /**
     * Pull-to-refresh reloads both home and banner data, because getData issues both requests.
     */
    private void beforeEvents() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData();
            }
        });
    }

    /**
     * Builds the section list only once. The early return on an existing adapter stops repeated
     * home-data callbacks, such as each pull-to-refresh, from rebuilding it. Later refreshes
     * therefore change only the data held by the adapters.
     */
    public void initRecyclerView() {
        if (mRecyclerView.getAdapter() != null) {
            return;
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Caps view type 0 at 10 recycled holders in the pool that all sub-adapters share.
        recycledViewPool.setMaxRecycledViews(0, 10);

        // The order of addAdapter calls is the on-screen order: banner, nine-grid, then a
        // HomeSectionAdapter with index 0, 1, 2 and 3, each followed by its content adapter. The
        // expert and article lists come after index 3.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // banner广告栏
        delegateAdapter.addAdapter(homeBannerAdapter);

        delegateAdapter.addAdapter(new NineGridAdapter(getMainActivity()));

        delegateAdapter.addAdapter(new HomeSectionAdapter(getMainActivity(),
                0, new SingleLayoutHelper()));
        delegateAdapter.addAdapter(new HouseServiceAdapter(getMainActivity()));

        delegateAdapter.addAdapter(new HomeSectionAdapter(getMainActivity(),
                1, new SingleLayoutHelper()));
        delegateAdapter.addAdapter(greenPathAdapter);

        // VOD 视频课程
        delegateAdapter.addAdapter(new HomeSectionAdapter(getMainActivity(),
                2, new SingleLayoutHelper()));
        delegateAdapter.addAdapter(vodAdapter);

        delegateAdapter.addAdapter(new HomeSectionAdapter(getMainActivity(),
                3, new SingleLayoutHelper()));

        delegateAdapter.addAdapter(expertAdapter);
        delegateAdapter.addAdapter(articleAdapter);

        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void setGestationData(BaseObject<HomeBean> homeData) {
        // A null response, a status other than "1", or missing data shows an error toast and
        // returns before any adapter or the list is touched.
        if (homeData == null
                || !homeData.getStatus().equals("1")
                || homeData.getData() == null) {
            RxToast.error("服务器错误");
            return;
        }

        // The same HomeBean feeds the expert, VOD and article adapters; the green-path adapter
        // gets only its getWyh() part.
        expertAdapter.setData(homeData.getData());
        vodAdapter.setData(homeData.getData());

        greenPathAdapter.setData(homeData.getData().getWyh());

        articleAdapter.setData(homeData.getData());

        // Runs last, so the list is attached only after its adapters hold data. On later calls it
        // returns early and keeps the existing DelegateAdapter.
        initRecyclerView();
    }

    @Override
    public void setBannerData(List<BannerItem> items) {
        // A null list is ignored, so the banner keeps the items it already had.
        if (items != null) {
            homeBannerAdapter.setData(items);
        }
    }

    @Override
    public void startRefresh() {
        // SmartRefreshLayout's autoRefresh animates the header and fires the registered
        // OnRefreshListener.
        mRefresh.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showError(String errorStr) {
        // Shows a fixed string resource instead of errorStr and ends the refresh itself. The
        // presenter's onError calls stopRefresh after this as well.
        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
    }

    @Override
    public void onClick(View view) {
        // Letter views open LetterActivity only when LoginUtils reports a login. Search views open
        // SearchActivity, and both scan ids share the permission path used by the title-bar scan
        // action.
        switch (view.getId()) {
            case R.id.letter_view:
            case R.id.home_letter:
                if (LoginUtils.isLogin(mContext, true)) {
                    LetterActivity.actionStart(mContext);
                }
                break;
            case R.id.home_search_layout:
            case R.id.home_search:
                SearchActivity.actionStart(mContext);
                break;
            case R.id.home_scan:
            case R.id.curtain_home_scan:
                initPermission();
                break;
        }
    }

    /**
     * Asks for CAMERA on every call. The scanner opens only in onAccepted; any denial, including a
     * permanent one, shows an error toast and nothing else.
     */
    private void initPermission() {
        RuntimePermission.askPermission(this, Manifest.permission.CAMERA)
                .ask(new PermissionListener() {
                    @Override
                    public void onAccepted(PermissionResult permissionResult, List<String> acceptedPermissions) {
                        Intent intent = new Intent(mContext, ScanerActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(PermissionResult permissionResult, List<String> deniedPermissions, List<String> foreverDeniedPermissions) {
                        RxToast.error("相机权限授权失败");
                    }
                });
    }
}
