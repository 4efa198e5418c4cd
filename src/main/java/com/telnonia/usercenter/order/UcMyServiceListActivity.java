/*
 * Shows the user's paid service orders in a pull-to-refresh list and opens the matching service
 * when a row is tapped. Orders are fetched in onResume and again on each pull-down. Both paths go
 * through loadServiceOrders, whose completion handler ends the refresh animation and stamps the
 * header's update time, which relies on the header that initRefreshLayout creates. A tapped row
 * opens a native route when it has an Android address, or else a web page when it has an H5
 * address, and does nothing when both are empty.
 */
package com.telnonia.usercenter.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.BsUseTimeEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcServiceOrderList;
import com.telnonia.usercenter.order.adapter.UcMyServiceAdapter;

import java.util.Date;

public class UcMyServiceListActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;

  private UcMyServiceAdapter adapter;
  private ClassicsHeader header;

  @Override
  protected int getTitleResId() {
    return R.string.uc_health_my_service;
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.uc_activity_my_service;
  }

  @Override
  protected void attachView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initViews() {
    // Creates the header field that every load's onCompleted later dereferences.
    initRefreshLayout();
    adapter = new UcMyServiceAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's adapter field rather than the callback parameter; position
        // indexes that adapter's data list.
        UcServiceOrderList.DataBean dataBean = UcMyServiceListActivity.this.adapter.getData().get(position);
        if(!TextUtils.isEmpty(dataBean.getAndroidServiceAdd())){
          Bundle bundle = new Bundle();
          // Used time is total minus remaining, e.g. total 10 and left 3 gives 7, passed as JSON
          // under the "data" key to the native screen.
          int usedTime = dataBean.getTotalUseTime() - dataBean.getLeftUseTime();
          bundle.putString("data", JsonUtils2.toJson(new BsUseTimeEntity(usedTime)));
          RouteNavigator.openPathWithBundle(mActivity, dataBean.getAndroidServiceAdd(), bundle);
        }else if(!TextUtils.isEmpty(dataBean.getH5ServiceAdd())){
          // WebUrls adds account information to the H5 address before the web page opens.
          RouteNavigator.openWebUrl(UcMyServiceListActivity.this, WebUrls.appendAccountInfo(dataBean.getH5ServiceAdd()));
        }

      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on first display and on every return to this screen, so the list is fetched again each
    // time.
    loadServiceOrders();
  }

  private void loadServiceOrders() {
    UserCenterRequests.getInstance().fetchPayedItems(this, new BaseSubscriber<UcServiceOrderList>(mActivity, true) {

      @Override
      public void onCompleted() {
        // Reached for onResume loads as well as pull-down ones, so finishRefresh and the timestamp
        // run for both kinds.
        super.onCompleted();
        mSmartRefreshLayout.finishRefresh();
        header.setLastUpdateTime(new Date());
      }

      @Override
      protected void onSuccess(UcServiceOrderList response) {
        // Replaces the whole list with the response's data rather than appending, consistent with
        // load-more being disabled below.
        adapter.setNewData(response.getData());
      }

      @Override
      protected void onStatusError(HttpStatus status) {

      }
    });
  }

  private void initRefreshLayout() {
    header = new ClassicsHeader(mActivity);
    header.setSpinnerStyle(SpinnerStyle.Translate);
    mSmartRefreshLayout.setRefreshHeader(header);
    mSmartRefreshLayout.setHeaderHeight(60.0F);//Header标准高度（显示下拉高度＞=标准高度 触发刷新）
    mSmartRefreshLayout.setHeaderMaxDragRate(1.5F);//最大显示下拉高度/Header标准高度
    // Only pull-down refresh is offered; there is no paging.
    mSmartRefreshLayout.setEnableLoadMore(false);
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadServiceOrders();
      }
    });
  }
}
