package com.telnonia.yywlib.main.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.YYWTopItem;

/**
 * The fixed entries of the yyw home (knowledge search, expert consulting): title and content.
 */
public class MainListAdapter extends BaseQuickAdapter<YYWTopItem, BaseViewHolder> {

    public MainListAdapter() {
        super(R.layout.yy_layout_main_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YYWTopItem item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
