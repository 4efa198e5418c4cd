package com.telnonia.baselib.widget.linkageRecyclerview.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the group list; {@code mGroupTitle} is the group's title view.
 */
public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    public View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with that id. */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
