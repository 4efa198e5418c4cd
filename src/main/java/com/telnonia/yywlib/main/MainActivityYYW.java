/*
 * Builds a home screen whose sections are a banner pager, a fixed two-item entry row, an event
 * list switched by two tabs, a horizontal training list and a two-column science list that loads
 * more pages. The sections are filled by two requests. homeInfo stores its result in yywHomeData
 * and fills the banners, events and training list. fetchconsults fills the science list one page
 * at a time, using the shared pageNo and pageSize. Pull-to-refresh runs both requests again with
 * pageNo reset to 1, and most of the entry-grid taps read yywHomeData, so they do nothing until it
 * has loaded.
 */
package com.telnonia.yywlib.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.baselib.widget.ultraviewpager.UltraPagerAdapter;
import com.telnonia.baselib.widget.ultraviewpager.ViewHolderCreator;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.chat.activity.ChatActivity;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.cashWithdrawal.YyIncomeRecordActivity;
import com.telnonia.yywlib.forum.YyForumActivity;
import com.telnonia.yywlib.forum.YyForumDetailsActivity;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.ActItemData;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YYWHomeData;
import com.telnonia.yywlib.lib.data.YYWTopItem;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.http.YywHttpObserver;
import com.telnonia.yywlib.lib.utils.DoubleUtils;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.GridSpaceItemDecoration;
import com.telnonia.yywlib.main.adapter.MainListAdapter;
import com.telnonia.yywlib.main.adapter.TopItemHolder;
import com.telnonia.yywlib.main.adapter.YyActV1Adapter;
import com.telnonia.yywlib.main.adapter.YyKepuAdaper;
import com.telnonia.yywlib.main.adapter.YyPeixunAdapter;
import com.telnonia.yywlib.ruhuzhidao.YyRuhuHomeActivity;
import com.telnonia.yywlib.ruhuzhidao.weight.YyMorePopup;
import com.telnonia.yywlib.search.YySearchActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * httpService, activity, mContext, mTitleView and mTitleFl are not declared here, so they are
 * inherited from BaseActivity.
 */
