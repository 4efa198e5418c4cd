/*
 * Lists food category names as plain strings, one row each in the hs_layout_food_sort_item layout.
 */
package com.telnonia.healthService.serviceitem.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

/**
 * @ 热量记录分类
 */
public class HsFoodSortAdapter extends JJBaseAdapter<String> {

    public HsFoodSortAdapter() {
        super(R.layout.hs_layout_food_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The base binding runs first, and then the row's name text is set to the string.
        super.convert(helper, item);

        helper.setText(R.id.tv_name,item);
    }
}
