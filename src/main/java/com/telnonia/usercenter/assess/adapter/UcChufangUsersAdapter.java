/*
 * Lists users with an avatar loaded from a URL, a display name and a gain value.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.usercenter.entity.UcChufangUsersEntity;

public class UcChufangUsersAdapter extends BaseQuickAdapter<UcChufangUsersEntity.DataBean, BaseViewHolder> {

    public UcChufangUsersAdapter() {
        super(R.layout.uc_layout_chufang_users_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcChufangUsersEntity.DataBean item) {

        JingjueImageView view = helper.getView(R.id.iv_img);
        view.setImageURL(item.getImgUrl());
        // The nickname is shown when it is non-empty; otherwise the name is used.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickName()) ? item.getName() : item.getNickName())
                .setText(R.id.tv_content, AppUtils.parseDoubleSafe(item.getGain()) > 0 ? "+" + item.getGain() : item.getGain());

    }

}
