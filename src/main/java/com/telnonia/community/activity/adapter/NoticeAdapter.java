/*
 * Shows each notice string as the text of a one-row item laid out by an offset layout helper.
 */
package com.telnonia.community.activity.adapter;

import android.content.Context;

import com.telnonia.R;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;

/**
 * 消息界面通知类型
 */
public class NoticeAdapter extends LayoutAdapter<String> {


    public NoticeAdapter(Context context) {
        // Each adapter gets its own OffsetLayoutHelper instance.
        super(context, new OffsetLayoutHelper(), R.layout.cc_item_notice, 1, 0);
    }

    @Override
    public void bindItem(LayoutViewHolder holder, String content) {
        super.bindItem(holder, content);
        holder.setText(R.id.tv_content, content);
    }
}
