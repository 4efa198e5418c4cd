/*
 * Renders each YySearchEntity as a row showing its title.
 */
package com.telnonia.yywlib.search.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.data.YySearchEntity;

public class YySearchResultAdapter extends BaseQuickAdapter<YySearchEntity, BaseViewHolder> {
    public YySearchResultAdapter() {
        super(R.layout.yy_search_result_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YySearchEntity item) {
        // The bottom line shows on every row but the last. With 3 items, positions 0 and 1 pass (1
        // < 3, 2 < 3), while position 2 fails (3 < 3).
        helper.setVisible(R.id.v_bottom_line, helper.getAdapterPosition() + 1 < getData().size());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
