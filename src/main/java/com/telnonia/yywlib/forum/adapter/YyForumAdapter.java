/*
 * Binds each forum entry to one row of the forum item layout, loading the entry's photo URL into
 * the image view and showing its title as the row text.
 */
package com.telnonia.yywlib.forum.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.data.YyForumEntity;

public class YyForumAdapter extends BaseQuickAdapter<YyForumEntity, BaseViewHolder> {

    public YyForumAdapter() {
        // The base adapter inflates this row layout for every item in its data list.
        super(R.layout.yy_layout_forum_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyForumEntity item) {
        ((JingjueImageView)helper.getView(R.id.iv_img)).setImageURL(item.getPhotoUrl());
        helper.setText(R.id.tv_content, item.getTitle());
    }
}
