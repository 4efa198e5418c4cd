/*
 * Shows a pull-to-refresh list of health link entries loaded from UserCenterRequests, and opens
 * each entry as a web page or a routed screen when tapped. initViews sets up the refresh header
 * and the adapter, and initData starts the first loadHealthLinks call. Pulling down and retrying
 * from the error page both call loadHealthLinks again. A non-empty response fills the adapter and
 * shows the content; an empty response or a status error shows the error page. loadHealthLinks
 * uses mSmartRefreshLayout, mRefreshHeader and linkAdapter in its callbacks, so those must already
 * exist before any load finishes.
 */
package com.telnonia.usercenter.healthlink;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.validate.Validator;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcHealthLinkEntity;

import java.util.Date;

public class UcHealthLinkActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Kept as a field so each finished load can stamp its last-update time.
     */
    private ClassicsHeader mRefreshHeader;
    private JJBaseAdapter linkAdapter;

    /**
     * Load-more is turned off because one request returns the whole list, and the pull-down
     * listener just reruns loadHealthLinks.
     */
    private void initRefreshLayout() {
        mRefreshHeader = new ClassicsHeader(mActivity);
        mRefreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(mRefreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHealthLinks();
            }
        });
    }

    /**
     * Returning true lets the base activity show an error page; loadHealthLinks uses it for empty
     * or failed results, and its retry arrives in onErrorRefresh.
     */
    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void attachView() {

    }

    /**
     * There is no presenter; the request goes straight through UserCenterRequests in
     * loadHealthLinks.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_link;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_link;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void initData() {
        loadHealthLinks();
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        // The adapter starts without data, so rows appear only after loadHealthLinks calls
        // setNewData.
        linkAdapter = new JJBaseAdapter<UcHealthLinkEntity.DataBean>(R.layout.uc_layout_health_link_item) {
            @Override
            protected void convert(BaseViewHolder helper, UcHealthLinkEntity.DataBean item) {
                super.convert(helper, item);
                // Hides the divider only on row 0, so dividers sit between items; row 1 shows one
                // above itself and row 0 shows none.
                helper.setGone(R.id.v_divider, helper.getAdapterPosition() == 0);
                JingjueImageView ivImg = helper.getView(R.id.iv_img);
                ivImg.setImageURL(item.getImgUrl());
                helper.itemView.setTag(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An H5 item opens its entrance as a web URL with account info appended,
                        // but only if the entrance validates as a web URL; otherwise it shows the
                        // same toast as the other unavailable cases.
                        if (TextUtils.equals("link_h5", item.getVersionType())){
                            if (Validator.isWebUrl(item.getEntrance())){
                                RouteNavigator.openWebUrl(UcHealthLinkActivity.this, WebUrls.appendAccountInfo(item.getEntrance()));
                            }else {
                                ToastUtils.showCustomToast("敬请期待");
                            }
                        }else if (TextUtils.equals("feikeWatch", item.getEntrance())){
                            ToastUtils.showCustomToast("敬请期待");
                        }else if (!TextUtils.isEmpty(item.getEntrance())){
                            String path = RouteNavigator.getPathForName(item.getEntrance());
                            // A name with no registered path gets the toast instead of navigation.
                            if (!TextUtils.isEmpty(path)){
                                RouteNavigator.openPath(UcHealthLinkActivity.this, path);
                            }else {
                                ToastUtils.showCustomToast("敬请期待");
                            }
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(linkAdapter);
    }

    /**
     * A retry from the error page reloads the same list.
     */
    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        loadHealthLinks();
    }

    /**
     * 获取健康链接列表
     */
    private void loadHealthLinks(){
        UserCenterRequests.getInstance().fetchHealthLink(this, new BaseSubscriber<UcHealthLinkEntity>(mActivity, true) {
            @Override
            public void onCompleted() {
                // Ends the pull-down spinner and records now as the header's last-update time.
                super.onCompleted();
                mSmartRefreshLayout.finishRefresh();
                mRefreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(UcHealthLinkEntity entity) {
                // A null entity, null data or a zero-length list all lead to error page 1, the
                // same one a status error shows, so an empty list is never displayed.
                if (entity != null && entity.getData() != null && entity.getData().size() > 0){
                    showContent();
                    // setNewData replaces the rows, so repeated refreshes don't add duplicates.
                    linkAdapter.setNewData(entity.getData());
                }else {
                    showErrorPage(1);
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                showErrorPage(1);
            }
        });
    }
}
