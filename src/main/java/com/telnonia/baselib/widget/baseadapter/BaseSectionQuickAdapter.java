/*
 * Splits a list of section entries into header rows and content rows for a RecyclerView. Each
 * item's isHeader flag sets its row type, and the row type picks the layout a new holder inflates.
 * Header rows are bound by convertHead, and content rows are left to the parent adapter's binding.
 */
package com.telnonia.baselib.widget.baseadapter;

import android.view.ViewGroup;

import com.telnonia.baselib.widget.baseadapter.entity.SectionEntity;

import java.util.List;

/**
 * 分组适配器: header rows use sectionHeadResId and are bound by convertHead, the other rows use
 * layoutResId and are bound by convert.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Any value other than 0 works here, because 0 is the type that getDefItemViewType gives
     * content rows.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == SECTION_HEADER_VIEW ? sectionHeadResId : mLayoutResId);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Header rows skip the parent's bind, so the data index is found here by removing the
            // header-view count; with one header view, adapter position 4 reads mData index 3.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
