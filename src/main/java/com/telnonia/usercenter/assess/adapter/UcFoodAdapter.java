/*
 * Binds each diet-analysis entry to one row showing its name and result text. No data is passed in
 * the constructor; the rows come from the base adapter's data.
 */
package com.telnonia.usercenter.assess.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcHealthReportEntity;

public class UcFoodAdapter extends BaseQuickAdapter<UcHealthReportEntity.DataBean.DietAnalysisBean, BaseViewHolder> {


    public UcFoodAdapter() {
        super(R.layout.uc_layout_food_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthReportEntity.DataBean.DietAnalysisBean item) {

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_result, item.getValue());

    }
}
