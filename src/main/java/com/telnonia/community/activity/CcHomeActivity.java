/*
 * Lists the current user's groups and lets the user open or join one. Every onResume calls
 * loadGroups, which fetches the list through GroupRepository and either replaces the adapter data
 * or clears it to show the empty view. A row tap routes to the group home with the row's id and
 * unread count. The empty view's add button starts ScanActivity. onActivityResult checks the scan
 * result and sends a numeric value to joinGroup, whose success reloads the list. isFirstLoad is
 * shared between requests, so only requests made before the first successful load pass true to
 * BaseSubscriber.
 */
package com.telnonia.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.camera.ScanActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.community.entity.CcGroupListEntity;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.router.RouteNavigator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CcHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept so that loadGroups can stamp the last update time when each request completes.
     */
    private ClassicsHeader header;
    private JJBaseAdapter adapter;

    private View emptyView;
    /**
     * Passed to startActivityForResult and compared in onActivityResult, so only results from this
     * scan request are handled.
     */
    private int requestCode = 0x0101;


    /**
     * Cleared on the first successful load; a failed first load leaves it true, so the next
     * attempt passes true again.
     */
    private boolean isFirstLoad = true;

    private void initRefreshLayout() {
        header = new ClassicsHeader(mActivity);
        header.setSpinnerStyle(SpinnerStyle.Translate);//设置刷新头显示样式
        // Pull-to-refresh and load-more are both switched off here, so the header and refresh
        // listener below take effect only if refresh is enabled again; otherwise the list is
        // refreshed by onResume and after a join.
        mSmartRefreshLayout.setEnableRefresh(false);  //是否启用下拉刷新功能
        mSmartRefreshLayout.setRefreshHeader(header);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGroups();
            }

        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_home;
    }

    @Override
    protected void initViews() {
        initRefreshLayout();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JJBaseAdapter<CcGroupListEntity.DataBean>(R.layout.cc_layout_group_item) {
            @Override protected void convert(BaseViewHolder holder, CcGroupListEntity.DataBean dataBean) {
                super.convert(holder, dataBean);

                JingjueImageView imageView = holder.getView(R.id.iv_img);
                imageView.setImageURL(dataBean.getImgurl());

                // The guardian is appended in parentheses with no space, e.g. name "A" and
                // guardian "B" give "A(B)"; an empty guardian leaves the name as is.
                String groupName = dataBean.getGroupname();
                if (!TextUtils.isEmpty(dataBean.getGuardian())) {
                    groupName += "(" + dataBean.getGuardian() + ")";
                }

                // The boolean arguments are worked out per row: the organisation line's flag is
                // true when getOrgCurrent is non-empty, the leader tag is visible only for type
                // "leader", and the unread marker's flag is true when getCountTrend is above 0, so
                // 3 gives true and 0 gives false.
                holder.setText(R.id.tv_name, groupName)
                        .setText(R.id.tv_orgGroup, "机构：" + dataBean.getOrgCurrent())
                        .setText(R.id.tv_number, dataBean.getTotal() + "人")
                        .setGone(R.id.tv_orgGroup, !TextUtils.isEmpty(dataBean.getOrgCurrent()))
                        .setVisible(R.id.tv_leader_tag, TextUtils.equals("leader", dataBean.getType()))
                        .setGone(R.id.v_unread, dataBean.getCountTrend() > 0);
            }
        };
        mRecyclerView.setAdapter(adapter);

        // Inflated once and reused by every empty result, so its click listener is attached only
        // here.
        emptyView = View.inflate(mActivity, R.layout.cc_layout_home_empty, null);
        emptyView.findViewById(R.id.ll_group_add).setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which loadGroups replaces on each
                // successful load.
                CcGroupListEntity.DataBean data = (CcGroupListEntity.DataBean) adapter.getData().get(position);
                openGroupHome(data.getGroupid(), data.getCountTrend());
            }
        });

        adapter.setEmptyView(emptyView);
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_home_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.warn(resultCode + "----" + requestCode + "---" + this.requestCode);
        // Cancelled scans, other request codes and a null intent skip all handling here.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result of another type gets a parse-failure toast, an empty value is ignored, and
            // text failing AppUtils.isNumeric is refused as a group id.
            if (bundle.getInt(ScanActivity.resultTypeKey) == ScanActivity.resultType) {
                String resultString = bundle.getString(ScanActivity.resultValueKey);
                if (!TextUtils.isEmpty(resultString)) {
                    // Only numeric text is taken as a group id, which fits the QR code built from
                    // the group id on the details screen; any other text shows a mismatch toast.
                    if (AppUtils.isNumeric(resultString)) {
                        //加入群组
                        joinGroup(resultString);
                    } else {
                        ToastUtils.showCustomToast("二维码内容不符合");
                    }
                }
            } else {
                ToastUtils.showCustomToast("解析二维码失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        // The empty list's add button scans a group's invitation code; the result joins the group.
        if (view.getId() == R.id.ll_group_add) {
            // The scan result comes back to onActivityResult under this requestCode.
            startActivityForResult(new Intent(mActivity, ScanActivity.class), requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen shows the current
        // list without a manual refresh.
        loadGroups();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    public void loadGroups() {
        // isFirstLoad is read when the request starts, so BaseSubscriber gets the value from
        // before this response arrives.
        GroupRepository.getInstance().loadHealthGroups(this, new BaseSubscriber<CcGroupListEntity>(mActivity, isFirstLoad) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends any refresh animation and records the completion time in the header.
                mSmartRefreshLayout.finishRefresh();
                header.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(CcGroupListEntity responseData) {
                isFirstLoad = false;
                // A null entity, a null list and an empty list all take this branch: the old rows
                // are removed, the adapter is told, and the empty view is set again so its add
                // button shows.
                if (responseData == null || responseData.getData() == null || responseData.getData().size() == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                    return;
                }
                // Replaces the previous rows instead of appending to them.
                adapter.setNewData(responseData.getData());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatusCode) {
            }
        });
    }

    private void openGroupHome(String groupId, int countTrend) {
        Bundle bundle = new Bundle();
        bundle.putString("param_groupId", groupId);
        // The id goes under two keys; "param_groupId" is the key CcGroupDetailsActivity reads.
        bundle.putString("groupId", groupId);
        // countTrend is the same value that drives the row's unread marker.
        bundle.putInt("countTrend", countTrend);
        RouteNavigator.openPathWithBundle(this, "/community/home/main", bundle);
    }

    private void joinGroup(String groupId) {
        Map<String, String> params = new HashMap<>();
        // The user id comes from the current account held by SettingData; the group id is the
        // numeric text from the scanned code.
        params.put("userid", SettingData.getInstance().getCurrentAccount().getUser().getId());
        params.put("groupid", groupId);
        GroupRepository.getInstance().addHealthMember(params, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {

            @Override
            protected void onSuccess(LibBaseEntity libBaseEntity) {
                ToastUtils.showCustomToast("加入成功");
                // Reloading makes the newly joined group appear in the list.
                loadGroups();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatusCode) {

            }
        });
    }

}
