/*
 * Shows one row per management target: the name, its unit, the current value and the target value.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcManageTargetItem;

public class UcManageTargetAdapter extends BaseQuickAdapter<UcManageTargetItem, BaseViewHolder> {

    public UcManageTargetAdapter() {
        super(R.layout.uc_layout_manage_target_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcManageTargetItem item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_name_unit,item.getNameUnit())
                .setText(R.id.tv_value,item.getCrrentValue())
                .setText(R.id.tv_value1,TextUtils.isEmpty(item.getTargetValue()) ?"-":item.getTargetValue())
                ;
    }
}
