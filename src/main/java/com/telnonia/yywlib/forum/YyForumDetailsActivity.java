/*
 * Shows one forum post taken from the list that YyForumActivity passes as JSON. initView decodes
 * the list and picks the entry at position, then show fills the title, HTML body and picture views
 * of yy_activity_forum_details.
 */
package com.telnonia.yywlib.forum;

import android.text.Html;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.YyForumEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.utils.JsonUtils;

import java.util.List;

/**
 * One forum post: the entry at extra "position" of the JSON list in extra "data".
 */
public class YyForumDetailsActivity extends BaseActivity<ApiServices> {

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_forum_details;
    }

    @Override
    protected int getTitleResId() {
        return getInt("type", 0) == 1 ? R.string.yy_peixun_title : R.string.yy_forum_title;
    }

    @Override
    public void initView() {
        List<YyForumEntity> list = JsonUtils.decode(getString("data"), new TypeToken<List<YyForumEntity>>() {
        }.getType());
        int position = getInt("position", 0);
        // If the list is missing or cannot be decoded, or the position is out of range, the views
        // stay as laid out and nothing is thrown.
        if (list == null || position < 0 || position >= list.size()) return;
        show(this, list.get(position));
    }

    /**
     * Finds the views on the activity it is given, so that activity's layout must contain
     * tv_title, tv_content and iv_img. A null content is shown as empty text.
     */
    static void show(BaseActivity activity, YyForumEntity entity) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) activity.findViewById(R.id.tv_content)).setText(Html.fromHtml(entity.getContent() == null ? "" : entity.getContent()));
        ((JingjueImageView) activity.findViewById(R.id.iv_img)).setImageURL(entity.getPhotoUrl());
    }
}
