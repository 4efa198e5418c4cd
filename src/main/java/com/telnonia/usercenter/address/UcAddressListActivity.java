/*
 * Lists the user's shipping addresses and opens the add and edit screen. Addresses are fetched on
 * start and on pull-to-refresh; an empty result shows the status view, and a non-empty one
 * replaces the adapter data. Tapping a row either returns that address as JSON to the caller, when
 * the screen was started with type 1, or opens the edit screen with it; tapping a child view in a
 * row always opens the edit screen. Changes made on that screen come back as UcAddressChangeEvent
 * through RxBus: statuses 0 and 1 trigger a refresh, and status 2 removes the row that was clicked
 * last.
 */
package com.telnonia.usercenter.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.MultipleStatusView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.address.adapter.UcMyAddressAdapter;
import com.telnonia.usercenter.entity.UcAddressEntity;
import com.telnonia.usercenter.entity.event.UcAddressChangeEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class UcAddressListActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView          mRecyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout    mSmartRefreshLayout;
    @BindView(R2.id.multipleStatusView)
    MultipleStatusView    mMultipleStatusView;
    private UcMyAddressAdapter         adapter;
    /**
     * Initial empty list given to the adapter; later loads replace the adapter's data through
     * setNewData.
     */
    private List<UcAddressEntity.DataBean> addresses;
    //从哪来的，若是确认下单地址选择则做处理，否则只能编辑
    private int addressType; // 普通方式打开： addressType  0;      选择地址方式打开： addressType  1
    private ClassicsHeader refreshHeader;
    /**
     * Set on every row or child tap, and read when a delete event arrives.
     */
    private int clickPosition;//点击的位置，以便找到相应地址的删除
    /**
     * Scroll offset captured when a change event arrives and applied again after the next
     * successful load.
     */
    private int scrollY;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_address_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_my_address;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        loadAddresses();
    }

    @Override
    protected void initViews() {
        // The event subscription is made before the list is set up and is tied to this activity's
        // lifecycle through bindToLifecycle.
        observeAddressChanges();
        //从哪来的，若是确认下单地址选择则做处理，否则只能编辑
        addressType = getIntent().getIntExtra("type",0);
        // The title bar's right view becomes an add action that opens the add page without an
        // "address" extra, so that page starts in create mode.
        AppCompatTextView textView = mTitleView.getRightView();
        textView.setVisibility(View.VISIBLE);
        textView.setText("添加");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.warn("------");
                //跳转到地址添加页面
                RouteNavigator.openPath(UcAddressListActivity.this, "/usercenter/address/addPage");
            }
        });
        setupList();
        // Starts in the empty-address layout; a successful load with data switches to the content.
        mMultipleStatusView.showStatusLayout(R.layout.uc_layout_address_empty_view);
    }

    private void setupList() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        // Load-more is off because a single request returns the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAddresses();
            }
        });
        addresses = new ArrayList<>();
        adapter = new UcMyAddressAdapter(addresses);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // Serialized with the same JsonUtils2 that the add screen uses to parse its
                // "address" extra, so the record passes between the two screens intact.
                String address = JsonUtils2.toJson(UcAddressListActivity.this.adapter.getData().get(position));
                // In select mode, the chosen address goes back to the caller as a result and no
                // edit screen opens.
                if (addressType == 1) {
                    //选择已有地址后再返回上一页面
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //传递地址并打开编辑页面
                    Bundle params = new Bundle();
                    params.putString("address", address);
                    RouteNavigator.openPathWithBundle(UcAddressListActivity.this, "/usercenter/address/addPage", params);
                }
            }
        });
        // Child view clicks always open the edit screen, whatever addressType is.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                String address = JsonUtils2.toJson(UcAddressListActivity.this.adapter.getData().get(position));
                //传递地址并打开编辑页面
                Bundle params = new Bundle();
                params.putString("address", address);
                RouteNavigator.openPathWithBundle(UcAddressListActivity.this, "/usercenter/address/addPage", params);
            }
        });
    }

    public void loadAddresses() {
        UserCenterRequests.getInstance().fetchAddressList(this,new BaseSubscriber<UcAddressEntity>(this) {
            @Override
            public void onCompleted() {
                // After the request completes, stops the refresh animation and stamps the header
                // with the current time.
                super.onCompleted();
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onSuccess(UcAddressEntity entity) {
                // The status arrives as a string: "200" with data shows the list, "200" with no
                // data shows the empty view, "500" shows an expired-account toast, and any other
                // status changes nothing.
                if (TextUtils.equals("200", entity.getStatus())) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        mMultipleStatusView.showContent();
                        adapter.setNewData(entity.getData());
                        // Restores the offset captured by the last change event, or 0 before any
                        // event.
                        mRecyclerView.scrollTo(0, scrollY);
                    } else {
                        mMultipleStatusView.showStatusView();
                    }
                } else if (TextUtils.equals("500", entity.getStatus())){
                    ToastUtils.showCustomToast("账号已过期");
                }
            }


            @Override
            protected void onFailed(Throwable e) {
                super.onFailed(e);
            }

            // Status errors show nothing on this screen.
            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    public void observeAddressChanges() {
        RxBus.getInstance().observe(UcAddressChangeEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<UcAddressChangeEvent>() {
                    @Override
                    public void call(UcAddressChangeEvent event) {
                        // Captured before the reload so the list can return to the same spot.
                        scrollY = mRecyclerView.getScrollY();//在刷新后滚动到当前位置
                        int status = event.getStatus();
                        // Statuses 0 (created) and 1 (updated) reload through autoRefresh, so the
                        // spinner shows and onRefresh calls loadAddresses; status 2 removes the
                        // row locally without a request.
                        if(status == 0 || status == 1){
                            //添加地址或者修改地址后要刷新
                            mSmartRefreshLayout.autoRefresh();
                        }else if(status == 2){
                            //删除地址，要更新界面
                            adapter.remove(clickPosition);
                            if(adapter.getData().size() == 0){
                                //显示空布局
                                mMultipleStatusView.showStatusView();
                            }
                        }
                    }
                });
    }
}
