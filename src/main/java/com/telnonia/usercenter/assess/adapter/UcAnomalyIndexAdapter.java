/*
 * Binds each health-report indicator to one row, showing its name, its value and the text from
 * getRemake in the result column.
 */
package com.telnonia.usercenter.assess.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcHealthReportEntity;

public class UcAnomalyIndexAdapter extends BaseQuickAdapter<UcHealthReportEntity.DataBean.IndicatorsBean, BaseViewHolder> {

    public UcAnomalyIndexAdapter() {
        super(R.layout.uc_layout_anomaly_index_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcHealthReportEntity.DataBean.IndicatorsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue())
                .setText(R.id.tv_result, item.getRemake());
    }

}
