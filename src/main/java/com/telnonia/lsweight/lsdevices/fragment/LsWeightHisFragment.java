/*
 * Shows the weight history as a pull-to-refresh list loaded through WeightApiClient, with an edit
 * mode for picking and deleting records. initData configures the header and adapter; initListeners
 * and onRetryRequest call fetchList. Tapping a row only toggles its check flag, and only in edit
 * mode; there is no detail screen. Selection lives both in each item's check flag and in
 * mSelectedCount and mAllSelected, which the click handlers, setEditMode and the delete callback
 * keep in agreement. Deletion confirms in a dialog, sends comma-joined ids, and drops the checked
 * rows locally once the server reports success.
 */
package com.telnonia.lsweight.lsdevices.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.adapter.LsWeightHisAdapter;
import com.telnonia.lsweight.lsdevices.data.LsWeightListEntity;
import com.telnonia.api.BaseSubscriber;

import java.util.Date;

public class LsWeightHisFragment extends BaseLazyLoadFragment2 {
    /**
     * Built in setupRefresh and used by fetchList's onCompleted, so setupRefresh must run before
     * any fetch can complete.
     */
    private ClassicsHeader mClassicsHeader;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R2.id.iv_select_all)
    AppCompatImageView mIvSelectAll;
    @BindView(R2.id.ll_empty)
    LinearLayout mVEmpty;

    /**
     * Running count of checked rows. When it equals the list size, the select-all icon is shown as
     * checked.
     */
    private int mSelectedCount = 0;
    private LsWeightHisAdapter mAdapter;
    /**
     * True while the select-all icon shows the checked drawable.
     */
    private boolean mAllSelected;


    public static LsWeightHisFragment newInstance() {
        return new LsWeightHisFragment();
    }

    /**
     * The header is 60 high with a 1.5 drag rate. Load-more is disabled, so a pull always reloads
     * the whole list.
     */
    private void setupRefresh() {
        mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setHeaderHeight(60.0f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads everything; finishRefresh in onCompleted ends the pull gesture.
                fetchList();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupRefresh();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LsWeightHisAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Uses whole-row clicks, so taping anywhere on a row in edit mode toggles it. Outside edit
        // mode, a click does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 编辑模式
                if (mAdapter.isEditMode()) {
                    // 数量统计
                    boolean isCheck = mAdapter.getData().get(position).isCheck();
                    // Reading the flag before flipping it tells the counter which way to move.
                    // Example: 3 rows, 2 checked; checking the last makes the count 3, equal to
                    // the size, so the icon turns checked.
                    mAdapter.getData().get(position).setCheck(!isCheck);
                    mAdapter.notifyItemChanged(position);
                    if (!isCheck) {
                        mSelectedCount ++;
                    } else {
                        mSelectedCount --;
                    }
                    // 全选状态
                    if (mSelectedCount == mAdapter.getData().size()) {
                        mAllSelected = true;
                        mIvSelectAll.setImageResource(R.drawable.bs_ic_checked_red);
                    } else if (mAllSelected) {
                        mAllSelected = false;
                        mIvSelectAll.setImageResource(R.drawable.bs_ic_unchecked);
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // The initial load runs here; loadData is left empty.
        fetchList();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go directly through WeightApiClient.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ls_fragment_weight_his;
    }

    @Override
    protected void onRetryRequest() {
        super.onRetryRequest();
        // Runs the base retry handling, then fetches again.
        fetchList();
    }

    private void fetchList() {
        // The fragment itself is passed as the second argument, whereas the body-girth fragment
        // passes its activity.
        WeightApiClient.getInstance().queryHistoryWeightInfo(this, new BaseSubscriber<LsWeightListEntity>(mContext,true) {
            @Override
            protected void onSuccess(LsWeightListEntity entity) {
                // A null entity, a null list or an empty list all clear the adapter and show the
                // empty view.
                if (entity == null || entity.getData() == null || entity.getData().size() == 0) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mVEmpty.setVisibility(View.VISIBLE);
                } else {
                    mVEmpty.setVisibility(View.GONE);
                    // Replaces the adapter's whole data set with the fetched list.
                    mAdapter.setNewData(entity.getData());
                }
            }

            @Override
            protected void onStatusError(HttpStatus statusCode) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the refresh animation and stamps the header with the current time.
                mSmartRefreshLayout.finishRefresh();
                mClassicsHeader.setLastUpdateTime(new Date());
            }
        });
    }

    /**
     * Entering edit mode locks pull-to-refresh and shows the edit bar. Leaving it unchecks every
     * row, resets the count and icon, and shows the empty view if no rows remain.
     */
    public void setEditMode(boolean isEditMode) {
        mSmartRefreshLayout.setEnableRefresh(!isEditMode);
        mLlEdit.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (!isEditMode) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isCheck()) {
                    mAdapter.getData().get(i).setCheck(false);
                    mAdapter.notifyItemChanged(i);
                }
            }
            // Unlike the body-girth fragment, the empty view is also restored here when leaving
            // edit mode with an empty list.
            if (mAdapter.getData().size() == 0) {
                mVEmpty.setVisibility(View.VISIBLE);
            }
            mSelectedCount = 0;
            mAllSelected = false;
            mIvSelectAll.setImageResource(R.drawable.bs_ic_unchecked);
        }
        mAdapter.setEditMode(isEditMode);
        // Full redraw, because the edit flag affects every row's appearance.
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R2.id.tv_delete, R2.id.ll_select_all, R2.id.ll_empty})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_delete) {
            // This stops the dialog only for an empty list. The no-selection case is handled in
            // deleteSelected.
            if (mAdapter.getData().size() == 0) {
                ToastUtils.showCustomToast("没有可删除数据");
                return;
            }
            // 删除数据
            new AlertDialog(mContext)
                    .setTitle("确认删除记录？")
                    .setMessage("删除后将无法恢复数据，请确认是否删除？")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteSelected();
                        }
                    })
                    .show();
        } else if (id == R.id.ll_select_all) {
            // Flips select-all. Turning it on checks every unchecked row and sets the count to the
            // list size; turning it off unchecks all rows and sets the count to 0. Only rows whose
            // flag actually changes are redrawn.
            mAllSelected = !mAllSelected;
            mIvSelectAll.setImageResource(mAllSelected ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
            if (mAllSelected) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (!mAdapter.getData().get(i).isCheck()) {
                        mAdapter.getData().get(i).setCheck(true);
                        mAdapter.notifyItemChanged(i);
                    }
                }
                mSelectedCount = mAdapter.getData().size();
            } else {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isCheck()) {
                        mAdapter.getData().get(i).setCheck(false);
                        mAdapter.notifyItemChanged(i);
                    }
                }
                mSelectedCount = 0;
            }
        } else if (id == R.id.ll_empty) {
            // A tap on the empty view triggers a retry.
            onRetryRequest();
        }
    }

    /**
     * Builds the id list from checked rows in list order; checked ids 12, 15 and 20 give
     * "12,15,20". A comma goes in only once ids is non-empty, so the string never starts with one.
     */
    private void deleteSelected() {
        String ids = "";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isCheck()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += mAdapter.getData().get(i).getId();
            }
        }
        // With nothing checked, a toast is shown and no request is made.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showCustomToast("请选择要删除的数据");
            return;
        }
        WeightApiClient.getInstance().delWeightInfo(ids, this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
            @Override
            protected void onSuccess(LibBaseEntity result) {
                // Walking backward keeps the remaining lower indices valid as rows are removed.
                for (int i = mAdapter.getData().size() -1; i >= 0 ; i--) {
                    if (mAdapter.getData().get(i).isCheck()) {
                        mAdapter.remove(i);
                        mSelectedCount --;
                    }
                }
                // When every row was deleted, the empty view is shown and an all-selected icon is
                // switched back to unchecked.
                if (mAdapter.getData().size() == 0) {
                    mVEmpty.setVisibility(View.VISIBLE);
                    if (mAllSelected) {
                        mAllSelected = false;
                        mIvSelectAll.setImageResource(mAllSelected ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
                    }
                }
                // Shown only after the server call succeeds and the rows have been removed
                // locally.
                ToastUtils.showCustomToast("删除成功");
            }

            @Override
            protected void onStatusError(HttpStatus statusCode) {

            }
        });
    }
}
