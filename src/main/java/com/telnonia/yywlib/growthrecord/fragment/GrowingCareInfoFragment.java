/*
 * Shows a baby's growth records in a pull-to-refresh list, loaded from getBabyGrowingInfo for the
 * current baby id. getData runs on every resume, on every pull-down and whenever setmBabyId
 * receives a different id. While the fragment is not resumed or has no id, getData skips the
 * request and only closes the refresh header. Results replace the adapter's rows through fillData,
 * and a no-data view stands in for an empty list. The "type" argument selects mode 0, where rows
 * can be tapped to hand a record to GrowingCareActivity.
 */
package com.telnonia.yywlib.growthrecord.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.growthrecord.GrowingCareActivity;
import com.telnonia.yywlib.growthrecord.adapter.GrowingCareAdapter;
import com.telnonia.yywlib.lib.base.BaseLazyLoadFragment;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.LogUtils;

import java.util.Date;
import java.util.List;

public class GrowingCareInfoFragment extends BaseLazyLoadFragment<ApiServices> {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initRefreshLayout. After each load it is stamped with the current time as the
     * last update.
     */
    private ClassicsHeader mClassicsHeader;
    private GrowingCareAdapter mAdapter;
    /**
     * Null until setmBabyId is called; while it is empty, getData sends no request.
     */
    private String mBabyId;
    private View mEmpty;
    /**
     * Read from the "type" argument in initViews. 0, the default, makes rows clickable, and the
     * same value is passed to the adapter.
     */
    private int mType = 0;

    private void getData() {
        LogUtils.i(this.isResumed()+"------");
        // A call arriving before the fragment is resumed, for example from setmBabyId, is dropped,
        // because onResume calls getData again. The refresh header is still closed, so a pull-down
        // started without an id does not keep spinning.
        if(!isResumed() || TextUtils.isEmpty(mBabyId)) {
            // The refresh layout field is null before the views are bound and after unbind, so it
            // is checked before use.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
            }
            return;
        }
        httpService.getBabyGrowingInfo(mBabyId)
                .subscribe(new HttpObserver<Result<List<BabyGrowingDataBean>>>(getActivity()) {
                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void complete() {
                        // The header is closed when the request completes rather than in success,
                        // so it also closes when the result carries no data.
                        super.complete();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mClassicsHeader.setLastUpdateTime(new Date());
                        }
                    }

                    @Override
                    protected void success(Result<List<BabyGrowingDataBean>> result) {
                        super.success(result);
                        // Only non-null data replaces the list; a null result leaves the previous
                        // rows on screen.
                        if(result != null && result.getData() != null && result.getData() != null) {
                            fillData(result.getData());
                        }
                    }

                });
    }

    private void initRefreshLayout() {
        mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);//设置为平移
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60);//Header标准高度
        // The header can be dragged to 1.5 times its height.
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        // getBabyGrowingInfo takes only the baby id and has no paging, so load-more is off and
        // pull-down is the only refresh gesture.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * Sets no arguments, so mType stays 0 and rows are clickable.
     */
    public static GrowingCareInfoFragment newInstance() {
        GrowingCareInfoFragment fragment = new GrowingCareInfoFragment();
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_growing_care_info;
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        // Inflated without a parent, because the adapter hosts it as its empty view.
        mEmpty = View.inflate(mContext, R.layout.layout_empty_carer, null);
        TextView tvContent = mEmpty.findViewById(R.id.tv_content);
        tvContent.setText("无数据");
        // Arguments are absent when the fragment is created by newInstance(), which leaves mType
        // at 0.
        if(getArguments() != null) {
            mType = getArguments().getInt("type", 0);
        }
        mAdapter = new GrowingCareAdapter(mType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(mEmpty);
        if (mType == 0) {
            // Only in mode 0, a tap passes the tapped record to the host activity. The cast
            // requires that host to be GrowingCareActivity.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((GrowingCareActivity) getActivity()).toEditGrowingInfo(mAdapter.getData().get(position));
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list is fetched again whenever it comes
        // back into view.
        getData();
    }

    /**
     * Replaces all rows at once; the request's success callback calls it with the server list.
     */
    public void fillData(List<BabyGrowingDataBean> data) {
        mAdapter.setNewData(data);
    }

    /**
     * An id equal to the current one is ignored (TextUtils.equals counts two nulls as equal), so
     * repeated calls do not refetch. A new id triggers getData, which still waits until the
     * fragment is resumed.
     */
    public void setmBabyId(String mBabyId) {
        if(!TextUtils.equals(this.mBabyId, mBabyId)) {
            this.mBabyId = mBabyId;
            getData();
        }
    }

    /**
     * Stores type under the key "type", which initViews reads back into mType.
     */
    public static GrowingCareInfoFragment newInstance(int type) {
        GrowingCareInfoFragment fragment = new GrowingCareInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
