/*
 * Shows one tab of the order list as a pull-to-refresh, load-more RecyclerView, filtered by an
 * order-state id taken from the fragment arguments. initViewsAndEvents reads the user id and
 * state, wires the refresh listener and the adapter, and OrderPresenter then fetches pages and
 * calls back into setData for a refresh or addData for a load more. A refresh starts on first
 * visibility, on each onStart, after a successful sign and on result code 110. Pay and sign taps
 * on a row show the inherited loading dialog and go through the presenter, whose answers close it
 * again.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.OrderRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderBean;
import com.velbelix.gjyunyingw.model.OrderListBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogPay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的所有fragment
 * 以 orderState区分
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.IOrderView {
    @BindView(R.id.order_rlv)
    RecyclerView mOrderRlv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefresh;

    /**
     * Next page to request. A refresh response resets it to 1, and each response that carries a
     * list moves it on by one.
     */
    private int page = 1;
    /**
     * Id of the saved user; it keeps its default 0 when no user is stored.
     */
    private long userId;
    /**
     * Order-state filter from the 'id_label' argument; -2 means no filter and is sent to the
     * server as a null state.
     */
    private long orderstate;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<OrderBean> orderBeans;
    private OrderRVAdapter orderRVAdapter;
    /**
     * Order of the last pay tap, held until the payment-info answer opens RxDialogPay; a second
     * pay tap before that answer replaces it.
     */
    private OrderBean orderBean;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

        initData();
        initEvent();
        initRecyclerView();
    }

    private void initData() {
        User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (user != null) {
            userId = user.getEntity().getUser().getId();
        }
        // The 'id_label' long is put into the arguments by OrderListActivity when it creates each
        // tab.
        orderstate = getArguments().getLong("id_label");
        // Only the -2 tab sets the inherited isPrepared flag true; every other state sets it
        // false.
        if (orderstate==-2){
            isPrepared=true;
        }else {
            isPrepared=false;
        }
        orderBeans = new ArrayList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onFirstUserVisible() {
        // autoRefresh starts the layout's refresh animation, which reaches onRefresh and so
        // getNetData.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onUserVisible() {
        // Later visits reload page 1 directly, without the refresh animation.
        getNetData();
    }

    @Override
    public void showError(String errorMsg) {
        // Ends both spinners, since the failed request may have been a refresh or a load more, and
        // closes the loading dialog opened by a row tap.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
        loading.cancel();
    }

    private void initEvent() {
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load more asks for the current page; e.g. after a refresh that returned a list,
                // page is 2, so page "2" is requested with state "40", or with null on the -2 tab.
                mPresenter.getData(false, String.valueOf(userId),
                        String.valueOf(page),orderstate==-2?null:String.valueOf(orderstate));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetData();
            }
        });
    }


    protected void initRecyclerView() {
        mOrderRlv.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        orderRVAdapter = new OrderRVAdapter(mContext, orderBeans, R.layout.order_item, this);
        mOrderRlv.setAdapter(orderRVAdapter);
        orderRVAdapter.setOnItemClickListner(new BaseRecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Only the pay and sign buttons are handled; other view ids do nothing.
                switch (view.getId()){
                    case R.id.order_pay:
                       loading.show();
                       orderBean=orderBeans.get(position);
                        mPresenter.getWXOrderInfo(String.valueOf(orderBean.getId()));
                        break;
                    case R.id.order_signed:
                        loading.show();
                       mPresenter.signedOrder(String.valueOf(orderBeans.get(position).getId()));
                        break;
                }
            }
        });
    }

    @Override
    public void setData(OrderListBean orderListBean) {
        // Replaces the whole list: page goes to 1 and then to 2 whenever the list is non-null,
        // even an empty one, so the next load more asks for page 2.
        orderBeans.clear();
        page = 1;
        if (orderListBean.getEntity().getList() != null) {
            page++;
            orderBeans.addAll(orderListBean.getEntity().getList());
        }
        orderRVAdapter.notifyDataSetChanged();
        mRefresh.finishRefresh();
    }

    @Override
    public void addData(OrderListBean orderBeans) {
        // Only a non-empty page advances page and grows the list; a null or empty page leaves page
        // unchanged, so the next load more asks for the same number again.
        if (orderBeans.getEntity().getList() != null && orderBeans.getEntity().getList().size() > 0) {
            page++;
            this.orderBeans.addAll(orderBeans.getEntity().getList());
            orderRVAdapter.notifyDataSetChanged();
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void cancelResult(BaseEntity baseEntity) {
        if (baseEntity!=null){
            if (baseEntity.isSuccess()){
                loading.cancel("取消订单成功");
            }else {
                loading.cancel("取消订单失败");
            }
        }else {
            loading.cancel("服务器错误");
        }
    }

    @Override
    public void signedResult(BaseEntity baseEntity) {
        if (baseEntity!=null){
            if (baseEntity.isSuccess()){
                loading.cancel(RxDialogLoading.cancelType.success,"订单确认成功");
                // A successful sign reloads the list so the order shows its new state.
                mRefresh.autoRefresh();
            }else {
                loading.cancel(RxDialogLoading.cancelType.error,"订单确认失败");
            }
        }else {
            loading.cancel(RxDialogLoading.cancelType.normal,"服务器错误");
        }
    }

    @Override
    public void onWXOrderResult(WXOrderInfo info) {
        // The payment dialog opens only for a successful answer that has an entity; the loading
        // dialog is closed in every case.
        if (info!=null&&info.isSuccess()&& info.getEntity()!=null){
            RxDialogPay rxDialogPay=new RxDialogPay(this,info,orderBean);
            rxDialogPay.setCanceledOnTouchOutside(false);
            rxDialogPay.show();
        }
        loading.cancel();
    }

    private void getNetData() {
        // Always asks for page "1" with isRefresh true, so the answer goes to setData and resets
        // paging.
        mPresenter.getData(true, String.valueOf(userId),
                "1",orderstate==-2?null:String.valueOf(orderstate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 110 triggers a reload; requestCode and data are not read.
        if (resultCode==110){
            mRefresh.autoRefresh();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on every start, in addition to the first-visible refresh.
        mRefresh.autoRefresh();

    }
}
