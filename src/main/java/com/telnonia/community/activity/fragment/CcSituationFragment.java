/*
 * Builds a single RecyclerView from a vlayout delegate adapter with three sections in order: the
 * notice, the statistics table and a four-column member grid. initViews creates the sections, and
 * initListeners subscribes to GroupDetailRefreshEvent for the fragment's lifetime. loadData
 * fetches the report for groupId. showDetails keeps the last details received, which openNotice
 * reads later. Both click handlers leave through RouteNavigator paths, with their values passed in
 * Bundles.
 */
package com.telnonia.community.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.vlayout.DelegateAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;
import com.telnonia.baselib.widget.vlayout.helper.GridHelper;
import com.telnonia.community.activity.adapter.GroupMemberAdapter;
import com.telnonia.community.activity.adapter.GroupTableDelegate;
import com.telnonia.community.activity.adapter.NoticeAdapter;
import com.telnonia.community.entity.CcGroupDetailsEntity;
import com.telnonia.community.entity.CcGroupTableEntity;
import com.telnonia.community.entity.event.GroupDetailRefreshEvent;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.jgchat.entity.JgJumpDataBean;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * The group's overview tab: its notice, its statistics and its members. Notice and members come
 * from the group details that CommunityMainActivity loads and posts as GroupDetailRefreshEvent;
 * the statistics are fetched here. The notice opens the notice page (editable by the leader), a
 * member opens a private chat with that member.
 */
public class CcSituationFragment extends BaseLazyLoadFragment2 {
    private String groupId;
    private RecyclerView mRecyclerView;
    private NoticeAdapter noticeAdapter;
    private GroupTableDelegate tableDelegate;
    private GroupMemberAdapter memberAdapter;
    private CcGroupDetailsEntity details;

    /**
     * Arguments go in a Bundle so they survive re-creation of the fragment. initViews reads
     * param_groupId back from it.
     */
    public static CcSituationFragment newInstance(String groupId, boolean fromYyw) {
        CcSituationFragment fragment = new CcSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param_groupId", groupId);
        bundle.putBoolean("param_comefromYYW", fromYyw);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cc_fragment_situation;
    }

    @Override
    protected void initViews() {
        groupId = getArguments().getString("param_groupId");
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapters added below share this one adapter and keep their order of addition: notice
        // first, table second, members last.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);

        noticeAdapter = new NoticeAdapter(mContext);
        noticeAdapter.setOnItemClickListener(new LayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LayoutAdapter adapter, View view, int position) {
                openNotice();
            }
        });
        delegateAdapter.addAdapter(noticeAdapter);

        // The table's data comes only from loadData, independent of the details event.
        tableDelegate = new GroupTableDelegate(mContext, new OffsetLayoutHelper());
        delegateAdapter.addAdapter(tableDelegate);

        // One 10dp value in pixels serves as the row gap, the column gap and all four grid
        // margins. Following GridHelper's code, the top margin goes only above the first row and
        // the bottom margin only below the last row.
        int gap = ScreenUtils.dipToPx(mContext, 10f);
        GridHelper gridHelper = new GridHelper(4);
        gridHelper.setVGap(gap);
        gridHelper.setHGap(gap);
        gridHelper.setMargins(gap, gap, gap, gap);
        memberAdapter = new GroupMemberAdapter(mContext, gridHelper);
        // The click position is used directly as an index into memberAdapter's current data list,
        // which showDetails replaces.
        memberAdapter.setChildClickListener(new LayoutAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(LayoutAdapter adapter, View view, int position) {
                openPrivateChat(memberAdapter.getData().get(position));
            }
        });
        delegateAdapter.addAdapter(memberAdapter);
    }

    @Override
    protected void initListeners() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so events after that
        // point no longer reach showDetails.
        RxBus.getInstance().observe(GroupDetailRefreshEvent.class)
                .compose(this.<GroupDetailRefreshEvent>bindToLifecycle())
                .subscribe(new Action1<GroupDetailRefreshEvent>() {
                    @Override
                    public void call(GroupDetailRefreshEvent event) {
                        showDetails(event.getData());
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the report request is made directly in loadData.
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        // getActivity() is cast to BaseActivity, so the host activity must be one.
        GroupRepository.getInstance().fetchGroupReport(params, (BaseActivity) getActivity(), new BaseSubscriber<CcGroupTableEntity>(mContext) {
            @Override
            protected void onSuccess(CcGroupTableEntity entity) {
                // A report without data clears the table with setData(null). Otherwise the table
                // receives a one-element list.
                tableDelegate.setData(entity.getData() == null ? null : Collections.singletonList(entity.getData()));
                tableDelegate.notifyDataSetChanged();
            }

            // Status errors are ignored, so the table keeps what it showed before.
            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

    /**
     * An event without an entity or data is ignored, so the earlier content stays on screen.
     * Example: a notice of "" shows the cc_notice_empty text instead. A null member list becomes
     * an empty list, so the grid is cleared rather than left with the old members.
     */
    private void showDetails(CcGroupDetailsEntity entity) {
        if (entity == null || entity.getData() == null) {
            return;
        }
        // Kept for openNotice, which reads the health group and member type from the last details
        // shown.
        details = entity;
        CcGroupDetailsEntity.DataBean.HealthGroupBean group = entity.getData().getHealthGroup();
        String notice = group == null || TextUtils.isEmpty(group.getNotice()) ? getString(R.string.cc_notice_empty) : group.getNotice();
        noticeAdapter.setData(Collections.singletonList(notice));
        noticeAdapter.notifyDataSetChanged();
        memberAdapter.setData(entity.getData().getGroupMessage() == null
                ? new ArrayList<>() : entity.getData().getGroupMessage());
        memberAdapter.notifyDataSetChanged();
    }

    private void openNotice() {
        // Does nothing until a details event has been shown, or when that event had no health
        // group. getData() is non-null here because showDetails stores only entities with data.
        if (details == null || details.getData().getHealthGroup() == null) {
            return;
        }
        CcGroupDetailsEntity.DataBean.HealthGroupBean group = details.getData().getHealthGroup();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("groupName", group.getGroupname());
        bundle.putString("noticeContent", group.getNotice());
        bundle.putString("memberType", details.getData().getType());
        bundle.putString("leaderImg", group.getLeaderPhoto());
        bundle.putString("leaderName", group.getLeaderNameShow());
        bundle.putString("createTime", group.getDateUpdateTime());
        RouteNavigator.openPathWithBundle(mContext, "/community/editNotice", bundle);
    }

    private void openPrivateChat(CcGroupDetailsEntity.DataBean.GroupMessageBean member) {
        JgJumpDataBean dataBean = new JgJumpDataBean();
        dataBean.setType(1);
        dataBean.setUserId(member.getUserid());
        // The chat's display name falls back to the phone number when the nickname is empty. The
        // chat screen receives the bean as JSON under the key "data".
        dataBean.setNotename(TextUtils.isEmpty(member.getNickName()) ? member.getPhone() : member.getNickName());
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtils2.toJson(dataBean));
        RouteNavigator.openPathWithBundle(mContext, "/jgchat/splash", bundle);
    }
}
