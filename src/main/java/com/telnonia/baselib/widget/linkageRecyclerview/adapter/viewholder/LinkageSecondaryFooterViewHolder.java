package com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the linked lists; {@code a} is the row's title view (when it has one).
 */
public class LinkageSecondaryFooterViewHolder extends RecyclerView.ViewHolder {

    public View a;

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with that id. */
    public View a(int id) {
        return itemView.findViewById(id);
    }
}
