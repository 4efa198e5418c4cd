/*
 * A ListView adapter for one post's comments, built anew by the friend-circle adapter on each
 * bind. Each row shows an avatar (from a URL, or a drawable chosen by gender), a display name and
 * the comment text. A long press opens the comment menu with both the post position and the
 * comment position, so the RangeListener can address the exact comment. Views are looked up once
 * per inflated row and cached in a CommentViewHolder stored as the view's tag.
 */
package com.telnonia.community.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.community.callback.RangeListener;
import com.telnonia.community.popup.enums.Alignment;
import com.telnonia.community.popup.helper.MenuDialogHelper;
import com.telnonia.community.entity.CcCommentsBean;

import java.util.List;

/**
 * 朋友圈评论列表
 */

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<CcCommentsBean> mDatas;
    /**
     * The post's position in the outer list, fixed when this adapter is built.
     */
    private int parentPosition;
    private RangeListener replyListener;

    public CommentAdapter(Context context, List<CcCommentsBean> mDatas, int parentPosition, RangeListener replyListener) {
        this.context = context;
        this.mDatas = mDatas;
        this.parentPosition = parentPosition;
        this.replyListener = replyListener;
    }

    @Override
    public int getCount() {
        // mDatas must be non-null; an empty list shows no rows.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        CcCommentsBean bean = mDatas.get(position);
        // Only a new inflation runs findViewById; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(this.context,
                    R.layout.cc_layout_comment_item, null);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The listener is replaced on every getView because a recycled row may now show a
        // different comment.
        holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Alignment alignment = Alignment.START;
                // The menu's alignment is CENTER for the user's own comments and START for all
                // others; this is the only per-comment difference passed to showItemMenu.
                if(mDatas.get(position).isOwnBySelf()) {

                    alignment = Alignment.CENTER;
                }
                MenuDialogHelper.showItemMenu(context, replyListener,parentPosition,position, v, alignment);
                return false;
            }
        });
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            holder.avatar.setImageURL(bean.getPhoto());
        } else {
            if (TextUtils.equals("male", bean.getGender())) {
                holder.avatar.setImageResId(R.drawable.bs_ic_head_men);
            } else {
                holder.avatar.setImageResId(R.drawable.bs_ic_head_women);
            }
        }
        // Falls back to name when the nickname is empty, matching how posts show their author.
        holder.name.setText(TextUtils.isEmpty(bean.getNickName()) ? bean.getName() : bean.getNickName());
        holder.content.setText(bean.getComment());
        return convertView;
    }

    private class CommentViewHolder {
        public LinearLayout parent;
        public JingjueImageView avatar;
        public TextView name, content;

        public CommentViewHolder(View convertView) {
            parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            avatar = (JingjueImageView) convertView.findViewById(R.id.iv_img);
            name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView time = (TextView) convertView.findViewById(R.id.tv_time);
            content = (TextView) convertView.findViewById(R.id.tv_content);
        }
    }


}
