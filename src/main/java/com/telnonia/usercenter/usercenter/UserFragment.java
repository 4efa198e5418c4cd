/*
 * Declares a lazily loaded user-center fragment whose card, list, avatar, name, organization,
 * points and unread-count views, plus one click handler, are filled in and wired by
 * UserFragment_ViewBinding. It overrides the layout, view, data, presenter, loading and listener
 * hooks of BaseLazyLoadFragment2.
 */
package com.telnonia.usercenter.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

/**
 * des:用户中心页
 */
public class UserFragment extends BaseLazyLoadFragment2 {
    /**
     * Each view field is set by UserFragment_ViewBinding's constructor and reset to null by its
     * unbind(), so these fields hold views only between binding and unbinding.
     */
    @BindView(4296)
    CardView mCvParent2;
    @BindView(4297)
    CardView mCvParent3;
    @BindView(4298)
    CardView mCvParent4;
    @BindView(4871)
    JingjueImageView mIvProfilePhoto;
    @BindView(6544)
    RecyclerView mRecyclerView;
    @BindView(6545)
    RecyclerView mRecyclerView1;
    @BindView(6546)
    RecyclerView mRecyclerView2;
    @BindView(5794)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(6265)
    TextView mTvName;
    @BindView(6307)
    TextView mTvOrg;
    @BindView(5974)
    TextView mTvPoints;
    @BindView(6493)
    TextView tv_unread;

    /**
     * Receives clicks from six containers: ll_top_content1, ll_my_devices, ll_check_report,
     * ll_health_archives, ll_health_manage_target and ll_accumulate_points. All of them reach this
     * one method, so the clicked view's id is what tells them apart.
     */
    @OnClick({5258, 5201, 5115, 5175, 5176, 5067})
    public void onClick(View view) {
        throw null;
    }

    protected int getLayoutResId() {
        throw new AbstractMethodError();
    }

    protected void initViews() {
        throw new AbstractMethodError();
    }

    protected void initData() {
        throw new AbstractMethodError();
    }

    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }

    protected void loadData() {
        throw new AbstractMethodError();
    }

    protected void initListeners() {
        throw new AbstractMethodError();
    }
}
