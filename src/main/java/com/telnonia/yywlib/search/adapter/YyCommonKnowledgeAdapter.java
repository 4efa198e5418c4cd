/*
 * Shows each keyword string as it is in one text view per cell. The list holds plain strings
 * rather than item objects.
 */
package com.telnonia.yywlib.search.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

/**
 * The common-knowledge keywords of the search screen, one tappable word each.
 */
public class YyCommonKnowledgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public YyCommonKnowledgeAdapter() {
        super(R.layout.yy_layout_knowledge_keyword_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_keyword, item);
    }
}
