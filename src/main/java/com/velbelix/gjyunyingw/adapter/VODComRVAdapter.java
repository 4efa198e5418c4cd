/*
 * Binds video review rows from AssessBean: nickname, content, creation time and the reviewer's
 * avatar. Glide loads the avatar, and a bundled default is used when it is null. Tapping the user
 * area opens PersonageTopicActivity with the reviewer's user id, avatar and nickname.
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
import com.velbelix.gjyunyingw.model.AssessBean;
import com.velbelix.gjyunyingw.module.groups.PersonageTopicActivity;

import java.util.List;

/**
 * 视频点评
 */
public class VODComRVAdapter extends BaseRecyclerViewAdapter<AssessBean> {

    public VODComRVAdapter(Context context, List<AssessBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, AssessBean data, int position) {

        ImageView image = holder.getView(R.id.assess_item_image);
        TextView nickname = holder.getView(R.id.assess_item_comment_name);
        TextView commentContent = holder.getView(R.id.assess_item_content);
        TextView addTime = holder.getView(R.id.assess_item_date);
        TextView praise = holder.getView(R.id.assess_info_praise);
        View commentPraise = holder.getView(R.id.assess_comment_praise);
        View user = holder.getView(R.id.assess_item_user);

        nickname.setText(data.getNickname());
        commentContent.setText(data.getContent());
        addTime.setText(data.getCreateTime());

        // 设置用户图像
        String avatar = data.getAvatar();
        // A null avatar sets the default image directly. Any non-null value, including an empty
        // one, is loaded by Glide with the default as placeholder and error image.
        if (avatar != null) {
            // 使用Glide
            Glide.with(context).asBitmap()
                    .load(avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(image);
        } else {
            image.setImageResource(R.mipmap.mine_header_default);
        }

        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the topic comment list, the id comes straight from getUserId on the
                // review, not from a nested user object.
                PersonageTopicActivity.actionStart(context, data.getUserId(), data.getAvatar(), data.getNickname());
            }
        });


    }

}
