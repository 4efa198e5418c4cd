/*
 * List adapter showing only an avatar for each user who liked a friend-circle post. Each row
 * reuses a view holder stored in the view's tag, so the avatar lookup happens once per inflated
 * view. The avatar comes from the photo URL, or otherwise from a gender-based default. Every bound
 * item is also written to the warning log as JSON.
 */
package com.telnonia.community.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.community.entity.CcFriendCircleEntity;

import java.util.List;

/**
 * 朋友圈点赞列表
 */
public class PraiseAdapter extends BaseAdapter {
    private Context context;
    private List<CcFriendCircleEntity.DataBean.ThumpsBean> thumbs;

    public PraiseAdapter(Context context, List<CcFriendCircleEntity.DataBean.ThumpsBean> thumbs) {
        this.context = context;
        this.thumbs = thumbs;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return thumbs.size();
    }

    @Override
    public Object getItem(int position) {
        return thumbs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CcFriendCircleEntity.DataBean.ThumpsBean thumpsBean = thumbs.get(position);
        // Runs on every bind, including rebinding of recycled rows.
        AppLogger.warn(JsonUtils2.toJson(thumpsBean));
        PraiseViewHolder viewHolder = null;
        // A newly inflated row creates its holder and stores it in the tag. A reused row reads
        // that holder back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cc_layout_praise_item, null);
            viewHolder = new PraiseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PraiseViewHolder) convertView.getTag();
        }
        // The photo URL wins. Without one, only "male" gets the men's default, and any other
        // gender, including null or empty, gets the women's default.
        if (!TextUtils.isEmpty(thumpsBean.getPhoto())) {
            viewHolder.avatar.setImageURL(thumpsBean.getPhoto());
        } else {
            if (TextUtils.equals("male", thumpsBean.getGender())) {
                viewHolder.avatar.setImageResId(R.drawable.bs_ic_head_men);
            } else {
                viewHolder.avatar.setImageResId(R.drawable.bs_ic_head_women);
            }
        }
        return convertView;
    }

    /**
     * Caches the avatar view so findViewById runs only once per inflated row.
     */
    private class PraiseViewHolder {
        public JingjueImageView avatar;

        public PraiseViewHolder(View view) {
            avatar = (JingjueImageView) view.findViewById(R.id.iv_praise_head);
        }
    }
}
