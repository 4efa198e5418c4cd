/*
 * Lists topics under one display name: every row's title is the nickName given at construction.
 * Each row also shows the topic's own date, content, praise, comment and browse counts, and
 * avatar. Tapping a row opens TopicInfoActivity with the whole TopicBean rather than just an id.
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
import com.velbelix.gjyunyingw.model.TopicBean;
import com.velbelix.gjyunyingw.module.groups.TopicInfoActivity;

import java.util.List;

public class MyTopicsRVAdapter extends BaseRecyclerViewAdapter<TopicBean> {

    /**
     * Shared by all rows; no field of the beans is used for the title.
     */
    private String nickName;

    public MyTopicsRVAdapter(Context context, List<TopicBean> list, int itemLayoutId,String name) {
        super(context, list, itemLayoutId);
        this.nickName = name;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final TopicBean data, int position) {
        ImageView topicImage = (ImageView) holder.getView(R.id.mine_topic_image);
        TextView topicTitle = (TextView) holder.getView(R.id.mine_topic_title);
        TextView topicContent = (TextView) holder.getView(R.id.mine_topic_content);
        TextView topicDate = (TextView) holder.getView(R.id.mine_topic_date);
        TextView topicPraise = (TextView) holder.getView(R.id.mine_topic_praise);
        TextView topicComment = (TextView) holder.getView(R.id.mine_topic_comment);
        TextView topicBrowse = (TextView) holder.getView(R.id.mine_topic_browse);
        topicDate.setText(data.getCreateTime());
        // Counts are converted to strings so that setText does not treat a number as a
        // string-resource id.
        topicPraise.setText(String.valueOf(data.getPraiseCounts()));
        topicComment.setText(String.valueOf(data.getCommentCounts()));
        topicBrowse.setText(String.valueOf(data.getBrowseCounts()));
        topicTitle.setText(nickName);
        topicContent.setText(data.getContent());
        // A null avatar sets the default header image directly. Otherwise Glide uses that image
        // while loading and if loading fails, so either way a recycled row loses the previous
        // avatar.
        if (data.getAvatar() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(topicImage);
        } else {
            topicImage.setImageResource(R.mipmap.mine_header_default);
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicInfoActivity.actionStart(context,data);
            }
        });
    }
}