public class MainActivityYYW extends BaseActivity<ApiServices> {
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter for the fixed two-item entry row in rcView; its items are built in initView, not
     * fetched.
     */
    private MainListAdapter adapter;
    /**
     * Horizontal manager for rcView, created in initData together with adapter and attached in
     * initView.
     */
    private RecyclerView.LayoutManager layoutManager;
    private YyActV1Adapter mActAdapter;
    @BindView(R.id.uvp_guide)
    UltraViewPager uvpGuide;
    @BindView(R.id.mCommonTabLayout)
    CommonTabScrollLayout mCommonTabLayout;
    /**
     * Inflated in initView but attached to mActAdapter only when a tab is selected, so it shows
     * once the user has switched tabs.
     */
    private View mEmptyView;
    @BindView(R.id.mRecyclerViewAct)
    RecyclerView mRecyclerViewAct;
    @BindView(R.id.mRecyclerViewKepu)
    RecyclerView mRecyclerViewKepu;
    @BindView(R.id.mRecyclerViewPeixun)
    RecyclerView mRecyclerViewPeixun;
    private YyPeixunAdapter mPeixunAdapter;
    private YyKepuAdaper mKepuAdapter;
    private ClassicsHeader mClassicsHeader;
    /**
     * Null until the first successful homeInfo response, and replaced on each later one; click
     * handlers and onTabSelect check it before use.
     */
    private YYWHomeData yywHomeData;
    /**
     * One-based page of the science list. It is shared by refresh (resets to 1), load-more (adds
     * 1) and the error callback (takes 1 back).
     */
    protected int pageNo = 1;
    /**
     * Sent as the page size and also used to detect the last page: a response shorter than this
     * ends load-more.
     */
    protected int pageSize = 10;
    /**
     * Requests page pageNo of type "baby_emergency" and either replaces or extends mKepuAdapter,
     * depending on whether that page is the first.
     */
    private void getKepuList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        params.put("type", "baby_emergency");
        // Captures the page this request asked for, so error() undoes only its own increment;
        // after a refresh has reset pageNo to 1, a late failure leaves it alone.
        final int requestPage = pageNo;
        httpService.fetchconsults(params).subscribe(new HttpObserver<Result<List<ActItemData>>>(activity) {
            @Override
            protected void complete() {
                super.complete();
                // Runs for both the first load and a pull-to-refresh, so the header is stopped and
                // time-stamped either way.
                refreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
                // Only a load-more in progress is closed here; on a refresh the adapter is not
                // loading and this is skipped.
                if (mKepuAdapter.isLoading()) {
                    mKepuAdapter.loadMoreComplete();
                }
            }

            @Override
            protected void error(String msg) {
                // failed() ends here too; the next load-more asks for the failed page again.
                if (pageNo == requestPage && pageNo > 1) pageNo--;
                super.error(msg);
            }

            @Override
            protected void failed(Result<List<ActItemData>> result) {
                super.failed(result);
            }

            @Override
            protected void success(Result<List<ActItemData>> result) {
                super.success(result);
                // Page 1 means a first load or a refresh, so its items replace the list; later
                // pages are appended.
                if (pageNo == 1) {
                    mKepuAdapter.setNewData(result.getData());
                } else {
                    mKepuAdapter.addData(result.getData());
                }
                AppLogger.warn(JsonUtils.encode(result.getData()));
                // Example with pageSize 10: page 3 returns 4 items, 4 < 10, so load-more is ended
                // and no page 4 is requested; a full page of 10 keeps it open.
                if (result.getData().size() < pageSize) {
                    mKepuAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * A single request fills the events, the training list and the banners; it runs at start-up,
     * on refresh and on onRestart.
     */
    private void initHomeData() {
        httpService.homeInfo().subscribe(new HttpObserver<Result<YYWHomeData>>(this) {
            @Override
            protected void start() {
                super.start();
            }

            @Override
            protected void complete() {
                super.complete();
                // Any exception from finishRefresh is caught here so it cannot leave the callback.
                try {
                    refreshLayout.finishRefresh();
                } catch (Exception e) {
                }
            }

            @Override
            protected void success(Result<YYWHomeData> result) {
                super.success(result);
                if (result.isSuccess()) {
                    yywHomeData = result.getData();
                    // The title's share view becomes the more button only when isGaindain is true;
                    // this method never hides it again.
                    if (yywHomeData.isGaindain()) {
                        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_more_white);
                        mTitleView.getShareView().setVisibility(View.VISIBLE);
                    }
                    // Picks the list for the tab now selected, so a reload keeps what the user
                    // sees: tab 0 gets the old list, tab 1 the new one.
                    mActAdapter.setNewData(mCommonTabLayout.getCurrentTab() == 0 ? yywHomeData.getOldActivityList() : yywHomeData.getNewActivityList());
                    mPeixunAdapter.setNewData(yywHomeData.getOnlineLearning());
                    initTopViewPager(result.getData().getBanners());
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Runs after each successful home load and builds a new adapter every time. The indicator,
     * infinite loop and auto-scroll are set up only when there are two or more banners.
     */
    private void initTopViewPager(List<YYWTopItem> banner) {
        uvpGuide.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        uvpGuide.initIndicator();
        if (banner.size() > 1) {
            uvpGuide.getIndicator().setRadius(ScreenUtils.dp2px(mContext, 4.0F))
                    .setMargin(0, 0, 0, ScreenUtils.dp2px(mContext, 10.0F))
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusResId(R.drawable.yy_ic_home_banner_select)
                    .setNormalResId(R.drawable.yy_ic_home_banner_unselect);
            uvpGuide.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            uvpGuide.getIndicator().build();
            uvpGuide.setInfiniteLoop(true);
            // Auto-scroll interval in milliseconds, so the pages turn every three seconds.
            uvpGuide.setAutoScroll(3000);
        }

        //Set an adapter
        PagerAdapter pagerAdapter = new UltraPagerAdapter<>(banner, new ViewHolderCreator() {
            @Override
            public PageViewHolder createViewHolder() {
                return new TopItemHolder();
            }
        });

        uvpGuide.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_main_yyw;
    }

    @Override
    protected void initData() {
        super.initData();
        // The two objects initView binds to rcView; they must exist before initView uses them.
        adapter = new MainListAdapter();
        layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // A subclass title view is used if one is given, or else the default. The header is
        // emptied before attaching so a repeated call does not stack title views.
        mTitleView = getTitleView() != null ? getTitleView() : new DefaultTitleView(this);
        mTitleFl = findViewById(R.id.fl_header);
        mTitleFl.setVisibility(View.VISIBLE);
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);

        View backView = mTitleView.getBackView();
        TextView textView = mTitleView.getTextView();
        // 标题返回监听，如果子类未实现，默认关闭当前界面
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onTitleBack returning true means the back tap was handled there; otherwise
                    // the screen falls back to onBack.
                    if (!onTitleBack()) {
                        onBack();
                    }
                }
            });
        }

        // 标题文字
        if (getTitleResId() != -1 && textView != null) {
            textView.setText(getTitleResId());
        }
    }

    @Override
    public void initView() {
        // Uses the title view built in initHeaderView, so that must have run first.
        mEmptyView = View.inflate(activity, R.layout.view_data_empty, null);
        setStatusColor(false);
        mTitleView.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.base_color_F2862D));
        mTitleView.getUnderlineView().setVisibility(View.GONE);
        mTitleView.getTextView().setText("首席看护人");

        mTitleView.getShareView().setOnClickListener(view -> {
            // Vertical offset for the popup: half the title height without the status bar, minus
            // the button's height. Example: title 200 px, status bar 60 px, button 40 px gives
            // (200 - 60) / 2 - 40 = 30.
            int startY = (mTitleView.getView().getHeight() - ScreenUtils.getStatusBarHeight(activity)) / 2 - view.getHeight();
            new YyMorePopup(activity)
                    .apply()
                    .setmOnClickListener(new YyMorePopup.OnClickListener() {
                        @Override
                        public void onClick(int pos) {
                            // Item 0 opens the income records; every other index opens the
                            // home-visit screen.
                            if (pos == 0) {
                                openActivity(YyIncomeRecordActivity.class);
                            } else {
                                startActivity(new Intent(activity, YyRuhuHomeActivity.class));
                            }

                        }
                    })
                    .showAtAnchorView(view, 2, 4, 0, startY);

        });

        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        // The status bar height in px is doubled, converted to dp and added to 60. Example: a 72
        // px bar at density 3 gives 144 px, 48 dp, so a header of about 108.
        refreshLayout.setHeaderHeight(ScreenUtils.px2dp(mContext, ScreenUtils.getStatusBarHeight(activity) * 2) + 60);
        refreshLayout.setHeaderMaxDragRate(1.5f);


        rcView.setAdapter(adapter);
        rcView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(rcView);
        // pageNo is reset before getKepuList so the request asks for page 1 and success replaces
        // the list rather than appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initHomeData();
                pageNo = 1;
                getKepuList();
            }
        });

        //活动
        mActAdapter = new YyActV1Adapter();
        mRecyclerViewAct.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerViewAct.setAdapter(mActAdapter);
        mActAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActItemData item = (ActItemData) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The item's id is appended to the event details path; the router web page gets it
                // along with the share title and share text.
                bundle.putString("url", WebUrls.appendAccountInfoWithId(WebUrls.eventDetailsPath, item.getId()));
                bundle.putString("shareTitle", item.getTitle());
                bundle.putString("shareContent", item.getTempContent());
                RouteNavigator.openPathWithBundle(mContext, "/base/web/pager", bundle);
            }
        });

        //培训
        mPeixunAdapter = new YyPeixunAdapter();
        mRecyclerViewPeixun.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mRecyclerViewPeixun.setAdapter(mPeixunAdapter);
        mPeixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("position", position);
                // The details screen receives the whole training list as JSON plus the tapped
                // index, not a single item.
                bundle.putString("data", JsonUtils.encode(adapter.getData()));
                openActivity(YyForumDetailsActivity.class, bundle);

            }
        });

        //科普
        mKepuAdapter = new YyKepuAdaper();
        // Two vertical columns, with GridSpaceItemDecoration(2, 4) added below for the gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewKepu.setLayoutManager(manager);
        mRecyclerViewKepu.setAdapter(mKepuAdapter);
        mKepuAdapter.setEnableLoadMore(true);
        mKepuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActItemData item = (ActItemData) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", WebUrls.appendAccountInfoWithId(WebUrls.caregiversPath, item.getId()));
                bundle.putString("shareTitle", item.getTitle());
                bundle.putString("shareContent", item.getTempContent());
                RouteNavigator.openPathWithBundle(mContext, "/base/web/pager", bundle);

            }
        });
        mKepuAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is increased before the request; if the request errors, the error
                // callback takes it back.
                pageNo++;
                getKepuList();
            }
        }, mRecyclerViewKepu);
        mRecyclerViewKepu.addItemDecoration(new GridSpaceItemDecoration(2, 4));

        // The order matters: index 0 must be the old-events tab and index 1 the upcoming-events
        // tab, as onTabSelect and initHomeData map them.
        String[] mTitles = {"往期活动", "活动预告"};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new HsTabEntity(mTitles[i]));
        }

        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Before home data arrives, switching tabs changes nothing in the list.
                if (yywHomeData != null) {
                    mActAdapter.setNewData(position == 0 ? yywHomeData.getOldActivityList() : yywHomeData.getNewActivityList());
                    mActAdapter.setEmptyView(mEmptyView);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selecting tab 0 before initHomeData makes getCurrentTab return 0 when the first response
        // arrives.
        mCommonTabLayout.setCurrentTab(0);
        initHomeData();
        getKepuList();

        // A fixed two-item row with no server data; position 0 opens search and position 1 opens
        // the expert chat, as handled below.
        List<YYWTopItem> list = new ArrayList<>();
        list.add(new YYWTopItem("", "", "托育科普知识", "全面了解婴幼儿照护知识、\n陪伴孩子健康成长", -1));
        list.add(new YYWTopItem("", "", "专家咨询", "国家孕婴网专家团队", -1));
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) openActivity(YySearchActivity.class);
                else if (position == 1) {
                    Intent intent = new Intent(MainActivityYYW.this, ChatActivity.class);
                    intent.putExtra("isYywZhuanjia", true);
                    startActivity(intent);
                }
            }
        });


    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4,
            R.id.ll_tab5, R.id.ll_tab6, R.id.ll_tab7, R.id.ll_tab8, R.id.tv_peixun_more, R.id.tv_act_more})
    public void onClick(View view) {
        // A second tap in quick succession is ignored, so one tap opens only one screen.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.ll_tab1) {
            // The first entry waits for home data; getHasComplete chooses between HomeActivity and
            // the nurse guide.
            if (null == yywHomeData) return;
            if (yywHomeData.getHasComplete())
                openActivity(HomeActivity.class);
            else
                openActivity(BabyNurseGuideActivity.class);
        } else if (view.getId() == R.id.ll_tab2) {
            //去论坛
            openActivity(YyForumActivity.class);
        } else if (view.getId() == R.id.ll_tab3) {
            openActivity(MainActivity.class);
        } else if (view.getId() == R.id.ll_tab4) {
            if (yywHomeData == null || TextUtils.isEmpty(yywHomeData.getScaleUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            // The user token is joined onto the end of the scale URL with no separator added.
            bundle.putString("url", yywHomeData.getScaleUrl() + SettingData.getInstance().getYywUserToken());
            bundle.putString("refererUrl", "https://mobile.example");
            RouteNavigator.openWebUrlFromBundle(activity, bundle);
        } else if (view.getId() == R.id.ll_tab5) {
            if (yywHomeData == null) return;
            // Without a group id the user is sent to the guide; with one, the community home opens
            // for that group.
            if (TextUtils.isEmpty(yywHomeData.getGroupId())) {
                openActivity(BabyNurseGuideActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("param_groupId", yywHomeData.getGroupId());
                bundle.putBoolean("param_comefromYYW", true);
                bundle.putInt("countTrend", 0);
                RouteNavigator.openPathWithBundle(this, "/community/home/main", bundle);
            }

        } else if (view.getId() == R.id.ll_tab6) {
            try {
                // Opens a custom URI scheme handled by another app; if nothing handles it, a toast
                // is shown instead of the app crashing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gjyy://gjyyw/house_service"));
                startActivity(intent);
            } catch (ActivityNotFoundException urlException) {
                ToastUtil.showToast("资源无效");
            }

        } else if (view.getId() == R.id.ll_tab7) {
            // This entry needs a pending base URL. If the account has no token yet, one is fetched
            // by mobile number first; otherwise the page opens straight away.
            if (TextUtils.isEmpty(WebUrls.getPendingUrl())) {
                ToastUtil.showToast("未知错误");
                return;
            }
            if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getYywToken())) {
                httpService.getYywToken(WebUrls.getPendingUrl() + "/api/pub/user/v2/mobile/getToken?mobile=" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getMobile()).subscribe(new YywHttpObserver<Result<String>>(this) {
                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                    }

                    @Override
                    protected void failed(Result<String> result) {
                        super.failed(result);
                    }

                    @Override
                    protected void success(Result<String> result) {
                        super.success(result);
                        UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
                        userDataEntity.getLoginInfo().setYywToken(result.getData());
                        // Writing the token back to the saved account means the next tap skips the
                        // fetch and takes the else branch.
                        SettingData.getInstance().setCurrentAccount(userDataEntity);
                        RouteNavigator.openWebUrl(mContext, WebUrls.pendingUrlWithToken());

                    }
                });
            } else {
                RouteNavigator.openWebUrl(mContext, WebUrls.pendingUrlWithToken());
            }

        } else if (view.getId() == R.id.ll_tab8) {
            openActivity(YywBxListActivity.class);
        } else if (view.getId() == R.id.tv_peixun_more) {
            //去论坛
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            openActivity(YyForumActivity.class, bundle);
        } else if (view.getId() == R.id.tv_act_more) {
            //活动v1
            openActivity(YyActV1Activity.class);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onResume always sets the entry type to 1, so unless something else changes it
        // afterwards, leaving this screen clears the login data. A destroy for a configuration
        // change, such as a rotation, is no leave.
        if (!isChangingConfigurations() && SettingData.getInstance().getmEntryType() == 1) {
            SettingData.getInstance().logOutClearData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null == intent) {
            return;
        }
        // A new intent carrying "exitApp" true closes this screen; any other intent leaves it
        // open.
        boolean isExit = intent.getBooleanExtra("exitApp", false);

        if (isExit) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the home data only; the science list keeps its
        // current pages.
        initHomeData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        SettingData.getInstance().setmEntryType(1);
    }
}
