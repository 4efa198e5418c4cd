/*
 * Adapter for rows of several layouts: a subclass registers one layout per type with addItemType,
 * each item's getItemType becomes its view type, and holder creation inflates the layout mapped to
 * that type.
 */
package com.telnonia.baselib.widget.baseadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局适配器: each item's getItemType picks the layout registered for it with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The base class handles the header, footer and empty types before this method is called.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
