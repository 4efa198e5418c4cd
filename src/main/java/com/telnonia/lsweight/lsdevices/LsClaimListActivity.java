/*
 * Shows weight records waiting to be claimed, grouped under date headers, and lets the user tick
 * entries and then claim or ignore them through the weight API. initData fetches the list, puts a
 * header row before each run of same-day entries, and hands the list to the adapter. Item taps,
 * the select-all toggle and the success callbacks all update the shared selectedCount, totalCount
 * and selectAll, so the select-all icon lights only when every entry is checked. claim and delete
 * send the checked ids, then remove those rows and any headers left with nothing under them.
 */
package com.telnonia.lsweight.lsdevices;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.adapter.LsClaimAdapter;
import com.telnonia.lsweight.lsdevices.data.LsClaimListEntity;

import java.util.List;

public class LsClaimListActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_select_all)
    AppCompatImageView mIvSelectAll;
    /**
     * Mirrors the select-all icon. It is set by the toggle or when taps bring selectedCount up to
     * totalCount, and cleared when a tap drops below that count.
     */
    private boolean selectAll;
    /**
     * Counts checked entries only, never headers. The select-all branch sets it directly to
     * totalCount or 0 instead of recounting.
     */
    private int selectedCount = 0;
    /**
     * Set in initData from the server list size, before headers are inserted, and lowered as
     * entries are removed, so it counts entries and never headers.
     */
    private int totalCount;
    /**
     * Holds header and entry rows mixed in one list, so every index in this class is an adapter
     * position that includes headers.
     */
    private LsClaimAdapter adapter;

    /**
     * Dispatches by view id: delete ignores the checked entries, the select-all row toggles every
     * check, and confirm claims the checked entries.
     */
    @OnClick({R2.id.tv_delete,R2.id.ll_select_all,R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_delete) {
            delete();
        } else if (id == R.id.ll_select_all) {
            // Only rows whose check actually changes are notified, and header rows are skipped in
            // both branches.
            selectAll = !selectAll;
            mIvSelectAll.setImageResource(selectAll ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
            if (selectAll) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getData().get(i).isHeader && !adapter.getData().get(i).isCheck()) {
                        adapter.getData().get(i).setCheck(true);
                        adapter.notifyItemChanged(i);
                    }
                }
                // Set from totalCount rather than counted, since every entry is now checked. For
                // example, 5 entries under 2 headers give 5, not 7.
                selectedCount = totalCount;
            } else {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).isCheck()) {
                        adapter.getData().get(i).setCheck(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                selectedCount = 0;
            }
        } else if (id == R.id.tv_confirm) {
            claim();
        }
    }

    /**
     * Joins the ids of checked entries in list order, so checked ids 12 and 15 give "12,15". An
     * empty result shows a toast and sends no request.
     */
    private void claim() {
        String ids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).isCheck()) {
                // Adds a separator only before the second and later ids, so the string never
                // starts with a comma.
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += adapter.getData().get(i).getId();
            }
        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showCustomToast("请选择要认领的数据");
            return;
        }
        WeightApiClient.getInstance().insertWeightItemLib(ids, this, new BaseSubscriber<LibBaseEntity>(this,true) {
            @Override
            protected void onSuccess(LibBaseEntity rs) {
                // When everything was selected, the whole list is cleared, headers included, and
                // the toggle is reset. The per-row removal and header cleanup below are skipped.
                if (selectAll) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    selectAll = false;
                    mIvSelectAll.setImageResource(selectAll ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
                    return;
                }
                // Walking from the end keeps the indexes of rows not yet visited valid while
                // adapter.remove shifts later rows up. Both counters drop by one for each removed
                // entry.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).isCheck()) {
                        adapter.remove(i);
                        selectedCount--;
                        totalCount--;
                    }
                }
                // drop date headers that no longer have any entries under them
                String currentDay = adapter.getData().get(0).header;
                // header holds the index of the latest header, and exist records whether an entry
                // of its day has been seen since. When the next header arrives and exist is false,
                // the previous header is removed and i steps back to match the shift. Trace for [H
                // d1, H d2, e d2]: at i=1, d1 has no entry, so index 0 is removed, i becomes 0 and
                // header is 0. At i=1 the d2 entry then sets exist.
                boolean exist = false;
                int header = 0;
                for (int i = 1; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isHeader) {
                        currentDay = adapter.getData().get(i).header;
                        if (!exist) {
                            adapter.remove(header);
                            i--;
                        }
                        header = i;
                        exist = false;
                    } else if (TextUtils.equals(currentDay, adapter.getData().get(i).getAddTime().split(" ")[0])) {
                        exist = true;
                    }
                }
                // The loop checks a header only when the next header arrives, so the last group is
                // handled here. A header left as the final row has nothing under it.
                if (adapter.getData().get(adapter.getData().size() - 1).isHeader) {
                    adapter.remove(adapter.getData().size() - 1);
                }
                ToastUtils.showCustomToast("认领成功");
            }

            // Status errors are ignored, so the list and the selection stay as they were.
            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    /**
     * Does the same work as claim, but sends the ids to ignoreDataList and shows its own toasts.
     * The two success paths keep the list and counters in step in the same way.
     */
    private void delete() {
        String ids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).isCheck()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += adapter.getData().get(i).getId();
            }
        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showCustomToast("请选择要忽略的数据");
            return;
        }
        WeightApiClient.getInstance().ignoreDataList(ids, this, new BaseSubscriber<LibBaseEntity>(this,true) {
            @Override
            protected void onSuccess(LibBaseEntity rs) {
                // With everything selected, the list is emptied and the toggle reset, skipping the
                // per-row removal.
                if (selectAll) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    selectAll = false;
                    mIvSelectAll.setImageResource(selectAll ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked);
                    return;
                }
                // Removes checked entries from the end so that unvisited indexes stay valid. The
                // header cleanup that follows works as in claim.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).isCheck()) {
                        adapter.remove(i);
                        selectedCount--;
                        totalCount--;
                    }
                }
                // drop date headers that no longer have any entries under them
                String currentDay = adapter.getData().get(0).header;
                boolean exist = false;
                int header = 0;
                // Same header sweep as in claim: a header with no matching entry before the next
                // header is removed, and i steps back one.
                for (int i = 1; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isHeader) {
                        currentDay = adapter.getData().get(i).header;
                        if (!exist) {
                            adapter.remove(header);
                            i--;
                        }
                        header = i;
                        exist = false;
                    } else if (TextUtils.equals(currentDay, adapter.getData().get(i).getAddTime().split(" ")[0])) {
                        exist = true;
                    }
                }
                if (adapter.getData().get(adapter.getData().size() - 1).isHeader) {
                    adapter.remove(adapter.getData().size() - 1);
                }
                ToastUtils.showCustomToast("删除成功");
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_claim;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts on the list of a new LsClaimListEntity. initData replaces that list
        // through setNewData.
        adapter = new LsClaimAdapter(new LsClaimListEntity().getData());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Taps on headers do nothing. A tap on an entry flips its check and moves
                // selectedCount by one.
                if (!adapter.getData().get(position).isHeader) {
                    boolean check = !adapter.getData().get(position).isCheck();
                    adapter.getData().get(position).setCheck(check);
                    adapter.notifyItemChanged(position);
                    if (check) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    // With 3 entries, the third check makes 3 == 3 and lights select-all. Any
                    // other count clears select-all only if it was set.
                    if (selectedCount == totalCount) {
                        selectAll = true;
                        mIvSelectAll.setImageResource(R.drawable.bs_ic_checked_red);
                    } else {
                        if ( selectAll) {
                            selectAll = !selectAll;
                            mIvSelectAll.setImageResource(R.drawable.bs_ic_unchecked);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_weight_claim_title;
    }

    @Override
    protected void initData() {
        WeightApiClient.getInstance().queryClaimDataList(this, new BaseSubscriber<LsClaimListEntity>(this) {
            @Override
            protected void onSuccess(LsClaimListEntity rs) {
                // A null or empty response leaves the adapter and both counters unchanged.
                if (rs == null || rs.getData() == null || rs.getData().size() == 0)
                    return;
                List<LsClaimListEntity.DataBean> data = rs.getData();
                // Taken before any header is inserted, so it counts entries only.
                totalCount = data.size();
                // insert a date header before each day's entries
                String currentDay = data.get(0).getAddTime().split(" ")[0];
                // The first header is always at index 0, labelled with the first entry's day.
                data.add(0, new LsClaimListEntity.DataBean(true, currentDay));
                // A header is inserted at i whenever the day differs from the previous one, and
                // the extra i++ steps past the entry that triggered it. For days d1, d1, d2 the
                // list becomes [H d1, e, e, H d2, e]. Same-day entries that are not adjacent end
                // up under separate headers.
                for (int i = 1; i < data.size(); i++) {
                    String split = data.get(i).getAddTime().split(" ")[0];
                    if (!TextUtils.equals(currentDay, split)) {
                        data.add(i, new LsClaimListEntity.DataBean(true, split));
                        i++;
                        currentDay = split;
                    }
                }
                adapter.setNewData(data);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}
