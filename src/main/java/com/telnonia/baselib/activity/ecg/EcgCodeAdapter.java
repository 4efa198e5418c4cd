/*
 * Fills one list row per ECG code entry, showing its code and expiry time after fixed label text,
 * and logs each entry's creation-date value as the row is bound.
 */
package com.telnonia.baselib.activity.ecg;

import com.telnonia.R;
import com.telnonia.baselib.entity.BsEcgCodeEntity;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

public class EcgCodeAdapter extends BaseQuickAdapter<BsEcgCodeEntity.DataBean.EcgCodeEntity, BaseViewHolder> {

    public EcgCodeAdapter() {
        // This row layout must contain the tv_name and tv_date views that convert writes to.
        super(R.layout.bs_layout_item_ecg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BsEcgCodeEntity.DataBean.EcgCodeEntity item) {
        AppLogger.warn("EcgCodeEntity:" + item.getDateCreateShow());
        helper.setText(R.id.tv_name, "服务号：" + item.getEcgCode())
              .setText(R.id.tv_date, "过期时间：" + item.getEcgExpireTime());
    }
}
