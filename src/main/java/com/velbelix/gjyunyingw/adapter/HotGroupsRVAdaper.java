/*
 * Binds one card per GroupBean, showing name, introduction, topic and member counts formatted
 * through string resources, and an image loaded with Glide. Tapping anywhere on the card opens
 * GroupsInfoActivity for that group, but only once the login check passes.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.module.groups.GroupsInfoActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import java.util.List;

public class HotGroupsRVAdaper extends BaseRecyclerViewAdapter<GroupBean> {

    public HotGroupsRVAdaper(Context context, List<GroupBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GroupBean data, int position) {

        ImageView imageView = holder.getView(R.id.recommend_image);
        TextView title = holder.getView(R.id.recommend_title);
        TextView content = holder.getView(R.id.recommend_content);
        TextView hot = holder.getView(R.id.recommend_hot);
        TextView member = holder.getView(R.id.recommend_member);
        title.setText(data.getName());
        content.setText(data.getIntroduction());
        // Each count is substituted into its own resource pattern with String.format, so the
        // pattern text around the number comes from the resources, not from this code.
        String hotString = String.format(context.getString(R.string.groups_hot), data.getTopicCounts());
        String memberString = String.format(context.getString(R.string.groups_member), data.getMemberNum());
        hot.setText(hotString);
        member.setText(memberString);

        // A null URL skips Glide and sets the placeholder directly; a non-null URL shows the same
        // drawable while loading and on error, so a recycled row never keeps the previous group's
        // picture in either branch.
        if (data.getImageUrl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_06)
                            .error(R.drawable.placeholder_06))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.placeholder_06);
        }

        // The listener captures this bind's data, which is why it is final, so each card opens its
        // own group; nothing starts when LoginUtils.isLogin returns false.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(context, true)) {
                    GroupsInfoActivity.actionStart(context, data);
                }
            }
        });
    }
}
