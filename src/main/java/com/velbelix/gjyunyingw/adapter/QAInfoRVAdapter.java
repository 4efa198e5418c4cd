/*
 * Binds replies under a question: the replier's nickname and avatar come from the nested user
 * object, and the content and time come from the reply itself. The nested user object may be null,
 * which the branch below handles. Rows get no click handling.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ReplyBean;

import java.util.List;

/**
 * Takes a plain list of ReplyBean and holds no state beyond what the base adapter keeps.
 */
public class QAInfoRVAdapter extends BaseRecyclerViewAdapter<ReplyBean> {

    public QAInfoRVAdapter(Context context, List<ReplyBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ReplyBean bean, int position) {
        TextView qaItemName = (TextView) holder.getView(R.id.qa_item_comment_name);
        TextView qaItemContent = (TextView) holder.getView(R.id.qa_item_content);
        TextView qaItemDate = (TextView) holder.getView(R.id.qa_item_date);
        ImageView qaItemImage = (ImageView) holder.getView(R.id.qa_item_image);
        // Without a user object the avatar is reset to the default and the name is cleared.
        // With one, a failed avatar load falls back to the default.
        if(bean.getUserExpandDto() != null){
            qaItemName.setText(bean.getUserExpandDto().getNickname());
            // The avatar URL is passed to Glide as given, with the default header as its
            // placeholder while loading.
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getUserExpandDto().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(qaItemImage);
        }else{
            qaItemName.setText("");
            qaItemImage.setImageResource(R.mipmap.mine_header_default);
        }
        // Content and time are set after the branch, so they show whether or not the user object
        // is present.
        qaItemContent.setText(bean.getContent());
        qaItemDate.setText(bean.getAddtime());
    }
}
