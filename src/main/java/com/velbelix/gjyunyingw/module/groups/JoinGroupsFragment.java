/*
 * Shows the current user's groups screen: a list of hot groups and, when the user has joined any
 * groups, a swipeable pager of them with a circle indicator. A refresh asks JoinGroupsPresenter
 * for page 1 with the stored user id, which stays 0 unless a logged-in saved user is found.
 * setJoinGroupsData fills the hot list and rebuilds the pager. The response is kept in the static
 * bean field, and each JoinedFragment page reads its slice from that field, so the field must be
 * set before the pager creates those pages. An EventBus message of type 1 reloads the user and
 * refreshes.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.GroupsVPAdapter;
import com.velbelix.gjyunyingw.adapter.HotGroupsRVAdaper;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.JoinGroupsBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinGroupsFragment extends BaseFragment<JoinGroupsPresenter> implements JoinGroupsContract.IJoinGroupsView {

    @BindView(R.id.groups_rlv)
    RecyclerView mGroupsRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.groups_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.groups_indicator)
    MagicIndicator mIndicator;
    //已加入
    @BindView(R.id.groups_joined_layout)
    View mJoinedLayout;
    //未加入
    @BindView(R.id.groups_not_layout)
    View mNotLayout;
    @BindView(R.id.groups_not_join)
    View mNotJoin;
    @BindView(R.id.groups_not_login)
    View mNotLogin;
    @BindView(R.id.groups_go_login)
    View mGoLogin;

    private HotGroupsRVAdaper hotGroupsRVAdaper;
    private List<GroupBean> hotGroupListBeen;
    /**
     * Bundle key under which each JoinedFragment receives its page index.
     */
    public static final String GROUPS_KEY = "groups_key";
    /**
     * Latest response, shared statically with JoinedFragment and replaced on every successful
     * refresh.
     */
    public static JoinGroupsBean bean;

    private int page = 1;
    /**
     * Number of pager pages, computed in initFragment and reused as the indicator's circle count.
     */
    private int number;
    private User user;
    //如果是游客可以登陆后刷新
    private long userId = 0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_join_groups;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new JoinGroupsPresenter();
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

        isPrepared = true;
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between the two.
        EventBus.getDefault().register(this);
        initUser();
        initData();
        initEvents();
    }

    private void initUser() {

        // Only a logged-in user with a saved object updates userId; otherwise userId keeps its
        // current value.
        if (LoginUtils.isLogin(mContext)) {
            user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
            if (user != null) {
                userId = user.getEntity().getUser().getId();
            }
        }
    }

    private void initEvents() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh asks for page 1 of the user's groups.
                page = 1;
                mPresenter.getData(true, userId, page);
            }
        });

        mGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginActivity.actionStart(mContext);
            }
        });
    }

    private void initData() {
        hotGroupListBeen = new ArrayList<>();
    }

    protected void initRecyclerView() {
        mGroupsRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hotGroupsRVAdaper = new HotGroupsRVAdaper(mContext, hotGroupListBeen, R.layout.groups_recommend_item);
        mGroupsRlv.setAdapter(hotGroupsRVAdaper);
    }

    @Override
    protected void onFirstUserVisible() {

        mRefresh.autoRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void showError(String errorMsg) {

        RxToast.error(getString(R.string.register_error_07));
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void setJoinGroupsData(JoinGroupsBean bean) {

        // Stored before initViewPager because the JoinedFragment pages read this static field when
        // their views are built.
        this.bean = bean;
        // A new adapter is built on each response and bound to the same hot list.
        initRecyclerView();
        page ++;

        hotGroupsRVAdaper.clearData();
        hotGroupsRVAdaper.addAllData(bean.getEntity().getHotGroupList());
        mRefresh.finishRefresh();

        initViewPager();
    }

    @Override
    public void addJoinGroupsData(JoinGroupsBean bean) {

    }

    /**
     * The body is empty and the superclass method is not called.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    private void initViewPager() {
        GroupsVPAdapter adapter = new GroupsVPAdapter(getChildFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        initMagicIndicator();
    }

    private List<BaseFragment> initFragment() {

        List<BaseFragment> baseFragments = new ArrayList<>();
        List<GroupBean> bean = this.bean.getEntity().getJoinGroupList();
        if (bean != null && bean.size() > 0) {
            mJoinedLayout.setVisibility(View.VISIBLE);
            mNotLayout.setVisibility(View.GONE);
            //一页显示12条数据
            number = (bean.size() + 11) / 12;
            for (int i = 0; i < number; i++) {
                JoinedFragment fragment = new JoinedFragment();
                Bundle bundle = new Bundle();
                // The index tells the page which twelve-item slice of the shared bean to show.
                bundle.putInt(GROUPS_KEY, i);
                fragment.setArguments(bundle);
                baseFragments.add(fragment);
            }
        } else {
            mJoinedLayout.setVisibility(View.GONE);
            mNotLayout.setVisibility(View.VISIBLE);
            // With no joined groups, the empty state depends on login: a prompt to join for
            // logged-in users and a login prompt for everyone else.
            if (LoginUtils.isLogin(mContext)) {
                mNotJoin.setVisibility(View.VISIBLE);
                mNotLogin.setVisibility(View.GONE);
            } else {
                mNotJoin.setVisibility(View.GONE);
                mNotLogin.setVisibility(View.VISIBLE);
            }
        }
        return baseFragments;
    }

    private void initMagicIndicator() {

        CircleNavigator circleNavigator = new CircleNavigator(mContext);
        circleNavigator.setCircleCount(number);
        circleNavigator.setCircleColor(ContextCompat.getColor(mContext, R.color.public_women_color));
        // Marks the first circle as selected, to match setCurrentItem(0).
        circleNavigator.onPageSelected(0);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a circle moves the pager to that page.
                mViewPager.setCurrentItem(index);
            }
        });
        mIndicator.setNavigator(circleNavigator);

        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean bean) {
        // Only type 1 messages act; they reread the saved user so the refresh uses the new id.
        if (bean.getType() == 1) {
            initUser();
            mRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
