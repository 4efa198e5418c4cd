/*
 * Supplies BaseListFragment with the request (getObservable), the row extraction (getData) and the
 * adapter (TransAdapter) for a list of settled trades.
 */
package com.telnonia.yywlib.cashWithdrawal.fragment;

import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.cashWithdrawal.adapter.TransAdapter;
import com.telnonia.yywlib.lib.base.BaseListFragment;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.TransItemData;
import com.telnonia.yywlib.lib.http.ApiServices;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class TransFragment extends BaseListFragment<ApiServices, Result<List<TransItemData>>> {

    public static TransFragment newInstance(){
        return new TransFragment();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new TransAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // Assigned after super.initView(), so this value replaces whatever the base setup left in
        // the flag.
        enableLoadMore = false;
    }

    @Override
    protected Collection getData(Result<List<TransItemData>> result) {
        return result.getData();
    }

    @Override
    protected Observable<Result<List<TransItemData>>> getObservable() {
        // Sends the base class's current pageNo and pageSize; getData hands back the response's
        // data list unchanged.
        return httpService.fecthSettleTrades(pageNo, pageSize);
    }
}
