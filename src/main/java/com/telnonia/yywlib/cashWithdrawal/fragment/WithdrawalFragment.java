/*
 * Lists the user's withdrawal records under a header showing the total amount. getAdapter creates
 * WithdrawalAdapter, inflates the header and keeps its total TextView in mTvTotalAmount. Each
 * result then passes through getData, which writes the total via fillData before returning the
 * record list. fillData depends on getAdapter having already run, since nothing else assigns
 * mTvTotalAmount.
 */
package com.telnonia.yywlib.cashWithdrawal.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.cashWithdrawal.adapter.WithdrawalAdapter;
import com.telnonia.yywlib.lib.base.BaseListFragment;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.TransItemData;
import com.telnonia.yywlib.lib.data.WithdrawalRecordListData;
import com.telnonia.yywlib.lib.http.ApiServices;

import io.reactivex.Observable;

import java.util.Collection;

public class WithdrawalFragment extends BaseListFragment<ApiServices, Result<WithdrawalRecordListData>> {
    public static WithdrawalFragment newInstance(){
        return new WithdrawalFragment();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private TextView mTvTotalAmount;
    @Override
    protected BaseQuickAdapter getAdapter() {
        BaseQuickAdapter<TransItemData, BaseViewHolder> adapter = new WithdrawalAdapter();
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the rows at adapter position 0.
        View headerView = View.inflate(activity, R.layout.yy_layout_withdrawal_record_head, null);
        mTvTotalAmount = headerView.findViewById(R.id.tv_total_amount);
        adapter.setHeaderView(headerView);
        return adapter;
    }

    @Override
    public void initView() {
        super.initView();
        enableLoadMore = false;
    }

    @Override
    protected Collection getData(Result<WithdrawalRecordListData> result) {
        WithdrawalRecordListData recordListData = result.getData();
        fillData(recordListData);
        // A null data object still resets the header to "￥0.00" and yields a null collection for
        // the base list.
        return recordListData == null ? null : recordListData.getUserWithdrawCashApply();
    }

    @Override
    protected Observable<Result<WithdrawalRecordListData>> getObservable() {
        return httpService.withdrawalRecordUser(pageNo, pageSize);
    }


    private void fillData(WithdrawalRecordListData recordListData) {
        // A missing or empty total shows "￥0.00"; a total of "128.50" shows "￥128.50".
        if(recordListData == null || TextUtils.isEmpty(recordListData.getTotal())){
            mTvTotalAmount.setText("￥0.00");
        }else {
            mTvTotalAmount.setText("￥" + recordListData.getTotal());
        }
    }
}
