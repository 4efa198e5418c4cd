/*
 * Health-service fragment built on the lazy-loading base fragment. ButterKnife injects its refresh
 * layout, two RecyclerViews, a completion progress bar and two LinearLayouts into the fields
 * below. It also routes clicks from seven views (the assessment card, the report, plan and
 * buy-service rows, and three content rows) to the single onClick method. The base class's hooks
 * for layout, views, listeners, presenter, data and loading are overridden here.
 */
package com.telnonia.healthService.healthservice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.view.TextFollowingProgressBar;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

/**
 * 功能: 健康服务
 *
 **/
public class HsHealthServiceFragment extends BaseLazyLoadFragment2 {

    /**
     * Bound to ll_content5, not to a view named after health links; the binding class looks it up
     * by that same id.
     */
    @BindView(R2.id.ll_content5)
    LinearLayout mLlHealthLink;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.recyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R2.id.pb_completed)
    TextFollowingProgressBar mPbCompletePercent;
    @BindView(R2.id.ll_check_content)
    LinearLayout mLlCheck;

    protected int getLayoutResId() {
        throw new AbstractMethodError();
    }

    protected void initViews() {
        throw new AbstractMethodError();
    }

    protected void initListeners() {
        throw new AbstractMethodError();
    }

    protected BasePresenter createPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void loadData() {
        throw new AbstractMethodError();
    }

    /**
     * Seven view ids share this handler, so the View argument is the only way to tell which entry
     * was tapped.
     */
    @OnClick({R2.id.cv_health_assess, R2.id.ll_health_report, R2.id.ll_health_plan, R2.id.ll_buy_service,
        R2.id.ll_content2, R2.id.ll_content3, R2.id.ll_content4})
    public void onClick(View view) {
        throw null;
    }
}
