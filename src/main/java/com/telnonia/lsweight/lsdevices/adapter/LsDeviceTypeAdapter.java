/*
 * Binds each device type to a row, loading its image from the item's URL through the custom image
 * view and setting its name text.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.lsweight.lsdevices.data.LsDeviceTypeEntity;

public class LsDeviceTypeAdapter extends BaseQuickAdapter<LsDeviceTypeEntity.DataBean, BaseViewHolder> {

    public LsDeviceTypeAdapter() {
        super(R.layout.ls_layout_device_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsDeviceTypeEntity.DataBean item) {
        // The view is fetched as its concrete type because setImageURL belongs to that class.
        JingjueImageView imageView = helper.getView(R.id.iv_img);
        imageView.setImageURL(item.getImgUrl());
        helper.setText(R.id.tv_name, item.getName());
    }
}
