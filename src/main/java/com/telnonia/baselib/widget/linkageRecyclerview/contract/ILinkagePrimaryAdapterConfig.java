package com.telnonia.baselib.widget.linkageRecyclerview.contract;

import android.content.Context;
import android.view.View;

import com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder.LinkagePrimaryViewHolder;

/** How the group list of the linked lists looks and answers taps. */
public interface ILinkagePrimaryAdapterConfig {
    void setContext(Context context);

    int getLayoutId();

    int getRootViewId();

    int getGroupTitleViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
