/*
 * Contract for the item side of the linked lists. It supplies layout ids for header, footer,
 * linear-row and grid-row layouts, plus the column count for grid mode. It also binds each kind of
 * row from a BaseGroupedItem whose info is of type T.
 */
package com.telnonia.baselib.widget.linkageRecyclerview.contract;

import android.content.Context;

import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkageSecondaryViewHolder;
import com.telnonia.baselib.widget.linkageRecyclerview.bean.BaseGroupedItem;

/** How the item list of the linked lists looks: headers, rows (linear or grid) and footers. */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    void setContext(Context context);

    int getHeaderLayoutId();

    /**
     * Id of the text view inside the header layout.
     */
    int getHeaderTextViewId();

    int getFooterLayoutId();

    int getLinearLayoutId();

    int getGridLayoutId();

    /**
     * Columns per row when the grid layout is used.
     */
    int getSpanCountOfGridMode();

    /**
     * Header items are built with isHeader and a header string; their info is left null by that
     * constructor.
     */
    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);
}
