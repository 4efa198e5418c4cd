/*
 * An adapter whose convert is empty, so this class binds no item data; a subclass overrides
 * convert to fill each row.
 */
package com.telnonia.baselib.widget;

import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.List;

/**
 * 基础的RecyclerView适配器
 */
public class JJBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public JJBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public JJBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
