/*
 * Shows group members who have not met the target as avatars in a five-column grid, then sends
 * them all a reminder in one request. The intent's "type" extra picks the member list: 0, which is
 * also the default when the extra is missing, loads fetchOffgradeByWeek, and any other value loads
 * fetchOffgrade. Both load results go through showMembers, which fills the adapter and enables the
 * submit button only when at least one member came back. The submit path reads the member names
 * back out of the same adapter, so a submit sends exactly the list that is on screen.
 */
package com.telnonia.community.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.community.entity.CcUnqualifiedMemberEntity;
import com.telnonia.group.net.GroupRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 督促未达标成员并发送私信
 */
public class CcSuperviseAndUrgeActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_submit)
    RoundTextView mTvSubmit;

    private View emptyView;
    //群id
    private String groupId;
    //类型，决定加载哪个成员列表
    private int type;
    /**
     * Holds the loaded members; submit reads its data as the list of recipients.
     */
    private JJBaseAdapter<CcUnqualifiedMemberEntity.DataBean> adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_sactivity_upervise_and_urge;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cc_supervise_and_urge_title;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initViews() {
        // The extra keys here ("param_groupId", "type") must match the ones the launching screen
        // uses, or groupId is null and type falls back to 0.
        groupId = getIntent().getStringExtra("param_groupId");
        type = getIntent().getIntExtra("type", 0);

        // Submit starts disabled and dimmed, and stays that way until showMembers receives a
        // non-empty list.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setAlpha(0.3f);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new JJBaseAdapter<CcUnqualifiedMemberEntity.DataBean>(R.layout.cc_layout_group_member_head_item) {
            @Override
            protected void convert(BaseViewHolder holder, CcUnqualifiedMemberEntity.DataBean item) {
                super.convert(holder, item);
                JingjueImageView iv_head = holder.getView(R.id.iv_head);
                // A photo URL takes priority; without one, the default head is the male drawable
                // only when gender equals "male" exactly, and the female drawable for any other
                // value, including null.
                if (!TextUtils.isEmpty(item.getPhoto())) {
                    iv_head.setImageURL(item.getPhoto());
                } else {
                    if (TextUtils.equals("male", item.getGender())) {
                        iv_head.setImageResId(R.drawable.bs_ic_head_men);
                    } else {
                        iv_head.setImageResId(R.drawable.bs_ic_head_women);
                    }
                }
                // The nickname is shown when present, otherwise getNameShow is used.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? item.getNameShow() : item.getNickname());
            }
        };

        mRecyclerView.setAdapter(adapter);
        // The empty layout is inflated once here and reused by showMembers whenever a load returns
        // no members.
        emptyView = View.inflate(mActivity, R.layout.cc_layout_unqualified_member_empty, null);
    }

    @Override
    protected void initData() {
        loadMembers();
    }

    /**
     * 加载未达标成员列表
     */
    private void loadMembers() {
        // The same type check decides both which list is loaded here and which send method submit
        // calls.
        if (type == 0) {
            loadSuperviseMembers();
        } else {
            loadUnqualifiedMembers();
        }
    }

    /**
     * 加载未达标成员列表（type 不为 0）
     */
    private void loadUnqualifiedMembers() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        // With an error status nothing is shown and the submit button keeps its current state.
        GroupRepository.getInstance().fetchOffgrade(map, this, new BaseSubscriber<CcUnqualifiedMemberEntity>(mActivity, true) {
            @Override
            protected void onSuccess(CcUnqualifiedMemberEntity entity) {
                showMembers(entity);
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });

    }

    /**
     * 加载待督促成员列表（type 为 0）
     */
    private void loadSuperviseMembers() {
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        GroupRepository.getInstance().fetchOffgradeByWeek(map, this, new BaseSubscriber<CcUnqualifiedMemberEntity>(mActivity, true) {
            @Override
            protected void onSuccess(CcUnqualifiedMemberEntity entity) {
                showMembers(entity);
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    @OnClick({R2.id.tv_submit})
    public void onClick(View v) {
        // Returns early when AppUtils.isFastClick reports a rapid repeat, so a double tap does not
        // send two requests.
        if (AppUtils.isFastClick()) {
            return;
        }

        int i = v.getId();
        if (i == R.id.tv_submit) {
            submit();
        }
    }

    private void showMembers(CcUnqualifiedMemberEntity entity) {
        // A null list and an empty list are both treated as "no members": the empty view is shown
        // and submit is disabled again.
        if (entity.getData() != null && entity.getData().size() > 0) {
            adapter.setNewData(entity.getData());
            mTvSubmit.setEnabled(true);
            mTvSubmit.setAlpha(1.0f);
        } else {
            adapter.setEmptyView(emptyView);
            mTvSubmit.setEnabled(false);
            mTvSubmit.setAlpha(0.3f);
        }
    }

    /**
     * 发送私信
     */
    private void submit() {
        // If the adapter holds no members, this shows a toast and returns before any request is
        // sent.
        if (adapter.getData().size() == 0) {
            ToastUtils.showCustomToast("没有未达标成员");
            return;
        }
        List<String> users = new ArrayList<>();
        // The request uses getName for each member, not the displayed nickname. For example, three
        // members in the grid produce a "uids" list of three names, in grid order.
        for (int i = 0; i < adapter.getData().size(); i++) {
            users.add(adapter.getData().get(i).getName());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uids", users);
        map.put("groupId", groupId);

        // Type 0 goes to sendPrivateMessage and any other value goes to sendRemindMessage, the
        // same split that loadMembers uses.
        if (type == 0) {
            sendPrivateMessage(map);
        } else {
            sendRemindMessage(map);
        }
    }

    /**
     * Sends the collected uids and groupId through fetchUrges and confirms with a toast on
     * success.
     */
    private void sendPrivateMessage(Map<String, Object> map) {
        GroupRepository.getInstance().fetchUrges(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("私信已发送");
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    /**
     * Makes the same fetchUrges call with the same map and the same success toast as
     * sendPrivateMessage.
     */
    private void sendRemindMessage(Map<String, Object> map) {
        GroupRepository.getInstance().fetchUrges(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("私信已发送");
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

}
