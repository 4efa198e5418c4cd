/*
 * Income-record list for one income type. newInstance stores the type in the arguments, initData
 * copies it into mType, and getObservable sends it with the paging values as a map body to
 * getIncomeList. Rows are drawn by YyIncomeAdapter, and isLazyLoading returns true to the base
 * class.
 */
package com.telnonia.yywlib.cashWithdrawal.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.cashWithdrawal.adapter.YyIncomeAdapter;
import com.telnonia.yywlib.lib.base.BaseListFragment;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyIncomeEntity;
import com.telnonia.yywlib.lib.http.ApiServices;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益记录-fragment
 */

public class YyIncomeRecordFragment extends BaseListFragment<ApiServices, Result<List<YyIncomeEntity>>> {
    /**
     * Null until initData reads the arguments; it stays null if the fragment was created without
     * them.
     */
    private String mType;

    /**
     * 实例化
     * @param type 收益类型
     */
    public static YyIncomeRecordFragment newInstance(String type) {
        YyIncomeRecordFragment fragment = new YyIncomeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        if(getArguments() != null) {
            mType = getArguments().getString("type");
        }
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_bg_page));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new YyIncomeAdapter();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected Collection getData(Result<List<YyIncomeEntity>> result) {
        // Unlike TransFragment, a null result is handled here and returns null instead of calling
        // getData().
        return result == null ? null : result.getData();
    }

    @Override
    protected Observable<Result<List<YyIncomeEntity>>> getObservable() {
        Map<String, String > map = new HashMap();
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        // A null or empty type is sent as "" rather than left out. With pageNo 2, pageSize 10 and
        // no type, the map is {pageNo: "2", pageSize: "10", type: ""}.
        map.put("type", !TextUtils.isEmpty(mType) ? mType : "");
        return httpService.getIncomeList(ApiClient.getInstance().stringMapToBody(map));
    }

    @Override
    protected boolean isLazyLoading() {
        return true;
    }
}
