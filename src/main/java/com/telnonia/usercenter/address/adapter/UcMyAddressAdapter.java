/*
 * Fills each address row with receiver, phone and a combined location line. It shows a default tag
 * only for the default address and registers the row's arrow as a child click target for the
 * host's item-child click handling.
 */
package com.telnonia.usercenter.address.adapter;

import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcAddressEntity;

import java.util.List;

public class UcMyAddressAdapter extends BaseQuickAdapter<UcAddressEntity.DataBean, BaseViewHolder> {

    public UcMyAddressAdapter(List<UcAddressEntity.DataBean> data) {
        super(R.layout.uc_layout_item_my_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcAddressEntity.DataBean item) {
        helper.setText(R.id.tv_name, item.getReceiver())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getLocation() + "  " + item.getDetailAddress());
        // Any value other than 1 hides the tag; the else branch is needed because recycled rows
        // would otherwise keep a tag made visible for an earlier item.
        if (1 == item.getIsDefault()) {
            helper.getView(R.id.tv_default_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_default_tag).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_right_arrow);
    }
}
