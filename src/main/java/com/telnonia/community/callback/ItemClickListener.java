package com.telnonia.community.callback;

import android.view.View;

/**
 * Description: item点击监听
 */
public interface ItemClickListener {
    /**
     * index is the item position. onItemBound also passes the view bound to it.
     */
    void onItemSelected(int index);
    void onItemBound(View itemView, int index);
    void onItemDeselected(int index);
}
