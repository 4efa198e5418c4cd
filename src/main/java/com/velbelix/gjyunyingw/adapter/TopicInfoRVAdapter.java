/*
 * Binds the comment list shown under a topic's detail view. Each CommentDtoListBean supplies the
 * nickname, cleaned comment text, time, praise count and avatar. A tap on the praise control goes
 * to the inherited onItemClickListner with the row position, so the praise action belongs to
 * whoever set that listener. A tap on the user area opens PersonageTopicActivity for the
 * commenter.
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
import com.velbelix.gjyunyingw.model.CommentBean;
import com.velbelix.gjyunyingw.module.groups.PersonageTopicActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

/**
 * 话题详情的评论列表
 */
public class TopicInfoRVAdapter extends BaseRecyclerViewAdapter<CommentBean.EntityBean.CommentDtoListBean> {

    public TopicInfoRVAdapter(Context context, List<CommentBean.EntityBean.CommentDtoListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, CommentBean.EntityBean.CommentDtoListBean data, int position) {

        ImageView image = holder.getView(R.id.topic_item_image);
        TextView nickname = holder.getView(R.id.topic_item_comment_name);
        TextView commentContent = holder.getView(R.id.topic_item_content);
        TextView addTime = holder.getView(R.id.topic_item_date);
        TextView praise = holder.getView(R.id.topic_info_praise);
        View commentPraise = holder.getView(R.id.topic_comment_praise);
        View user = holder.getView(R.id.topic_item_user);

        nickname.setText(data.getNickname());
        // Comment content passes through StringUtils.clearString before display, while addTime is
        // shown as received.
        commentContent.setText(StringUtils.clearString(data.getCommentContent()));
        addTime.setText(data.getAddTime());
        praise.setText(String.valueOf(data.getPraiseNumber()));

        // 设置用户图像
        String avatar = data.getAvatar();
        // Only a null avatar takes the default branch. Unlike the question list, an empty string
        // still goes to Glide.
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


        commentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tapped praise view and the position passed to this
                // bind.
                onItemClickListner.onItemClickListner(v, position);
            }
        });

        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commenter's id comes from the nested user expand object, while the avatar
                // and nickname come from the comment itself.
                PersonageTopicActivity.actionStart(context, data.getUserExpand().getId(), data.getAvatar(), data.getNickname());
            }
        });


    }

}
