/*
 * Shows one page of up to twelve joined groups in a four-column grid. It takes its page index from
 * its arguments and its data from the static bean of JoinGroupsFragment, so both must be set
 * before its view is built.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.JoinedRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class JoinedFragment extends BaseFragment {

    @BindView(R.id.joined_rlv)
    RecyclerView mJoinedRlv;

    private List<GroupBean> joinGroupListBeen;
    private int number;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_joined;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents(View rootView) {

        number = getArguments().getInt(JoinGroupsFragment.GROUPS_KEY);
        joinGroupListBeen = new ArrayList<>();

        // Example: with 25 groups, page 2 gives start 24 and end 25, so one group, while page 0
        // gives 0 to 12.
        int size = JoinGroupsFragment.bean.getEntity().getJoinGroupList().size();
        int start = number *12;
        // end is capped at size, so the last page never reads past the list.
        int end = (size >= (number *12+12)) ? (number *12+12) : size;

        for (int i = start; i < end; i++) {
            joinGroupListBeen.add(JoinGroupsFragment.bean.getEntity().getJoinGroupList().get(i));
        }

        mJoinedRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter gets this page's own new list, so the pages don't share a backing list.
        JoinedRVAdapter adapter = new JoinedRVAdapter(mContext, joinGroupListBeen, R.layout.joined_groups_item);
        mJoinedRlv.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
