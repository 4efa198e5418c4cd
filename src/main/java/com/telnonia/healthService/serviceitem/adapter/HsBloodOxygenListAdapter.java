/*
 * Binds blood-oxygen records, each a LibBaseEntity, to rows inflated from the hs_item_blood_oxygen
 * layout.
 */
package com.telnonia.healthService.serviceitem.adapter;

import com.telnonia.R;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.List;

/**
 * @description 血氧数据适配器
 */
public class HsBloodOxygenListAdapter extends BaseQuickAdapter<LibBaseEntity, BaseViewHolder> {

    /**
     * The list passed here becomes the adapter's data, and the row layout is fixed at
     * construction.
     */
    public HsBloodOxygenListAdapter(List<LibBaseEntity> data) {
        super(R.layout.hs_item_blood_oxygen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibBaseEntity item) {


    }
}
