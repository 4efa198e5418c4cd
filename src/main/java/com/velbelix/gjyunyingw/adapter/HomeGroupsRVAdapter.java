/*
 * Binds one horizontal group card for the nested list that HomeGroupsAdapter builds. Each card
 * shows the group name, a cover loaded with Glide, and a join icon themed by BaseApp.stateBean.
 * placeholder_06 covers loading, load failure and a null URL. Tapping a card opens
 * GroupsInfoActivity for that group, but only when LoginUtils.isLogin(context, true) returns true.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.module.groups.GroupsInfoActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import java.util.List;

public class HomeGroupsRVAdapter extends BaseRecyclerViewAdapter<GroupBean> {

    public HomeGroupsRVAdapter(Context context, List<GroupBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public int getItemCount() {
        // The count is capped at five, and is smaller when the list holds fewer groups.
        return Math.min(5, super.getItemCount());
    }

    @Override
    protected void bindData(BaseViewHolder holder, GroupBean data, int position) {
        ImageView groupsImage = holder.getView(R.id.home_groups_image);
        TextView groupsTitle = holder.getView(R.id.home_groups_title);
        ImageView joinCircle = holder.getView(R.id.home_groups_join);

        groupsTitle.setText(data.getName());
        // A null URL skips Glide and sets the placeholder directly; setting it explicitly also
        // replaces whatever image a previous bind left in this recycled view.
        if (data.getImageUrl() != null)  {
            Glide.with(context).asBitmap().load(data.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_06)
                            .error(R.drawable.placeholder_06)).into(groupsImage);
        } else {
            groupsImage.setImageResource(R.drawable.placeholder_06);
        }

        // Read at each bind: home_join_circle for the women theme, home_join_circle_blue
        // otherwise.
        if (BaseApp.stateBean.isWomen()) {
            joinCircle.setImageResource(R.mipmap.home_join_circle);
        } else {
            joinCircle.setImageResource(R.mipmap.home_join_circle_blue);
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only on a true result from isLogin, so a logged-out tap does
                // not open the group; data is captured at bind time, so each card opens the group
                // it was bound to.
                if (LoginUtils.isLogin(context, true)) {
                    GroupsInfoActivity.actionStart(context, data);
                }
            }
        });
    }
}
