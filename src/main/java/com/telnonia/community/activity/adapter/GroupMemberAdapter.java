/*
 * Binds each group-member record to one list row: a leader tag, an avatar, a display name and an
 * unread-message badge. The avatar comes from the member's image URL when there is one, and
 * otherwise from a default picked by gender. The display name falls back to the phone number when
 * the nickname is empty. Clicks on the row's info area are registered through the holder.
 */
package com.telnonia.community.activity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.utils.StringUtils2;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.community.entity.CcGroupDetailsEntity;

/**
 * 群成员列表
 */
public class GroupMemberAdapter extends LayoutAdapter<CcGroupDetailsEntity.DataBean.GroupMessageBean> {

    public GroupMemberAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper, R.layout.cc_item_member_list, 1, 2);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setEditable(boolean editable) {

    }

    @Override
    public void bindItem(LayoutViewHolder holder, CcGroupDetailsEntity.DataBean.GroupMessageBean item) {
        super.bindItem(holder, item);
        // The tag shows only when the type is exactly "leader". A null type counts as not equal,
        // so the tag stays hidden.
        holder.setVisible(R.id.iv_lead_tag, TextUtils.equals("leader", item.getType()));
        JingjueImageView jingjueImageView = (JingjueImageView) holder.getView(R.id.iv_profile_photo);
        // A non-empty image URL takes priority. A gender is consulted only when the URL is empty.
        if (!StringUtils2.isEmpty(item.getImgUrl())) {
            jingjueImageView.setImageURL(item.getImgUrl());
        } else if (!StringUtils2.isEmpty(item.getGender())){
            // Only "male" and "female" pick a default picture. Any other gender value leaves the
            // image view untouched.
            switch (item.getGender()) {
                case "male":
                    jingjueImageView.setImageResId(R.drawable.bs_ic_head_men);
                    break;
                case "female":
                    jingjueImageView.setImageResId(R.drawable.bs_ic_head_women);
                    break;
            }
        }
        // An empty nickname falls back to the phone number.
        holder.setText(R.id.tv_nickName, StringUtils2.isEmpty(item.getNickName()) ? item.getPhone() : item.getNickName());
        // A count of zero or less hides the badge.
        holder.setVisible(R.id.tv_msg, item.getUnReadMessage() > 0);
        String msgCount = "" + item.getUnReadMessage();
        // Counts above 99 get a "+" appended to the full number. For example, 5 shows "5", 99
        // shows "99" and 150 shows "150+".
        if (item.getUnReadMessage() > 99) {
            msgCount = item.getUnReadMessage() + "+";
        }
        holder.setText(R.id.tv_msg, msgCount);
        holder.addOnClickListeners(R.id.ll_info);
    }
}
