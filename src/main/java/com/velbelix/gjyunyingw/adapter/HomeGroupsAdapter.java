/*
 * Renders the home screen's groups section as one nested block. bindData themes the title icon
 * from BaseApp.stateBean, gives the inner RecyclerView a horizontal LinearLayoutManager, and hands
 * the whole group list to a new HomeGroupsRVAdapter, which shows at most five cards. The title's
 * "more" view opens GroupsActivity with argument 1.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.module.groups.GroupsActivity;

import java.util.List;

public class HomeGroupsAdapter extends BaseNestingAdapter<GroupBean> {

    /**
     * Holds only the adapter built by the most recent bind; each bind replaces it, so it does not
     * refer to an earlier holder's list.
     */
    private HomeGroupsRVAdapter homeGroupsRVAdapter;

    public HomeGroupsAdapter(Context context, List<GroupBean> dataList, int layoutId, LayoutHelper layoutHelper) {
        super(context, dataList, layoutId, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<GroupBean> groupBeanList, int position) {
        RecyclerView recyclerViewNested = holder.getView(R.id.home_groups_rlv);
        ImageView mImageView = holder.getView(R.id.home_title_image);
        ImageView moreView = holder.getView(R.id.home_title_more);

        // The flag is read at every bind, so rebinding after it changes switches between
        // home_circle and home_circle_blue.
        if (BaseApp.stateBean.isWomen()) {
            mImageView.setImageResource(R.mipmap.home_circle);
        } else {
            mImageView.setImageResource(R.mipmap.home_circle_blue);
        }

        // A new layout manager and a new adapter are attached on every bind, so a recycled holder
        // always shows the list passed to this bind.
        recyclerViewNested.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        homeGroupsRVAdapter = new HomeGroupsRVAdapter(context, groupBeanList, R.layout.groups_item);
        recyclerViewNested.setAdapter(homeGroupsRVAdapter);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupsActivity.actionStart(context, 1);
            }
        });
    }
}
