package com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the item list.
 */
public class LinkageSecondaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with that id. */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
