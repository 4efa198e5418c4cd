/*
 * Binds each report-detail entry to a row by showing its image resource in iv_img and its name in
 * tv_value.
 */
package com.telnonia.usercenter.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.usercenter.entity.HealthReportDetailsEntity;

/**
 * 报告详情
 */
public class UcReportDetailsAdapter extends BaseQuickAdapter<HealthReportDetailsEntity, BaseViewHolder> {

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected UcReportDetailsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthReportDetailsEntity item) {
        JingjueImageView imageView = helper.getView(R.id.iv_img);
        // getImg supplies a resource id, which is handed to the image view as it is.
        imageView.setImageResId(item.getImg());
        helper.setText(R.id.tv_value, item.getName());
    }
}
