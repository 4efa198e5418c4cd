/*
 * Lists the child organizations of one parent, where the user can pick one with a radio button or
 * step down a level. initData builds the adapter and then calls loadGroups with the parentId given
 * to newInstance, and a successful load fills dataList. Checking an item stores its index in
 * selectedIndex, posts a SelectGroupEvent on RxBus and re-marks the list so that only that item is
 * selected. Tapping an item's tv_group clears the selection and opens a new instance for that
 * item's id through the hosting CcGroupListActivity's fragmentManager, hiding this one.
 */
package com.telnonia.community.activity.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.FragmentUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.community.activity.CcGroupListActivity;
import com.telnonia.community.entity.CcSuborganiztionsEntity;
import com.telnonia.community.entity.event.SelectGroupEvent;
import com.telnonia.group.net.GroupRepository;

import java.util.List;

public class CcGroupListFragment extends BaseLazyLoadFragment2 {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private JJBaseAdapter adapter;
    /**
     * Id of the organization whose children are listed; set only by newInstance and passed to
     * loadGroups.
     */
    private String parentId;
    /**
     * Index into dataList of the checked item; -1 means nothing has been picked yet.
     */
    private int selectedIndex = -1;
    /**
     * Null until a load returns a non-empty list; the same list is handed to the adapter, so
     * setSelect calls here show after notifyDataSetChanged.
     */
    private List<CcSuborganiztionsEntity.DataBean> dataList;

    public static CcGroupListFragment newInstance(String parentId) {
        CcGroupListFragment groupListFragment = new CcGroupListFragment();
        groupListFragment.parentId = parentId;
        return groupListFragment;
    }

    //清除所有条目的选中状态
    private void clearSelection() {
        // With selectedIndex at -1 any list, even an empty one, passes the size test; for example,
        // index 3 with a list of size 2 skips the reset entirely.
        if (dataList != null && dataList.size() > selectedIndex) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //只把选中索引对应的条目设为选中
    private void applySelection() {
        // Example: selectedIndex 2 in a list of 5 leaves items 0, 1, 3 and 4 unselected and item 2
        // selected.
        if (dataList != null && dataList.size() > selectedIndex) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(selectedIndex == i);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cc_fragment_group_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        (adapter = new JJBaseAdapter<CcSuborganiztionsEntity.DataBean>(R.layout.cc_layout_org_item) {
            @Override
            protected void convert(BaseViewHolder helper, final CcSuborganiztionsEntity.DataBean item) {
                super.convert(helper, item);
                //有子组织时才显示进入下级的按钮
                helper.setVisible(R.id.tv_group, item.isHasChild());
                // Registers tv_group so its taps reach the onItemChildClick handler set below
                // rather than the row's own click.
                helper.addOnClickListener(R.id.tv_group);
                RadioButton rbSelect = helper.getView(R.id.rb_select);
                helper.setText(R.id.rb_select, item.getName());
                // indexOf gives the first element of dataList equal to item, or -1 if the list
                // does not hold it; this value becomes selectedIndex when the button is checked.
                final int position = dataList.indexOf(item);
                // The listener is replaced on every bind so a recycled button reports only for its
                // current item. It is set after setChecked, so restoring the state here does not
                // run it.
                rbSelect.setOnCheckedChangeListener(null);
                rbSelect.setChecked(item.isSelect());
                rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking also calls this listener; only a check acts. applySelection's
                        // rebind then unchecks the old button with its listener detached.
                        if (isChecked) {
                            //点击选中某一行,给出选中索引
                            selectedIndex = position;
                            //发布事件
                            RxBus.getInstance().post(new SelectGroupEvent(item));
                            //更新数据集状态
                            applySelection();
                        }
                    }
                });
            }
        }).openLoadAnimation(5);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_group is registered as a child click, but the id is still checked before
                // stepping into the child level.
                if (view.getId() == R.id.tv_group) {
                    //进入下级前清除当前的选中状态
                    clearSelection();
                    // The child fragment is built with the tapped item's id, taken from the
                    // adapter's data at the tapped position.
                    CcGroupListFragment groupListFragment = CcGroupListFragment.newInstance(((CcSuborganiztionsEntity.DataBean) adapter.getData().get(position)).getId());
                    // The cast requires the host activity to be a CcGroupListActivity; every level
                    // is added under the same "secondFrag" tag.
                    FragmentUtils.hideAndAddFragment(((CcGroupListActivity) getActivity()).fragmentManager, CcGroupListFragment.this, groupListFragment, R.id.content, "secondFrag", false);
                }
            }
        });
        // Runs last so the adapter exists before onSuccess uses it.
        loadGroups(parentId);
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onRetryRequest() {
        super.onRetryRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //加载组织列表
    public void loadGroups(String parentId) {
        GroupRepository.getInstance().fetchSuborganizations(parentId, this, new BaseSubscriber<CcSuborganiztionsEntity>(mContext, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(CcSuborganiztionsEntity entity) {
                // A missing or empty result empties the adapter but does not reassign dataList.
                if (entity.getData() == null || entity.getData().size() == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                dataList = entity.getData();
                adapter.setNewData(dataList);
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

}
